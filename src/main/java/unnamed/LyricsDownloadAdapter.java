/*
 * Binds a JSONArray of lyrics download records to single_row_lyrics_download rows in a
 * RecyclerView. Each bind reads the record at its position and shows its download count and Lyrics
 * text. It then shows either a PDF icon or a thumbnail image loaded from the Location URL. A tap
 * on either view goes to a LyricsDownloadImageClickListener that holds this adapter, the record
 * and its position; the adapter's callback field carries the OnLyricsActionListener given at
 * construction.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenia.ssd.R;
import com.renlenia.ssd.UtilityClass.RoundRectCornerImageView;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;
import com.bumptech.glide.request.RequestOptions;

public class LyricsDownloadAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Holds the row records, read by position; its length is the item count.
     */
    public JSONArray objects;
    /**
     * The width is given at construction and is only logged during bind.
     */
    public int width = 0;

    public OnLyricsActionListener callback;
    public TextView titleView;

    public LyricsDownloadAdapter(Context context, JSONArray objects, int width, OnLyricsActionListener callback) {
        this.objects = new JSONArray();
        this.context = context;
        this.objects = objects;
        this.width = width;
        titleView = titleView;
        this.callback = callback;
        new LinkedList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = MiscUtils.inflateView(parent, R.layout.single_row_lyrics_download, parent, false);
        return new LyricsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.objects.length();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LyricsViewHolder lyricsViewHolder = (LyricsViewHolder) holder;
        // Keeps this holder out of the recycle pool, so a bound row is never reused for another
        // position.
        lyricsViewHolder.setIsRecyclable(false);
        JSONObject jsonObject = this.objects.optJSONObject(position);
        Log.d("Test", MiscUtils.newStringBuilder("Width-").append(this.width).append("\tobject-").append(jsonObject.toString()).toString());

        // The download line is built from the record's Downloads value with the "Downloads- "
        // prefix passed in.
        String downloads = MiscUtils.buildStringFromJson(jsonObject, "Downloads", new StringBuilder().append("Downloads- "));
        lyricsViewHolder.downloadText.setText(downloads);

        String lyricsLanguage = jsonObject.optString("Lyrics");
        lyricsViewHolder.languageText.setText(lyricsLanguage);

        // Only the exact suffixes "pdf" or "PDF" count as a PDF, so "x.PDF" shows the icon while
        // "x.Pdf" takes the image branch.
        if (jsonObject.optString("Location").endsWith("pdf") || jsonObject.optString("Location").endsWith("PDF")) {
            lyricsViewHolder.pdfIcon.setVisibility(View.VISIBLE);
            lyricsViewHolder.thumbnail.setVisibility(View.GONE);
        } else {
            lyricsViewHolder.pdfIcon.setVisibility(View.GONE);
            lyricsViewHolder.thumbnail.setVisibility(View.VISIBLE);
            String imageUrl = jsonObject.optString("Location");
            // The Location string goes through a Uri parse and rebuild before it is loaded.
            String url = Uri.parse(imageUrl).buildUpon().build().toString();
            MiscUtils.logConcatStrings("DownloadLyricsAlbumAdapter=url=", url, "Test");

            // The lyrics placeholder is also set as the error image, so a failed load still shows
            // it.
            MiscUtils.loadImageAndSetSize(context, url, 0.9F).apply(((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.plceholder_lyrics)).error(R.drawable.plceholder_lyrics)).into(lyricsViewHolder.thumbnail);
        }

        // The thumbnail and the PDF icon get separate listeners built from the same record and
        // position, so a tap on either one acts the same way.
        lyricsViewHolder.thumbnail.setOnClickListener(new LyricsDownloadImageClickListener(this, jsonObject, position));
        lyricsViewHolder.pdfIcon.setOnClickListener(new LyricsDownloadImageClickListener(this, jsonObject, position));
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so every row uses the same layout.
        return 0;
    }

    /**
     * Receives the tapped record and its adapter position.
     */
    public interface OnLyricsActionListener {
        void onImageItemClicked(JSONObject item, int position);
    }

    public class LyricsViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rowLayout;
        public RoundRectCornerImageView thumbnail;
        public TextView languageText;
        public TextView downloadText;
        public ImageView pdfIcon;
        public CardView parentCard;
        public ImageView deleteIcon;

        public LyricsViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ivImage);
            rowLayout = itemView.findViewById(R.id.linearView);
            languageText = itemView.findViewById(R.id.txtLanguage);
            downloadText = itemView.findViewById(R.id.txtDownload);
            parentCard = itemView.findViewById(R.id.parentView);
            pdfIcon = itemView.findViewById(R.id.tvPDF);
            deleteIcon = itemView.findViewById(R.id.imageview_delete);
            // The delete control is hidden on every row of this list.
            deleteIcon.setVisibility(View.GONE);
        }
    }
}
