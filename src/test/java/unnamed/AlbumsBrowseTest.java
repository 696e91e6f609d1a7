/*
 * Exercises the album list and one album's screen as the seed user, against the test server's
 * three albums. names joins one key from every item with commas, so a whole ordering can be
 * checked as a single string. pick ticks a radio button in the latest dialog, so the sort card
 * must be clicked just before it. favourites reads likes back from the server through the app's
 * own Retrofit client, so each like is confirmed on the server and not only on screen. The sort
 * order the list is left in decides which album the first card opens.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;
import com.renlenia.ssd.ServerTestBase;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The album list: server items, search, each sort, opening an album, play all, like and share. */
public class AlbumsBrowseTest extends ServerTestBase {

    static String names(JSONArray items, String key) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.length(); i++) {
            // The first item gets no leading comma; an empty array gives an empty string.
            sb.append(i == 0 ? "" : ",").append(items.optJSONObject(i).optString(key));
        }
        return sb.toString();
    }

    static void pick(int radioId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(radioId)).setChecked(true);
    }

    AllAlbumsFragment openAlbums(HomeActivity activity) throws InterruptedException {
        AllAlbumsFragment fragment = new AllAlbumsFragment();
        Bundle args = new Bundle();
        args.putString("from", "home");
        fragment.setArguments(args);
        activity.showFragment(fragment);
        // The adapter exists only after the server's album list has arrived.
        waitFor(() -> fragment.albumAdapter != null);
        return fragment;
    }

    @Test
    public void listSearchSortsAndAlbumScreen() throws Exception {
        loginAsSeedUser();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AllAlbumsFragment albums = openAlbums(activity);
        assertEquals("Prabhat Aarti,Satsang,Sham Bhajan", names(albums.albumAdapter.visibleAlbums, "Album"));

        // "SH" matches only "Sham Bhajan", so the search ignores case: "Sh" matches "SH", and no
        // other title contains "sh".
        albums.searchEditText.setText("SH");
        waitFor(() -> albums.albumAdapter.getCount() == 1);
        assertEquals("Sham Bhajan", names(albums.albumAdapter.visibleAlbums, "Album"));
        albums.searchEditText.setText("");
        waitFor(() -> albums.albumAdapter.getCount() == 3);

        // Each row holds the radio id as a string, the expected order, and the key that order is
        // read from.
        String[][] sorts = {
                {"" + R.id.radioButtonYearDescending, "2021,2020,2019", "Year"},
                {"" + R.id.radioButtonYearAscending, "2019,2020,2021", "Year"},
                {"" + R.id.radioButtonAlphabeticalZToA, "Sham Bhajan,Satsang,Prabhat Aarti", "Album"},
                {"" + R.id.radioButtonAlphabeticalAToZ, "Prabhat Aarti,Satsang,Sham Bhajan", "Album"},
                {"" + R.id.radioButtonMostDownload, "30,12,7", "Downloads"}};
        for (String[] sort : sorts) {
            albums.sortCard.performClick();
            pick(Integer.parseInt(sort[0]));
            // The order is asserted right after the pick with no waiting, so the sort is applied
            // synchronously.
            assertEquals(sort[1], names(albums.albumAdapter.visibleAlbums, sort[2]));
        }
        // Reset shows the list as it came, and an unknown label changes nothing.
        albums.fab.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textReset).performClick();
        assertEquals("Prabhat Aarti,Satsang,Sham Bhajan", names(albums.albumAdapter.visibleAlbums, "Album"));
        AllAlbumsFragment.applySortSelection(albums, "Popular");
        assertEquals("30,12,7", names(albums.albumAdapter.visibleAlbums, "Downloads"));

        // The first card (Satsang, most downloaded) opens the album with its bhajans.
        albums.albumAdapter.getView(0, null, albums.albumGrid).findViewById(R.id.ivAlbumsImage).performClick();
        // Waits until the container holds the album fragment and that fragment's bhajans have
        // loaded.
        waitFor(() -> current(activity) instanceof AlbumDescriptionFragment
                && ((AlbumDescriptionFragment) current(activity)).bhajanAdapter != null);
        AlbumDescriptionFragment album = (AlbumDescriptionFragment) current(activity);
        assertEquals("A3", album.albumId);
        assertEquals("Guru Shabd,Satsang Mahima,Naam Simran", names(album.bhajanAdapter.songs, "Bhajan"));

        album.playButton.performClick();
        assertEquals("Guru Shabd", HomeActivity.jcPlayerView.getCurrentAudio().title);
        // Play-all loads all three bhajans into the playlist and starts from the first one.
        assertEquals(3, HomeActivity.jcPlayerView.getMyPlaylist().size());
        album.bhajanAdapter.getView(1, null, album.bhajanList).findViewById(R.id.mConstraintLayout).performClick();
        assertEquals("B6", album.selectedBhajanId);
        assertEquals("Satsang Mahima", HomeActivity.jcPlayerView.getCurrentAudio().title);

        // A row's heart stays red as the list redraws each second while a bhajan plays.
        album.bhajanList.getChildAt(2).findViewById(R.id.imageview_like).performClick();
        waitFor(() -> heart(album) == R.drawable.ic_favorite_svg_red);
        assertEquals(1, favourites("bhajans").size());
        // Two virtual seconds let the per-second redraws run while the bhajan plays; the heart
        // must still be red afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(R.drawable.ic_favorite_svg_red, heart(album));

        album.likeImage.performClick();
        waitFor(() -> favourites("albums").size() == 1);
        // The liked album on the server is A3, the one that is open.
        assertEquals("A3", favourites("albums").get(0).getAsJsonObject().get("AlbumId").getAsString());
        assertTrue(album.liked);

        album.shareImage.performClick();
        // Sharing starts a chooser, and the share Intent itself is carried in the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Satsang"));
    }

    static int heart(AlbumDescriptionFragment album) {
        // Reads the resource id the heart drawable was created from; child 2 is the third bhajan
        // row, so the list must already be laid out.
        return shadowOf(((ImageView) album.bhajanList.getChildAt(2).findViewById(R.id.imageview_like)).getDrawable()).getCreatedFromResId();
    }

    static Fragment current(HomeActivity activity) {
        // frame1 is the container that showFragment and album clicks replace.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame1);
    }

    JsonArray favourites(String kind) {
        try {
            // execute runs synchronously on the test thread; an IOException becomes an
            // AssertionError so that the test fails.
            return ApiClient2.getRetrofit().create(ApiService.class).getFavouriteLyrics("seed-token-1", "application/json")
                    .execute().body().getAsJsonObject("Data").getAsJsonArray(kind);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
