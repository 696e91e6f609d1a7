/*
 * Click handler on the home screen. When host.connectivity.isConnected() is true, it dims every
 * HomeActivity bottom-bar item, swaps the menu button for the back button, and replaces the frame1
 * container with a GenresFragment. The host's genres array is handed to that fragment in string
 * form under "array". The transaction goes on the back stack, so Back returns to the previous
 * screen. Otherwise it calls HomeFragment.showLogin with the host.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class ArtistsNavigationClickListener implements View.OnClickListener {
    public final HomeFragment host;

    public ArtistsNavigationClickListener(HomeFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void onClick(View view) {
        if (host.connectivity.isConnected()) {
            HomeActivity.homeText.setTextColor(host.getResources().getColor(R.color.text_color_deactive));
            HomeActivity.myMusicText.setTextColor(host.getResources().getColor(R.color.text_color_deactive));
            HomeActivity.searchText.setTextColor(host.getResources().getColor(R.color.text_color_deactive));
            HomeActivity.settingText.setTextColor(host.getResources().getColor(R.color.text_color_deactive));
            HomeActivity.homeIcon.setImageDrawable(host.getResources().getDrawable(R.drawable.ic_home_deactive));
            HomeActivity.myMusicIcon.setImageDrawable(host.getResources().getDrawable(R.drawable.ic_my_music_deactive));
            HomeActivity.searchIcon.setImageDrawable(host.getResources().getDrawable(R.drawable.ic_search_dark_deactive));
            HomeActivity.settingIcon.setImageDrawable(host.getResources().getDrawable(R.drawable.ic_settings_deactive));
            HomeActivity.menuButtonFrame.setVisibility(View.GONE);
            HomeActivity.backButtonFrame.setVisibility(View.VISIBLE);
            HomeActivity.notificationFrame.setVisibility(View.VISIBLE);
            GenresFragment fragment = new GenresFragment();
            FragmentManager manager = host.getActivity().getSupportFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            Bundle bundle = new Bundle();
            // Bundle carries the genres as JSON text, so the receiving fragment gets a string, not
            // a JSONArray.
            bundle.putString("array", host.genres.toString());
            fragment.setArguments(bundle);
            ft.replace(R.id.frame1, fragment);
            ft.addToBackStack(GenresFragment.class.getSimpleName());
            ft.commit();
        } else
            HomeFragment.showLogin(host);
    }
}
