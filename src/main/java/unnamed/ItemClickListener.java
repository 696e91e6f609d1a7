/*
 * Click handler bound to one genre row: it records the row position on the adapter and, only when
 * the adapter's loader reports a login, forwards the row's JSON and position to the adapter's
 * listener.
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;

public class ItemClickListener implements View.OnClickListener {
    public final JSONObject data;
    public final int position;
    public final AllGenresAdapter adapter;

    public ItemClickListener(AllGenresAdapter genresAdapter, int index, JSONObject json) {
        this.adapter = genresAdapter;
        this.position = index;
        this.data = json;
    }

    @Override
    public void onClick(View v) {
        // Stored in adapter.imageWidth before the login check, so it changes on every click.
        adapter.imageWidth = position;
        if (this.adapter.loader.isLoggedIn()) {
            AllGenresAdapter.GenreClickListener listener = this.adapter.listener;
            ((ItemClickHandler) listener).onGenreClicked(this.data, this.position);
        } else if ((ItemClickHandler) this.adapter.listener == null) {
            throw null;
        }
    }
}
