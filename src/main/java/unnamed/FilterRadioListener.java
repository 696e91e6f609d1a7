/*
 * Switches a download screen between four tabs when a radio button is checked. For each known
 * button it records a tab number in selectedTab and calls the matching load method. It then shows
 * either the list or its empty-state text, depending on the array's length, and makes that tab's
 * frame the only visible one of the four.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.renlenia.ssd.R;

import org.json.JSONArray;

public class FilterRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final DownloadFragment fragment;

    public FilterRadioListener(DownloadFragment downloadFragment) {
        this.fragment = downloadFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.rBtnAlbums:
                // The tab numbers don't follow button order: albums is 1, bhajans 2, lyrics albums
                // 3 and lyrics 4.
                fragment.selectedTab = 1;
                fragment.loadAlbums();
                // The length is read right after the load call returns, so the choice between list
                // and empty text depends on what the load left in albumsJson at that moment.
                if (fragment.albumsJson.length() > 0) {
                    fragment.albumsList.setVisibility(View.VISIBLE);
                    fragment.noAlbumsText.setVisibility(View.GONE);
                } else {
                    fragment.albumsList.setVisibility(View.GONE);
                    fragment.noAlbumsText.setVisibility(View.VISIBLE);
                }
                // Each branch sets all four frames, so whichever tab was shown before is hidden,
                // whatever the earlier state.
                fragment.albumsFrame.setVisibility(View.VISIBLE);
                fragment.bhajansFrame.setVisibility(View.GONE);
                fragment.lyricsFrame.setVisibility(View.GONE);
                fragment.lyricsAlbumsFrame.setVisibility(View.GONE);
                return;
            case R.id.rBtnBhajan:
                fragment.selectedTab = 2;
                fragment.loadBhajansAdapter();
                if (fragment.bhajansJson.length() > 0) {
                    fragment.noBhajansText.setVisibility(View.GONE);
                    fragment.bhajansList.setVisibility(View.VISIBLE);
                } else {
                    fragment.noBhajansText.setVisibility(View.VISIBLE);
                    fragment.bhajansList.setVisibility(View.GONE);
                }
                fragment.albumsFrame.setVisibility(View.GONE);
                fragment.bhajansFrame.setVisibility(View.VISIBLE);
                fragment.lyricsFrame.setVisibility(View.GONE);
                fragment.lyricsAlbumsFrame.setVisibility(View.GONE);
                return;
            case R.id.rBtnLyrics:
                // Lyrics gets tab 4 even though its case comes before the lyrics-albums case,
                // which gets 3.
                fragment.selectedTab = 4;
                fragment.loadLyrics();
                if (fragment.lyricsJson.length() > 0) {
                    fragment.noLyricsText.setVisibility(View.GONE);
                    fragment.lyricsList.setVisibility(View.VISIBLE);
                } else {
                    fragment.noLyricsText.setVisibility(View.VISIBLE);
                    fragment.lyricsList.setVisibility(View.GONE);
                }
                fragment.albumsFrame.setVisibility(View.GONE);
                fragment.bhajansFrame.setVisibility(View.GONE);
                fragment.lyricsFrame.setVisibility(View.VISIBLE);
                fragment.lyricsAlbumsFrame.setVisibility(View.GONE);
                return;
            case R.id.rBtnLyricsAlbum:
                fragment.selectedTab = 3;
                // Only this tab replaces its array with an empty one before loading, so the length
                // check sees just what loadLyricsAlbums adds.
                fragment.lyricsAlbumsJson = new JSONArray();
                fragment.loadLyricsAlbums();
                if (fragment.lyricsAlbumsJson.length() > 0) {
                    fragment.noLyricsAlbumsText.setVisibility(View.GONE);
                    fragment.lyricsAlbumsList.setVisibility(View.VISIBLE);
                } else {
                    fragment.noLyricsAlbumsText.setVisibility(View.VISIBLE);
                    fragment.lyricsAlbumsList.setVisibility(View.GONE);
                }
                fragment.albumsFrame.setVisibility(View.GONE);
                fragment.bhajansFrame.setVisibility(View.GONE);
                fragment.lyricsAlbumsFrame.setVisibility(View.VISIBLE);
                fragment.lyricsFrame.setVisibility(View.GONE);
                return;
            // Ids other than the four buttons leave selectedTab and all views untouched.
            default:
                return;
        }
    }
}
