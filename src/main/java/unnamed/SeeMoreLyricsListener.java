/*
 * Handles the lyrics slider's "see more" tap. When online, it replaces R.id.frame1 with
 * AllLyricsFragment, passing "from" as "home".
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.renlenia.ssd.R;

/**
 * "See more" of the lyrics slider: every lyric.
 */
public class SeeMoreLyricsListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public SeeMoreLyricsListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Offline, the no-internet dialog opens instead, as for the other home sections.
        if (!fragment.connectivity.isConnected()) {
            HomeFragment.showLogin(fragment);
            return;
        }
        AllLyricsFragment target = new AllLyricsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", "home");
        target.setArguments(bundle);
        FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame1, target);
        // The replacement is added to the back stack under AllLyricsFragment's simple name, so
        // back pops it and shows the previous fragment again.
        transaction.addToBackStack(AllLyricsFragment.class.getSimpleName());
        transaction.commit();
    }
}
