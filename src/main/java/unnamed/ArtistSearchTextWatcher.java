/*
 * Filters ArtistListFragment's artist adapter on each text change by logging the text and running
 * a new ArtistFilter over it, lower-cased.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Narrows ArtistListFragment's grid while typing; empty text shows every artist again.
 */
public class ArtistSearchTextWatcher implements TextWatcher {
    public final ArtistListFragment owner;

    public ArtistSearchTextWatcher(ArtistListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        MiscUtils.logConcatStrings("s.toString()=>", s.toString(), "Test");
        // The whole current text is passed each time, not just the changed span, so a deletion
        // filters on the shorter text.
        new ArtistFilter(owner.artistAdapter).filter(s.toString().toLowerCase());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
