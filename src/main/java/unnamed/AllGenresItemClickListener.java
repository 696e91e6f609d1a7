/*
 * A tap on a genre row passes the row's data and position to the adapter's listener, but only when
 * the loader reports a login.
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;

public class AllGenresItemClickListener implements View.OnClickListener {
    public final AllGenresAdapter adapter;
    public final int position;
    public final JSONObject data;

    public AllGenresItemClickListener(AllGenresAdapter adapter, int position, JSONObject data) {
        this.adapter = adapter;
        this.position = position;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        // This runs before the login check, so the position is stored even when the tap goes no
        // further.
        adapter.imageWidth = position;
        if (adapter.loader.isLoggedIn()) {
            adapter.listener.onItemClicked(data, position);
        }
    }
}
