/*
 * Lists genres from a JSONArray as image tiles in a RecyclerView, with no filtering.
 * onBindViewHolder shows the genre name in upper case, hides the subtitle, resizes the tile from
 * imageWidth when that is set, and loads the genre image with Glide. Clicks on the card and on the
 * tile layout go to ItemClickListener, and clicks on the image and on the name go to
 * AllGenresItemClickListener; each listener is given this adapter, the position and the genre
 * object.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenia.ssd.R;

import org.json.JSONArray;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

public class AllGenresAdapter extends RecyclerView.Adapter {

    public JSONArray genres = new JSONArray();
    public TextView emptyView;
    public Context context;
    public PreferenceHelper loader;
    /**
     * Screen-based width that tiles are sized from; 0 leaves the layout's own size.
     */
    public int imageWidth;

    public interface GenreClickListener {
        /**
         * Receives the genre object together with its position in genres.
         */
        void onItemClicked(JSONObject genre, int position);
    }

    public GenreClickListener listener;

    public AllGenresAdapter(Context context, JSONArray categories, int imageWidth, GenreClickListener listener) {
        this.context = context;
        this.genres = categories;
        this.emptyView = emptyView;
        this.imageWidth = imageWidth;
        this.listener = listener;

        loader = new PreferenceHelper(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View Mview = MiscUtils.inflateView(parent, R.layout.single_row_all_genres, parent, false);

        return new GenreViewHolder(Mview);

    }

    /**
     * Holders are marked non-recyclable, so each bind works on a holder that RecyclerView will not
     * reuse for another position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((GenreViewHolder) holder).setIsRecyclable(false);

        JSONObject genre = genres.optJSONObject(position);
        String genreName = genre.optString("genresType");

        ((GenreViewHolder) holder).tvGenreName.setText(genreName.toUpperCase());

        ((GenreViewHolder) holder).tvSubtitle.setVisibility(View.GONE);

        // A non-zero width makes the tile 45% of it wide and 25% of it tall, with the values
        // truncated by the cast: 1080 gives 486 by 270.
        if(imageWidth != 0){
            ((GenreViewHolder) holder).linearLayout.getLayoutParams().width = (int) ((double) imageWidth * 0.45D);
            ((GenreViewHolder) holder).linearLayout.getLayoutParams().height = (int) ((double) imageWidth * 0.25);
        }

        // image_path is joined to the host string, and spaces are swapped for %20 before the load.
        String uri = MiscUtils.buildUriFromJson(genre,
                "image_path", MiscUtils.newStringBuilder(ApiClient2.host("https://www.media-host.example/")));

        // app_icon is shown while the image loads and also if the load fails; ARGB_8888 and HIGH
        // priority ask for full-colour decoding that goes ahead of other loads.
        RequestOptions imageRequest = ((RequestOptions) MiscUtils.createDefaultOptions())
                .placeholder(R.drawable.app_icon)
                        .error(R.drawable.app_icon)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .priority(Priority.HIGH);

        String replaced = uri.replaceAll(" ", "%20");

        RequestBuilder requestBuilder = Glide.with(context)
                .load(replaced)
                .apply(imageRequest);

        // Asks Glide for a thumbnail at one tenth of the full size alongside the full image.
        requestBuilder.thumbnail(0.1f);

        requestBuilder.into(((GenreViewHolder) holder).imageView);

        ((GenreViewHolder) holder).container.setOnClickListener(new ItemClickListener(this, position, genre));

        ((GenreViewHolder) holder).imageView.setOnClickListener(new AllGenresItemClickListener(this, position, genre));

        ((GenreViewHolder) holder).linearLayout.setOnClickListener(new ItemClickListener(this, position, genre));

        ((GenreViewHolder) holder).tvGenreName.setOnClickListener(new AllGenresItemClickListener(this, position, genre));
    }

    @Override
    public int getItemCount() {
        return genres.length();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public class GenreViewHolder extends RecyclerView.ViewHolder {

        public TextView tvGenreName, tvSubtitle;

        public ImageView imageView;

        public LinearLayout linearLayout;

        public CardView container;

        public GenreViewHolder(View view) {
            super(view);

            tvGenreName = view.findViewById(R.id.tvSongName);
            tvSubtitle = view.findViewById(R.id.tvSongName2);
            container = view.findViewById(R.id.mConstraintLayout);
            linearLayout = view.findViewById(R.id.mLinearLayout);
            imageView = view.findViewById(R.id.ivAlbumsImage);

        }

    }
}
