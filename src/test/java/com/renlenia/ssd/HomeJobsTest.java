/*
 * Checks HomeActivity against the test server under Robolectric. It covers the home sections
 * against the server's own homeScreen reply, the bottom tabs and their icons, each navigation
 * drawer item, the offline path through the no-internet screen, and the notification badge. Each
 * test starts with openHome, which logs in the seeded user and builds a new HomeActivity. The
 * helpers read the fragment in frame1, click tab containers, step the drawer's slide and build
 * touches. Much of the state is read through HomeActivity's static views, so each check sees
 * whichever activity was built last.
 */
package com.renlenia.ssd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.Activity.PlaySongActivity;

import java.net.URL;
import java.net.URLConnection;
import java.time.Duration;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DownloadFragment;
import unnamed.FavouritesFragment;
import unnamed.HomeFragment;
import unnamed.MyPlaylistFragment;
import unnamed.NoInternetFragment;
import unnamed.PrefsHelper;
import unnamed.ProfileFragment;
import unnamed.SearchFragment;

/** Home after login, the bottom tabs, the drawer, the no-internet path and the badge. */
public class HomeJobsTest extends ServerTestBase {
    /**
     * Set by openHome; the offline test calls openHome twice and keeps the second instance.
     */
    HomeActivity home;

    void openHome() {
        loginAsSeedUser();
        // setup() takes the activity through create, start and resume before the test touches it.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    Fragment current() {
        return home.getSupportFragmentManager().findFragmentById(R.id.frame1);
    }

    static void idle() {
        // Half a second of looper time lets posted work and short animations run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The bottom tabs: home, search, my music, playlist, settings. */
    static ImageView[] icons() {
        // Indices 0 to 4 here are the tab numbers used by tab(), assertActiveTab and the screens
        // array of eachTabOpensItsScreenAndMarksItself.
        return new ImageView[]{HomeActivity.homeIcon, HomeActivity.searchIcon, HomeActivity.myMusicIcon, HomeActivity.playlistIcon, HomeActivity.settingIcon};
    }

    static void tab(int i) {
        ((View) icons()[i].getParent()).performClick();
        idle();
    }

    static int items(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Home with every section shown; the artists row comes last (from the random songs). */
    HomeFragment loadedHome() throws Exception {
        // Waiting on artistList's adapter, the last row to fill, means the other sections are
        // already set.
        waitFor(() -> current() instanceof HomeFragment && ((HomeFragment) current()).artistList.getAdapter() != null);
        return (HomeFragment) current();
    }

    @Test
    public void afterLoginHomeShowsTheServersSections() throws Exception {
        openHome();
        HomeFragment f = loadedHome();
        // Fetches homeScreen directly with the stored auth token, so the expected values come from
        // the same data the screen received.
        URLConnection c = new URL(server.baseUrl() + "api/homeScreen").openConnection();
        c.setRequestProperty("Authorization", PrefsHelper.getAuthToken(context));
        JSONObject data = new JSONObject(new String(c.getInputStream().readAllBytes(), "UTF-8")).getJSONObject("Data");
        assertEquals(View.GONE, f.shimmerLayout.getVisibility());
        assertEquals(data.getJSONArray("new_releases").length(), f.bannerCount);
        // Comparing the second banner's JSON text checks order as well as content.
        assertEquals(data.getJSONArray("new_releases").getJSONObject(1).toString(), f.bannerList.get(1).toString());
        // Five picks at most, each artist once: the seed has three.
        assertEquals(3, items(f.artistList));
        assertEquals(data.getJSONArray("genres").length(), items(f.genresList));
        // Each row stands right under its own "See more": the artists', then the genres'.
        View artists = (View) f.seeMoreRandom25.getParent(), genres = (View) f.seeMoreGenres.getParent();
        // Adjacency is checked in layout pixels: each list's top equals its header's bottom.
        assertEquals(artists.getBottom(), f.artistList.getTop());
        assertEquals(genres.getBottom(), f.genresList.getTop());
        assertEquals(data.getJSONArray("albums").length(), items(f.albumsList));
        assertEquals(data.getJSONArray("lyrics").length(), items(f.lyricsAlbumsList));
        assertEquals(data.getJSONArray("singlelyrics").length(), items(f.lyricsList));
        assertEquals(data.getJSONObject("satsang").getString("Album"), f.satsangHeading.getText().toString());
        assertEquals(View.GONE, f.historyLayout.getVisibility()); // nothing played yet
        assertEquals(View.GONE, HomeActivity.noInternetLayout.getVisibility());
    }

    /** The tab's icon shows active, the others' inactive. */
    void assertActiveTab(int tab) {
        // Each expected name is the tab icon's base name plus _active or _deactive.
        String[] names = {"ic_home", "ic_search_dark", "ic_my_music", "ic_playlist", "ic_settings"};
        for (int i = 0; i < names.length; i++) {
            int drawable = shadowOf(icons()[i].getDrawable()).getCreatedFromResId();
            // getCreatedFromResId gives the resource the current drawable was made from, so this
            // checks which image each tab set.
            assertEquals(names[i] + (i == tab ? "_active" : "_deactive"), context.getResources().getResourceEntryName(drawable));
        }
    }

    @Test
    public void eachTabOpensItsScreenAndMarksItself() throws Exception {
        openHome();
        assertActiveTab(0);
        Class<?>[] screens = {HomeFragment.class, SearchFragment.class, DownloadFragment.class, MyPlaylistFragment.class, ProfileFragment.class};
        // Visits tabs 1 to 4 and then goes back to 0, which checks that returning to Home marks
        // its icon again.
        for (int i : new int[]{1, 2, 3, 4, 0}) {
            tab(i);
            assertEquals(screens[i], current().getClass());
            assertActiveTab(i);
        }
    }

    static void touch(View view, int action, View at) {
        long t = SystemClock.uptimeMillis();
        // Places the event 5 pixels in from the left and top that at reports, with its down time
        // and event time both set to now.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at.getLeft() + 5, at.getTop() + 5, 0));
    }

    /** Robolectric doesn't draw: the drawer's slide is stepped as each frame's draw does. */
    void slide() {
        // 25 steps of 20 ms give half a second of frames, each calling computeScroll to move the
        // drawer's slide forward.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            home.drawerLayout.computeScroll();
        }
        idle();
    }

    /** Opens the drawer by the menu button, taps the titled item; returns what it started. */
    Intent drawerItem(String title) {
        View drawer = home.navMenuFragment.drawerView;
        // A single ACTION_DOWN is sent, and the drawer is checked to be open after it.
        touch(HomeActivity.menuButtonFrame, MotionEvent.ACTION_DOWN, HomeActivity.menuButtonFrame);
        slide();
        assertTrue(home.drawerLayout.isDrawerOpen(drawer));
        RecyclerView list = home.navMenuFragment.navMenuList;
        // The title must appear in navItems; otherwise the row is -1, no view is found and touch
        // fails.
        int row = Arrays.asList(home.navMenuFragment.navItems).indexOf(title);
        // Scrolling first ensures the row has a laid-out view to aim at.
        list.scrollToPosition(row);
        idle();
        View item = list.getLayoutManager().findViewByPosition(row);
        // DOWN then UP at the row's position make a tap for the list's own touch handling.
        touch(list, MotionEvent.ACTION_DOWN, item);
        touch(list, MotionEvent.ACTION_UP, item);
        slide();
        // isDrawerVisible is false only once the closing slide has fully finished, unlike
        // isDrawerOpen.
        assertFalse(home.drawerLayout.isDrawerVisible(drawer));
        // Pops the next started intent; items that only swap fragments give null.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void eachDrawerItemOpensItsScreen() throws Exception {
        openHome();
        tab(1);
        // Starting from tab 1 makes the Home item's switch back to HomeFragment observable.
        assertNull(drawerItem("Home"));
        assertEquals(HomeFragment.class, current().getClass());

        assertEquals(PlaySongActivity.class.getName(), drawerItem("PlayMusic").getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), drawerItem("Download").getComponent().getClassName());

        assertNull(drawerItem("Favourite"));
        assertEquals(FavouritesFragment.class, current().getClass());
        assertEquals("Favourite(s)", HomeActivity.toolbarText.getText().toString());

        Intent rate = drawerItem("Rate App");
        // Joining the action and the scheme checks both in one assertion.
        assertEquals(Intent.ACTION_VIEW + " market", rate.getAction() + " " + rate.getData().getScheme());
        Intent share = drawerItem("Share App");
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com"));

        // Logout opens nothing; the drawer just closes.
        assertNull(drawerItem("Logout"));
        // Logout leaves the Favourites screen from the previous step in place.
        assertEquals(FavouritesFragment.class, current().getClass());
    }

    @Test
    public void withNoNetworkHomeShowsTheCacheAndATabTakesTheNoInternetPath() throws Exception {
        openHome();
        loadedHome();
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        // The connected network info is kept so it can be restored later.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network is how the shadow reports being offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // A second Home is built offline; the first one's online load is what gave it data to
        // cache.
        openHome();
        idle();
        // Offline, Home shows the banner and what it cached from the server.
        assertEquals(View.VISIBLE, HomeActivity.noInternetLayout.getVisibility());
        assertEquals(3, items(((HomeFragment) current()).genresList));

        tab(1);
        assertEquals(View.VISIBLE, ((SearchFragment) current()).tvNoInternet.getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel in the no-internet dialog leads to NoInternetFragment.
        dialog.findViewById(R.id.btnCancel).performClick();
        idle();
        NoInternetFragment noInternet = (NoInternetFragment) current();
        assertEquals("no internet", noInternet.getArguments().getString("from"));

        // Retry stays while offline, and goes back to the screen once online.
        noInternet.retryText.performClick();
        assertEquals("Still no internet connection", noInternet.messageText.getText().toString());
        shadowOf(cm).setActiveNetworkInfo(online);
        noInternet.retryText.performClick();
        idle();
        assertEquals(SearchFragment.class, current().getClass());
    }

    @Test
    public void badgeTakesTheServersCountAndBackShowsTheStoredOne() throws Exception {
        // A stored count of 4 before opening means that reaching "0" shows the server's count
        // replaced it.
        PrefsHelper.setNotificationCount(context, "4");
        // Nothing is newer than this: the server counts 0, which hides the badge.
        PrefsHelper.setPreviousTimestamp(context, "9999-12-31 00:00:00");
        openHome();
        // Waits on the stored preference until it reads "0".
        waitFor(() -> "0".equals(PrefsHelper.getNotificationCount(context)));
        assertEquals(View.GONE, HomeActivity.notificationCountText.getVisibility());

        // Back (HomeCountClickListener) shows a stored count again and returns to the tab screen.
        home.showFragment(new FavouritesFragment());
        home.prepareFavourites();
        idle();
        // The count is written after Home has loaded, so the badge can only show 2 if Back reads
        // the stored value again.
        PrefsHelper.setNotificationCount(context, "2");
        HomeActivity.backButtonFrame.performClick();
        idle();
        assertEquals(View.VISIBLE, HomeActivity.notificationCountText.getVisibility());
        assertEquals("2", HomeActivity.notificationCountText.getText().toString());
        assertEquals(HomeFragment.class, current().getClass());
        assertActiveTab(0);
    }
}
