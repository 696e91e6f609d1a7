/*
 * Shows a JSONArray of album objects as cards in a RecyclerView, one card per element. Binding a
 * row sets its title from the Album field, sizes the card from the given width, and loads the
 * cover with Glide, choosing the image field and request options by whether Location marks a PDF.
 * Taps on the image go to a LyricsClickListener built for that row.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenia.ssd.R;
import com.renlenia.ssd.UtilityClass.RoundRectCornerImageView;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public class LyricsAlbumCardsAdapter extends RecyclerView.Adapter {

    public Context context;
    public int width;
        public JSONArray albums;
    public TextView titleView;
    public AdapterListener listener;
    public interface AdapterListener {
    }

    public LyricsAlbumCardsAdapter(Context context, JSONArray pairs, int width, AdapterListener listener) {
        this.width = 0;
        this.albums = new JSONArray();
        this.context = context;
        this.albums = pairs;
        this.width=width;
        this.titleView = titleView;
        this.listener = listener;
        new LinkedList<>();
    }

    @Override
    public int getItemViewType(int position){
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position){
        RowViewHolder holder =(RowViewHolder) viewHolder;
        // Marking the holder non-recyclable makes RecyclerView drop it instead of reusing it, so
        // each image request lands on a fresh view.
        holder.setIsRecyclable(false);



        JSONObject object = albums.optJSONObject(position);

        Log.d("Test", MiscUtils.newStringBuilder("Width-").append(width).append("\tobject-").append(object.toString()).toString());
        // A width of zero leaves the card at its layout width; otherwise the card takes 35% of it,
        // truncated, so 1080 gives 378.
        if(width!=0) {

            int imageWidth = (int) (width * 0.35);
            MiscUtils.logConcatInt("RecentlyPlayedAdapter_width=",imageWidth,"Test");
            holder.cardView.getLayoutParams().width=imageWidth;

        }
        RequestBuilder builder ;
        BaseRequestOptions options ;
        holder.titleTextView.setText(object.optString("Album"));
        holder.titleTextView.setVisibility(View.VISIBLE);
        // A Location ending in pdf, or equal to PDF, takes the image from AlbumCoverImagePath,
        // passing 0.10 and asking for ARGB_8888 decoding; any other value loads Location itself,
        // passing 0.5 and center cropping. Both fall back to app_icon on error.
        if (object.optString("Location").endsWith("pdf") || object.optString("Location").equals("PDF")) {
            String thumbStr = MiscUtils.buildUriFromJsonReplaced(object, "AlbumCoverImagePath",
                    MiscUtils.newStringBuilder(ApiClient2.host("https://www.media-host.example/")), " ", "%20");

            builder = MiscUtils.loadImageAndSetSize(context, thumbStr, 0.10f);
            options = ((RequestOptions) ((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).error(R.drawable.app_icon))
                 .format(DecodeFormat.PREFER_ARGB_8888);
        }else{
            String thumbStr = MiscUtils.buildUriFromJsonReplaced(object, "Location",
                    MiscUtils.newStringBuilder(ApiClient2.host("https://www.media-host.example/")), " ", "%20");
            builder = MiscUtils.loadImageAndSetSize(context, thumbStr, 0.5f);
            options = ((RequestOptions) ((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon))
                    .error(R.drawable.app_icon))
                    .centerCrop();

        }
        builder
                .apply(options)
                .into(holder.imageView);

        // The listener gets the adapter, this row's JSON object and its position, fixed at bind
        // time.
        holder.imageView.setOnClickListener(new LyricsClickListener(this,object,position));




    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){

        // Each row inflates single_row_lyrics without attaching it to the parent, which
        // RecyclerView does itself.
        View view = MiscUtils.inflateView(parent, R.layout.single_row_lyrics,parent,false);

        return new RowViewHolder(view);

    }

    @Override
    public int getItemCount(){
        // The count follows the JSON array's length, so replacing albums needs a notify call
        // before the list shows the change.
        return albums.length();
    }

    /**
     * Holds the card, image, title and row layout views, looked up once per inflated row.
     */
    public class RowViewHolder extends RecyclerView.ViewHolder {
          public CardView cardView;
        public RoundRectCornerImageView imageView;
        public TextView titleTextView;
        public LinearLayout rowLayout;



        public RowViewHolder(View itemView) {


            super(itemView);


            this.cardView = (CardView) itemView.findViewById(R.id.card_image);
            this.imageView = (RoundRectCornerImageView) itemView.findViewById(R.id.ivImage);
            this.rowLayout = (LinearLayout) itemView.findViewById(R.id.linearView);
            this.titleTextView = (TextView) itemView.findViewById(R.id.tvHeading);



        }

    }
}
