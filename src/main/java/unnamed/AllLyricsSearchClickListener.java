/*
 * Runs a lyrics search from the search field. Empty text reloads the initial page and asks for
 * input. Text shorter than three characters only shows a hint. Otherwise a short loading toast
 * appears, the keyboard hides and the lowercased text is applied.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

public class AllLyricsSearchClickListener implements View.OnClickListener {
    public final AllLyricsFragment searchFragment;

    public AllLyricsSearchClickListener(AllLyricsFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void onClick(View view) {
        String searchText =
                searchFragment.searchEditText.getText().toString();

        if (searchText.isEmpty()) {
            AllLyricsFragment.loadInitialPage(searchFragment);
            Toast.makeText(searchFragment.getContext(), "Please Enter Search Text", Toast.LENGTH_SHORT).show();
        } else {
            // The length is not trimmed, so spaces count: "ab " passes the minimum.
            if (searchText.length() >= 3) {

                String query = searchFragment.searchEditText.getText().toString();

                new LoadingToast(searchFragment.getContext(), "Loading...", 1500L);
                AllLyricsFragment.hideKeyboard(searchFragment.getContext());
                // Example: "Bha" is applied as "bha".
                AllLyricsFragment.applySearch(searchFragment, query.toLowerCase());

            } else {
                Toast.makeText(searchFragment.getContext(), "Please Enter minimum 3 Search Text", Toast.LENGTH_SHORT).show();

            }
        }
    }

}
