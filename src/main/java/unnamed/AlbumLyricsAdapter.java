/*
 * Shows a filterable list of album rows from a JSON array in a RecyclerView and forwards taps to
 * an AlbumActionListener. The adapter keeps two arrays. originalSongs is the full set and
 * displayedSongs is what gets bound; both point to the same array until a filter result is
 * published, which replaces displayedSongs and redraws the list. onBindViewHolder reads one album
 * object per row, builds its subtitle and cover URL, and wires click handlers that capture the
 * row's position. favoriteMode decides whether each row shows the like icon or the delete icon.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlenia.ssd.R;
import com.renlenia.ssd.UtilityClass.RoundRectCornerImageView;

import org.json.JSONArray;
import org.json.JSONObject;
import com.bumptech.glide.request.RequestOptions;

public class AlbumLyricsAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Full, unfiltered album list. Every filter pass reads from here, so a filter result must
     * never be stored in this field.
     */
    public JSONArray originalSongs;

    /**
     * Array the rows are bound from. getItemCount and every position handed to the listener refer
     * to this array, not to originalSongs.
     */
    public JSONArray displayedSongs;

    /**
     * Only the exact string "1" shows the like icon; any other value shows the delete icon. It
     * must not be null, because onBindViewHolder calls equals on it.
     */
    public String favoriteMode= "0";

    public AlbumActionListener listener;

    public Context context;
    public PreferenceHelper session;

    // Callback interface for actions
    public interface AlbumActionListener {
        void onSongClick(JSONObject song, int position);
        void onLikeClick(JSONObject song, int position);
        void onDeleteClick(JSONObject song, int position);

        void onFilterChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = MiscUtils.inflateView(parent, R.layout.single_row_lyricsalbumn, parent, false);
        return new AlbumViewHolder(view);
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {

        public RoundRectCornerImageView coverImage;
        public TextView titleText;
        public TextView languageText;
        public TextView downloadText;
        public FrameLayout likeButton, downloadButton;
        public LinearLayout rootLayout;
        public ImageView likeIcon, deleteIcon;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            rootLayout=itemView.findViewById(R.id.llinear);
            languageText=itemView.findViewById(R.id.txtLanguage);
            downloadText=itemView.findViewById(R.id.txtDownload);
            titleText=itemView.findViewById(R.id.txtfilter);
            coverImage=itemView.findViewById(R.id.ivImage);
            likeButton=itemView.findViewById(R.id.frameLayout_like);
            downloadButton=itemView.findViewById(R.id.frameLayout_download);
            likeIcon=itemView.findViewById(R.id.imageview_like);
            deleteIcon=itemView.findViewById(R.id.imageview_delete);
        }
    }

    /**
     * displayedSongs starts out sharing the originalSongs array, so every album is shown until the
     * first filter result is published.
     */
    public AlbumLyricsAdapter(Context context,String favoriteMode, JSONArray originalSongs, AlbumActionListener listener) {
        this.context = context;
        session =new PreferenceHelper(context);

        this.favoriteMode=favoriteMode;
        this.originalSongs = originalSongs;
        this.displayedSongs = originalSongs;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return  displayedSongs.length();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * The position is used as the id, so an album's id changes whenever a filter moves its row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumViewHolder viewHolder=(AlbumViewHolder) holder;

        // A new flag is created on each bind and handed to the like-button listener, so any
        // expanded state lasts only for that binding and resets when the row is rebound.
        final boolean[] isExpanded = {false}; // Use an array to allow modification in inner classes

        JSONObject jsonToday = displayedSongs.optJSONObject(position);
        MiscUtils.logJsonObjectToString(jsonToday, MiscUtils.newStringBuilder("Array="), "Test");

        viewHolder.titleText.setText(jsonToday.optString("Album"));

        // optString returns "" for a missing key, so Downloads "500" becomes "500+ Downloads" and
        // a missing value becomes "+ Downloads".
        String downloads = jsonToday.optString("Downloads") + "+ Downloads";

        String year = jsonToday.optString("Year");
        String totalLyrics = jsonToday.optString("TotalLyrics") + " Lyrics";
        String size = jsonToday.optString("TotalSize");
        // The year segment is dropped when empty. Year "2019", TotalLyrics "12" and Downloads
        // "500" give "2019 | 12 Lyrics | 500+ Downloads", while no year gives "12 Lyrics | 500+
        // Downloads".
        if (year.isEmpty()) {
            viewHolder.languageText.setText(totalLyrics + " | " + downloads);
        } else {
            viewHolder.languageText.setText(year + " | " + totalLyrics + " | " + downloads);
        }

        viewHolder.downloadText.setVisibility(View.GONE);

        // The cover URL is built from the album's LyricsLocation against the media host, passing a
        // space and "%20" as the replacement pair. If the image fails to load, app_icon is shown
        // instead.
        String ImageLocation =  MiscUtils.buildUriFromJsonReplaced(jsonToday,"LyricsLocation",new StringBuilder().append(ApiClient2.host("https://www.media-host.example/")), " ", "%20");
        MiscUtils.loadImageAndSetSize(context, ImageLocation, 0.5f).apply(((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).error(R.drawable.app_icon))
                .into(viewHolder.coverImage);

        // Click listeners receive the bind-time position, which indexes displayedSongs as it was
        // when this row was bound.
        viewHolder.coverImage.setOnClickListener(new AlbumLyricsCoverClickListener(this,position));

        // Show icons based on mode
        if (favoriteMode.equals("1")) {
            viewHolder.likeIcon.setVisibility(View.VISIBLE);
            viewHolder.deleteIcon.setVisibility(View.GONE);
        } else {
            viewHolder.likeIcon.setVisibility(View.GONE);
            viewHolder.deleteIcon .setVisibility(View.VISIBLE);
        }

        if (true) {
            viewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg_red));
        }
        viewHolder.downloadButton.setVisibility(View.GONE);

        viewHolder.likeButton.setOnClickListener(new ExpandClickListener(this,jsonToday, isExpanded, position));
        viewHolder.deleteIcon.setOnClickListener(new DeleteClickListener(this,jsonToday, position));

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // constraint must be non-null, because toString is called on it directly. An empty
            // query returns originalSongs itself, not a copy. Otherwise each album whose "Album"
            // value contains the query, ignoring case, is put into a new array; for example,
            // "love" keeps an album named "Lovely Days".
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String query = constraint.toString();
                JSONArray filtered;

                if (query.isEmpty()) {
                    filtered = originalSongs;
                } else {
                    filtered = new JSONArray();
                    for (int i = 0; i < originalSongs.length(); i++) {
                        if (MiscUtils.arrayItemContainsIgnoreCase(originalSongs, i, "Album", query)) {
                            filtered.put(originalSongs.optJSONObject(i));
                        }
                    }
                }

                // Wrap results in a FilterResults object
                FilterResults results = new FilterResults();
                results.count = filtered.length();  // total number of filtered items
                results.values = filtered;          // the actual filtered array
                return results;
            }

            // Runs after performFiltering and swaps the bound array in one step. It then redraws
            // every row, because any position may have shifted.
            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                displayedSongs = (JSONArray) results.values;

                // Notify RecyclerView adapter
                notifyDataSetChanged();
            }
        };
    }
}
