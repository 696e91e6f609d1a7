/*
 * Runs AlbumFilter directly on an AlbumListAdapter built from three albums, with no server or
 * screen. filter() calls performFiltering and publishResults itself on the test thread, so every
 * assertion sees the result at once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static unnamed.AlbumsBrowseTest.names;

import android.content.Context;
import android.widget.Filter;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AlbumFilter's rules, on the lyrics albums' adapter. */
@RunWith(RobolectricTestRunner.class)
public class BrowseRulesTest {

    /**
     * Casting to AlbumFilter lets both steps run synchronously, instead of going through
     * Filter.filter, which runs the filtering on a worker thread.
     */
    static void filter(Filter filter, String text) {
        AlbumFilter albumFilter = (AlbumFilter) filter;
        albumFilter.publishResults(text, albumFilter.performFiltering(text));
    }

    @Test
    public void albumFilterServesBothAdapters() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String json = "[{\"Album\":\"Prabhat Aarti\"},{\"Album\":\"Satsang\"},{\"Album\":\"Sham Bhajan\"}]";
        AlbumListAdapter books = new AlbumListAdapter(context, new JSONArray(json), null);
        // The search fields lower the typed text; the filter lowers the album names.
        filter(books.getFilter(), "sa");
        // "sa" keeps only "Satsang".
        assertEquals("Satsang", names(books.filteredArray, "Album"));
        filter(books.getFilter(), "xyz");
        // Text that matches nothing leaves no items.
        assertEquals(0, books.getItemCount());
        filter(books.getFilter(), "");
        // Empty text restores the very same original array object.
        assertSame(books.originalArray, books.filteredArray);
    }
}
