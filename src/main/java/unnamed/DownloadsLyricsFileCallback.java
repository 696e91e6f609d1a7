/*
 * Finishes a lyric file download. On success it calls reportDownloadCount, saves the lyrics JSON
 * with the saved file path through LyricsDatabaseHelper, and refreshes the item's row.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores a lyric file downloaded from the downloads screen (DownloadFragment.downloadLyricsFile)
 * under its album and marks the item downloaded.
 */
public class DownloadsLyricsFileCallback implements DownloadCallback {
    public final DownloadFragment fragment;
    public final JSONObject lyricsObject;
    public final int index;

    public DownloadsLyricsFileCallback(DownloadFragment fragment, JSONObject lyricsObject, int index) {
        this.fragment = fragment;
        this.lyricsObject = lyricsObject;
        this.index = index;
    }

    @Override
    public void onResult(String data) {
        // The downloader signals failure with the literal "fail", compared ignoring case; nothing
        // is stored or reported then.
        if (data.equalsIgnoreCase("fail")) {
            return;
        }
        DownloadFragment.reportDownloadCount(fragment, lyricsObject);
        LyricsDatabaseHelper helper = new LyricsDatabaseHelper(fragment.getContext());
        try {
            // These puts change the caller's own lyricsObject, so the flags stay on it as well as
            // being passed to addLyricsFile.
            lyricsObject.put("isDownload", "true");
            lyricsObject.put("from", "notify");
            helper.addLyricsFile(lyricsObject, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        helper.close();
        if (fragment.imagePagerAdapter != null) {
            fragment.imagePagerAdapter.notifyItemChanged(index);
        }
    }
}
