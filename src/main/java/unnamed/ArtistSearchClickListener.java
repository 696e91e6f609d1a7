/*
 * Filters the artist list by the search field's text, lowercased, through a new ArtistFilter on
 * the fragment's adapter. An empty field does nothing, leaving the list as it is.
 */
package unnamed;

import android.view.View;

public class ArtistSearchClickListener implements View.OnClickListener {
    public final ArtistListFragment owner;
    public ArtistSearchClickListener(ArtistListFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        if (owner.searchInput.getText().toString().length() != 0) {
            String s =  owner.searchInput.getText().toString();
        MiscUtils.logConcatStrings("s.toString()=>", s, "Test");
        new ArtistFilter(owner.artistAdapter).filter(s.toLowerCase());
        }
    }
}
