package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.renlenia.ssd.R;

/**
 * "See more" of the recently played row: the whole history, read from the stored list, so it opens offline too.
 */
public class SeeMoreHistoryListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public SeeMoreHistoryListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        BhajanListFragment target = new BhajanListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", "history");
        target.setArguments(bundle);
        FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame1, target);
        transaction.addToBackStack(BhajanListFragment.class.getSimpleName());
        transaction.commit();
    }
}
