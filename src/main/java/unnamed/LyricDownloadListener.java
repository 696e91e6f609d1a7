/*
 * onResult gets the saved data or "fail". On success it flags the lyric JSON, saves it through the
 * activity, posts a LyricsId download count with the stored auth token, and refreshes the row.
 */
package unnamed;

import com.renlenia.ssd.Activity.LyricsDescriptionActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records one lyric file downloaded from LyricsDescriptionActivity, counts it on the server and
 * marks its item.
 */
public class LyricDownloadListener implements DownloadCallback {
    public final LyricsDescriptionActivity activity;
    public final int position;
    public final JSONObject lyric;

    public LyricDownloadListener(LyricsDescriptionActivity activity, int position, JSONObject lyric) {
        this.activity = activity;
        this.position = position;
        this.lyric = lyric;
    }

    @Override
    public void onResult(String data) {
        // data must not be null; "fail" in any letter case leaves the item and the server count
        // untouched.
        if (data.equalsIgnoreCase("fail")) {
            return;
        }
        try {
            lyric.put("isDownload", "true");
            // Set before saving and rebinding, so the saved copy and LyricsAdapter's bind both see
            // isDownload "true" with from "notify" and show the downloaded icon.
            lyric.put("from", "notify");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.saveDownloadedLyrics(data, lyric);
        ApiClient2.getRetrofit().create(ApiService.class).countLyricsDownload(PrefsHelper.getAuthToken(activity), "application/json",
                MiscUtils.newJsonObjectWithProperty("LyricsId", lyric.optString("LyricsId"))).enqueue(new LyricsDescriptionCountCallback(activity));
        // The count request runs asynchronously, so the row redraws without waiting for it.
        activity.lyricsAdapter.notifyItemChanged(position);
    }
}
