package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlenia.ssd.R;
import com.renlenia.ssd.UtilityClass.RoundRectCornerImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Adapter class for displaying a list of albums with filtering, sectioning, and liking functionality.
 * Implements Filterable to support text-based filtering and SectionIndexer for section headers.
 */
public class AlbumListAdapter extends RecyclerView.Adapter implements Filterable, SectionIndexer {

    /**
     * Source for every search; the filter reads from it and never changes it.
     */
    public JSONArray originalArray; // Original unfiltered data
    public JSONArray filteredArray; // Data filtered based on user input
    public ArrayList<Integer> sectionStarts; // Stores the starting positions of each section
    public AlbumListener listener; // Callback for item interactions
    public Context context; // Context for resource access
    public PreferenceHelper preferences; // Helper created from the context

    /**
     * Interface for communicating events back to the host.
     */
    public interface AlbumListener {
        /**
         * @param album The JSON object for the album
         * @param pos  The position in the filtered array
         */
        void onItemClick(JSONObject album, int pos);

        void onDataChanged();
    }

    /**
     * Constructs the adapter with the original data and event listener.
     *
     * @param context    Application context
     * @param items      The JSON array of album items
     * @param listener   Listener for interaction callbacks
     */
    public AlbumListAdapter(Context context, JSONArray items, AlbumListener listener) {
        this.context = context;
        this.preferences = new PreferenceHelper(context);
        this.originalArray = items;
        // Both fields start out pointing at the same array. The filter replaces filteredArray and
        // restores this same instance when the search text is empty.
        this.filteredArray = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = MiscUtils.inflateView(parent, R.layout.single_row_content_adapter, parent, false);
        return new AlbumViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AlbumViewHolder h = (AlbumViewHolder) holder;

        // One-element array so the LikeClickListener created below can share the liked state
        // captured for this row, and its LikeCallback flip it.
        final boolean[] isLiked = {false}; // Track whether album is marked as favorite
        // Position indexes filteredArray, the same array getItemCount measures, so it always
        // matches the visible list.
        final JSONObject album = filteredArray.optJSONObject(position); // Album data at this position

        // Log the raw JSON for debugging
        MiscUtils.logJsonObjectToString(album, MiscUtils.newStringBuilder("Array="), "Test");

        // Bind basic text data
        h.albumText.setText(album.optString("Album"));
        String downloads = album.optString("Downloads") + "+ Downloads";
        String year = album.optString("Year");
        String lyrics = album.optString("TotalLyrics") + " Lyrics";
        album.optString("TotalSize");

        // Handle visibility and content for optional metadata
        if (year.isEmpty()) {
            h.yearText.setText(lyrics);
            h.yearText.setVisibility(View.GONE);
        } else {
            h.yearText.setVisibility(View.VISIBLE);
            h.yearText.setText(year);
        }
        // optString returns "" for a missing key, so an absent field hides its view instead of
        // showing an empty label.
        if (album.optString("TotalLyrics").isEmpty()) {
            h.lyricsCountText.setVisibility(View.GONE);
        } else {
            h.lyricsCountText.setVisibility(View.VISIBLE);
            h.lyricsCountText.setText(lyrics);
        }
        if (album.optString("Downloads").isEmpty()) {
            h.downloadsText.setVisibility(View.GONE);
        } else {
            h.downloadsText.setVisibility(View.VISIBLE);
            h.downloadsText.setText(downloads);
        }

        // Handle image or PDF display based on LyricsLocation
        String imageUrl = MiscUtils.buildUriFromJson(
            album,
            "LyricsLocation",
            MiscUtils.newStringBuilder(ApiClient2.host("https://www.songbook.example/"))
        );
        // Matches "pdf" or "PDF" anywhere in the URL, not only as an extension. Mixed case such as
        // "Pdf" falls through to the image branch.
        if (imageUrl.contains("pdf") || imageUrl.contains("PDF")) {
            // Show PDF icon if it's a PDF file
            h.pdfIcon.setVisibility(View.VISIBLE);
            h.coverImage.setVisibility(View.GONE); // Hide image view
        } else {
            // Load image and hide PDF icon
            h.pdfIcon.setVisibility(View.GONE);
            // Both branches set both views, because a recycled holder may still show the other
            // state.
            h.coverImage.setVisibility(View.VISIBLE);
            // Encode URL spaces to avoid broken links
            String encodedUrl = imageUrl.replaceAll(" ", "%20");
            MiscUtils.loadImageAndSetSize(
                context,
                encodedUrl,
                0.5F
            ).apply(MiscUtils.createOptionsWithSize(R.drawable.app_icon).error(R.drawable.app_icon))
                .into(h.coverImage);
        }

        // Set click listeners
        h.pdfIcon.setOnClickListener(new PositionClickListener(this, position));
        // Listeners are recreated on every bind, so a recycled holder never keeps the position of
        // its previous row.
        h.coverImage.setOnClickListener(new PositionClickListener(this, position));

        // Update favorite icon based on liked status
        if (album.optString("liked").equalsIgnoreCase("1")) {
            isLiked[0] = true;
            h.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg_red));
        } else {
            h.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg));
        }
        // Set appropriate favorite icon
        h.likeButton.setImageDrawable(
            isLiked[0] ?
                context.getDrawable(R.drawable.ic_favorite_svg_red) :
                context.getDrawable(R.drawable.ic_favorite_svg)
        );

        // Handle like button click
        h.likeButton.setOnClickListener(new LikeClickListener(this, album, isLiked, h, position));
    }

    // --- Inner Classes ---

    /**
     * ViewHolder for album items.
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container; // Root container
        public TextView yearText; // Displays year
        public TextView lyricsCountText; // Displays number of lyrics
        public ImageView pdfIcon; // Shows PDF icon if it's a PDF file
        public TextView downloadsText; // Displays number of downloads
        public TextView albumText; // Displays album name
        public RoundRectCornerImageView coverImage; // Displays album cover image
        public ImageView likeButton; // Heart/favorite icon

        public AlbumViewHolder(View view) {
            super(view);
            this.container = view.findViewById(R.id.llinear);
            this.yearText = view.findViewById(R.id.txtYear);
            this.lyricsCountText = view.findViewById(R.id.txtNoBhajan);
            this.pdfIcon = view.findViewById(R.id.tvPDF);
            this.downloadsText = view.findViewById(R.id.txtDownload);
            this.albumText = view.findViewById(R.id.txtfilter);
            this.coverImage = view.findViewById(R.id.ivImage);
            this.likeButton = view.findViewById(R.id.imageview_like);
        }
    }

    // --- RecyclerView Adapter Overrides ---

    @Override
    public int getItemCount() {
        return filteredArray.length();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever the filter reorders or shrinks the
        // list.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0; // Only one view type used
    }

    @Override
    public Filter getFilter() {
        return new AlbumFilter(this);
    }

    // --- SectionIndexer Implementation ---

    @Override
    public int getPositionForSection(int sectionIndex) {
        // sectionStarts is null until getSections has run, and sectionIndex must be below the
        // number of sections it returned.
        return sectionStarts.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0; // Not used in this implementation
    }

    @Override
    public Object[] getSections() {
        ArrayList<String> sections = new ArrayList<>();
        // Rebuilt on every call, so the sections always follow the current filteredArray.
        sectionStarts = new ArrayList<>();

        // Log the current size of the filtered array for debugging
        MiscUtils.logArrayLength(filteredArray, MiscUtils.newStringBuilder("filterLists.length()="), "Test");

        // Iterate through the filtered array and create sections based on the first character
        for (int i = 0; i < filteredArray.length(); i++) {
            JSONObject item = filteredArray.optJSONObject(i);
            String name = item.optString("test"); // Sections are taken from the "test" field
            // Every item needs a non-empty "test" value, because charAt(0) throws on an empty
            // string.
            char firstLetter = name.charAt(0);
            // Upper-casing puts "a" and "A" in one section.
            String sectionName = String.valueOf(firstLetter).toUpperCase();

            // A letter is recorded only at its first appearance. For first letters A, A, B, A this
            // gives sections [A, B] with starts [0, 2].
            if (!sections.contains(sectionName)) {
                sections.add(sectionName);
                sectionStarts.add(i); // Store the start position of this section
            }
        }

        return sections.toArray(new String[0]);
    }
}
