package unnamed;

import androidx.fragment.app.FragmentTransaction;

import com.renlenia.ssd.R;

/**
 * The home screen's offline fallback: when the no-internet dialog is cancelled, NoInternetFragment
 * opens in frame1 with "from" set to "no internet", as NoInternetListener does for banners.
 */
public class LoginCallback implements NoInternetDialog.CancelListener {
    public final HomeFragment fragment;

    public LoginCallback(HomeFragment fragment) {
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
