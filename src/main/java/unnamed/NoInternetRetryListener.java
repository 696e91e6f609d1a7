/*
 * Cancel listener for the playlist tab's no-internet dialog. It builds a NoInternetFragment with
 * from set to "no internet" and passes it, with a transaction from the fragment's activity, to
 * MiscUtils.reportFragmentView for R.id.frame1.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;

import com.renlenia.ssd.R;

/**
 * Cancelling the no-internet dialog of the playlist tab shows NoInternetFragment in frame1.
 */
public class NoInternetRetryListener implements NoInternetDialog.CancelListener {
    public final MyPlaylistFragment fragment;

    public NoInternetRetryListener(MyPlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        NoInternetFragment noInternetFragment = new NoInternetFragment();
        FragmentTransaction fragmentTransaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        // The arguments are set before the fragment goes into the transaction.
        MiscUtils.putArgumentsInFragment("from", "no internet", noInternetFragment);
        MiscUtils.reportFragmentView(fragmentTransaction, R.id.frame1, noInternetFragment, NoInternetFragment.class);
    }
}
