package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.renlenia.ssd.R;

/**
 * "See more" of the artists row, whose entries come from the random songs ("HomeScreen25").
 */
public class SeeMoreRandomListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public SeeMoreRandomListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Offline, the no-internet dialog opens instead, as for the other home sections.
        if (!fragment.connectivity.isConnected()) {
            HomeFragment.showLogin(fragment);
            return;
        }
        ArtistListFragment target = new ArtistListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", "home");
        bundle.putString("RANDOM25", PrefsHelper.getString(fragment.getContext(), "HomeScreen25"));
        target.setArguments(bundle);
        FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame1, target);
        transaction.addToBackStack(ArtistListFragment.class.getSimpleName());
        transaction.commit();
    }
}
