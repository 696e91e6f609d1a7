package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import org.json.JSONArray;

/**
 * LyricsSeeMoreFragment's search field: the list shows the lyrics whose title contains the typed
 * text, ignoring case, and all of them when the field is empty.
 */
public class SeeMoreSearchTextWatcher implements TextWatcher {
    public final LyricsSeeMoreFragment fragment;

    public SeeMoreSearchTextWatcher(LyricsSeeMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        JSONArray matches = new JSONArray();
        for (int i = 0; i < fragment.lyricsArray.length(); i++) {
            if (MiscUtils.arrayItemContainsIgnoreCase(fragment.lyricsArray, i, "Lyrics", s.toString())) {
                matches.put(fragment.lyricsArray.optJSONObject(i));
            }
        }
        fragment.showLyrics(s.length() == 0 ? fragment.lyricsArray : matches);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
