/*
 * Applies a sort choice from a radio dialog to the active tab of a FavouritesFragment. The label
 * of the checked button selects a sort option number and a type/order pair. These are written to
 * the host's albumQuery and bhajanQuery fields, then copied into the per-tab fields for
 * selectedTab 1 to 4. The dialog closes, the loader shows, the scroll view jumps to the top and
 * the tab is refreshed.
 */
package unnamed;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

public class SortOrderListener implements RadioGroup.OnCheckedChangeListener {
    public final Dialog dialog;
    public final FavouritesFragment host;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The choice is matched by the button's visible text, so labels must equal the literals
        // below exactly.
        RadioButton radioButton = group.findViewById(checkedId);
        new LoadingToast(host.getContext(), "Loading...", 1500L);
        String radioText = radioButton.getText().toString();

        dialog.dismiss();

        host.preferenceHelper.showLoader();

        // The three labels map to option 1, 2 or 3 and a type/order pair. For example,
        // "Alphabetical (Z to A)" on tab 2 sets bhajanSortOption 2, bhajanSortType "alphabetical"
        // and bhajanSortOrder "1".
        if(radioText.equals("Alphabetical (A to Z)")) {
            if (host.selectedTab == 1)
                host.albumSortOption = 1;
            else if (host.selectedTab == 2)
                host.bhajanSortOption = 1;
            else if (host.selectedTab == 3)
                host.lyricsAlbumSortOption = 1;
            else if (host.selectedTab == 4)
                host.lyricsSortOption = 1;

            // albumQuery and bhajanQuery serve as the shared type and order for every tab, not
            // only the album and bhajan tabs.
            host.albumQuery = "alphabetical";
            host.bhajanQuery = "0";

        } else if (radioText.equals("Alphabetical (Z to A)")) {
            if (host.selectedTab == 1)
                host.albumSortOption = 2;
            else if (host.selectedTab == 2)
                host.bhajanSortOption = 2;
            else if (host.selectedTab == 3)
                host.lyricsAlbumSortOption = 2;
            else if (host.selectedTab == 4)
                host.lyricsSortOption = 2;

            host.albumQuery = "alphabetical";
            host.bhajanQuery = "1";

        } else if (radioText.equals("Recent")) {
            if (host.selectedTab == 1)
                host.albumSortOption = 3;
            else if (host.selectedTab == 2)
                host.bhajanSortOption = 3;
            else if (host.selectedTab == 3)
                host.lyricsAlbumSortOption = 3;
            else if (host.selectedTab == 4)
                host.lyricsSortOption = 3;

            host.albumQuery = "time";
            host.bhajanQuery = "1";
        }

        // Set query for later use
        if (host.selectedTab == 1) {
            host.albumSortType = host.albumQuery;
            host.albumSortOrder = host.bhajanQuery;
        }
        else if (host.selectedTab == 2){
            host.bhajanSortType = host.albumQuery;
            host.bhajanSortOrder = host.bhajanQuery;
        }
        else if (host.selectedTab == 3){
            host.lyricsAlbumSortType = host.albumQuery;
            host.lyricsAlbumSortOrder = host.bhajanQuery;
        }
        else if (host.selectedTab == 4){
            host.lyricsSortType = host.albumQuery;
            host.lyricsSortOrder = host.bhajanQuery;
        }
        // Jump to top of all fragment
        host.scrollView.fullScroll(ScrollView.FOCUS_UP);

        // True after any of the three labels. If no label matched, the fields keep their earlier
        // values, and whether the tab refreshes depends on them.
        if (host.albumQuery.equals("alphabetical") && host.bhajanQuery.equals("0") ||
                host.albumQuery.equals("alphabetical") && host.bhajanQuery.equals("1") ||
                host.albumQuery.equals("time") && host.bhajanQuery.equals("1"))
        {
            host.refreshTab();
        }
    }

    public SortOrderListener(FavouritesFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }
}
