/*
 * Responds to taps in the home fragment's song list. When the fragment reports a connection, it
 * saves the playlist and the chosen song to preferences, updates HomeActivity's shared player and
 * plays the tapped position. Otherwise it opens a no-internet dialog whose cancel callback builds
 * a NoInternetFragment for frame1. Both paths reach the activity through the held fragment, so
 * that fragment must still be attached when they run.
 */
package unnamed;

import com.example.jean.jcplayer.model.JcAudio;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;

import java.util.ArrayList;

import org.json.JSONObject;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

        /**
         * Handles clicks on songs in the home fragment's list.
         */
        public class BhajanItemClickListener implements RecentlyPlayedAdapter.AdapterListener {

            public final HomeFragment fragment;
            /**
             * Raw list handed to HomeActivity.setPlaylist on every connected tap; it is stored as
             * given.
             */
            public final ArrayList songList;

            public BhajanItemClickListener(HomeFragment homeFragment, ArrayList audioItemList) {
                fragment = homeFragment;
                songList = audioItemList;
            }

            @Override
            public void showNoInternetFragment() {
                // The dialog only acts on cancel: it builds the no-internet fragment, tagged with
                // a "from" argument, and passes it with a new transaction to
                // MiscUtils.reportFragmentView.
                new NoInternetDialog(fragment.getContext(), new NoInternetDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        NoInternetFragment noInternetFragment = new NoInternetFragment();
                        FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        MiscUtils.putArgumentsInFragment("from", "no internet", noInternetFragment);
                        MiscUtils.reportFragmentView(fragmentTransaction, R.id.frame1, noInternetFragment, NoInternetFragment.class);
                    }
                });
            }

            @Override
            public void onItemClicked(JSONObject jsonObject, int position) {
                if(fragment.connectivity.isConnected()){
                    MiscUtils.logJsonWithIntAndSuffix(jsonObject, MiscUtils.newStringBuilder("onImageItemClicked-itemCLick-"), "\tposition-", position, "Test");
                    // optString gives an empty string when the item has no BhajanId, so title is
                    // never null here.
                    fragment.title = jsonObject.optString("BhajanId");
                    // Saves the history adapter's songs, not songList, as the stored playlist
                    // text.
                    PrefsHelper.savePlaylist(fragment.getContext(), fragment.historyAdapter.songs.toString());
                    PrefsHelper.saveCurrentBhajan(fragment.getContext(), jsonObject.toString());
                    HomeActivity.showPauseIcon();
                    HomeActivity.setPlaylist(songList);
                    HomeActivity.showQueue(fragment.getContext(), fragment.historyAdapter.songs);
                    // Runs after setPlaylist, so position indexes the new playlist and assumes it
                    // matches the order of the tapped list.
                    HomeActivity.jcPlayerView.playAudio((JcAudio) HomeActivity.jcPlayerView.getMyPlaylist().get(position));
                }else{
                    // Same dialog and cancel handling as showNoInternetFragment, repeated inline.
                    new NoInternetDialog(fragment.getContext(), new NoInternetDialog.CancelListener() {
                        @Override
                        public void onCancel() {
                            NoInternetFragment noInternetFragment = new NoInternetFragment();
                            FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            MiscUtils.putArgumentsInFragment("from", "no internet", noInternetFragment);
                            MiscUtils.reportFragmentView(fragmentTransaction, R.id.frame1, noInternetFragment, NoInternetFragment.class);
                        }
                    });
                }
            }
        }
