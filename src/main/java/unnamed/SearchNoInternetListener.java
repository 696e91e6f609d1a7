package unnamed;

import androidx.fragment.app.FragmentTransaction;

import com.renlenia.ssd.R;

/**
 * When the search screen's no-internet dialog is cancelled, shows NoInternetFragment in
 * R.id.frame1, with "from" set to "no internet".
 */
public class SearchNoInternetListener implements NoInternetDialog.CancelListener {
    public final SearchFragment fragment;

    public SearchNoInternetListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        NoInternetFragment noInternetFragment = new NoInternetFragment();
        FragmentTransaction fragmentTransaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        MiscUtils.putArgumentsInFragment("from", "no internet", noInternetFragment);
        MiscUtils.reportFragmentView(fragmentTransaction, R.id.frame1, noInternetFragment, NoInternetFragment.class);
    }
}
