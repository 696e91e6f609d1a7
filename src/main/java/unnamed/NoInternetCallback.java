package unnamed;

import androidx.fragment.app.FragmentTransaction;

import com.renlenia.ssd.R;

/**
 * When the no-internet dialog of an album's bhajan list is cancelled, shows NoInternetFragment in
 * R.id.frame1, with "from" set to "no internet".
 */
public class NoInternetCallback implements NoInternetDialog.CancelListener {
    public final ResponseItemsHandler handler;

    public NoInternetCallback(ResponseItemsHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCancel() {
        NoInternetFragment noInternetFragment = new NoInternetFragment();
        FragmentTransaction fragmentTransaction = handler.owner.getActivity().getSupportFragmentManager().beginTransaction();
        MiscUtils.putArgumentsInFragment("from", "no internet", noInternetFragment);
        MiscUtils.reportFragmentView(fragmentTransaction, R.id.frame1, noInternetFragment, NoInternetFragment.class);
    }
}
