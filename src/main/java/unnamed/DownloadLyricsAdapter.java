/*
 * RecyclerView adapter that lists lyric entries from a JSONArray and can filter them by album. In
 * "download" mode each row shows a delete button and its path is used as parsed; in any other mode
 * the button is hidden and spaces are encoded. A row whose path contains "pdf" shows a PDF icon,
 * and any other row loads the path as an image with Glide. Taps on the image, the PDF icon and the
 * delete button go to LyricsPdfClickListener or LyricsDeleteClickListener, which get the adapter,
 * the item and its position.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.renlenia.ssd.R;
import com.renlenia.ssd.UtilityClass.RoundRectCornerImageView;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public class DownloadLyricsAdapter extends RecyclerView.Adapter implements Filterable {
    public int width = 0;
    /**
     * allLyrics is the full set and shownLyrics is what the list displays; the filter swaps
     * shownLyrics and leaves allLyrics as it was.
     */
    public JSONArray allLyrics = new JSONArray(), shownLyrics = new JSONArray();
    public Context context;
    public DownloadLyricsListener listener;
    public String mode = "";
    public TextView labelView;

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type.
        return 0;
    }

    public class DownloadLyricsViewHolder extends RecyclerView.ViewHolder {
        public TextView lyricsText;
        public ImageView pdfIcon, deleteButton;
        public RoundRectCornerImageView coverImage;
        public LinearLayout rowLayout;
        public FrameLayout likeContainer;
        public CardView cardView;

        public DownloadLyricsViewHolder(View inflate) {
            super(inflate);
            coverImage = inflate.findViewById(R.id.ivImage);
            rowLayout = inflate.findViewById(R.id.linearView);
            lyricsText = inflate.findViewById(R.id.txtLanguage);
            cardView = inflate.findViewById(R.id.parentView);
            likeContainer = inflate.findViewById(R.id.frameLayout_like);
            deleteButton = inflate.findViewById(R.id.imageview_delete);
            pdfIcon = inflate.findViewById(R.id.tvPDF);
        }
    }

    public interface DownloadLyricsListener {
        void onImageItemClicked(JSONObject object, int index);
    }

    public DownloadLyricsAdapter(Context context, String mode, JSONArray arrays, int width,
                                 DownloadLyricsListener listener) {
        this.context = context;
        this.mode = mode;
        // Both fields start as the same array instance; filtering builds a new array only for a
        // non-empty query.
        allLyrics = arrays;
        shownLyrics = arrays;
        this.width = width;
        labelView = labelView;
        this.listener = listener;
        new LinkedList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.single_row_lyrics_download, parent, false);
        return new DownloadLyricsViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        // The count follows the filtered array, not the full one.
        return shownLyrics.length();
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holderI, final int position) {
        final DownloadLyricsViewHolder holder = (DownloadLyricsViewHolder) holderI;
        // Keeps this holder out of RecyclerView's recycled pool, so its views are not reused for
        // other positions.
        holder.setIsRecyclable(false);

        final JSONObject object = shownLyrics.optJSONObject(position);
        Log.d("Test", "DownloadLyricsAdapter=" + "Width-" + width + "\tobject-" + object.toString());
        object.optString("Downloads");
        String mText = object.optString("Lyrics");

        holder.lyricsText.setText(mText);

        String shareUrl = "";

        object.optString("downloadPath");


        // Case-insensitive, so "Download" also selects download mode.
        if (mode.equalsIgnoreCase("download")) {
            shareUrl = Uri.parse(object.optString("downloadPath"))
                    .buildUpon()
                    .build()
                    .toString();
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            shareUrl = Uri.parse(object.optString("downloadPath"))
                    .buildUpon()
                    .build().toString().replaceAll(" ", "%20");

            holder.deleteButton.setVisibility(View.GONE);
        }

        // Matches the substring "pdf" or "PDF" anywhere in the URL, so a name ending ".PDF" shows
        // the icon, and so does any URL whose path contains "pdf"; a mixed-case "Pdf" alone does
        // not match.
        if (shareUrl.contains("pdf") || shareUrl.contains("PDF")) {
            holder.pdfIcon.setVisibility(View.VISIBLE);
            holder.coverImage.setVisibility(View.GONE);
        } else {
            holder.pdfIcon.setVisibility(View.GONE);
            holder.coverImage.setVisibility(View.VISIBLE);

            // An orange spinner, 30 pixels in radius, is the placeholder while the image loads.
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setColorFilter(ContextCompat.getColor(context, R.color.orange), PorterDuff.Mode.SRC_IN);
            circularProgressDrawable.setCenterRadius(30f);
            circularProgressDrawable.start();


            RequestOptions imageRequestOptions = new RequestOptions();
            imageRequestOptions.placeholder(circularProgressDrawable);
            imageRequestOptions.error(R.drawable.app_icon);
            // Each load bypasses Glide's memory cache.
            imageRequestOptions.skipMemoryCache(true);
            imageRequestOptions.centerCrop();

            RequestBuilder mBuiilder = Glide.with(context)
                    .load(shareUrl).apply(imageRequestOptions);
            mBuiilder.into(holder.coverImage);
        }

        holder.coverImage.setOnClickListener(new LyricsPdfClickListener(this, object, position));

        holder.pdfIcon.setOnClickListener(new LyricsPdfClickListener(this, object, position));

        // The delete listener is set in every mode, though the button is visible only in download
        // mode.
        holder.deleteButton.setOnClickListener(new LyricsDeleteClickListener(this, object, position));

        if (MiscUtils.logAndCompareIgnoreCase(object,"isDownload",new StringBuilder("isDownload-"),"Test", "isDownload", "true")) {
            object.optString("from").equalsIgnoreCase("notify");
        }
        object.optString("isDownload").equalsIgnoreCase("true");
        // The like container is hidden on every row.
        holder.likeContainer.setVisibility(View.GONE);


    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                JSONArray result;
                // An empty query restores the full array itself rather than a copy.
                if (charString.isEmpty()) {
                    result = allLyrics;
                } else {
                    JSONArray filterList = new JSONArray();

                    for (int i = 0; i < allLyrics.length(); i++) {
                        // Keeps items whose "Album" contains the query, ignoring case, so "ram"
                        // matches an album named "Shri Ram".
                        if (MiscUtils.arrayItemContainsIgnoreCase(allLyrics, i, "Album", charString)) {
                            filterList.put(allLyrics.optJSONObject(i));
                        }
                    }
                    result = filterList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.count = result.length();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Filter delivers results on the UI thread, so the array is swapped and the list
                // refreshed there.
                shownLyrics = (JSONArray) results.values;
                notifyDataSetChanged();

            }
        };
    }

}
