package unnamed;

import android.view.View;

import org.json.JSONObject;

/**
 * A tap on a home genre row; like the image tap (RowClickListener), it reaches the adapter's
 * listener only for a logged-in user.
 */
public class GenreLayoutClickListener implements View.OnClickListener {
    public final GenresAdapter owner;
    public final int position;
    public final JSONObject item;

    public GenreLayoutClickListener(GenresAdapter owner, int position, JSONObject item) {
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (owner.sessionHelper.isLoggedIn()) {
            owner.listener.onItemClick(this.item, this.position);
        }
    }
}
