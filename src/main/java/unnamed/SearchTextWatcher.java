package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import org.json.JSONArray;

/**
 * Search field of the album list and of the bhajan list. Albums narrow while typing through the
 * adapter's AlbumFilter; the bhajan list only shows its clear icon while there is text, and
 * searches on the keyboard's search action. LyricsSeeMoreFragment's list shows the lyrics whose
 * title contains the typed text, ignoring case, and all of them when the field is empty.
 */
public class SearchTextWatcher implements TextWatcher {
    public final AllAlbumsFragment albumsFragment;
    public final BhajanListFragment bhajanListFragment;
    public final LyricsSeeMoreFragment seeMoreFragment;

    public SearchTextWatcher(AllAlbumsFragment fragment) {
        albumsFragment = fragment;
        bhajanListFragment = null;
        seeMoreFragment = null;
    }

    public SearchTextWatcher(BhajanListFragment fragment) {
        albumsFragment = null;
        bhajanListFragment = fragment;
        seeMoreFragment = null;
    }

    public SearchTextWatcher(LyricsSeeMoreFragment fragment) {
        albumsFragment = null;
        bhajanListFragment = null;
        seeMoreFragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        MiscUtils.logConcatStrings("s.toString()=>", s.toString(), "Test");
        if (albumsFragment != null) {
            // No adapter exists until the albums have arrived.
            if (albumsFragment.albumAdapter != null) {
                albumsFragment.albumAdapter.getFilter().filter(s.toString().toLowerCase());
            }
        } else if (seeMoreFragment != null) {
            JSONArray matches = new JSONArray();
            for (int i = 0; i < seeMoreFragment.lyricsArray.length(); i++) {
                if (MiscUtils.arrayItemContainsIgnoreCase(seeMoreFragment.lyricsArray, i, "Lyrics", s.toString())) {
                    matches.put(seeMoreFragment.lyricsArray.optJSONObject(i));
                }
            }
            seeMoreFragment.showLyrics(s.length() == 0 ? seeMoreFragment.lyricsArray : matches);
        } else {
            bhajanListFragment.cancelIcon.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
