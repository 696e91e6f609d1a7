package unnamed;

import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.renlenia.ssd.R;

import org.json.JSONArray;

/**
 * Switches the download screen between its four tabs, showing one frame and hiding the other
 * three.
 */
public class FilterRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final DownloadFragment fragment;

    public FilterRadioListener(DownloadFragment downloadFragment) {
        this.fragment = downloadFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // selectedTab codes are albums 1, bhajans 2, lyrics albums 3 and lyrics 4, which is not
        // the order of the cases.
        switch (id) {
            case R.id.rBtnAlbums:
                fragment.selectedTab = 1;
                fragment.loadAlbums();
                // Checked right after the load call, so the empty text shows whenever albumsJson
                // is still empty at that point.
                if (fragment.albumsJson.length() > 0) {
                    // These are View constants: 0 is VISIBLE and 8 is GONE.
                    fragment.albumsList.setVisibility(0);
                    fragment.noAlbumsText.setVisibility(8);
                } else {
                    fragment.albumsList.setVisibility(8);
                    fragment.noAlbumsText.setVisibility(0);
                }
                fragment.albumsFrame.setVisibility(0);
                fragment.bhajansFrame.setVisibility(8);
                fragment.lyricsFrame.setVisibility(8);
                fragment.lyricsAlbumsFrame.setVisibility(8);
                return;
            case R.id.rBtnBhajan:
                fragment.selectedTab = 2;
                fragment.loadBhajansAdapter();
                if (fragment.bhajansJson.length() > 0) {
                    fragment.noBhajansText.setVisibility(8);
                    fragment.bhajansList.setVisibility(0);
                } else {
                    fragment.noBhajansText.setVisibility(0);
                    fragment.bhajansList.setVisibility(8);
                }
                fragment.albumsFrame.setVisibility(8);
                fragment.bhajansFrame.setVisibility(0);
                fragment.lyricsFrame.setVisibility(8);
                fragment.lyricsAlbumsFrame.setVisibility(8);
                return;
            case R.id.rBtnLyrics:
                fragment.selectedTab = 4;
                fragment.loadLyrics();
                if (fragment.lyricsJson.length() > 0) {
                    fragment.noLyricsText.setVisibility(8);
                    fragment.lyricsList.setVisibility(0);
                } else {
                    fragment.noLyricsText.setVisibility(0);
                    fragment.lyricsList.setVisibility(8);
                }
                fragment.albumsFrame.setVisibility(8);
                fragment.bhajansFrame.setVisibility(8);
                fragment.lyricsFrame.setVisibility(0);
                fragment.lyricsAlbumsFrame.setVisibility(8);
                return;
            case R.id.rBtnLyricsAlbum:
                fragment.selectedTab = 3;
                // Only this tab resets its array before loading, so loadLyricsAlbums always starts
                // from an empty array.
                fragment.lyricsAlbumsJson = new JSONArray();
                fragment.loadLyricsAlbums();
                if (fragment.lyricsAlbumsJson.length() > 0) {
                    fragment.noLyricsAlbumsText.setVisibility(8);
                    fragment.lyricsAlbumsList.setVisibility(0);
                } else {
                    fragment.noLyricsAlbumsText.setVisibility(0);
                    fragment.lyricsAlbumsList.setVisibility(8);
                }
                fragment.albumsFrame.setVisibility(8);
                fragment.bhajansFrame.setVisibility(8);
                fragment.lyricsAlbumsFrame.setVisibility(0);
                fragment.lyricsFrame.setVisibility(8);
                return;
            // Unknown ids leave the current tab and all visibility unchanged.
            default:
                return;
        }
    }
}
