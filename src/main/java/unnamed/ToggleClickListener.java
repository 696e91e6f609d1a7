/*
 * Flips the album fragment's liked flag on each click and passes "1" when it becomes liked or "0"
 * when it becomes unliked to likeUnlikeAlbum.
 */
package unnamed;

import android.view.View;

public class ToggleClickListener implements View.OnClickListener {

    public final AlbumDescriptionFragment fragment;

    public ToggleClickListener(AlbumDescriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String str;
        if(!fragment.liked) {
            fragment.liked = true;
            str = "1";
        } else {
            fragment.liked = false;
            str = "0";
        }
        // The flag is already flipped when this call runs.
        AlbumDescriptionFragment.likeUnlikeAlbum(fragment,str);
    }
}
