package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.renlenia.ssd.R;

/**
 * "See more" of the lyrics albums row: the searchable list of lyrics albums.
 */
public class SeeMoreLyricsAlbumListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public SeeMoreLyricsAlbumListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Offline, the no-internet dialog opens instead, as for the other home sections.
        if (!fragment.connectivity.isConnected()) {
            HomeFragment.showLogin(fragment);
            return;
        }
        LyricsFragment target = new LyricsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", "home");
        target.setArguments(bundle);
        FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame1, target);
        transaction.addToBackStack(LyricsFragment.class.getSimpleName());
        transaction.commit();
    }
}
