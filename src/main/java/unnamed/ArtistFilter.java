/*
 * Filters an artist adapter's full JSON list by matching the query against each item's "Artist"
 * field, ignoring case, and hands the matches back to the adapter. performFiltering reads allItems
 * without changing it, and publishResults swaps the result into filteredItems and refreshes the
 * list.
 */
package unnamed;

import android.widget.Filter;

import org.json.JSONArray;

public class ArtistFilter extends Filter {
    public final ArtistListAdapter adapter;

    public ArtistFilter(ArtistListAdapter artistListAdapter) {
        this.adapter = artistListAdapter;
    }

    public Filter.FilterResults performFiltering(CharSequence charSequence) {
        JSONArray jSONArray;
        String charSequence2 = charSequence.toString();
        // An empty query returns the full array itself rather than a copy, so filteredItems then
        // becomes the same object as allItems.
        if (charSequence2.isEmpty()) {
            jSONArray = this.adapter.allItems;
        } else {
            jSONArray = new JSONArray();
            // Matches are added in their original order.
            for (int i = 0; i < this.adapter.allItems.length(); i++) {
                if (MiscUtils.arrayItemContainsIgnoreCase(this.adapter.allItems, i, "Artist", charSequence2)) {
                    jSONArray.put(this.adapter.allItems.optJSONObject(i));
                }
            }
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        // The count is read from the result array, so it equals the length
        // of values.
        filterResults.count = jSONArray.length();
        filterResults.values = jSONArray;
        return filterResults;
    }

    public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        this.adapter.filteredItems = (JSONArray) filterResults.values;
        this.adapter.notifyDataSetChanged();
    }
}
