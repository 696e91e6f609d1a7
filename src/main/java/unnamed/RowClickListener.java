/*
 * Handles a click on a GenresAdapter row by recording the row's position in the adapter, then
 * passing the row's item and position to the adapter's listener only when sessionHelper reports a
 * login.
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;

public class RowClickListener implements View.OnClickListener {
    public final GenresAdapter owner;
    public final int position;
    public final JSONObject item;

    public RowClickListener(GenresAdapter owner, int position, JSONObject item) {
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // This is set before the login check, so it changes even when the listener is not called.
        owner.itemWidth = this.position;
        if (owner.sessionHelper.isLoggedIn()) {
            owner.listener.onItemClick(this.item, this.position);
        }
    }
}
