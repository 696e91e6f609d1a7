/*
 * Handles a tap on a recently played row. It follows the same flow as the cover listener, but
 * takes connectivity from owner.sharedPrefs. When connected, the tapped bhajan and the whole list
 * are saved as current playback, and the row and the front player show it. The owner's listener
 * then plays it; when offline, that listener shows the offline screen.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;

import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class RecentlyPlayedRowClickListener implements View.OnClickListener
{
    public final RecentlyPlayedAdapter owner;
    public final int position;
    public final RecentlyPlayedAdapter.RecentlyPlayedHolder holder;

    @Override
    public void onClick(final View view) {
        // Set before the connectivity check, so offline taps also record the position.
        owner.clickedPosition = position;
        if (owner.sharedPrefs.isConnected()) {
            // A position past the end of songs, or a non-object entry, gives null; nothing else
            // then happens.
            final JSONObject optJSONObject = owner.songs.optJSONObject(position);
            if (optJSONObject != null) {
                PrefsHelper.savePlaylist(owner.context, owner.songs.toString());
                PrefsHelper.saveCurrentBhajan(owner.context, optJSONObject.toString());
                MiscUtils.setTextColorFromResource(owner.context, R.color.orange, holder.songNameView);
                PrefsHelper.saveCurrentBhajanId(owner.context, optJSONObject.optString("BhajanId"));
                // "playfrom" is stored as "list", marking this playback as started from a list
                // row.
                PrefsHelper.putString(owner.context, "playfrom", "list");
                final int previousPosition = owner.selectedPosition;
                // selectedPosition moves to this row; the previous value is kept in
                // previousPosition.
                owner.selectedPosition = position;
                HomeActivity.frontSongNameText.setText((CharSequence) optJSONObject.optString("Bhajan"));
                HomeActivity.frontAlbumNameText.setText((CharSequence)optJSONObject.optString("Album"));
                // Spaces are escaped, so "a b.jpg" becomes "a%20b.jpg".
                final String string = Uri.parse(ApiClient2.host("https://www.audio-library.example/") + optJSONObject.optString("BhajanCoverImagePath")).buildUpon().build().toString().replaceAll(" ", "%20");

                // The app icon is shown if the cover fails to load.
                Glide.with(owner.context).load(string).apply(((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon))
                        .error(R.drawable.app_icon)).into(HomeActivity.frontImage);

                ((BhajanItemClickListener)owner.listener).onItemClicked(optJSONObject, position);
            }
        } else {
            ((BhajanItemClickListener)owner.listener).showNoInternetFragment();
        }
    }

    public RecentlyPlayedRowClickListener(RecentlyPlayedAdapter adapter, int position, RecentlyPlayedAdapter.RecentlyPlayedHolder holder) {
        this.owner = adapter;
        this.position = position;
        this.holder = holder;
    }
}
