/*
 * Turns the checked button of the favourites radio group into a tab number on the fragment (the
 * only state it writes) and then asks the fragment to redraw that tab.
 */
package unnamed;

import android.widget.RadioGroup;

import com.renlenia.ssd.R;

/**
 * The favourites tabs: albums 1, bhajans 2, lyrics albums 3, lyrics 4. The chosen tab is shown.
 */
public class OrderTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final FavouritesFragment fragment;

    public OrderTypeChangeListener(FavouritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rBtnAlbums) {
            fragment.selectedTab = 1;
        } else if (checkedId == R.id.rBtnBhajan) {
            fragment.selectedTab = 2;
        } else if (checkedId == R.id.rBtnLyricsAlbum) {
            fragment.selectedTab = 3;
        } else if (checkedId == R.id.rBtnLyrics) {
            fragment.selectedTab = 4;
        }
        // This runs even for an id none of the branches knows; selectedTab then keeps its old
        // value and the same tab is refreshed again.
        fragment.refreshTab();
    }
}
