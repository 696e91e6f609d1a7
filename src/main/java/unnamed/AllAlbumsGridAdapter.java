/*
 * Shows a list of albums, held as a JSONArray, in a grid where each cell has the album title and
 * its cover image. Tapping the cover opens an AlbumDescriptionFragment for that album. The
 * constructor points allAlbums and visibleAlbums at the same array. The count, the items and the
 * cells all read only visibleAlbums. getView reuses recycled cells through a view holder stored as
 * the view's tag, then rebinds the text, the click handler and a Glide image load for each
 * position. getFilter hands this adapter to a new AlbumFilter.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.renlenia.ssd.R;
import com.renlenia.ssd.UtilityClass.RoundRectCornerImageView;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class AllAlbumsGridAdapter extends BaseAdapter implements Filterable {
	 public JSONArray allAlbums = new JSONArray();
	 /**
	  * Every read for display goes through this array, while allAlbums keeps the array passed to
	  * the constructor.
	  */
	 public JSONArray visibleAlbums;
	 public Context context;
	 public AlbumClickListener listener;
	
	
	public interface AlbumClickListener {
	}
	
	 public AllAlbumsGridAdapter(Context context, final int isBackInOthers, final JSONArray albumsArray,AlbumClickListener listener) {
		super();
		this.context = context;
		this.allAlbums = albumsArray;
		this.visibleAlbums = albumsArray;
		this.listener = listener;
		new LinkedList<>();
	}

	public class AlbumViewHolder {
		public ConstraintLayout layout;
		public RoundRectCornerImageView albumImage;
		public TextView titleView;

		public AlbumViewHolder(View v) {
			layout = v.findViewById(R.id.mLinearLayout);
			albumImage = v.findViewById(R.id.ivAlbumsImage);
			titleView = v.findViewById(R.id.tvSongName);

		}
	}

	@Override
	public Object getItem(final int pos) {
		// optJSONObject returns null when the position is out of range or the entry is not a JSON
		// object, instead of throwing.
		return visibleAlbums.optJSONObject(pos);
	}

	@Override
	public long getItemId(final int i) {
		// The id is just the position, so the same id can point to a different album after
		// visibleAlbums changes.
		return i;
	}

	@Override
	public int getCount() {
		return visibleAlbums.length();
	}

	public View getView(final int position, final View convertView, final ViewGroup parent) {
		View albumRowView = convertView;
		// A cell is inflated and its holder is built only when there is no recycled view to reuse;
		// a reused view already carries its holder as a tag.
		if (convertView == null) {
			final LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			albumRowView = inflater.inflate(R.layout.single_row_all_albums, null);
			// configure view holder
			final AlbumViewHolder viewHolder = new AlbumViewHolder(albumRowView);
			albumRowView.setTag(viewHolder);
		}

		// fill data

		final AlbumViewHolder holder = (AlbumViewHolder) albumRowView.getTag();
		final JSONObject album = visibleAlbums.optJSONObject(position);

		// optString gives an empty string when the album has no "Album" key, so the cell shows a
		// blank title.
		final String albumName = album.optString("Album");
		holder.titleView.setText(albumName);

		// The handler is set again on every bind, replacing the one on a recycled view, so a tap
		// always uses the album of the current position.
		holder.albumImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
					// The adapter's listener must be an AllAlbumsFragment.AlbumClickHandler, or
					// the tap fails with a ClassCastException.
					final AllAlbumsFragment.AlbumClickHandler clickHandler = (AllAlbumsFragment.AlbumClickHandler) listener;
					Log.d("Test", "AllAlbums_ListViewAdapter-itemCLick-" + album.toString() + "\tposition-" + position);
					final Fragment fragment = new AlbumDescriptionFragment();
					final FragmentManager fragmentManager = clickHandler.this$0.getActivity().getSupportFragmentManager();
					final FragmentTransaction transaction = fragmentManager.beginTransaction();
					final Bundle bundle = new Bundle();
					bundle.putString("AlbumId", album.optString("AlbumId"));
					bundle.putString("from", "card");
					fragment.setArguments(bundle);
					// add keeps the current fragment under the new one, and the back-stack entry
					// lets Back remove the description fragment again.
					transaction.add(R.id.frame1, fragment);
					transaction.addToBackStack(AlbumDescriptionFragment.class.getSimpleName());
					transaction.commit();
			}
		});
		// cover path is appended to the server base and spaces are encoded as %20
		final String imageUrl = MiscUtils.buildUriFromJsonReplaced(album, "AlbumCoverImagePath", new StringBuilder().append(ApiClient2.host("https://www.media-host.example/")), " ", "%20");

		// The app icon is shown both while the cover loads and when it fails.
		// DiskCacheStrategy.ALL caches both the downloaded data and the resized result.
		final RequestOptions requestOptions = ((RequestOptions) MiscUtils.createDefaultOptions())
				.placeholder(R.drawable.app_icon)
				.error(R.drawable.app_icon)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.priority(Priority.HIGH);
		final RequestBuilder<Drawable> builder = Glide.with(context).load(imageUrl);

		builder.thumbnail(0.9f);
		builder.apply(requestOptions).into(holder.albumImage);
		return albumRowView;
	}
	
	@Override
	public Filter getFilter() {
		return new AlbumFilter(this);
	}

}
