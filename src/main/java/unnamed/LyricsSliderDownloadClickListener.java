package unnamed;

import android.view.View;

import com.renlenia.ssd.Activity.LyricsSliderActivity;

import org.json.JSONObject;

/**
 * The download button of a page of the lyrics viewer, as LyricsDownloadClickListener is for the
 * offline viewer: a lyric not yet downloaded is fetched, otherwise the user is told.
 */
public class LyricsSliderDownloadClickListener implements View.OnClickListener {
    public final LyricsSliderActivity.LyricsAdapter adapter;
    public final JSONObject item;
    public final int position;

    public LyricsSliderDownloadClickListener(LyricsSliderActivity.LyricsAdapter adapter, JSONObject item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!item.optString("isDownload").equalsIgnoreCase("true")) {
            LyricsSliderActivity.downloadLyricsFile(((LyricsSliderCallback) adapter.listener).activity, item, position);
        } else {
            adapter.prefs.showMessage("Lyrics already downloaded");
        }
    }
}
