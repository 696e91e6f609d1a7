package unnamed;

import android.widget.Filter;

import org.json.JSONArray;

/**
 * Narrows the adapter's albums to those whose "Album" field matches the typed text.
 */
public class AlbumFilter extends Filter{
	private final AlbumListAdapter2 adapter;

	public AlbumFilter(AlbumListAdapter2 adapter) {
		super();
		this.adapter = adapter;
	}


	@Override
	public FilterResults performFiltering(CharSequence constraint) {
		final String filterPattern = constraint.toString();
		JSONArray temp = new JSONArray();
		// An empty pattern restores the full list by reference instead of copying it.
		if(filterPattern.isEmpty()){
			adapter.visibleAlbums = adapter.allAlbums;
		}else{
			for (int i = 0; i < adapter.allAlbums.length(); i++) {
				if(MiscUtils.arrayItemContainsIgnoreCase(adapter.allAlbums,i,"Album",filterPattern)){
					temp.put(adapter.allAlbums.optJSONObject(i));				}
			}
			adapter.visibleAlbums = temp;
		}
		final FilterResults results = new FilterResults();
		results.count = adapter.visibleAlbums.length();
		results.values = adapter.visibleAlbums;
		return results;
	}

	@Override
	public void publishResults(final CharSequence constraint, final FilterResults results) {
		adapter.visibleAlbums = (JSONArray) results.values;
		// The adapter must be notified after visibleAlbums changes so the list redraws.
		adapter.notifyDataSetChanged();
	}
}
