package unnamed;

import android.widget.Filter;

import org.json.JSONArray;

/**
 * Filters albums by their "Album" field and writes the result straight into the adapter's
 * filteredArray.
 */
public class AlbumFilter extends Filter {

    private final AlbumListAdapter adapter; // Reference to the parent adapter

    /**
     * Creates a new filter instance associated with the given adapter.
     *
     * @param adapter The adapter whose data will be filtered
     */
    public AlbumFilter(AlbumListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // Convert the filter text to a String
        String filterString = constraint.toString();

        // If no filter text is provided, show all data
        if (filterString.isEmpty()) {
            // An empty constraint reuses the original array instance rather than a copy.
            adapter.filteredArray = adapter.originalArray;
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

            // Save the filtered data in the adapter
            adapter.filteredArray = filtered;
        }

        // Prepare filtering results to return
        FilterResults results = new FilterResults();
        results.count = adapter.filteredArray.length(); // Number of filtered items
        results.values = adapter.filteredArray;         // The actual filtered data

        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults result) {
        // Update the adapter's current filtered data with results
        adapter.filteredArray = (JSONArray) result.values;

        // Refresh the list
        adapter.notifyDataSetChanged();
    }
}
