/*
 * When the no-internet dialog is cancelled, this opens a NoInternetFragment in frame1, reached
 * through the banner listener's fragment and its activity.
 */
package unnamed;

import com.renlenia.ssd.R;
import androidx.fragment.app.FragmentTransaction;

public class NoInternetListener implements NoInternetDialog.CancelListener {
    public final HomeBannerClickListener fragment;

    public NoInternetListener(HomeBannerClickListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        NoInternetFragment noInternetFragment = new NoInternetFragment();
        FragmentTransaction fragmentTransaction = fragment.fragment.getActivity().getSupportFragmentManager().beginTransaction();
        // The arguments are set before the transaction and fragment are passed to
        // reportFragmentView.
        MiscUtils.putArgumentsInFragment("from","no internet",noInternetFragment);
        MiscUtils.reportFragmentView(fragmentTransaction, R.id.frame1, noInternetFragment, NoInternetFragment.class);
    }
}
