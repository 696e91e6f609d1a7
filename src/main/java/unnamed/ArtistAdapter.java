/*
 * Shows a list of artist JSON objects in a RecyclerView and narrows it through a Filter.
 * allArtists holds the full array and shownArtists holds the array on screen. The constructor
 * points both fields at the same array. getItemCount and onBindViewHolder read only shownArtists.
 * Each filter pass builds its result from allArtists and swaps it into shownArtists on publish.
 * Each bound row shows the "Artist" text, loads the "ArtistImage" URI into its image view with
 * Glide, and gives that image view an unnamed.ArtistClickListener built from the adapter, the
 * artist object and its position.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenia.ssd.R;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ArtistAdapter extends RecyclerView.Adapter implements Filterable {

    public ArtistClickListener listener;
    public Context context;
    public TextView titleView;
    /**
     * Full unfiltered array, read by every filter pass; the filter never modifies it.
     */
    public JSONArray allArtists = new JSONArray();
    /**
     * Array currently displayed; publishResults replaces it.
     */
    public JSONArray shownArtists = new JSONArray();

    public int itemType;


    /**
     * Both lists get the same array reference, so nothing is filtered until getFilter is used; a
     * null array makes getItemCount throw.
     */
    public ArtistAdapter(Context context, JSONArray artistsArray,int itemType, ArtistClickListener listener) {
        this.context = context;
        allArtists = artistsArray;
        shownArtists = artistsArray;
        this.titleView = titleView;
        this.itemType = itemType;
        this.listener = listener;
        new LinkedList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, matching getItemViewType's constant 0.
        View v = MiscUtils.inflateView(parent, R.layout.single_row_search_artist, parent,false);
        return new ArtistViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {

        ArtistViewHolder viewHolder = (ArtistViewHolder)vh;
        // Keeps this holder out of RecyclerView's recycled pool, so its views are never rebound to
        // another position.
        viewHolder.setIsRecyclable(false);
        // position must index a JSONObject in shownArtists; otherwise optJSONObject returns null
        // and the logging line below throws.
        JSONObject artistObject = shownArtists.optJSONObject(position);
        Log.d("Test", MiscUtils.newStringBuilder("AllArtist-").append(artistObject.toString()).toString());

        // optString yields an empty string when the key is missing, so the row then shows blank
        // text.
        String heading = artistObject.optString("Artist");
        viewHolder.heading.setText(heading);

        String imageUri = MiscUtils.buildUriFromJson(artistObject, "ArtistImage", new StringBuilder().append(ApiClient2.host("https://media.example/")));

        RequestOptions options = ((RequestOptions) MiscUtils.createDefaultOptions())
                .placeholder(R.drawable.ic_artist_placeholder)
                .error(R.drawable.ic_artist_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        // Only spaces are encoded, e.g. "My Artist.jpg" becomes "My%20Artist.jpg"; other
        // characters pass through unchanged.
        String url = imageUri.replaceAll(" ", "%20");
        RequestBuilder requestBuilder =  Glide
                .with(context)
                .load(url)
                .apply(options);
        requestBuilder.thumbnail(0.5f);
        requestBuilder.into(viewHolder.albumImage);

        viewHolder.albumImage.setOnClickListener(new unnamed.ArtistClickListener(this,artistObject,position));


    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // Follows shownArtists, so after filtering the count is the filtered length.
        return shownArtists.length();
    }


    @Override
    public Filter getFilter() {
        // Each call returns a new Filter; all of them read allArtists and write shownArtists.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // Runs on the filter's worker thread. shownArtists is only assigned in
                // publishResults on the UI thread.
                String charString = constraint.toString();
                JSONArray result;
                // The constraint must be non-null. An empty one restores the allArtists reference
                // itself, with no copy.
                if (charString.isEmpty()) {
                    result = allArtists;
                } else {
                    JSONArray filteredList = new JSONArray();

                    // Keeps the original order and puts the matching JSONObject itself, not a
                    // copy, into the new array.
                    for (int i = 0; i < allArtists.length(); i++) {
                        if (MiscUtils.arrayItemContainsIgnoreCase(allArtists, i, "Artist", constraint.toString())) {
                            filteredList.put(allArtists.optJSONObject(i));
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
                // The whole array is swapped at once, so a full notifyDataSetChanged is used
                // rather than per-item notifications.
                shownArtists = (JSONArray) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Looks up the three child views once per inflated row.
     */
    public class ArtistViewHolder extends RecyclerView.ViewHolder {
        public TextView heading;
        public ImageView albumImage;
        public ConstraintLayout rootLayout;

        public ArtistViewHolder(View v) {
            super(v);
            albumImage = v.findViewById(R.id.ivAlbumsImage);
            heading = v.findViewById(R.id.tvHeading);
            rootLayout = v.findViewById(R.id.root);

        }
    }

    public interface ArtistClickListener {

    }
}
