/*
 * Shows favourite albums from a JSONArray in a RecyclerView and filters them by album name. Rows
 * are bound from filteredAlbums, which starts as the very same array as albums. getFilter swaps in
 * a narrower array and notifies the adapter, so getItemCount and onBindViewHolder both read the
 * list that is current. Each row shows the name, a red heart and a cover loaded through Glide, and
 * it gets three click listeners that each receive this adapter, the position and the album object.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenia.ssd.R;
import com.renlenia.ssd.UtilityClass.RoundRectCornerImageView;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public class AlbumsFavouritesAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * The full list that the filter searches; an empty query brings it back.
     */
    public JSONArray albums = new JSONArray();
    public JSONArray filteredAlbums = new JSONArray();
    public TextView emptyView;
    public Context context;
    public int selectedPosition = -1;

    public interface AlbumClickListener {

    }

    public AlbumClickListener listener;
    /**
     * The downloaded-album records; closed when a row opens its album.
     */
    public AlbumDatabase host;

    public AlbumsFavouritesAdapter(Context context, int imageWidth, JSONArray albums,
                                   AlbumClickListener listener) {
        this.context = context;
        this.albums = albums;
        // This shares the reference and makes no copy, so both fields name one array until a
        // filter runs.
        filteredAlbums = albums;
        this.emptyView = emptyView;
        this.listener = listener;
        host = new AlbumDatabase(context);
        new LinkedList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = MiscUtils.inflateView(parent, R.layout.single_row_all_albums_favouties, parent, false);
        return new AlbumViewHolder(itemView);
    }

    /**
     * Binds the entry at position in filteredAlbums. Holders are marked non-recyclable, so
     * RecyclerView drops them rather than reusing them for other positions, and optJSONObject
     * yields null for a missing or non-object entry.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((AlbumViewHolder) holder).setIsRecyclable(false);

        JSONObject album = filteredAlbums.optJSONObject(position);
        String albumName = album.optString("Album");

        ((AlbumViewHolder) holder).albumName.setText(albumName);

        ((AlbumViewHolder) holder).likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg_red));

        ((AlbumViewHolder) holder).layout.setOnClickListener(new AlbumPlayClickListener(this, position, album));

        ((AlbumViewHolder) holder).albumImage.setOnClickListener(new AlbumLayoutClickListener(this, position, album));

        ((AlbumViewHolder) holder).likeButton.setOnClickListener(new AlbumLikeClickListener(this, album, position));

        // The cover path under AlbumCoverImagePath is joined to the host string, and spaces are
        // handed over to be replaced with %20 so that paths containing spaces still form a usable
        // URL.
        String uri = MiscUtils.buildUriFromJsonReplaced(album,
                "AlbumCoverImagePath", new StringBuilder().append(ApiClient2.host("https://www.media-host.example/")), " ", "%20");

        // loadImageAndSetSize is called with 0.5f, and the options fall back to app_icon when the
        // load fails.
        RequestBuilder requestBuilder = MiscUtils.loadImageAndSetSize(context, uri,
                0.5f);

        RequestOptions options = ((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).error(R.drawable.app_icon);

        requestBuilder.apply(options).into(((AlbumViewHolder) holder).albumImage);

    }

    @Override
    public int getItemCount() {
        return filteredAlbums.length();
    }

    /**
     * Every row uses the same single view type.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {

        public TextView albumName;
        public RoundRectCornerImageView albumImage;
        public ImageView likeButton;
        public ConstraintLayout layout;

        public AlbumViewHolder(View itemView) {
            super(itemView);

            likeButton = itemView.findViewById(R.id.imageview_like);
            albumName = itemView.findViewById(R.id.tvSongName);
            layout = itemView.findViewById(R.id.mLinearLayout);
            albumImage = itemView.findViewById(R.id.ivAlbumsImage);

        }

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                JSONArray result;
                if (charString.isEmpty()) {
                    result = albums;
                } else {
                    JSONArray filteredList = new JSONArray();
                    for (int i = 0; i < albums.length(); i++) {
                        if (MiscUtils.arrayItemContainsIgnoreCase(albums, i, "Album", charString)) {
                            filteredList.put(albums.optJSONObject(i));
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.count = result.length();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                filteredAlbums = (JSONArray) filterResults.values;
                notifyDataSetChanged();

            }
        };
    }
}
