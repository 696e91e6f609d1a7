/*
 * On click, saves the host's current search text to preferences and replaces the frame1 container
 * with a BhajanListFragment marked from=search. The fragment goes on the back stack, so Back
 * returns to the search screen.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.renlenia.ssd.R;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SearchClickListener implements View.OnClickListener {

    public final SearchFragment host;

    public SearchClickListener(SearchFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        {
            // host.searchResult must be non-null; its text is saved under "Search".
            PrefsHelper.putString(host.getContext(), "Search", host.searchResult.toString());
            BhajanListFragment fragment = new BhajanListFragment();
            // getActivity() must be non-null, so the host has to be attached when the click
            // arrives.
            FragmentManager fragmentManager = host.getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putString("from", "search");
            fragment.setArguments(bundle);
            // fragment open transition
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // The back stack entry is named by the class's simple name, BhajanListFragment.
            fragmentTransaction.replace(R.id.frame1, fragment).addToBackStack(BhajanListFragment.class.getSimpleName()).commit();
        }
    }
}
