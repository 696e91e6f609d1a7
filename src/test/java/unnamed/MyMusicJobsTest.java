/*
 * Robolectric tests that drive HomeActivity and its screens against the test server of
 * ServerTestBase: they click rows, sheets, tabs and dialogs, wait on waitFor until the
 * asynchronous loads land, and then check adapters, toasts, stored history and the shared player
 * HomeActivity.jcPlayerView. The fields activity and list are shared: openBhajanList or a test's
 * own buildActivity must run before current(), openFavourites, row on list.adapter or
 * addToPlaylist read them. Likes for favourites setup go straight to the server through like(),
 * and they must be sent before the activity whose favourites are checked is built.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.Activity.PlaylistActivity;
import com.renlenia.ssd.R;
import com.renlenia.ssd.ServerTestBase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Predicate;

/** My music: favourites with their tabs and sort, playlists from a bhajan's sheet to deletion, the history. */
public class MyMusicJobsTest extends ServerTestBase {
    /**
     * Set by openBhajanList, or directly by tests that send likes first; the helpers that show
     * screens or read the current fragment go through it.
     */
    HomeActivity activity;
    /**
     * Its adapter's dataArray is where the tests take bhajans by position, so later assertions
     * compare against the same JSON objects the list shows.
     */
    BhajanListFragment list;

    /**
     * Logs in before the activity is built, so the activity starts with the seed user's session; a
     * non-null adapter marks that the list's data has arrived.
     */
    void openBhajanList() throws Exception {
        loginAsSeedUser();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        list = new BhajanListFragment();
        activity.showFragment(list);
        waitFor(() -> list.adapter != null);
    }

    /**
     * Screens are placed in frame1 both by showFragment and by the tab icons, and the switch can
     * finish later, so tests poll this with instanceof checks.
     */
    Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame1);
    }

    /**
     * Each call builds a fresh row view with no recycled view and no parent; clicks on it reach
     * the listeners the adapter set while building it, so a state check after the click must use
     * that same returned view, as the heart in the first test does.
     */
    View row(ListAdapter adapter, int position, int id) {
        return adapter.getView(position, null, null).findViewById(id);
    }

    /**
     * Advances the main looper's clock by the given seconds and runs what is due by then; idle(0)
     * runs only tasks that are already due.
     */
    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Sends a like as the lists do, straight to the server. */
    static void like(String key, String id) throws Exception {
        // The body carries the key and id plus liked = "1"; execute() is synchronous, so the like
        // is stored before the caller goes on, and its response is not looked at.
        JsonObject body = MiscUtils.newJsonObjectWithTwoProperties(key, id, "liked", "1");
        ApiClient2.getRetrofit().create(ApiService.class).likeUnlike("seed-token-1", "application/json", body).execute();
    }

    /** Shows Favourites as the drawer does, until the server's favourites are in. */
    FavouritesFragment openFavourites(Predicate<FavouritesFragment> loaded) throws Exception {
        activity.prepareFavourites();
        FavouritesFragment favourites = new FavouritesFragment();
        activity.showFragment(favourites);
        // The predicate lets a caller wait for particular content; f -> true waits only for the
        // album adapter to exist.
        waitFor(() -> favourites.albumAdapter != null && loaded.test(favourites));
        return favourites;
    }

    /**
     * Joins the key's value from each element with commas, so [{Album:"B"},{Album:"A"}] gives
     * "B,A" and an empty array gives ""; tests compare orders as these strings or split them to
     * pick an index.
     */
    static String names(JSONArray array, String key) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length(); i++) {
            sb.append(i == 0 ? "" : ",").append(array.optJSONObject(i).optString(key));
        }
        return sb.toString();
    }

    @Test
    public void likedBhajanShowsUnderFavouritesAndPlays() throws Exception {
        openBhajanList();
        JSONObject bhajan = list.adapter.dataArray.optJSONObject(2);
        View heart = row(list.adapter, 2, R.id.imageview_like);
        heart.performClick();
        // The red heart drawable shows the like went through; heart is the very view that was
        // clicked, so its drawable is the one the click changed.
        waitFor(() -> shadowOf(((android.widget.ImageView) heart).getDrawable()).getCreatedFromResId() == R.drawable.ic_favorite_svg_red);

        FavouritesFragment favourites = openFavourites(f -> f.bhajansArray.length() > 0);
        // Only a bhajan is liked, so the albums tab, shown first, has its empty text up.
        assertEquals(View.VISIBLE, favourites.noAlbumsText.getVisibility());
        favourites.bhajanRadio.performClick();
        assertEquals(2, favourites.selectedTab);
        assertEquals(View.VISIBLE, favourites.bhajanContainer.getVisibility());
        assertEquals(1, favourites.bhajanAdapter.getCount());
        assertEquals(bhajan.optString("BhajanId"), ((JSONObject) favourites.bhajanAdapter.getItem(0)).optString("BhajanId"));

        // The favourites' audio is registered before the row is tapped, so the player finds
        // something to play.
        registerServedAudio(favourites.bhajansArray);
        row(favourites.bhajanAdapter, 0, R.id.mConstraintLayout).performClick();
        // Runs the tasks the tap posted, so playback has started before isPlaying is read.
        idle(0);
        assertTrue(HomeActivity.jcPlayerView.isPlaying());
        assertEquals(bhajan.optString("Bhajan"), HomeActivity.jcPlayerView.getCurrentAudio().title);

        // Its heart unlikes it: the row goes, and the server's favourites no longer have it.
        row(favourites.bhajanAdapter, 0, R.id.imageview_like).performClick();
        // The row goes at once, before the server answers; the toast that follows marks the
        // answer.
        assertEquals(0, favourites.bhajanAdapter.getCount());
        assertEquals(View.VISIBLE, favourites.noBhajanText.getVisibility());
        waitFor(() -> "Removed from favourites".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh Favourites screen reloads from the server, which is what shows the unlike was
        // stored.
        assertEquals(0, openFavourites(f -> true).bhajansArray.length());
    }

    @Test
    public void downloadedBhajansShowInMyMusicAndPlayAsListed() throws Exception {
        // Storage is reported mounted so the downloads can go ahead.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        openBhajanList();
        // Two bhajans downloaded from their rows' sheets, the later name first; the earlier one's
        // Location has "%20", which the downloader leaves out of the file name.
        JSONObject later = list.adapter.dataArray.optJSONObject(3), earlier = list.adapter.dataArray.optJSONObject(2);
        // These two assertions check that the seed data fits what is asserted later: the two names
        // differ in order, and the earlier one's Location holds "%20".
        assertTrue(later.optString("Bhajan").compareTo(earlier.optString("Bhajan")) > 0);
        assertTrue(earlier.optString("Location").contains("%20"));
        for (int position : new int[]{3, 2}) {
            // Cleared so the wait below cannot match the toast left by the previous download.
            ShadowToast.reset();
            row(list.adapter, position, R.id.ivMore).performClick();
            HomeActivity.bottomSheet.findViewById(R.id.tvSheetDownload).performClick();
            waitFor(() -> "Bhajan Downloaded Successfully".equals(ShadowToast.getTextOfLatestToast()));
        }

        // My Music's bhajan tab lists both, A to Z, and its first row plays that bhajan's file.
        ((View) HomeActivity.myMusicIcon.getParent()).performClick();
        // The shimmer going to GONE marks that the downloads have been read in.
        waitFor(() -> current() instanceof DownloadFragment && ((DownloadFragment) current()).shimmerContainer.getVisibility() == View.GONE);
        DownloadFragment downloads = (DownloadFragment) current();
        downloads.bhajansRadio.performClick();
        assertEquals(2, downloads.bhajanAdapter.getCount());
        assertEquals(earlier.optString("Bhajan"), ((android.widget.TextView) row(downloads.bhajanAdapter, 0, R.id.tvSongName)).getText().toString());
        row(downloads.bhajanAdapter, 0, R.id.mConstraintLayout).performClick();
        assertEquals(earlier.optString("Bhajan"), HomeActivity.jcPlayerView.getCurrentAudio().title);
        // The expected suffix is Location from its last "/" with "%20" dropped; for example
        // ".../Om%20Sai.mp3" gives "/OmSai.mp3".
        assertTrue(HomeActivity.jcPlayerView.getCurrentAudio().path.endsWith(earlier.optString("Location").substring(earlier.optString("Location").lastIndexOf("/")).replace("%20", "")));
    }

    @Test
    public void favouritesTabsSortAndUnlike() throws Exception {
        loginAsSeedUser();
        // Three album likes, one lyrics album and two lyrics, all sent before the activity is
        // built so its favourites load includes them.
        for (String id : new String[]{"A1", "A2", "A3"}) like("AlbumId", id);
        like("AlbumLyricsId", "L1");
        like("LyricsId", "Y1");
        like("LyricsId", "Y2");
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FavouritesFragment favourites = openFavourites(f -> f.albumsArray.length() == 3);
        // The server's album order, kept to compare with after Reset.
        String served = names(favourites.albumsArray, "Album");
        assertEquals(3, favourites.albumAdapter.getItemCount());

        // The sort dialog orders the selected tab by its label, and "Reset" brings the server's order back.
        favourites.fab1.performClick();
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radioButtonAlphabeticalZToA)).setChecked(true);
        // Choosing Z to A sets option 2, type "alphabetical" and order "1".
        assertEquals(2, favourites.albumSortOption);
        assertEquals("alphabetical", favourites.albumSortType);
        assertEquals("1", favourites.albumSortOrder);
        String[] zToA = names(favourites.albumsArray, "Album").split(",");
        // Strictly descending over the three albums.
        assertTrue(zToA[0].compareTo(zToA[1]) > 0 && zToA[1].compareTo(zToA[2]) > 0);
        favourites.fab1.performClick();
        // Reopening the dialog shows the previous choice still checked.
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radioButtonAlphabeticalZToA)).isChecked());
        ShadowDialog.getLatestDialog().findViewById(R.id.textReset).performClick();
        // Polled until the option is back to 0 and the albums are in the saved server order again.
        waitFor(() -> favourites.albumSortOption == 0 && names(favourites.albumsArray, "Album").equals(served));

        // The lyrics albums and lyrics tabs show theirs; a lyric's heart takes it out of the list.
        favourites.lyricsAlbumRadio.performClick();
        assertEquals(View.VISIBLE, favourites.lyricsAlbumRecycler.getVisibility());
        assertEquals(1, favourites.albumLyricsAdapter.getItemCount());
        favourites.lyricsRadio.performClick();
        assertEquals(2, favourites.favouriteSongAdapter.getItemCount());
        // The recycler is not laid out here, so a holder is created and bound by hand to get a
        // card with its listeners.
        RecyclerView.ViewHolder card = favourites.favouriteSongAdapter.createViewHolder(favourites.recyclerViewLyrics, 0);
        favourites.favouriteSongAdapter.bindViewHolder(card, 0);
        card.itemView.findViewById(R.id.frameLayout_like).performClick();
        // The lyric leaves the array at once, from 2 to 1; the toast comes with the server's
        // answer.
        assertEquals(1, favourites.lyricsArray.length());
        waitFor(() -> "Removed from favourites".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void favouritesWithoutTokenAreRefusedAndShowNone() throws Exception {
        loginAsSeedUser();
        like("AlbumId", "A1");
        // The token is emptied after the like, so the album like exists on the server while the
        // favourites request goes out without a token; the screen is expected to show none.
        PrefsHelper.setAuthToken(context, "");
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FavouritesFragment favourites = openFavourites(f -> true);
        assertEquals(0, favourites.albumsArray.length());
        assertEquals(View.VISIBLE, favourites.noAlbumsText.getVisibility());
    }

    @Test
    public void playlistMadeFilledShownPlayedEmptiedAndDeleted() throws Exception {
        openBhajanList();
        JSONArray bhajans = list.adapter.dataArray;
        // A row's "more" sheet starts PlaylistActivity with the bhajan; a new playlist is made with it.
        PlaylistActivity chooser = addToPlaylist(1);
        chooser.findViewById(R.id.btnCreateNewPlaylist).performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.etPlaylistName)).setText("Morning");
        nameDialog.findViewById(R.id.btnSubmit).performClick();
        // The chooser finishes once the bhajan is in the new playlist.
        waitFor(chooser::isFinishing);
        assertEquals("Added to Morning", ShadowToast.getTextOfLatestToast());

        // A second bhajan goes to the same playlist by tapping it; the same one again is refused.
        PlaylistActivity second = addToPlaylist(3);
        // Morning is the only playlist, so row 0 is it.
        waitFor(() -> second.playlistList.getAdapter() != null);
        row(second.playlistList.getAdapter(), 0, R.id.mConstraintLayout).performClick();
        waitFor(second::isFinishing);
        PlaylistActivity again = addToPlaylist(3);
        waitFor(() -> again.playlistList.getAdapter() != null);
        row(again.playlistList.getAdapter(), 0, R.id.mConstraintLayout).performClick();
        waitFor(() -> "Already in Morning".equals(ShadowToast.getTextOfLatestToast()));
        // A refused duplicate leaves the chooser open.
        assertFalse(again.isFinishing());

        // The playlist tab lists it; its row shows the two bhajans with their totals, and plays them.
        ((View) HomeActivity.playlistIcon.getParent()).performClick();
        waitFor(() -> current() instanceof MyPlaylistFragment && ((MyPlaylistFragment) current()).adapter != null);
        MyPlaylistFragment playlists = (MyPlaylistFragment) current();
        assertEquals(1, playlists.playlistList.getAdapter().getCount());
        row(playlists.playlistList.getAdapter(), 0, R.id.mConstraintLayout).performClick();
        waitFor(() -> current() instanceof PlaylistDescriptionFragment && ((PlaylistDescriptionFragment) current()).bhajanAdapter != null);
        PlaylistDescriptionFragment playlist = (PlaylistDescriptionFragment) current();
        assertEquals("Morning", playlist.albumNameView.getText().toString());
        JSONObject b1 = bhajans.optJSONObject(1), b3 = bhajans.optJSONObject(3);
        // The bhajans come back in the order they were added.
        assertEquals(b1.optString("BhajanId") + "," + b3.optString("BhajanId"), names(playlist.bhajanArray, "BhajanId"));
        // The summary sums both bhajans' counts; with Played 10 and 5 it shows "15+ Played".
        int played = b1.optInt("Played") + b3.optInt("Played"), downloads = b1.optInt("Downloads") + b3.optInt("Downloads");
        assertEquals("2 Bhajans | " + played + "+ Played | " + downloads + "+ Downlaods", playlist.summaryText.getText().toString());
        registerServedAudio(playlist.bhajanArray);
        playlist.playButton.performClick();
        idle(0);
        assertTrue(HomeActivity.jcPlayerView.isPlaying());
        assertEquals(b1.optString("Bhajan"), HomeActivity.jcPlayerView.getCurrentAudio().title);
        // Shown again after another screen, it queues its two bhajans once.
        Object shown = playlist.bhajanAdapter;
        activity.showFragment(new Fragment());
        idle(0);
        activity.onBackPressed();
        waitFor(() -> current() == playlist && playlist.bhajanAdapter != shown);
        // Showing the screen again does not queue its bhajans twice.
        assertEquals(2, playlist.bhajanItems.size());

        // A bhajan's delete removes it from the playlist.
        row(playlist.bhajanAdapter, 0, R.id.frameLayout_delete).performClick();
        // tvOk answers the delete question.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        waitFor(() -> playlist.bhajanArray.length() == 1);
        assertEquals(b3.optString("BhajanId"), playlist.bhajanArray.optJSONObject(0).optString("BhajanId"));
        assertEquals(1, playlist.bhajanItems.size());

        // Back on the tab (its view made again, and filled again), the playlist's sheet deletes it, after the question.
        activity.onBackPressed();
        waitFor(() -> current() instanceof MyPlaylistFragment && ((MyPlaylistFragment) current()).playlistList.getAdapter() != null);
        MyPlaylistFragment tab = (MyPlaylistFragment) current();
        row(tab.playlistList.getAdapter(), 0, R.id.ivMore).performClick();
        idle(0);
        // The sheet is a child fragment of the tab, found by its tag once idle(0) has committed
        // it.
        ModalBottomSheet sheet = (ModalBottomSheet) tab.getChildFragmentManager().findFragmentByTag("ModalBottomSheet");
        sheet.getView().findViewById(R.id.tvSheetDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        waitFor(() -> tab.playlists.length() == 0);
        assertEquals(0, tab.playlistList.getAdapter().getCount());
    }

    @Test
    public void playOnAPlaylistThatDidNotLoadPlaysNothing() throws Exception {
        openBhajanList();
        // The arguments name a playlist id "none", so the load finds no bhajans and the shimmer
        // still ends.
        PlaylistDescriptionFragment missing = new PlaylistDescriptionFragment();
        Bundle args = new Bundle();
        args.putString("Bhajan", "{\"playlistId\":\"none\",\"playlistName\":\"Gone\"}");
        missing.setArguments(args);
        activity.showFragment(missing);
        waitFor(() -> missing.mShimmerViewContainer != null && missing.mShimmerViewContainer.getVisibility() == View.GONE);
        missing.playButton.performClick();
        // With no bhajans, play leaves the player stopped.
        assertFalse(HomeActivity.jcPlayerView.isPlaying());
    }

    /**
     * Needs openBhajanList first; checks that the sheet's started intent targets PlaylistActivity,
     * builds that activity from the same intent, and checks it received the row's bhajan in
     * dataObject.
     */
    PlaylistActivity addToPlaylist(int position) throws Exception {
        row(list.adapter, position, R.id.ivMore).performClick();
        HomeActivity.bottomSheet.findViewById(R.id.tvSheetPlaylist).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaylistActivity.class.getName(), intent.getComponent().getClassName());
        PlaylistActivity chooser = Robolectric.buildActivity(PlaylistActivity.class, intent).setup().get();
        assertEquals(list.adapter.dataArray.optJSONObject(position).optString("BhajanId"), chooser.dataObject.optString("BhajanId"));
        return chooser;
    }

    @Test
    public void historyFromThePlaylistTabListsLatestFirstAndClears() throws Exception {
        openBhajanList();
        // Audio for every listed bhajan is registered so both taps can play.
        registerServedAudio(list.adapter.dataArray);
        row(list.adapter, 0, R.id.mConstraintLayout).performClick();
        // One second passes between the two plays.
        idle(1);
        row(list.adapter, 4, R.id.mConstraintLayout).performClick();
        idle(1);

        ((View) HomeActivity.playlistIcon.getParent()).performClick();
        waitFor(() -> current() instanceof MyPlaylistFragment);
        current().getView().findViewById(R.id.tvHistory).performClick();
        idle(0);
        HistoryFragment history = (HistoryFragment) current();
        assertEquals("History", HomeActivity.toolbarText.getText().toString());
        assertEquals(2, history.historyAdapter.getCount());
        // The latest play, position 4, is first; position 0 follows.
        assertEquals(names(list.adapter.dataArray, "BhajanId").split(",")[4], ((JSONObject) history.historyAdapter.getItem(0)).optString("BhajanId"));
        assertEquals(names(list.adapter.dataArray, "BhajanId").split(",")[0], ((JSONObject) history.historyAdapter.getItem(1)).optString("BhajanId"));

        history.clearView.performClick();
        // Clearing empties the stored history to "" and swaps the list for the empty view.
        assertEquals("", PrefsHelper.getHistory(context));
        assertEquals(View.VISIBLE, history.emptyView.getVisibility());
        assertEquals(View.GONE, history.songList.getVisibility());
    }
}
