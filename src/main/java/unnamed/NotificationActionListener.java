package unnamed;

import android.os.Bundle;

import com.renlenia.ssd.Activity.HomeActivity;

import org.json.JSONObject;

/**
 * The notification list's listener: an album notification opens that album's detail screen in
 * frame1, with "notification" as its origin.
 */
public class NotificationActionListener implements NotificationAdapter.ItemClickListener, AlbumClickHandler {
    public final NotificationFragment fragment;

    public NotificationActionListener(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAlbumClick(JSONObject notification, int position) {
        AlbumDescriptionFragment albumFragment = new AlbumDescriptionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("AlbumId", notification.optJSONObject("album").optString("AlbumId"));
        bundle.putString("from", "notification");
        albumFragment.setArguments(bundle);
        ((HomeActivity) fragment.getActivity()).showFragment(albumFragment);
    }
}
