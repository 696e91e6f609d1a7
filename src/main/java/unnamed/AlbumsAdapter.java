/*
 * Shows a JSON array of albums as RecyclerView rows and lets a text query narrow them. allAlbums
 * keeps the full list, while filteredAlbums is what getItemCount and onBindViewHolder read. The
 * Filter from getFilter builds a new filtered array off the UI thread, swaps it in on the UI
 * thread and then asks for a full rebind. Each bound row shows the album name and loads its cover
 * through Glide. Taps on the cover and on the delete icon go to listener objects built with this
 * adapter, the row position and the album.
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
import com.bumptech.glide.request.RequestOptions;

public class AlbumsAdapter extends RecyclerView.Adapter implements Filterable
{
    public Context context;
    public JSONArray allAlbums;
    public JSONArray filteredAlbums;
    public TextView emptyLabel;
    public AlbumListener listener;
    public int lastClickedPosition;

    public AlbumsAdapter(final Context context, final int mode, final JSONArray allAlbums, final AlbumListener listener) {
        this.allAlbums = new JSONArray();
        this.filteredAlbums = new JSONArray();
        this.context = context;
        this.allAlbums = allAlbums;
        // Until the first filter result arrives, both fields point at the same array object, so
        // every album is shown.
        this.filteredAlbums = allAlbums;
        this.emptyLabel = this.emptyLabel;
        this.listener = listener;
        new LinkedList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        return new AlbumViewHolder(MiscUtils.inflateView(viewGroup, R.layout.single_row_download_albums, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final AlbumViewHolder albumViewHolder = (AlbumViewHolder) viewHolder;
        // Marks the holder as not recyclable, so RecyclerView does not reuse it for another
        // position.
        albumViewHolder.setIsRecyclable(false);
        // optJSONObject gives null when the entry is not a JSON object, and the next line would
        // then throw, so every entry must be an object.
        final JSONObject album = this.filteredAlbums.optJSONObject(position);
        albumViewHolder.albumNameText.setText(album.optString("Album"));
        // Both listeners capture the position as it was at bind time; a later filter result
        // changes positions, and notifyDataSetChanged then rebinds the rows with fresh values.
        albumViewHolder.albumImage.setOnClickListener(new AlbumClickListener(this, position, album));
        albumViewHolder.deleteButton.setOnClickListener(new DownloadClickListener(this, position, album));

        // The cover URL comes from the "AlbumCoverImagePath" value, a builder seeded with the
        // ApiClient2 host, and the pair of a space and "%20".
        final String buildUriFromJsonReplaced = MiscUtils.buildUriFromJsonReplaced(album, "AlbumCoverImagePath", new StringBuilder().append(ApiClient2.host("https://www.audio-library.example/")), " ", "%20");

        // Glide shows the app icon as the error image when the cover fails to load.
        MiscUtils.loadImageAndSetSize(this.context, buildUriFromJsonReplaced, 0.5f)

                .apply(((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon))
                        .error(R.drawable.app_icon)).into(albumViewHolder.albumImage);
    }

    /**
     * Every row uses one layout, so the type is 0 whatever position is passed.
     */
    @Override
    public int getItemViewType(int position) {
        position = 0;
        return position;
    }

    @Override
    public int getItemCount() {
        return this.filteredAlbums.length();
    }

    @Override
    public Filter getFilter() {
        return (Filter)new Filter() {
            @Override
            public void publishResults(final CharSequence charSequence, final FilterResults filterResults) {
                AlbumsAdapter.this.filteredAlbums = (JSONArray)filterResults.values;
                AlbumsAdapter.this.notifyDataSetChanged();
            }

            @Override
            public FilterResults performFiltering(final CharSequence charSequence) {
                // The query must be non-null, since toString is called on it directly.
                final String string = charSequence.toString();
                final JSONArray result;
                // An empty query returns the full array object itself, not a copy.
                if (string.isEmpty()) {
                    result = AlbumsAdapter.this.allAlbums;
                }
                else {
                    final JSONArray filteredAlbums = new JSONArray();
                    for (int i = 0; i < AlbumsAdapter.this.allAlbums.length(); ++i) {
                        // The match test is delegated for the "Album" key of item i; matching
                        // items keep their order from allAlbums.
                        if (MiscUtils.arrayItemContainsIgnoreCase(AlbumsAdapter.this.allAlbums, i, "Album", string)) {
                            filteredAlbums.put(AlbumsAdapter.this.allAlbums.optJSONObject(i));
                        }
                    }
                    result = filteredAlbums;
                }
                final FilterResults filterResults = new FilterResults();
                filterResults.count = result.length();
                filterResults.values = result;
                return filterResults;
            }
        };
    }

    public interface AlbumListener
    {
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder
    {
        public ConstraintLayout rootLayout;
        public RoundRectCornerImageView albumImage;
        public TextView albumNameText;
        public ImageView deleteButton;

        public AlbumViewHolder(final View view) {
            super(view);
            this.rootLayout = (ConstraintLayout)view.findViewById(R.id.mLinearLayout);
            this.albumImage = (RoundRectCornerImageView)view.findViewById(R.id.ivAlbumsImage);
            this.albumNameText = (TextView)view.findViewById(R.id.tvSongName);

            this.deleteButton = (ImageView)view.findViewById(R.id.imageview_delete);

        }
    }
}
