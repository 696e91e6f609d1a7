/*
 * Backs a list of lyrics entries held as JSON objects. The constructor points both allLyrics and
 * displayedLyrics at the given array. getCount, getItem and getView read displayedLyrics, and the
 * Filter swaps it for a subset of allLyrics. getView binds one row through a cached ViewHolder and
 * loads its image with Glide. It passes taps on the image or row to the ItemActionListener, and
 * sends a like toggle through the API when the user is logged in.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.renlenia.ssd.R;
import com.renlenia.ssd.UtilityClass.RoundRectCornerImageView;

import org.json.JSONArray;
import org.json.JSONObject;

public class LyricsListAdapter extends BaseAdapter implements Filterable {

    /**
     * Holds the row's child views so that a recycled row skips repeated findViewById lookups;
     * getView stores it as the row's tag.
     */
    public class ViewHolder {
        public RoundRectCornerImageView image;
        public LinearLayout container;
        public TextView language;
        public TextView albumName;
        public FrameLayout likeFrame;
        public CardView parentCard;
        public ImageView likeIcon;

        public ViewHolder(View view) {
            image = view.findViewById(R.id.ivImage);
            container = view.findViewById(R.id.linearView);
            language = view.findViewById(R.id.txtLanguage);
            albumName = view.findViewById(R.id.tvAlbumName);
            likeFrame = view.findViewById(R.id.frameLayout_like);
            parentCard = view.findViewById(R.id.parentView);
            likeIcon = view.findViewById(R.id.imageview_like);
        }
    }

    /**
     * Receives the bound item and its position in displayedLyrics when the row's image or
     * container is tapped.
     */
    public interface ItemActionListener {
        void onItemAction(JSONObject item, int position);
    }

    public Context context;
    /**
     * Rows currently shown; the filter replaces this reference, while allLyrics keeps the full
     * set.
     */
    public JSONArray displayedLyrics;
    public JSONArray allLyrics = new JSONArray();
    public ItemActionListener itemListener;
    public PreferenceHelper prefs;

    public LyricsListAdapter(Context context, JSONArray array, int theme, ItemActionListener listener) {
        this.context = context;
        MiscUtils.logArrayLength(array, MiscUtils.newStringBuilder("AllBhajan_ListViewAdapter1="), "ListViewAdapter");
        // Both fields refer to the same array until a filter publishes a new one, so the empty
        // array from the field initializer is discarded here.
        this.allLyrics = array;
        this.displayedLyrics = array;
        this.prefs = new PreferenceHelper(context);
        this.itemListener = listener;
    }

    @Override
    public int getCount() {
        return this.displayedLyrics.length();
    }

    @Override
    public Object getItem(int i) {
        return this.displayedLyrics.optJSONObject(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position in displayedLyrics, so an item's id changes when filtering moves
        // it.
        return (long) i;
    }

    public Filter getFilter() {
        return new Filter() {
            @Override // android.widget.Filter
            public FilterResults performFiltering(CharSequence charSequence) {
                JSONArray targetArray;
                String filterPattern = charSequence.toString();
                // An empty query yields allLyrics itself, not a copy, which restores the full
                // list.
                if (filterPattern.isEmpty()) {
                    targetArray = LyricsListAdapter.this.allLyrics;
                } else {
                    targetArray = new JSONArray();
                    // Builds a new array of the objects that the helper matches against the query
                    // under the Lyrics key; allLyrics is only read.
                    for (int index = 0; index < LyricsListAdapter.this.allLyrics.length(); index++) {
                        if (MiscUtils.arrayItemContainsIgnoreCase(LyricsListAdapter.this.allLyrics, index, "Lyrics", filterPattern)) {
                            targetArray.put(LyricsListAdapter.this.allLyrics.optJSONObject(index));
                        }
                    }
                    // displayedLyrics is set only in publishResults, on the UI thread.
                }
                FilterResults filterResults = new FilterResults();
                filterResults.count = targetArray.length();
                filterResults.values = targetArray;
                return filterResults;
            }

            @Override // android.widget.Filter
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                LyricsListAdapter.this.displayedLyrics = (JSONArray) filterResults.values;
                LyricsListAdapter.this.notifyDataSetChanged();
            }
        };
    }

    @Override
    public View getView(final int position, View view, ViewGroup parentView) {
        ViewHolder viewHolder;
        if (view == null) {
            // The row is inflated without a parent, so the root's layout parameters from XML are
            // not applied.
            view = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.single_row_lyrics_slider_home, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            // A recycled row already carries the holder that was set when it was first inflated.
            viewHolder = (ViewHolder) view.getTag();
        }
        final ViewHolder holder = viewHolder;
        final JSONObject item = displayedLyrics.optJSONObject(position);
        // This is a one-element array so LyricsListLikeCallback can flip it. It is re-read from
        // "liked" on every bind.
        final boolean[] isLiked = {false};
        if (item.optString("liked").equalsIgnoreCase("1")) {
            isLiked[0] = true;
            holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg_red));
        } else {
            holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg));
        }
        item.optString("Downloads");
        if (item.has("Lyrics")) {
            holder.language.setText(item.optString("Lyrics"));
        }
        if (item.has("Album")) {
            holder.albumName.setText(item.optString("Album"));
        }
        // The image address is the string from ApiClient2.host followed by the item's Location,
        // and its spaces are then replaced. For example, a Location of covers/My Song.jpg ends in
        // covers/My%20Song.jpg.
        Uri uri = Uri.parse(MiscUtils.newStringBuilder(ApiClient2.host("https://www.media-host.example/")).append(item.optString("Location")).toString());
        // If the load fails, Glide shows app_icon instead.
        Glide.with(context).load(uri.buildUpon().build().toString().replaceAll(" ", "%20"))
                .apply(((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).error(R.drawable.app_icon)).into(holder.image);
        // Both listeners capture this bind's item and position, and they are replaced whenever the
        // row is rebound to another item.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LyricsListAdapter.this.itemListener.onItemAction(item, position);
            }
        });
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LyricsListAdapter.this.itemListener.onItemAction(item, position);
            }
        });
        if (MiscUtils.logAndCompareIgnoreCase(item, "isDownload", new StringBuilder("isDownload-"), "Test", "isDownload", "true") && item.optString("from").equalsIgnoreCase("notify")) {
        }
        item.optString("isDownload").equalsIgnoreCase("true");
        holder.likeFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the user is not logged in, the tap does nothing.
                if (LyricsListAdapter.this.prefs.isLoggedIn()) {
                    // Send the toggled like state to the server; the callback stores it on success
                    boolean liked = !isLiked[0];
                    String lyricsId = item.optString("LyricsId");
                    ImageView likeIcon = holder.likeIcon;
                    int i = position;
                    // The request carries the inverse of the current state: if isLiked[0] is
                    // false, liked is true and str is "1".
                    String str = liked ? "1" : "0";
                    ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
                    JsonObject jsonObject = MiscUtils.newJsonObjectWithTwoProperties("LyricsId", lyricsId, "liked", str);
                    MiscUtils.logJsonObject(jsonObject, MiscUtils.newStringBuilder("CallLikeUnlikeAPI->body->"), "Test");
                    // The callback gets this row's icon and the same isLiked array, so a later tap
                    // on the row toggles from whatever state it stored.
                    apiService.likeUnlike(PrefsHelper.getAuthToken(LyricsListAdapter.this.context), "application/json", jsonObject)
                            .enqueue(new LyricsListLikeCallback(LyricsListAdapter.this, liked, i, likeIcon, isLiked));
                }
            }
        });
        return view;
    }
}
