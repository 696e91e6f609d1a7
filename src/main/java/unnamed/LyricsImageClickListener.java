/*
 * Opens LyricsSliderForDownloadActivity when a lyrics image is tapped, passing the tapped position
 * and the activity's whole offline array serialized as JSON text.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.renlenia.ssd.Activity.LyricsAlbumDownloadActivity;
import com.renlenia.ssd.Activity.LyricsSliderForDownloadActivity;

import org.json.JSONObject;

public class LyricsImageClickListener implements LyricsDownloadAdapter.OnLyricsActionListener {
    public final LyricsAlbumDownloadActivity activity;

    public LyricsImageClickListener(LyricsAlbumDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageItemClicked(JSONObject item, int position) {
        Log.d("Test", MiscUtils.newStringBuilder("LyricsSliderAdapter-onImageItemClicked-").append(item.toString()).toString());
        Intent intent = new Intent(activity, LyricsSliderForDownloadActivity.class);
        intent.putExtra("position", position);
        // The full list is sent, not just the tapped item, and position indexes into it; the item
        // itself is only logged.
        intent.putExtra("data", activity.offlineArray.toString());
        activity.startActivity(intent);
    }
}
