/*
 * Shows a JSONArray of lyrics items as RecyclerView cards with a cover, lyrics text, album name
 * and like icon, and filters them by album. sourceLyricsArr keeps the full list, while
 * filteredLyricsArr is what gets counted and bound; filter results replace only the latter. Taps
 * go to the listener cast to BottomNavBarItemClickHandler. The cover calls
 * openPlayerForDownloadActivity, the card calls openPlayerActivity, and the like frame calls
 * sendFavToServer. Each call gets the filtered array and the position within it.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenia.ssd.R;
import com.renlenia.ssd.UtilityClass.RoundRectCornerImageView;

import org.json.JSONArray;
import org.json.JSONObject;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

public class LyricsSliderAdapter extends RecyclerView.Adapter implements Filterable {
    public int itemWidth = 0;
    public Context context;
    public TextView titleView;
    /**
     * Full list kept for filtering; an empty query restores it.
     */
    public JSONArray sourceLyricsArr = new JSONArray();
    public JSONArray filteredLyricsArr = new JSONArray();
    public String filterFrom = "";
    public LyricsActionListener listener;


    public interface LyricsActionListener {
    }

    public PreferenceHelper preferenceHelper;

    public LyricsSliderAdapter(Context context, String filterFrom, JSONArray lyricsArr, int itemWidth, LyricsActionListener listener) {
        this.itemWidth = itemWidth;
        this.context = context;
        this.titleView = titleView;
        this.sourceLyricsArr = lyricsArr;
        // Both fields start as the same array object, so the unfiltered view needs no copy.
        filteredLyricsArr = lyricsArr;
        this.filterFrom = filterFrom;
        this.listener = listener;
        preferenceHelper = new PreferenceHelper(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v;
        // attachToRoot is false because RecyclerView adds the item view itself.
        v = MiscUtils.inflateView(parent, R.layout.single_row_lyrics_slider_home, parent, false);
        return new LyricsViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final LyricsViewHolder myholder = (LyricsViewHolder) holder;

        // Holders marked this way are not put back in the recycled pool when they scroll away, so
        // newly shown items get new holders.
        holder.setIsRecyclable(false);

        final JSONObject lyrics = filteredLyricsArr.optJSONObject(position);

        boolean isLiked = false;

        // Only "1", in any case, counts as liked. A missing key reads as "" and shows the outline
        // icon.
        if (lyrics.optString("liked").equalsIgnoreCase("1")) {

            isLiked = true;
            myholder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg_red));

        } else {

            myholder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg));
        }

        Log.d("Test", "Width-" + itemWidth + "\tobject-" + lyrics.toString());
        lyrics.optString("Downloads");

        // Text is set only when its key exists; otherwise the layout's own text stays.
        if (lyrics.has("Lyrics"))
            myholder.languageText.setText(lyrics.optString("Lyrics"));

        if (lyrics.has("Album"))
            myholder.albumText.setText(lyrics.optString("Album"));

        // When filterFrom is "download", in any case, the image comes from the item's local
        // "downloadPath". Otherwise the helper gets the host, the "Location" key, and the pair of
        // space and "%20".
        String imageUrl = filterFrom.equalsIgnoreCase("download") ? Uri.parse(lyrics.optString("downloadPath")).buildUpon().build().toString() : MiscUtils.buildUriFromJsonReplaced(lyrics, "Location",
                MiscUtils.newStringBuilder(ApiClient2.host("https://www.media-host.example/")), " ", "%20");
        // The app icon shows while loading, and PREFER_ARGB_8888 asks for four-byte-per-pixel
        // decoding where possible.
        MiscUtils.loadImageAndSetSize(context, imageUrl, 0.9f)
                .apply(((RequestOptions) ((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon))
                        .placeholder(R.drawable.app_icon).centerCrop()).format(DecodeFormat.PREFER_ARGB_8888))
                .into(myholder.coverImage);


        // The listener must be a BottomNavBarItemClickHandler. filteredLyricsArr is read when the
        // tap happens, not at bind time, so the array and count passed are whatever the latest
        // filter left.
        myholder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BottomNavBarItemClickHandler) listener).openPlayerForDownloadActivity(lyrics, filteredLyricsArr, position, filteredLyricsArr.length());
            }
        });


        myholder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BottomNavBarItemClickHandler) listener).openPlayerActivity(lyrics, filteredLyricsArr, position, filteredLyricsArr.length());
            }
        });


        if (MiscUtils.logAndCompareIgnoreCase(lyrics, "isDownload", new StringBuilder().append("isDownload-"), "Test", "isDownload", "true")) {
            lyrics.optString("from").equalsIgnoreCase("notify");
        }
        lyrics.optString("isDownload").equalsIgnoreCase("true");


        // A one-element array lets sendFavToServer flip the state the listener captured. It starts
        // from the bound liked value and toggles only when the server confirms a logged-in tap.
        final boolean[] likeData = {isLiked};
        myholder.likeFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while logged out does nothing. Otherwise the opposite of likeData[0] is
                // requested, and likeData itself is passed so the confirmed state is kept for the
                // next tap.
                if (preferenceHelper.isLoggedIn()) {
                    ((BottomNavBarItemClickHandler) listener).sendFavToServer(lyrics, !likeData[0], position, myholder.likeIcon, likeData);
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        // Counts the filtered list, so every position here is an index into filteredLyricsArr.
        return filteredLyricsArr.length();
    }

    public class LyricsViewHolder extends RecyclerView.ViewHolder {

        public RoundRectCornerImageView coverImage;
        public LinearLayout containerView;
        public TextView languageText;
        public FrameLayout likeFrame;
        public CardView cardView;
        public TextView albumText;
        public ImageView likeIcon;


        public LyricsViewHolder(View itemView) {
            super(itemView);
            coverImage = (RoundRectCornerImageView) itemView.findViewById(R.id.ivImage);
            containerView = (LinearLayout) itemView.findViewById(R.id.linearView);
            languageText = (TextView) itemView.findViewById(R.id.txtLanguage);
            albumText = (TextView) itemView.findViewById(R.id.tvAlbumName);
            likeFrame = (FrameLayout) itemView.findViewById(R.id.frameLayout_like);
            cardView = (CardView) itemView.findViewById(R.id.parentView);
            likeIcon = (ImageView) itemView.findViewById(R.id.imageview_like);

        }
    }

    @Override
    public int getItemViewType(int position) {

        // One layout serves every item.
        return 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // performFiltering runs on a Filter worker thread. It only reads sourceLyricsArr and
            // builds a new array, and leaves the field swap to publishResults.
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                JSONArray filtered;

                String dataString = constraint.toString();
                // An empty query returns the source array itself rather than a copy.
                if (dataString.isEmpty()) {

                    filtered = sourceLyricsArr;

                } else {

                    filtered = new JSONArray();

                    // Each source item is tested on its "Album" value with the helper; matches
                    // keep their source order.
                    for (int i = 0; i < sourceLyricsArr.length(); i++) {

                        if (MiscUtils.arrayItemContainsIgnoreCase(sourceLyricsArr, i, "Album", dataString))
                            filtered.put(sourceLyricsArr.optJSONObject(i));


                    }
                }

                FilterResults filterResults = new FilterResults();

                filterResults.count = filtered.length();
                filterResults.values = filtered;
                return filterResults;
            }

            // publishResults runs on the UI thread, where the shown data may change and
            // notifyDataSetChanged may be called.
            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Only the shown list is replaced; sourceLyricsArr stays whole for the next query.
                filteredLyricsArr = (JSONArray) results.values;
                notifyDataSetChanged();
            }
        };

    }


}
