/*
 * Shows liked lyrics in a RecyclerView, one card per JSON object. Holders are plain anonymous
 * ViewHolders that keep no view references, so onBindViewHolder finds each view again and sets the
 * texts and heart. It then builds the page image URL from the item's Location, loads it with Glide
 * and routes the three taps: image and card to static methods of the owning FavouritesFragment,
 * the heart to a LikeButtonListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.renlenia.ssd.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The liked lyrics of FavouritesFragment, as LyricsSliderAdapter shows lyrics cards: the page image,
 * its name and album, the red heart. The image opens the full-screen pages, the card the lyrics
 * screen; the heart unlikes it (LikeButtonListener). The listener must be a
 * FavouritesFragment.FavouriteListener.
 */
public class FavouriteSongAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final String filterFrom;
    public final JSONArray lyrics;
    public final int itemWidth;
    public final FavouriteListener listener;

    public FavouriteSongAdapter(Context context, String filterFrom, JSONArray lyrics, int itemWidth, FavouriteListener listener) {
        this.context = context;
        this.filterFrom = filterFrom;
        this.lyrics = lyrics;
        this.itemWidth = itemWidth;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(MiscUtils.inflateView(parent, R.layout.single_row_lyrics_slider_home, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        View view = holder.itemView;
        final JSONObject lyric = lyrics.optJSONObject(position);
        // This cast throws ClassCastException for any other FavouriteListener; the fragment it
        // yields is what the image and card taps call into.
        final FavouritesFragment fragment = ((FavouritesFragment.FavouriteListener) listener).this$0;
        ((TextView) view.findViewById(R.id.txtLanguage)).setText(lyric.optString("Lyrics"));
        ((TextView) view.findViewById(R.id.tvAlbumName)).setText(lyric.optString("Album"));
        ImageView likeIcon = view.findViewById(R.id.imageview_like);
        likeIcon.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg_red));
        // The item's Location is appended to the host base, with each space replaced by %20.
        String imageUrl = MiscUtils.buildUriFromJsonReplaced(lyric, "Location",
                MiscUtils.newStringBuilder(ApiClient2.host("https://www.media-host.example/")), " ", "%20");
        // The image is centre-cropped and decoded as ARGB_8888 rather than a smaller pixel format.
        MiscUtils.loadImageAndSetSize(context, imageUrl, 0.9f)
                .apply(((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).centerCrop().format(DecodeFormat.PREFER_ARGB_8888))
                .into((ImageView) view.findViewById(R.id.ivImage));
        view.findViewById(R.id.ivImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole list together with this position, not just the tapped item.
                FavouritesFragment.openLyricsDialog(fragment, lyric, lyrics, position);
            }
        });
        view.findViewById(R.id.linearView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FavouritesFragment.openLyricsFromItem(fragment, lyric, position);
            }
        });
        // A new listener per bind captures this row's lyric and position, so a recycled card never
        // acts on its earlier item.
        view.findViewById(R.id.frameLayout_like).setOnClickListener(new LikeButtonListener(this, lyric, position));
    }

    @Override
    public int getItemCount() {
        // The count follows the array given at construction, which the adapter holds by reference
        // rather than copying.
        return lyrics.length();
    }

    /**
     * Implemented by FavouritesFragment.FavouriteListener.
     */
    public interface FavouriteListener {
    }
}
