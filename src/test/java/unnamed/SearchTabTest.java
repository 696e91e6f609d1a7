package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;
import com.renlenia.ssd.ServerTestBase;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The search tab: top results, popular tags, a query's four sections, see more, recent searches. */
public class SearchTabTest extends ServerTestBase {

    HomeActivity activity;

    SearchFragment openSearchTab() throws InterruptedException {
        loginAsSeedUser();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((View) HomeActivity.searchIcon.getParent()).performClick();
        waitFor(() -> current() instanceof SearchFragment && ((SearchFragment) current()).tagContainerLayout.getChildCount() > 0
                && ((SearchFragment) current()).layoutShimmer.getVisibility() == View.GONE);
        return (SearchFragment) current();
    }

    Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame1);
    }

    static void search(SearchFragment f, String text) throws InterruptedException {
        f.etSearch.setText(text);
        f.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> f.layoutShimmer.getVisibility() == View.GONE);
    }

    static String texts(ViewGroup group) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            sb.append(i == 0 ? "" : ",").append(((TextView) group.getChildAt(i)).getText());
        }
        return sb.toString();
    }

    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static String rows(SearchFragment f) {
        StringBuilder sb = new StringBuilder();
        for (TextView row : new TextView[]{f.tvSearch1, f.tvSearch2, f.tvSearch3, f.tvSearch4, f.tvSearch5}) {
            if (((View) row.getParent()).getVisibility() == View.VISIBLE) {
                sb.append(sb.length() == 0 ? "" : ",").append(row.getText());
            }
        }
        return sb.toString();
    }

    @Test
    public void topResultsQuerySectionsAndSeeMore() throws Exception {
        SearchFragment f = openSearchTab();
        // No query yet: the server's top results and its five popular searches.
        assertEquals("aarti,bhajan,satsang,prabhat,shabd", texts(f.tagContainerLayout));
        assertTrue(f.searchResult.has("top_albums"));
        assertEquals(2, f.rvTRAlbum.getAdapter().getItemCount());
        assertEquals(1, f.listTRBhajans.getAdapter().getCount());
        assertEquals(1, f.rvTRLyrics.getAdapter().getItemCount());
        assertEquals(View.GONE, f.tvTRSeeMoreAlbum.getVisibility());

        // A query shows the matching albums, bhajans and lyrics; no artist matches "aarti".
        search(f, "Aarti");
        assertEquals("Result", f.tvTRLabel.getText().toString());
        assertEquals(1, f.rvTRAlbum.getAdapter().getItemCount());
        assertEquals("Prabhat Aarti", f.searchResult.optJSONArray("albums").optJSONObject(0).optString("Album"));
        assertEquals("Jai Jai Aarti", ((org.json.JSONObject) f.listTRBhajans.getAdapter().getItem(0)).optString("Bhajan"));
        assertEquals(1, f.rvTRLyrics.getAdapter().getItemCount());
        assertEquals(View.GONE, f.frameArtist.getVisibility());
        // A bhajan row plays it.
        f.listTRBhajans.getAdapter().getView(0, null, f.listTRBhajans).findViewById(R.id.mConstraintLayout).performClick();
        assertEquals("Jai Jai Aarti", HomeActivity.jcPlayerView.getCurrentAudio().title);
        // While it plays the rows bind again every second: a liked heart stays red, in the list and
        // in the queue, and its next tap unlikes.
        for (ListAdapter rows : new ListAdapter[]{f.listTRBhajans.getAdapter(), HomeActivity.queueList.getAdapter()}) {
            ImageView heart = (ImageView) rows.getView(0, null, null).findViewById(R.id.imageview_like);
            heart.performClick();
            waitFor(() -> icon(heart) == R.drawable.ic_favorite_svg_red);
            ImageView bound = (ImageView) rows.getView(0, null, null).findViewById(R.id.imageview_like);
            assertEquals(R.drawable.ic_favorite_svg_red, icon(bound));
            bound.performClick();
            waitFor(() -> icon(bound) == R.drawable.ic_favorite_svg);
        }

        // See more for albums and lyrics opens the full lists of this result.
        f.tvTRSeeMoreAlbum.performClick();
        waitFor(() -> current() instanceof AllAlbumsFragment && ((AllAlbumsFragment) current()).albumAdapter != null);
        assertEquals("Prabhat Aarti", ((AllAlbumsFragment) current()).albums.optJSONObject(0).optString("Album"));
        activity.getSupportFragmentManager().popBackStackImmediate();
        f.tvTRSeeMoreLyrics.performClick();
        waitFor(() -> current() instanceof LyricsSeeMoreFragment);
        assertEquals("Y4", ((LyricsSeeMoreFragment) current()).lyricsArray.optJSONObject(0).optString("LyricsId"));
        activity.getSupportFragmentManager().popBackStackImmediate();

        // Artists: the typed "Kanwar Ram" is sent as "kanwarram" and finds the artist and his bhajans.
        search(f, "Kanwar Ram");
        assertEquals("Sant Kanwarram", f.artistAdapter.shownArtists.optJSONObject(0).optString("Artist"));
        assertEquals(3, f.listTRBhajans.getAdapter().getCount());
        f.tvTRSeeMoresArtist.performClick();
        waitFor(() -> current() instanceof ArtistListFragment);
        assertEquals(1, ((ArtistListFragment) current()).artists.length());
        activity.getSupportFragmentManager().popBackStackImmediate();

        // Five bhajans match "ram" (artist names): the preview shows five and its See more opens all.
        search(f, "ram");
        assertEquals(5, f.listTRBhajans.getAdapter().getCount());
        assertEquals(View.VISIBLE, f.tvTRSeeMoreBhajan.getVisibility());
        f.tvTRSeeMoreBhajan.performClick();
        waitFor(() -> current() instanceof BhajanListFragment && ((BhajanListFragment) current()).adapter != null);
        assertEquals(5, ((BhajanListFragment) current()).bhajanArray.length());
    }

    @Test
    public void recentSearchesOrderLimitRepeatsTagsAndClear() throws Exception {
        SearchFragment f = openSearchTab();
        assertEquals(View.GONE, f.tvClearHistory.getVisibility());

        // Fewer than three characters search nothing.
        search(f, "");
        assertEquals("Please Enter Search Text", ShadowToast.getTextOfLatestToast());
        search(f, "ab");
        assertEquals("Please Enter minimum 3 Search Text", ShadowToast.getTextOfLatestToast());
        assertEquals("", PrefsHelper.getRecentSearches(context));

        // A popular tag searches for its text.
        f.tagContainerLayout.getChildAt(0).performClick();
        waitFor(() -> f.layoutShimmer.getVisibility() == View.GONE);
        assertEquals("aarti", f.etSearch.getText().toString());
        assertEquals("Prabhat Aarti", f.searchResult.optJSONArray("albums").optJSONObject(0).optString("Album"));
        assertEquals("aarti", rows(f));

        // Newest first; all are kept, the first five are shown.
        for (String q : new String[]{"mandir", "sham", "dhuni", "chalisa", "satsang"}) {
            search(f, q);
        }
        assertEquals(6, new JSONArray(PrefsHelper.getRecentSearches(context)).length());
        assertEquals("satsang,chalisa,dhuni,sham,mandir", rows(f));
        // A repeat, in any case, leaves the list as it was.
        search(f, "SHAM");
        assertEquals("satsang,chalisa,dhuni,sham,mandir", rows(f));

        // A row searches for its text again; the server now counts "sham" as the most popular.
        f.layoutLinearSearch4.performClick();
        waitFor(() -> f.layoutShimmer.getVisibility() == View.GONE);
        assertEquals("sham", f.etSearch.getText().toString());
        assertEquals("Sham Bhajan", f.searchResult.optJSONArray("albums").optJSONObject(0).optString("Album"));
        waitFor(() -> texts(f.tagContainerLayout).startsWith("sham,"));

        // Clear empties the stored list and hides the rows, also when the screen is made again.
        f.tvClearHistory.performClick();
        assertEquals("", PrefsHelper.getRecentSearches(context));
        assertEquals("", rows(f));
        ((View) HomeActivity.searchIcon.getParent()).performClick();
        waitFor(() -> current() != f && current() instanceof SearchFragment && ((SearchFragment) current()).rootView != null);
        assertEquals(View.GONE, ((SearchFragment) current()).tvClearHistory.getVisibility());
        // Made again from the stored result, the screen shows it without the loading shimmer.
        assertEquals(View.GONE, ((SearchFragment) current()).layoutShimmer.getVisibility());
    }
}
