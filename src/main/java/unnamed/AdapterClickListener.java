package unnamed;

import android.view.View;

import org.json.JSONObject;

public class AdapterClickListener implements View.OnClickListener {
    public final GenresAdapter holder;
    public final int position;
    public final JSONObject json;

    public AdapterClickListener(GenresAdapter holder, int position, JSONObject json) {
        this.holder = holder;
        this.position = position;
        this.json = json;
    }

    @Override
    public void onClick(View view) {

        // Set before the session check, so it is updated even when the click goes no further.
        holder.itemWidth = position;

        // The listener is called only while the session is active, and it is cast to
        // GenresAdapter.GenreListener.
        if (holder.sessionHelper.isLoggedIn()) {
            holder.listener.onItemClick(json, position);

            return;
        }
        // With an inactive session, a null listener throws here and a non-null one does nothing.
        if (holder.listener == null) {
            throw new NullPointerException();
        }
    }
}
