/*
 * Handles a tap on a recently played row's cover. When the device reports a connected network, the
 * tapped bhajan and the whole list are saved as current playback, the row and the front player
 * show it, and the adapter's listener starts it; otherwise that listener shows the offline screen.
 * The adapter's clickedPosition, selectedPosition, songs, context and listener are state shared
 * with the adapter, read and written here.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;

import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;

import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class RecentlyPlayedCoverClickListener implements View.OnClickListener {

    public final int position;
    public final RecentlyPlayedAdapter.RecentlyPlayedHolder holder;
    public final RecentlyPlayedAdapter adapter;

    public RecentlyPlayedCoverClickListener(RecentlyPlayedAdapter adapter, int position, RecentlyPlayedAdapter.RecentlyPlayedHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Set before the connectivity check, so offline taps also update clickedPosition.
        adapter.clickedPosition = position;
        // Offline taps are routed to showNoInternetFragment. The listener must be a
        // BhajanItemClickListener in both branches.
        if (isOnline(adapter.context)) {
            // optJSONObject gives null for a position past the end of songs or for a non-object
            // entry; the tap then changes nothing beyond clickedPosition.
            JSONObject object = adapter.songs.optJSONObject(position);
            if (object != null) {
                // The whole list is saved as the playlist, not just this row.
                PrefsHelper.savePlaylist(adapter.context, adapter.songs.toString());
                PrefsHelper.saveCurrentBhajan(adapter.context, object.toString());
                MiscUtils.setTextColorFromResource(adapter.context, R.color.orange, holder.songNameView);
                PrefsHelper.saveCurrentBhajanId(adapter.context, object.optString("BhajanId"));
                PrefsHelper.putString(adapter.context, "playfrom", "list");
                int _previousPosition = adapter.selectedPosition;
                adapter.selectedPosition = position;
                HomeActivity.frontSongNameText.setText(object.optString("Bhajan"));
                HomeActivity.frontAlbumNameText.setText(object.optString("Album"));
                // Spaces in the built address are escaped before loading, so a cover path such as
                // "img/Om Namah.jpg" becomes "img/Om%20Namah.jpg". A failed load shows the app
                // icon.
                String uri = Uri.parse(ApiClient2.host("https://www.media-library.example/") + object.optString("BhajanCoverImagePath")).buildUpon().build().toString();
                Glide.with(adapter.context).load(uri.replaceAll(" ", "%20"))
                        .apply(((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).error(R.drawable.app_icon))
                        .into(HomeActivity.frontImage);
                // onItemClicked runs last, after the preferences and the front player have been
                // updated.
                RecentlyPlayedAdapter.AdapterListener selectionListener = adapter.listener;
                int i = position;
                ((BhajanItemClickListener) selectionListener).onItemClicked(object, i);
            }
        } else {
            ((BhajanItemClickListener) adapter.listener).showNoInternetFragment();
        }
    }

    /**
     * Reports offline when there is no ConnectivityManager, no active network, or an active
     * network that is not connected.
     */
    private static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
