package unnamed;

import com.renlenia.ssd.Activity.LyricsDescriptionActivity;

import org.json.JSONObject;

/**
 * Records the files of a downloaded lyrics-album zip. Each extracted path is matched to the lyric
 * whose Location ends in the same file name, the rule the screen uses to mark downloads.
 */
public class ZipDownloadListener implements DownloadCallback {
    public final LyricsDescriptionActivity activity;

    public ZipDownloadListener(LyricsDescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String paths) {
        if (paths.equalsIgnoreCase("fail")) {
            return;
        }
        activity.finalAllDownload = true;
        for (int i = 0; i < activity.lyricsArray.length(); i++) {
            JSONObject lyric = activity.lyricsArray.optJSONObject(i);
            String location = lyric.optString("Location");
            String name = location.substring(location.lastIndexOf("/") + 1);
            for (String path : paths.split(",")) {
                if (!name.isEmpty() && path.endsWith("/" + name)) {
                    activity.saveDownloadedLyrics(path, lyric);
                    break;
                }
            }
        }
        activity.lyricsAdapter.notifyDataSetChanged();
    }
}
