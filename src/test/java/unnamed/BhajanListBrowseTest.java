/*
 * Shows BhajanListFragment in HomeActivity for the seed user and tests the full bhajan list
 * against the server: search through the keyboard's search action, each sort from the fab's
 * dialog, and playing and liking a row. The second test points ApiClient2 at a path that doesn't
 * exist so that one like fails. It then restores the host and checks that a rebuilt row still
 * offers the like. liked() reads the seed user's favourite bhajans straight from the server, so
 * the assertions check what the server holds, not only what the screen shows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AlbumsBrowseTest.names;
import static unnamed.AlbumsBrowseTest.pick;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;
import com.renlenia.ssd.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** All bhajans: the server's list, search, each sort, play from a row and like a row. */
public class BhajanListBrowseTest extends ServerTestBase {

    @Test
    public void listSearchSortsPlayAndLike() throws Exception {
        loginAsSeedUser();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BhajanListFragment list = new BhajanListFragment();
        activity.showFragment(list);
        waitFor(() -> list.adapter != null);
        // Before any search or sort, the adapter holds the server's order, B1 through B7.
        assertEquals("B1,B2,B3,B4,B5,B6,B7", names(list.adapter.dataArray, "BhajanId"));

        // Typing only shows the cancel icon; the list narrows when the search action fires.
        // Upper-case "MAN" still finds "Mann Mandir".
        list.searchField.setText("MAN");
        assertEquals(View.VISIBLE, list.cancelIcon.getVisibility());
        list.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Mann Mandir", names(list.adapter.dataArray, "Bhajan"));
        list.searchField.setText("ma");
        list.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "Satsang Mahima" also contains "ma", yet only Mann Mandir remains.
        assertEquals("Mann Mandir", names(list.adapter.dataArray, "Bhajan"));
        list.cancelIcon.performClick();
        // Cancel brings back all seven rows.
        assertEquals(7, list.adapter.getCount());

        // Each entry holds the radio id, the field to read and the expected joined values. The
        // year entry starts with a comma because the bhajan without a Year comes first in the
        // descending order.
        Object[][] sorts = {
                {R.id.radioButtonYearDescending, "Year", ",2021,2021,2020,2020,2019,2019"},
                {R.id.radioButtonAlphabeticalAToZ, "Bhajan", "Guru Shabd,Jai Jai Aarti,Mann Mandir,Naam Simran,Prabhat Vandana,Satsang Mahima,Sham Dhun"},
                {R.id.radioButtonAlphabeticalZToA, "Bhajan", "Sham Dhun,Satsang Mahima,Prabhat Vandana,Naam Simran,Mann Mandir,Jai Jai Aarti,Guru Shabd"},
                {R.id.radioButtonArtistNameAToZ, "Artist", "Bhai Hardasram,Bhai Hardasram,Sadhu Vaswani,Sadhu Vaswani,Sant Kanwarram,Sant Kanwarram,Sant Kanwarram"},
                {R.id.radioButtonArtistNameZToZ, "Artist", "Sant Kanwarram,Sant Kanwarram,Sant Kanwarram,Sadhu Vaswani,Sadhu Vaswani,Bhai Hardasram,Bhai Hardasram"}};
        // Each sort is applied to the list as it stands and is checked right after it is chosen.
        for (Object[] sort : sorts) {
            list.fab.performClick();
            pick((Integer) sort[0]);
            assertEquals(sort[2], names(list.adapter.dataArray, (String) sort[1]));
        }

        // A tap plays from the tapped row of the shown (sorted) list.
        View row = list.adapter.getView(1, null, list.bhajanList);
        row.findViewById(R.id.mConstraintLayout).performClick();
        // After the artist Z-to-A sort, row 1 is a Sant Kanwarram bhajan. The player's title must
        // match that row, which shows the tap used the sorted list.
        assertEquals("Sant Kanwarram", list.adapter.dataArray.optJSONObject(1).optString("Artist"));
        assertEquals(list.adapter.dataArray.optJSONObject(1).optString("Bhajan"), HomeActivity.jcPlayerView.getCurrentAudio().title);

        String id = list.adapter.dataArray.optJSONObject(1).optString("BhajanId");
        row.findViewById(R.id.imageview_like).performClick();
        // The like request finishes later, so this waits until the server lists exactly one
        // favourite, then checks that it is the tapped row's id.
        waitFor(() -> liked().size() == 1);
        assertEquals(id, liked().get(0).getAsJsonObject().get("BhajanId").getAsString());
    }

    @Test
    public void likeTheServerMissedIsSentAgainFromTheRowBoundAfterIt() throws Exception {
        // A row's like fails (404); bound again (as the list does each second while playing) the
        // row still shows it unliked, and its next tap likes it.
        loginAsSeedUser();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BhajanListFragment list = new BhajanListFragment();
        activity.showFragment(list);
        waitFor(() -> list.adapter != null);
        // Only this one like goes to the bad host. Restoring the host right after it lets the
        // later tap reach the server.
        ApiClient2.setHost(server.baseUrl() + "none/");
        list.adapter.getView(1, null, list.bhajanList).findViewById(R.id.imageview_like).performClick();
        ApiClient2.setHost(server.baseUrl());
        ImageView heart = list.adapter.getView(1, null, list.bhajanList).findViewById(R.id.imageview_like);
        // A freshly built row 1 still shows the plain heart.
        assertEquals(R.drawable.ic_favorite_svg, shadowOf(heart.getDrawable()).getCreatedFromResId());
        heart.performClick();
        waitFor(() -> liked().size() == 1);
    }

    /**
     * Asks the server synchronously for the seed user's favourites and returns Data.bhajans. An
     * IOException is rethrown as an AssertionError so the method can be called inside waitFor
     * lambdas, which cannot throw checked exceptions.
     */
    JsonArray liked() {
        try {
            return ApiClient2.getRetrofit().create(ApiService.class).getFavouriteLyrics("seed-token-1", "application/json")
                    .execute().body().getAsJsonObject("Data").getAsJsonArray("bhajans");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
