package unnamed;

import android.widget.Filter;

import org.json.JSONArray;

/**
 * Filters albums by their "Album" field. The result is built on the filter's worker thread and
 * stored into the adapter's filteredArray (AlbumListAdapter) or visibleAlbums (AllAlbumsGridAdapter)
 * only in publishResults, on the UI thread.
 */
public class AlbumFilter extends Filter {

    private final AlbumListAdapter adapter; // Reference to the parent adapter
    private final AllAlbumsGridAdapter adapter2;

    /**
     * Creates a new filter instance associated with the given adapter.
     *
     * @param adapter The adapter whose data will be filtered
     */
    public AlbumFilter(AlbumListAdapter adapter) {
        this.adapter = adapter;
        this.adapter2 = null;
    }

    public AlbumFilter(AllAlbumsGridAdapter adapter) {
        super();
        this.adapter = null;
        this.adapter2 = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        if (adapter2 != null) {
            final String filterPattern = constraint.toString();
            JSONArray temp = new JSONArray();
            // An empty pattern restores the full list by reference instead of copying it.
            JSONArray shown;
            if(filterPattern.isEmpty()){
                shown = adapter2.allAlbums;
            }else{
                for (int i = 0; i < adapter2.allAlbums.length(); i++) {
                    if(MiscUtils.arrayItemContainsIgnoreCase(adapter2.allAlbums,i,"Album",filterPattern)){
                        temp.put(adapter2.allAlbums.optJSONObject(i));				}
                }
                shown = temp;
            }
            final FilterResults results = new FilterResults();
            results.count = shown.length();
            results.values = shown;
            return results;
        }
        // Convert the filter text to a String
        String filterString = constraint.toString();
        JSONArray filteredResult;

        // If no filter text is provided, show all data
        if (filterString.isEmpty()) {
            // An empty constraint reuses the original array instance rather than a copy.
            filteredResult = adapter.originalArray;
        } else {
            // Create a new array to hold filtered results
            JSONArray filtered = new JSONArray();

            // Loop through all original album items
            for (int i = 0; i < adapter.originalArray.length(); i++) {
                // Check if album name in current item matches the filter string
                if (MiscUtils.arrayItemContainsIgnoreCase(adapter.originalArray, i, "Album", filterString)) {
                    // If match found, add this item to the filtered list
                    filtered.put(adapter.originalArray.optJSONObject(i));
                }
            }

            // Keep the filtered data for publishing to the adapter
            filteredResult = filtered;
        }

        // Prepare filtering results to return
        FilterResults results = new FilterResults();
        results.count = filteredResult.length(); // Number of filtered items
        results.values = filteredResult;         // The actual filtered data

        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults result) {
        if (adapter2 != null) {
            adapter2.visibleAlbums = (JSONArray) result.values;
            // The adapter must be notified after visibleAlbums changes so the list redraws.
            adapter2.notifyDataSetChanged();
            return;
        }
        // Update the adapter's current filtered data with results
        adapter.filteredArray = (JSONArray) result.values;

        // Refresh the list
        adapter.notifyDataSetChanged();
    }
}
