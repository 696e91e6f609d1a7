package unnamed;

import org.json.JSONObject;

/**
 * The rows of LyricsSeeMoreFragment's list: a tap opens the lyric in the viewer, the download
 * button saves its file.
 */
public class LyricsItemListener implements LyricsAdapter.LyricsItemListener {
    public final LyricsSeeMoreFragment fragment;

    public LyricsItemListener(LyricsSeeMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageItemClicked(JSONObject item, int position) {
        LyricsSeeMoreFragment.fetchSingleLyrics(fragment, item);
    }

    @Override
    public void onDownloadItemClicked(JSONObject item, int position) {
        LyricsSeeMoreFragment.downloadLyrics(fragment, item, position);
    }
}
