/*
 * Opens the album screen when a home banner is tapped: the frame1 container is replaced with an
 * AlbumDescriptionFragment that gets the banner's "AlbumId" and "from" set to "card". The change
 * is added to the back stack, so Back returns to the home screen.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renlenia.ssd.R;

import org.json.JSONObject;

public class HomeBannerClickListener implements BannerSliderAdapter.BannerClickListener
{
  public final HomeFragment fragment;
  
  public HomeBannerClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onItemClick(JSONObject item, int position) {
    Fragment fg = new AlbumDescriptionFragment();
    // The home fragment must be attached here, because its activity's fragment manager is used
    // directly.
    FragmentManager fm = this.fragment.getActivity().getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fm.beginTransaction();
    Bundle args = new Bundle();
    args.putString("AlbumId", item.optString("AlbumId"));
    args.putString("from", "card");
    fg.setArguments(args);
    fragmentTransaction.replace(R.id.frame1, fg);
    fragmentTransaction.addToBackStack(AlbumDescriptionFragment.class.getSimpleName());
    fragmentTransaction.commit();
  }
}
