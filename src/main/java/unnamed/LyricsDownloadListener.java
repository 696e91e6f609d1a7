/*
 * Runs when a lyric download ends, where data is the saved path or "fail"; on success it counts
 * the download, tags the lyric and records it.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores a lyric file downloaded from LyricsSeeMoreFragment under its album and marks the item
 * downloaded in the list.
 */
public class LyricsDownloadListener implements DownloadCallback {
    public final LyricsSeeMoreFragment fragment;
    public final JSONObject lyricsObject;
    public final int position;

    public LyricsDownloadListener(LyricsSeeMoreFragment fragment, JSONObject lyricsObject, int position) {
        this.fragment = fragment;
        this.lyricsObject = lyricsObject;
        this.position = position;
    }

    @Override
    public void onResult(String data) {
        // A "fail" result in any letter case leaves the item, count and database unchanged.
        if (data.equalsIgnoreCase("fail")) {
            return;
        }
        LyricsSeeMoreFragment.countDownload(fragment, lyricsObject);
        LyricsDatabaseHelper helper = new LyricsDatabaseHelper(fragment.getContext());
        try {
            lyricsObject.put("isDownload", "true");
            lyricsObject.put("filePath", data);
            lyricsObject.put("from", "notify");
            helper.addLyricsFile(lyricsObject, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The helper is closed and the row redrawn even when a JSON error skipped addLyricsFile.
        helper.close();
        fragment.adapter.notifyItemChanged(position);
    }
}
