/*
 * Drives the lyrics features against the seeded server: lyrics albums and all lyrics from Home,
 * the album viewer LyricsDescriptionActivity, the page slider, likes, downloads and the offline
 * copies in My Music. The helpers keep the tests short: names joins one field, row binds one
 * RecyclerView item by hand, pick checks a radio in the latest dialog, and server and field read
 * the server's current state. Robolectric records a started activity's Intent instead of launching
 * it, so each test builds the next activity from that Intent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.Activity.LyricsAlbumDownloadActivity;
import com.renlenia.ssd.Activity.LyricsDescriptionActivity;
import com.renlenia.ssd.Activity.LyricsSliderActivity;
import com.renlenia.ssd.Activity.LyricsSliderForDownloadActivity;
import com.renlenia.ssd.R;
import com.renlenia.ssd.ServerTestBase;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Lyrics albums and all lyrics from Home, the album viewer, the page slider, likes and downloads. */
public class LyricsScreensTest extends ServerTestBase {

    /**
     * Joins one field from every item with commas, so three albums give "A,B,C". A missing field
     * adds an empty string, and an empty array gives "".
     */
    static String names(JSONArray items, String key) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.length(); i++) {
            sb.append(i == 0 ? "" : ",").append(items.optJSONObject(i).optString(key));
        }
        return sb.toString();
    }

    /** Binds one row of the list as RecyclerView would. */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Uses the view type of the given position, so a list with several layouts binds the right
        // one.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * The sort dialog opened by the preceding click must be the latest dialog shown.
     */
    static void pick(int radioId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(radioId)).setChecked(true);
    }

    /** The server's current state: every lyric, every lyrics album, or one kind of favourites. */
    static JsonArray server(String path, String kind) {
        // Reads through the same Retrofit client as the app, so a host changed with setHost
        // applies here too.
        ApiService api = ApiClient2.getRetrofit().create(ApiService.class);
        try {
            // path chooses the endpoint: "favourites", "lyrics", or any other value for the lyrics
            // albums.
            com.google.gson.JsonObject body = path.equals("favourites") ? api.getFavouriteLyrics("seed-token-1", "application/json").execute().body()
                    : path.equals("lyrics") ? api.getAllLyrics("seed-token-1", "application/json").execute().body()
                    : api.fetchLyricsAlbums("seed-token-1", "application/json").execute().body();
            // Without a kind, Data is itself the array. With a kind, Data is an object, and kind
            // names one of its arrays, such as "lyrics" or "albumLyrics".
            return kind == null ? body.getAsJsonArray("Data") : body.getAsJsonObject("Data").getAsJsonArray(kind);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the key's value from the first item whose idKey equals id, or "" if no item has that
     * id. This lets waitFor poll until a server row appears or changes.
     */
    static String field(JsonArray items, String idKey, String id, String key) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get(idKey).getAsString().equals(id)) {
                return e.getAsJsonObject().get(key).getAsString();
            }
        }
        return "";
    }

    static androidx.fragment.app.Fragment current(HomeActivity activity) {
        // Home swaps its screens inside frame1, so this returns whichever screen is showing.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame1);
    }

    HomeActivity home() {
        // Logs in before the activity is built, so Home's first requests carry the seed user's
        // session.
        loginAsSeedUser();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void lyricsAlbumsAndAllLyricsListsShowTheServersItems() throws Exception {
        HomeActivity activity = home();
        HomeFragment homeScreen = (HomeFragment) current(activity);
        homeScreen.seeMoreLyricsAlbum.performClick();
        // Waits until the fragment holds the server's three albums.
        waitFor(() -> current(activity) instanceof LyricsFragment && ((LyricsFragment) current(activity)).sortedLyrics.length() == 3);
        LyricsFragment albums = (LyricsFragment) current(activity);
        assertEquals("Akhand Dhuni Sahib,Bhajan Sangrah,Satram Chalisa", names(albums.sortedLyrics, "Album"));
        // Two albums carry a "#" before their name in test; Bhajan Sangrah does not.
        assertEquals("#Akhand Dhuni Sahib,Bhajan Sangrah,#Satram Chalisa", names(albums.sortedLyrics, "test"));
        // The alphabet index: the two named groups sit under "#", the rest under their letter.
        AlbumListAdapter indexed = (AlbumListAdapter) albums.lyricsList.getAdapter();
        assertEquals("[#, B]", java.util.Arrays.toString(indexed.getSections()));
        // The second section, B, starts at adapter position 1.
        assertEquals(1, indexed.getPositionForSection(1));
        // The search list keeps the server's order: the two named groups first, then by letter.
        assertEquals("Akhand Dhuni Sahib,Satram Chalisa,Bhajan Sangrah", names(albums.allLyrics, "Album"));
        // The search list stays hidden until a sort or a search is applied.
        assertEquals(View.GONE, albums.searchList.getVisibility());
        // Row 1 is Bhajan Sangrah. The tap starts the viewer with the album's JSON in "data" and
        // "alllyrics" in "from".
        row(albums.lyricsList, 1).findViewById(R.id.ivImage).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(LyricsDescriptionActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Bhajan Sangrah", new org.json.JSONObject(open.getStringExtra("data")).optString("Album"));
        assertEquals("alllyrics", open.getStringExtra("from"));

        albums.sortByCard.performClick();
        pick(R.id.radioButtonAlphabeticalZToA);
        // Choosing a sort makes searchList visible, holding the sorted filteredArray.
        assertEquals(View.VISIBLE, albums.searchList.getVisibility());
        assertEquals("Satram Chalisa,Bhajan Sangrah,Akhand Dhuni Sahib", names(albums.searchAdapter.filteredArray, "Album"));
        albums.sortByCard.performClick();
        pick(R.id.radioButtonMostDownload);
        // The most downloaded come first: 6, 3, then 1.
        assertEquals("6,3,1", names(albums.searchAdapter.filteredArray, "Downloads"));
        albums.fab.performClick();
        // Reset in the fab's dialog brings lyricsList back.
        ShadowDialog.getLatestDialog().findViewById(R.id.textReset).performClick();
        assertEquals(View.VISIBLE, albums.lyricsList.getVisibility());
        albums.searchEditText.setText("chalisa");
        // Search filters later, so this waits for the single match before checking that lyricsList
        // is hidden.
        waitFor(() -> albums.searchAdapter.getItemCount() == 1);
        assertEquals(View.GONE, albums.lyricsList.getVisibility());

        activity.onBackPressed();
        // Back returns to the same HomeFragment instance, which is waited for before its lyrics
        // link is used.
        waitFor(() -> current(activity) == homeScreen && homeScreen.seeMoreLyrics != null);
        homeScreen.seeMoreLyrics.performClick();
        waitFor(() -> current(activity) instanceof AllLyricsFragment && ((AllLyricsFragment) current(activity)).songAdapter != null);
        AllLyricsFragment all = (AllLyricsFragment) current(activity);
        assertEquals("Dhuni Path 1,Dhuni Path 2,Chalisa,Jai Jai Aarti,Mann Mandir", names(all.allLyrics, "Lyrics"));
        // All five lyrics from the server are shown, in the server's order.
        assertEquals(5, all.songAdapter.getCount());
        // A row shows its lyric's picture from the server, not the app icon.
        waitFor(() -> all.lyricsList.getChildCount() > 0
                && ((ImageView) all.lyricsList.getChildAt(0).findViewById(R.id.ivImage)).getDrawable() instanceof BitmapDrawable
                && shadowOf(((ImageView) all.lyricsList.getChildAt(0).findViewById(R.id.ivImage)).getDrawable()).getCreatedFromResId() != R.drawable.app_icon);
        all.floatingButton.performClick();
        pick(R.id.radioButtonAlphabeticalZToA);
        assertEquals("Mann Mandir,Jai Jai Aarti,Dhuni Path 2,Dhuni Path 1,Chalisa", names(all.filteredLyrics, "Lyrics"));
        // The shimmer placeholder is hidden once the list has loaded.
        assertEquals(View.GONE, all.layoutShimmer.getVisibility());
        // Search keeps only lyrics of a bhajan, matched on the lyric or the album.
        all.searchEditText.setText("SANGRAH");
        // Typing only shows the cancel icon; the filter is applied when sortButton is clicked.
        assertEquals(View.VISIBLE, all.cancelSearchIcon.getVisibility());
        all.sortButton.performClick();
        // Upper-case "SANGRAH" matches the album Bhajan Sangrah, so its two lyrics remain.
        assertEquals("Jai Jai Aarti,Mann Mandir", names(all.filteredLyrics, "Lyrics"));
        all.searchEditText.setText("ab");
        all.sortButton.performClick();
        assertEquals(2, all.filteredLyrics.length());

        // A row opens the full-screen lyric: an image page, with the heart the server reported.
        all.songAdapter.getView(0, null, all.lyricsList).findViewById(R.id.linearView).performClick();
        // The full-screen lyric is a dialog whose rvList holds the pages.
        RecyclerView pages = ShadowDialog.getLatestDialog().findViewById(R.id.rvList);
        View page = row(pages, 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.imgDisplay).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tvPDF).getVisibility());
    }

    @Test
    public void lyricOpensInViewerAndSliderPagesFromChosenPosition() throws Exception {
        // Home's lyrics albums row opens the album viewer.
        HomeActivity activity = home();
        HomeFragment homeScreen = (HomeFragment) current(activity);
        // Waits until Home has bound the server's three lyrics albums.
        waitFor(() -> homeScreen.lyricsAlbumsList.getAdapter() != null && homeScreen.lyricsAlbumsList.getAdapter().getItemCount() == 3);
        // The card shows the album's cover from the server, not the app icon.
        waitFor(() -> homeScreen.lyricsAlbumsList.getChildCount() > 0
                && ((ImageView) homeScreen.lyricsAlbumsList.getChildAt(0).findViewById(R.id.ivImage)).getDrawable() instanceof BitmapDrawable
                && shadowOf(((ImageView) homeScreen.lyricsAlbumsList.getChildAt(0).findViewById(R.id.ivImage)).getDrawable()).getCreatedFromResId() != R.drawable.app_icon);
        // Taps the image of card 0, Akhand Dhuni Sahib.
        row(homeScreen.lyricsAlbumsList, 0).findViewById(R.id.ivImage).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(LyricsDescriptionActivity.class.getName(), open.getComponent().getClassName());
        // The viewer is told it was opened from Home.
        assertEquals("home", open.getStringExtra("from"));

        LyricsDescriptionActivity viewer = Robolectric.buildActivity(LyricsDescriptionActivity.class, open).setup().get();
        waitFor(() -> viewer.lyricsAdapter != null);
        assertEquals("Akhand Dhuni Sahib", viewer.headingText.getText().toString());
        // The viewer lists only this album's two lyrics.
        assertEquals("Dhuni Path 1,Dhuni Path 2", names(viewer.lyricsArray, "Lyrics"));
        View card = row(viewer.lyricsRecycler, 1);
        // Card 1 is a pdf page, so its pdf label shows, together with its download count.
        assertEquals(View.VISIBLE, card.findViewById(R.id.tvPDF).getVisibility());
        assertEquals("Downloads- 1", ((android.widget.TextView) card.findViewById(R.id.txtDownload)).getText().toString());
        card.findViewById(R.id.tvPDF).performClick();
        Intent slide = shadowOf(viewer).getNextStartedActivity();
        // The slider is started at the tapped card's position, 1.
        assertEquals(1, slide.getIntExtra("position", -1));

        // visible() attaches the window, so the list is laid out and can move to the start
        // position.
        LyricsSliderActivity slider = Robolectric.buildActivity(LyricsSliderActivity.class, slide).setup().visible().get();
        assertEquals(2, slider.adapter.getItemCount());
        // The move to position 1 happens after layout, so this polls until page 1 is the first
        // visible page.
        waitFor(() -> ((LinearLayoutManager) slider.rvList.getLayoutManager()).findFirstVisibleItemPosition() == 1);
        assertEquals(View.VISIBLE, row(slider.rvList, 1).findViewById(R.id.tvPDF).getVisibility());
        // Page 0 is an image page, and page 1 is a pdf.
        assertEquals(View.VISIBLE, row(slider.rvList, 0).findViewById(R.id.imgDisplay).getVisibility());
        slider.backButton.performClick();
        // The back button finishes the slider.
        assertTrue(slider.isFinishing());
    }

    @Test
    public void likesAndDownloadCountsReachTheServer() throws Exception {
        // Home's lyrics row: a liked lyric keeps its red heart when the row is bound again.
        HomeFragment homeScreen = (HomeFragment) current(home());
        waitFor(() -> homeScreen.lyricsList.getAdapter() != null && homeScreen.lyricsList.getAdapter().getItemCount() == 5);
        // Row 2 is the lyric Chalisa, id Y3.
        View lyric = row(homeScreen.lyricsList, 2);
        lyric.findViewById(R.id.frameLayout_like).performClick();
        // Polls until the heart's drawable is the red one.
        waitFor(() -> shadowOf(((ImageView) lyric.findViewById(R.id.imageview_like)).getDrawable()).getCreatedFromResId() == R.drawable.ic_favorite_svg_red);
        assertEquals("Chalisa", field(server("favourites", "lyrics"), "LyricsId", "Y3", "Lyrics"));
        // Binding row 2 again from scratch still shows the red heart, so the like survives a
        // rebind.
        ImageView heart = row(homeScreen.lyricsList, 2).findViewById(R.id.imageview_like);
        assertEquals(R.drawable.ic_favorite_svg_red, shadowOf(heart.getDrawable()).getCreatedFromResId());

        // The album JSON comes straight from the server and is passed as if Home had opened it.
        String album = server("lyricsAlbums", null).get(0).toString();
        Intent open = new Intent(context, LyricsDescriptionActivity.class).putExtra("data", album).putExtra("from", "home");
        LyricsDescriptionActivity viewer = Robolectric.buildActivity(LyricsDescriptionActivity.class, open).setup().get();
        waitFor(() -> viewer.lyricsAdapter != null);
        // The first tap likes the album, and the server lists L1 among the album favourites. The
        // second tap unlikes it, leaving none.
        viewer.likeButton.performClick();
        waitFor(() -> field(server("favourites", "albumLyrics"), "AlbumLyricsId", "L1", "Album").equals("Akhand Dhuni Sahib"));
        waitFor(() -> shadowOf(viewer.likeButton.getDrawable()).getCreatedFromResId() == R.drawable.ic_favorite_svg_red);
        viewer.likeButton.performClick();
        waitFor(() -> server("favourites", "albumLyrics").size() == 0);

        // The slider gets the viewer's lyrics array and no position.
        Intent slide = new Intent(context, LyricsSliderActivity.class).putExtra("data", viewer.lyricsArray.toString());
        LyricsSliderActivity slider = Robolectric.buildActivity(LyricsSliderActivity.class, slide).setup().get();
        View page = row(slider.rvList, 0);
        page.findViewById(R.id.imageview_like).performClick();
        // The page's like sets liked to "1" on slider.images item 0, and the server then lists Y1
        // as a favourite.
        waitFor(() -> slider.images.optJSONObject(0).optString("liked").equals("1"));
        assertEquals("Dhuni Path 1", field(server("favourites", "lyrics"), "LyricsId", "Y1", "Lyrics"));

        // Downloading a page raises Y1's server count to 3, tags the item with from "notify" and
        // saves one row under album L1.
        page.findViewById(R.id.frameLayout_download).performClick();
        waitFor(() -> field(server("lyrics", null), "LyricsId", "Y1", "Downloads").equals("3"));
        assertEquals("notify", slider.images.optJSONObject(0).optString("from"));
        assertEquals(1, new LyricsDatabaseHelper(context).getLyricsByAlbumLyricsId("L1").size());

        // A card's download button in the album viewer saves that page under the album.
        row(viewer.lyricsRecycler, 1).findViewById(R.id.frameLayout_download).performClick();
        // The second page's file, 2.pdf, becomes the end of L1's comma-separated zipPath.
        waitFor(() -> new LyricsDatabaseHelper(context).getLyricsByAlbumLyricsId("L1").get(0).zipPath.endsWith("2.pdf"));
        assertEquals("notify", viewer.lyricsArray.optJSONObject(1).optString("from"));
        waitFor(() -> field(server("lyrics", null), "LyricsId", "Y2", "Downloads").equals("2"));
        // Only the pdf page has a matching saved file, so the album doesn't read as downloaded.
        LyricsDescriptionActivity reopened = Robolectric.buildActivity(LyricsDescriptionActivity.class, open).setup().get();
        waitFor(() -> reopened.lyricsAdapter != null);
        // The download button still shows, so the album isn't marked downloaded.
        assertEquals(View.VISIBLE, reopened.downloadButton.getVisibility());

        // The album's download button counts the album and fetches its pages.
        viewer.downloadButton.performClick();
        // The album's own download count on the server becomes 7.
        waitFor(() -> field(server("lyricsAlbums", null), "AlbumLyricsId", "L1", "Downloads").equals("7"));
        // zipPath grows to four comma-separated paths.
        waitFor(() -> new LyricsDatabaseHelper(context).getLyricsByAlbumLyricsId("L1").get(0).zipPath.split(",").length == 4);
        // Once finished, the album and its shown cards read as downloaded.
        waitFor(() -> viewer.downloadButton.getVisibility() == View.GONE && viewer.downloadedButton.getVisibility() == View.VISIBLE);
        waitFor(() -> viewer.lyricsRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageview_downloaded1).getVisibility() == View.VISIBLE);
        // A path already stored for the album is not added twice.
        String paths = new LyricsDatabaseHelper(context).getLyricsByAlbumLyricsId("L1").get(0).zipPath;
        // Saving a path that is already stored leaves zipPath unchanged.
        viewer.saveDownloadedLyrics(paths.split(",")[0], viewer.lyricsArray.optJSONObject(0));
        assertEquals(paths, new LyricsDatabaseHelper(context).getLyricsByAlbumLyricsId("L1").get(0).zipPath);
    }

    @Test
    public void homeLyricLikeThatTheServerMissedIsSentAgain() throws Exception {
        // A tapped Home lyric opens in a dialog; its like fails (404), so the next tap likes again.
        HomeFragment homeScreen = (HomeFragment) current(home());
        waitFor(() -> homeScreen.lyricsList.getAdapter() != null && homeScreen.lyricsList.getAdapter().getItemCount() == 5);
        row(homeScreen.lyricsList, 2).findViewById(R.id.ivImage).performClick();
        // The dialog's first page is the tapped lyric.
        View page = row(ShadowDialog.getLatestDialog().findViewById(R.id.rvList), 0);
        ApiClient2.setHost(server.baseUrl() + "none/");
        page.findViewById(R.id.imageview_like).performClick();
        ApiClient2.setHost(server.baseUrl());
        // This tap reaches the server, so Y3 becomes a favourite and the heart stays red.
        page.findViewById(R.id.imageview_like).performClick();
        waitFor(() -> field(server("favourites", "lyrics"), "LyricsId", "Y3", "Lyrics").equals("Chalisa"));
        assertEquals(R.drawable.ic_favorite_svg_red, shadowOf(((ImageView) page.findViewById(R.id.imageview_like)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void searchedLyricsSortOpenAndCountDownloads() throws Exception {
        // The search tab's "see more" of the lyrics section.
        HomeActivity activity = home();
        ((View) HomeActivity.searchIcon.getParent()).performClick();
        waitFor(() -> current(activity) instanceof SearchFragment && ((SearchFragment) current(activity)).tagContainerLayout.getChildCount() > 0);
        SearchFragment search = (SearchFragment) current(activity);
        search.etSearch.setText("Path");
        search.etSearch.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Waits for results that include bhajanLyrics and for the shimmer to hide before using see
        // more.
        waitFor(() -> search.searchResult.optJSONArray("bhajanLyrics") != null && search.layoutShimmer.getVisibility() == View.GONE);
        search.tvTRSeeMoreLyrics.performClick();
        waitFor(() -> current(activity) instanceof LyricsSeeMoreFragment);
        LyricsSeeMoreFragment more = (LyricsSeeMoreFragment) current(activity);
        // See more lists the two lyrics that match "Path".
        assertEquals("Dhuni Path 1,Dhuni Path 2", names(more.adapter.lyricsArray, "Lyrics"));

        // Most downloaded first; "year" only keeps or reverses the server's order.
        more.sortButton.performClick();
        pick(R.id.radioButtonMostDownload);
        assertEquals("2,1", names(more.adapter.lyricsArray, "Downloads"));
        more.sortButton.performClick();
        pick(R.id.radioButtonYearDescending);
        assertEquals("Dhuni Path 2,Dhuni Path 1", names(more.adapter.lyricsArray, "Lyrics"));
        // Typing "h 1" narrows the list straight away, with no search action, to Dhuni Path 1.
        more.searchField.setText("h 1");
        assertEquals("Dhuni Path 1", names(more.adapter.lyricsArray, "Lyrics"));

        View card = row(more.lyricsList, 0);
        card.findViewById(R.id.ivImage).performClick();
        // The slider starts later, so this waits for a recorded Intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent slide = shadowOf(activity).getNextStartedActivity();
        assertEquals(LyricsSliderActivity.class.getName(), slide.getComponent().getClassName());
        // The slider receives only the tapped lyric, as a one-item array.
        assertEquals("Dhuni Path 1", new JSONArray(slide.getStringExtra("data")).optJSONObject(0).optString("Lyrics"));

        card.findViewById(R.id.frameLayout_download).performClick();
        waitFor(() -> field(server("lyrics", null), "LyricsId", "Y1", "Downloads").equals("3"));
        // After the server's count reaches 3, the item is marked with isDownload "true".
        waitFor(() -> more.adapter.lyricsArray.optJSONObject(0).optString("isDownload").equals("true"));
    }

    @Test
    public void downloadedLyricsAlbumOpensOffline() throws Exception {
        HomeActivity activity = home();
        Intent open = new Intent(context, LyricsDescriptionActivity.class)
                .putExtra("data", server("lyricsAlbums", null).get(0).toString()).putExtra("from", "home");
        LyricsDescriptionActivity viewer = Robolectric.buildActivity(LyricsDescriptionActivity.class, open).setup().get();
        waitFor(() -> viewer.lyricsAdapter != null);
        viewer.downloadButton.performClick();
        // The album download is done once L1 has a saved row.
        waitFor(() -> new LyricsDatabaseHelper(context).getLyricsByAlbumLyricsId("L1").size() == 1);

        // My music, lyrics albums: the album opens its saved pages, and a page opens the offline viewer.
        ((View) HomeActivity.myMusicIcon.getParent()).performClick();
        waitFor(() -> current(activity) instanceof DownloadFragment && ((DownloadFragment) current(activity)).albumAdapter != null);
        DownloadFragment downloads = (DownloadFragment) current(activity);
        // Switching the radio to lyrics albums loads the saved albums.
        downloads.lyricsAlbumsRadio.setChecked(true);
        waitFor(() -> downloads.lyricsAlbumsJson.length() == 1);
        row(downloads.lyricsAlbumsList, 0).findViewById(R.id.ivImage).performClick();
        Intent album = shadowOf(activity).getNextStartedActivity();
        LyricsAlbumDownloadActivity pages = Robolectric.buildActivity(LyricsAlbumDownloadActivity.class, album).setup().get();
        assertEquals("Akhand Dhuni Sahib", pages.headingText.getText().toString());
        // The saved album shows its two pages.
        assertEquals(2, pages.adapter.getItemCount());
        row(pages.listView, 0).findViewById(R.id.ivImage).performClick();
        Intent slide = shadowOf(pages).getNextStartedActivity();
        // The offline slider starts at the tapped page, 0.
        assertEquals(0, slide.getIntExtra("position", -1));
        LyricsSliderForDownloadActivity offline = Robolectric.buildActivity(LyricsSliderForDownloadActivity.class, slide).setup().get();
        assertEquals(2, offline.adapter.getItemCount());
        // Location now holds a local path whose file exists.
        assertTrue(new java.io.File(offline.images.optJSONObject(0).optString("Location")).exists());
        assertEquals(View.VISIBLE, row(offline.recyclerView, 0).findViewById(R.id.imgDisplay).getVisibility());
        offline.backButton.performClick();
        assertTrue(offline.isFinishing());

        // The saved pages are listed among the lyrics; the album's delete icon removes both.
        downloads.lyricsRadio.setChecked(true);
        // The two saved pages appear in the lyrics tab.
        assertEquals(2, downloads.lyricsJson.length());
        downloads.lyricsAlbumsRadio.setChecked(true);
        row(downloads.lyricsAlbumsList, 0).findViewById(R.id.imageview_delete).performClick();
        // Confirming removes the database row and empties both lists.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        assertEquals(0, new LyricsDatabaseHelper(context).getLyricsByAlbumLyricsId("L1").size());
        assertEquals(0, downloads.lyricsAlbumsJson.length());
        assertEquals(0, downloads.lyricsJson.length());
    }

    /** Saves the first lyrics album from its viewer and opens My Music. */
    DownloadFragment savedLyricsAlbumInMyMusic() throws Exception {
        HomeActivity activity = home();
        Intent open = new Intent(context, LyricsDescriptionActivity.class)
                .putExtra("data", server("lyricsAlbums", null).get(0).toString()).putExtra("from", "home");
        LyricsDescriptionActivity viewer = Robolectric.buildActivity(LyricsDescriptionActivity.class, open).setup().get();
        waitFor(() -> viewer.lyricsAdapter != null);
        viewer.downloadButton.performClick();
        // Saving is complete once L1 has a row in the lyrics table.
        waitFor(() -> new LyricsDatabaseHelper(context).getLyricsByAlbumLyricsId("L1").size() == 1);
        ((View) HomeActivity.myMusicIcon.getParent()).performClick();
        waitFor(() -> current(activity) instanceof DownloadFragment && ((DownloadFragment) current(activity)).albumAdapter != null);
        return (DownloadFragment) current(activity);
    }

    @Test
    public void deletedSavedLyricStaysDeleted() throws Exception {
        DownloadFragment downloads = savedLyricsAlbumInMyMusic();
        downloads.lyricsRadio.setChecked(true);
        // Deletes row 1, the second saved page.
        row(downloads.lyricsList, 1).findViewById(R.id.imageview_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        // After switching tabs away and back, only Dhuni Path 1 must still be listed.
        downloads.lyricsAlbumsRadio.setChecked(true);
        downloads.lyricsRadio.setChecked(true);
        assertEquals("Dhuni Path 1", names(downloads.lyricsJson, "Lyrics"));
    }

    @Test
    public void savedPdfLyricOpensInAViewerOnTapAsContentUri() throws Exception {
        // As on a device, external storage stays where StoragePaths found it (Robolectric moves it per test).
        ShadowEnvironment.setExternalStorageDirectory(new java.io.File(StoragePaths.rootPath).getParentFile().toPath());
        DownloadFragment downloads = savedLyricsAlbumInMyMusic();
        downloads.lyricsRadio.setChecked(true);
        row(downloads.lyricsList, 1).findViewById(R.id.tvPDF).performClick();
        View page = row(ShadowDialog.getLatestDialog().findViewById(R.id.rvList), 0);
        // Tapping the saved pdf opens a dialog, not an outside viewer; the viewer starts only from
        // the page's own pdf label.
        assertNull(shadowOf(downloads.getActivity()).getNextStartedActivity());
        page.findViewById(R.id.tvPDF).performClick();
        Intent pdf = shadowOf(downloads.getActivity()).getNextStartedActivity();
        // The file is handed over as a content URI with read permission granted, not as a file
        // path.
        assertEquals("content", pdf.getData().getScheme());
        assertTrue((pdf.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void savedPdfPageOpensInAViewerAsContentUri() throws Exception {
        // As on a device, external storage stays where StoragePaths found it (Robolectric moves it per test).
        ShadowEnvironment.setExternalStorageDirectory(new java.io.File(StoragePaths.rootPath).getParentFile().toPath());
        DownloadFragment downloads = savedLyricsAlbumInMyMusic();
        downloads.lyricsAlbumsRadio.setChecked(true);
        waitFor(() -> downloads.lyricsAlbumsJson.length() == 1);
        row(downloads.lyricsAlbumsList, 0).findViewById(R.id.ivImage).performClick();
        Intent album = shadowOf(downloads.getActivity()).getNextStartedActivity();
        LyricsAlbumDownloadActivity pages = Robolectric.buildActivity(LyricsAlbumDownloadActivity.class, album).setup().get();
        row(pages.listView, 0).findViewById(R.id.ivImage).performClick();
        Intent slide = shadowOf(pages).getNextStartedActivity();
        LyricsSliderForDownloadActivity offline = Robolectric.buildActivity(LyricsSliderForDownloadActivity.class, slide).setup().get();
        // Page 1 is the pdf.
        row(offline.recyclerView, 1).findViewById(R.id.tvPDF).performClick();
        Intent pdf = shadowOf(offline).getNextStartedActivity();
        assertEquals("content", pdf.getData().getScheme());
        assertTrue((pdf.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void savedLyricsAlbumDeletesBeforeTheLyricsListIsOpened() throws Exception {
        DownloadFragment downloads = savedLyricsAlbumInMyMusic();
        downloads.lyricsAlbumsRadio.setChecked(true);
        waitFor(() -> downloads.lyricsAlbumsJson.length() == 1);
        row(downloads.lyricsAlbumsList, 0).findViewById(R.id.imageview_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        assertEquals(0, new LyricsDatabaseHelper(context).getLyricsByAlbumLyricsId("L1").size());
        assertEquals(0, downloads.lyricsAlbumsJson.length());
    }

    @Test
    public void lyricsAlbumsSortWhenTheListDidNotLoad() throws Exception {
        HomeActivity activity = home();
        HomeFragment homeScreen = (HomeFragment) current(activity);
        // The host is changed before the albums open, so their request fails and the fragment has
        // no albums.
        ApiClient2.setHost(server.baseUrl() + "none/");
        homeScreen.seeMoreLyricsAlbum.performClick();
        waitFor(() -> current(activity) instanceof LyricsFragment);
        LyricsFragment albums = (LyricsFragment) current(activity);
        albums.sortByCard.performClick();
        pick(R.id.radioButtonMostDownload);
        // Sorting the empty result leaves zero rows.
        assertEquals(0, albums.searchAdapter.getItemCount());
    }
}
