package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh on the home screen: the cached home screen is dropped, so loadHome asks the
 * server again when online (offline, the sections keep what they show).
 */
public class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    public HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.connectivity.isConnected()) {
            PrefsHelper.putString(fragment.getContext(), "HomeScreen", "");
            HomeFragment.loadHome(fragment);
        }
        fragment.swipeRefresh.setRefreshing(false);
    }
}
