/*
 * Drives the home screen under Robolectric against the server that ServerTestBase provides. After
 * logging in as the seed user, the first test goes from Home's see-more link to the artist grid
 * and then into one artist's bhajans. The second test shows the genre grid and opens one genre.
 * Each step waits with waitFor until the next fragment (read through AlbumsBrowseTest.current) and
 * its adapter exist, because the lists fill from server calls that finish later. A sort is chosen
 * by clicking the fab and then checking a radio button in the latest dialog through pick. Results
 * are compared as comma-joined field values built by names.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static unnamed.AlbumsBrowseTest.current;
import static unnamed.AlbumsBrowseTest.names;
import static unnamed.AlbumsBrowseTest.pick;

import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;
import com.renlenia.ssd.ServerTestBase;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The artist grid and an artist's bhajans; the genre grid and a genre's bhajans. */
public class ArtistsGenresBrowseTest extends ServerTestBase {

    @Test
    public void artistGridSearchSortAndArtistBhajans() throws Exception {
        loginAsSeedUser();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home's artist list fills from the server, so the see-more click waits until that list
        // has an adapter.
        waitFor(() -> current(activity) instanceof HomeFragment && ((HomeFragment) current(activity)).artistList.getAdapter() != null);
        ((HomeFragment) current(activity)).seeMoreRandom25.performClick();
        waitFor(() -> current(activity) instanceof ArtistListFragment && ((ArtistListFragment) current(activity)).artistAdapter != null);
        ArtistListFragment artists = (ArtistListFragment) current(activity);
        JSONArray shown = artists.artistAdapter.filteredItems;
        assertEquals("Bhai Hardasram,Sadhu Vaswani,Sant Kanwarram", names(shown, "Artist"));
        // Compares each adjacent pair: no artist name may sort after the next one, so the default
        // grid order is ascending.
        for (int i = 1; i < shown.length(); i++) {
            assertEquals(true, shown.optJSONObject(i - 1).optString("Artist").compareTo(shown.optJSONObject(i).optString("Artist")) <= 0);
        }

        artists.fab.performClick();
        pick(R.id.radioButtonArtistNameZToZ);
        // The expected text is built from allArtists rather than written out: its names are joined
        // and then reversed, so A,B,C must show as C,B,A.
        assertEquals(reverse(names(artists.allArtists, "Artist")), names(artists.artistAdapter.filteredItems, "Artist"));

        // The input is lower case. The wait passes only when the shown names equal the allArtists
        // entries whose Artist is exactly "Sadhu Vaswani", so the match has to ignore case.
        artists.searchInput.setText("vaswani");
        waitFor(() -> artists.artistAdapter.getCount() > 0 && names(artists.artistAdapter.filteredItems, "Artist").equals(
                names(filter(artists.allArtists, "Sadhu Vaswani"), "Artist")));

        // getView builds a fresh row for position 0 of the filtered grid, and clicking its image
        // opens that artist's bhajans.
        artists.artistAdapter.getView(0, null, artists.artistGrid).findViewById(R.id.ivAlbumsImage).performClick();
        waitFor(() -> current(activity) instanceof BhajanByArtistFragment
                && ((BhajanByArtistFragment) current(activity)).currentList.length() > 0);
        BhajanByArtistFragment byArtist = (BhajanByArtistFragment) current(activity);
        assertEquals("Mann Mandir,Satsang Mahima", names(byArtist.currentList, "Bhajan"));
        // The count label follows the two bhajans in currentList.
        assertEquals("2 Bhajans", byArtist.tvSongName2.getText().toString());
        // The genre layout's Play and Download have no listeners: they don't show.
        assertFalse(byArtist.rootView.findViewById(R.id.btnPlay).isShown());
        assertFalse(byArtist.rootView.findViewById(R.id.btnDownload).isShown());

        byArtist.fab.performClick();
        pick(R.id.radioButtonAlphabeticalZToA);
        assertEquals("Satsang Mahima,Mann Mandir", names(byArtist.currentList, "Bhajan"));
        byArtist.fab.performClick();
        pick(R.id.radioButtonYearDescending);
        // Descending year puts 2021 before 2020.
        assertEquals("2021,2020", names(byArtist.currentList, "Year"));
    }

    /**
     * Reverses the order of comma-separated parts, so "A,B,C" becomes "C,B,A". A comma is added
     * only before a part that isn't first. An empty string splits into one empty part and comes
     * back empty.
     */
    static String reverse(String csv) {
        String[] parts = csv.split(",");
        StringBuilder sb = new StringBuilder();
        for (int i = parts.length - 1; i >= 0; i--) {
            sb.append(sb.length() == 0 ? "" : ",").append(parts[i]);
        }
        return sb.toString();
    }

    /**
     * Keeps, in their original order, the items whose Artist equals the given name exactly; the
     * comparison is case-sensitive.
     */
    static JSONArray filter(JSONArray items, String artist) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            if (items.optJSONObject(i).optString("Artist").equals(artist)) {
                out.put(items.optJSONObject(i));
            }
        }
        return out;
    }

    @Test
    public void genreGridOpensTheGenreAndSortsIt() throws Exception {
        loginAsSeedUser();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The genre grid is shown directly through showFragment, not from a Home button.
        GenresFragment genres = new GenresFragment();
        activity.showFragment(genres);
        waitFor(() -> genres.albumAdapter != null);
        assertEquals("Aarti,Bhajan,Shabd", names(genres.albumAdapter.genres, "genresType"));

        // Creates and binds a holder for position 1 by hand, as RecyclerView would, so its click
        // opens the second genre, Bhajan.
        AllGenresAdapter.GenreViewHolder holder = (AllGenresAdapter.GenreViewHolder) genres.albumAdapter.onCreateViewHolder(genres.recyclerView, 0);
        genres.albumAdapter.onBindViewHolder(holder, 1);
        holder.tvGenreName.performClick();
        waitFor(() -> current(activity) instanceof GenresDescriptionFragment
                && ((GenresDescriptionFragment) current(activity)).currentList.length() > 0);
        GenresDescriptionFragment genre = (GenresDescriptionFragment) current(activity);
        assertEquals("Mann Mandir,Sham Dhun,Naam Simran", names(genre.currentList, "Bhajan"));
        assertEquals("3 Bhajans | 27+ Played | 3+ Downlaods", genre.tvSongName2.getText().toString());
        assertFalse(genre.btnPlay.isShown());

        genre.fab.performClick();
        pick(R.id.radioButtonAlphabeticalAToZ);
        assertEquals("Mann Mandir,Naam Simran,Sham Dhun", names(genre.currentList, "Bhajan"));
        genre.fab.performClick();
        pick(R.id.radioButtonYearDescending);
        // One bhajan has no Year. optString returns "" for it, so the joined text ends with a
        // trailing comma.
        assertEquals("2020,2020,", names(genre.currentList, "Year"));
    }
}
