/*
 * Handles taps in a song list shown by BhajanListFragment. Selecting an item builds a play queue
 * from the fragment's sortedArray, starting at the tapped position and capped at loadCount
 * entries. It saves the queue and the tapped item to preferences, hands the queue to HomeActivity
 * and starts playback of the player's first entry. The more button opens HomeActivity's bottom
 * sheet for the item, and a login prompt shows a NoInternetDialog whose cancel shows a
 * NoInternetFragment in frame1.
 */
package unnamed;

import android.util.Log;

import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FilterItemClickListener implements SongListAdapter.ItemActionListener {
    public final BhajanListFragment fragment;

    public FilterItemClickListener(BhajanListFragment bhajanFragment) {
        fragment = bhajanFragment;
    }

    @Override
    public void onItemSelected(JSONObject jsonObject , int position) {
        Log.d("Test", MiscUtils.newStringBuilder("onImageItemClicked-itemCLick-").append(jsonObject.toString())
                .append("\tposition-").append(position).toString());
        JSONArray filteredSortedArray = new JSONArray();
        MiscUtils.logArrayLength(fragment.sortedArray, MiscUtils.newStringBuilder("onImageItemClicked-AppliedFilterFullArray-"), "Test");
        PrefsHelper.saveCurrentBhajan(fragment.getContext(), jsonObject.toString());

        int bhajansRequested = fragment.loadCount;
        int bhajansRemaining = fragment.sortedArray.length() - position;
        // The queue length is the smaller of loadCount and the number of items from position to
        // the end: with 30 items, position 25 and loadCount 10, 30 − 25 = 5 are taken.
        int bhajansCount = bhajansRequested <= bhajansRemaining ? bhajansRequested: bhajansRemaining;
        fragment.playlist = new ArrayList<>();
        Log.d("Test", MiscUtils.newStringBuilder("SetSearch:FINAL_ARRAY:").append(fragment.sortedArray.length())
                .append("\tlength-").append(bhajansCount).toString());
        // position advances on each pass, so the queue copies sortedArray from the tapped index
        // onward, in order.
        for(int i = 0 ;i < bhajansCount; i++) {
            JSONObject bhajan = fragment.sortedArray.optJSONObject(position);
            filteredSortedArray.put(bhajan);
            position++;
            // Every entry goes into the saved JSON queue, but only entries with a non-empty
            // BhajanId become playable audio, so the two lists can differ in length.
            if (!bhajan.optString("BhajanId").isEmpty()) {
                // Built from the media host base and the entry's Location field through
                // MiscUtils.buildStringFromJson.
                String bhajanPath = MiscUtils.buildStringFromJson(bhajan, "Location",
                        MiscUtils.newStringBuilder(ApiClient2.host("https://www.media-library.example/")));
                fragment.playlist.add(JcAudio.create(bhajan.optString("Bhajan"), bhajanPath));
            }
        }
        PrefsHelper.savePlaylist(fragment.getContext(), filteredSortedArray.toString());
        PrefsHelper.savePlaylist(fragment.getContext(), filteredSortedArray.toString());
        PrefsHelper.saveCurrentBhajan(fragment.getContext(), jsonObject.toString());
        HomeActivity.showPauseIcon();
        HomeActivity.setPlaylist(fragment.playlist);
        HomeActivity.showQueue(fragment.getContext(),filteredSortedArray);
        JcPlayerView playerView = HomeActivity.jcPlayerView;
        // Starts with the first entry of the player's playlist; get(0) needs at least one entry.
        playerView.playAudio(playerView.getMyPlaylist().get(0));
    }

    @Override
    public void onMoreClicked(JSONObject jsonObject, int position) {
        jsonObject.optString("Bhajan");
        HomeActivity.toggleBottomSheet(fragment.getContext(),jsonObject.toString());
    }

    @Override
    public void onLoginRequired() {
        new NoInternetDialog(fragment.getContext(), new NoInternetDialog.CancelListener() {
            @Override
            public void onCancel() {
                NoInternetFragment f = new NoInternetFragment();
                FragmentManager fragmentManager2 = fragment.getActivity().getSupportFragmentManager();
                FragmentTransaction backStackTransaction = fragmentManager2.beginTransaction();
                // Puts "from" = "no internet" into the new fragment's arguments before it is shown
                // in frame1.
                MiscUtils.putArgumentsInFragment("from", "no internet", f);
                MiscUtils.reportFragmentView(backStackTransaction, R.id.frame1, f, NoInternetFragment.class);
            }
        });
    }
}
