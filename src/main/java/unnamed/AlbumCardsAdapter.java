/*
 * Binds a JSONArray of album objects into a RecyclerView, one card per array element, each
 * inflated from single_row_albmus. For each position it reads the object, may resize the card to a
 * square from itemWidth, shows the Album string as the title, loads the cover with Glide from a
 * host-prefixed path, and attaches an AlbumItemClickListener to the image. Both getItemCount and
 * onBindViewHolder read data, so after replacing it the RecyclerView must be notified before the
 * list changes.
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
import com.bumptech.glide.request.RequestOptions;

public class AlbumCardsAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public interface AlbumCardListener {
    }
    public AlbumCardListener listener;
    public TextView titleView;
    /**
     * Starts at -1; in this adapter it is only written to the log while binding.
     */
    public int selectedPosition = -1;
    /**
     * Zero keeps the card size from the inflated layout; any other value drives the square sizing
     * in onBindViewHolder.
     */
    public int itemWidth = 0;
    public AlbumCardsAdapter(Context context, JSONArray data, int itemWidth, AlbumCardListener listener) {
        this.context = context;
        this.data = data;
        this.itemWidth = itemWidth;
        this.titleView = titleView;
        this.listener = listener;
        new LinkedList<>();
    }
    public JSONArray data = new JSONArray();

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single view type 0 is enough.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = MiscUtils.inflateView(parent, R.layout.single_row_albmus, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each element is read as a JSONObject carrying the Album and AlbumCoverImagePath keys.
        JSONObject object = data.optJSONObject(position);

        if (itemWidth != 0) {
            // The card side is 35% of itemWidth, truncated; for example, itemWidth 1000 gives 350
            // for both width and height.
            int width = (int) (itemWidth * 0.35);

            MiscUtils.logConcatInt("RecentlyPlayedAdapter_width=", width, "Test");
            viewHolder.cardView.getLayoutParams().width = width;
            viewHolder.cardView.getLayoutParams().height = width;
        }

        Log.d("Test", MiscUtils.newStringBuilder("AlbumName:").append(object.optString("Album")).toString());
        MiscUtils.logAppendInt(new StringBuilder().append("Position:"), selectedPosition, "Test");
        viewHolder.titleView.setText(object.optString("Album"));
        viewHolder.titleView.setVisibility(View.VISIBLE);

        viewHolder.titleView.setVisibility(View.VISIBLE);
        // Passes the host prefix and a space-to-%20 replacement pair for the AlbumCoverImagePath
        // value.
        String uri = MiscUtils.buildUriFromJsonReplaced(object,
                "AlbumCoverImagePath", new StringBuilder().append(ApiClient2.host("https://www.media-host.example/")), " ", "%20");
        RequestBuilder request = MiscUtils.loadImageAndSetSize(context, uri, 0.1F);
        // app_icon is the error image, ARGB_8888 keeps full colour, and override with
        // Integer.MIN_VALUE (Glide's SIZE_ORIGINAL) loads the image at its source size.
        request.apply(((RequestOptions) ((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon))
                .error(R.drawable.app_icon).format(DecodeFormat.PREFER_ARGB_8888))
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE))
                .into(viewHolder.imageView);

        // The listener gets the adapter, the bound object and its position, so a click acts on the
        // album shown in this row.
        viewHolder.imageView.setOnClickListener(new AlbumItemClickListener(this, object, position));

    }
    /**
     * Holds one row's views, looked up once at creation so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public RoundRectCornerImageView imageView;
        public TextView titleView;
        public LinearLayout scrollView;
        public ViewHolder(View view) {
            super(view);
            cardView = (CardView) view.findViewById(R.id.card_image);
            imageView=(RoundRectCornerImageView) view.findViewById(R.id.ivImage);
            titleView=(TextView) view.findViewById(R.id.tvHeading);
            scrollView = view.findViewById(R.id.scrollview);
        }
    }


    @Override
    public int getItemCount() {
        // The row count follows the array length; an empty array shows no rows.
        return data.length();
    }
}
