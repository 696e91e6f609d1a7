/*
 * Shows a JSON array of genres as RecyclerView rows, each with an upper-cased title and an image
 * that Glide loads from the item's "image_path". The array is used as given and never filtered, so
 * getItemCount and onBindViewHolder read the same list. Taps on the card, the image, the row
 * layout and the title each go to a separate listener object that receives this adapter, the
 * position and the genre object.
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

public class GenresAdapter extends RecyclerView.Adapter
{
    public JSONArray genres;
    public Context context;
    public TextView emptyLabel;
    public GenreListener listener;
    public PreferenceHelper sessionHelper;
    public int itemWidth;

    /**
     * An itemWidth of 0 leaves the row width from the layout untouched; any other value sets the
     * row to 40 percent of it.
     */
    public GenresAdapter(final Context context, final JSONArray genres, final int itemWidth, final GenreListener listener) {
        this.genres = new JSONArray();
        this.context = context;
        this.genres = genres;
        this.emptyLabel = this.emptyLabel;
        this.itemWidth = itemWidth;
        this.listener = listener;
        this.sessionHelper = new PreferenceHelper(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        return new GenreViewHolder(MiscUtils.inflateView(viewGroup, R.layout.single_row_genres, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final GenreViewHolder genreViewHolder = (GenreViewHolder) viewHolder;
        // The holder is marked not recyclable, so RecyclerView does not reuse it for another
        // position.
        genreViewHolder.setIsRecyclable(false);

        // Each entry must be a JSON object, because optJSONObject gives null otherwise and
        // optString would then throw.
        final JSONObject optJSONObject = this.genres.optJSONObject(position);
        final String optString = optJSONObject.optString("genresType");

        // toUpperCase without arguments uses the device's default locale.
        genreViewHolder.titleView.setText((CharSequence)optString.toUpperCase());
        // The second text view is hidden for every genre row.
        genreViewHolder.subtitleView.setVisibility(View.GONE);

        if (this.itemWidth != 0) {
            // Example: an itemWidth of 1000 sets the row width to 400, since the product is cast
            // down to int.
            genreViewHolder.rowLayout.getLayoutParams().width = (int)(this.itemWidth * 0.4);
        }

        String buildUriFromJson = MiscUtils.buildUriFromJson(optJSONObject, "image_path", MiscUtils.newStringBuilder(ApiClient2.host("https://www.audio-library.example/")));

        // The app icon serves as both the placeholder and the error image; images are decoded as
        // ARGB_8888 and loaded at high priority.
        RequestOptions options = ((RequestOptions) MiscUtils.createDefaultOptions()).placeholder(R.drawable.app_icon).error(R.drawable.app_icon).format(DecodeFormat.PREFER_ARGB_8888).priority(Priority.HIGH);

        // Spaces in the path become "%20" before Glide receives the URL.
        buildUriFromJson = buildUriFromJson.replaceAll(" ", "%20");

        RequestBuilder request = Glide.with(this.context).load(buildUriFromJson).apply(options);
        request.thumbnail(0.1F);
        request.into(genreViewHolder.imageView);

        // Each of the four views gets its own listener object, and all four are built from the
        // same adapter, position and genre.
        genreViewHolder.cardView.setOnClickListener((View.OnClickListener)new GenreCardClickListener(this, position, optJSONObject));
        genreViewHolder.imageView.setOnClickListener((View.OnClickListener)new RowClickListener(this, position, optJSONObject));
        genreViewHolder.rowLayout.setOnClickListener((View.OnClickListener)new GenreLayoutClickListener(this, position, optJSONObject));
        genreViewHolder.titleView.setOnClickListener((View.OnClickListener)new AdapterClickListener(this, position, optJSONObject));

    }

    @Override
    public int getItemViewType(final int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return this.genres.length();
    }

    public class GenreViewHolder extends RecyclerView.ViewHolder
    {
        public TextView titleView;
        public TextView subtitleView;
        public CardView cardView;
        public LinearLayout rowLayout;
        public ImageView imageView;

        public GenreViewHolder(final View view) {
            super(view);
            this.titleView = (TextView)view.findViewById(R.id.tvSongName);
            this.subtitleView = (TextView)view.findViewById(R.id.tvSongName2);
            this.cardView = (CardView)view.findViewById(R.id.mConstraintLayout);
            this.rowLayout = (LinearLayout)view.findViewById(R.id.mLinearLayout);
            this.imageView = (ImageView)view.findViewById(R.id.ivAlbumsImage);

        }
    }

    /**
     * Told which genre was tapped, with its position.
     */
    public interface GenreListener
    {
        void onItemClick(JSONObject object, int position);
    }
}
