/*
 * Shows recently played songs from a JSONArray in a RecyclerView and highlights the row whose
 * "Bhajan" name equals the title of the track loaded in the shared HomeActivity.jcPlayerView. A
 * Handler runnable polls that player once a second and calls notifyDataSetChanged, so rows are
 * rebound and the highlight follows playback. The constructor starts this ticker, and it is
 * restarted or stopped as the RecyclerView attaches to or detaches from the window and from this
 * adapter. Taps on the row, cover, like button and more button go to separate listener objects
 * that are built on each bind.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jean.jcplayer.model.JcAudio;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;
import com.renlenia.ssd.UtilityClass.RoundRectCornerImageView;

import org.json.JSONArray;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

public class RecentlyPlayedAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Width in pixels used to size each cover card; a value of 0 leaves the card at its layout
     * size.
     */
    public int coverWidth;
    public AdapterListener listener;
    /**
     * Stays -1 until a bind finds the row of the playing track, then holds that row's position.
     */
    public int selectedPosition = -1;
    public TextView emptyView;
    public int clickedPosition;
    /**
     * Set once, to the first title other than "null" that the ticker sees while this field is
     * still empty.
     */
    public String lastPlayingTitle = "";
    /**
     * Handler bound to the constructing thread's Looper; the ticker and the attach listener both
     * post and cancel through this one instance.
     */
    public Handler handler = new Handler();

    public Runnable playbackTicker = new Runnable() {
        @Override
        public void run() {
            // re-run the same task again and again with a delay in between
            handler.postDelayed(this, 1000);

            MiscUtils.logAppendBoolean(new StringBuilder().append("player.player()="), HomeActivity.jcPlayerView != null, "Test");
            // Reposting already happened above, so when no player or audio exists yet this tick
            // just ends and the next one retries a second later.
            if (HomeActivity.jcPlayerView != null && HomeActivity.jcPlayerView.getCurrentAudio() != null) {

                JcAudio jcAudio = HomeActivity.jcPlayerView.getCurrentAudio();

                Log.d("Test", MiscUtils.newStringBuilder("jcAudio.getTitle()=").append(HomeActivity.jcPlayerView.getCurrentAudio()).toString());
                MiscUtils.logAppendString(new StringBuilder().append("jcAudio.getTitle()="), jcAudio.title, "Test");
                // A title equal to the string "null" counts as no track. Any other title triggers
                // a full rebind on every tick, even when the track has not changed.
                if (!jcAudio.title.equals("null")) {
                    if (lastPlayingTitle.isEmpty()) {
                        lastPlayingTitle = jcAudio.title;
                    } else {
                        jcAudio.title.equals("null");
                    }
                    RecentlyPlayedAdapter.this.notifyDataSetChanged();

                }
            }
        }
    };

    /**
     * Posts the first ticker run one second out; a later attach to a RecyclerView cancels it and
     * posts again, so only one chain runs.
     */
    public RecentlyPlayedAdapter(Context context, JSONArray songs, int emptyMessageResources, int width, AdapterListener listener) {
        this.context = context;
        this.songs = songs;
        this.emptyView = emptyView;
        this.coverWidth = width;
        this.listener = listener;
        this.handler.postDelayed(playbackTicker, 1000);
        sharedPrefs = new PreferenceHelper(this.context);
    }

    public PreferenceHelper sharedPrefs;
    /**
     * Each entry is read with optJSONObject and then dereferenced in onBindViewHolder, so every
     * element must be a JSONObject.
     */
    public JSONArray songs = new JSONArray();

    public interface AdapterListener {
        void showNoInternetFragment();

        void onItemClicked(JSONObject jsonObject, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type is used for every row.
        return 0;
    }

    public class RecentlyPlayedHolder extends RecyclerView.ViewHolder {

        public TextView songNameView;
        public TextView albumNameView;
        public RoundRectCornerImageView coverImage;
        public ImageView likeButton;
        public ImageView moreButton;
        public CardView cardView;
        public LinearLayout rowLayout;
        public LinearLayout container;


        public RecentlyPlayedHolder(View itemView) {
            super(itemView);

            cardView = (CardView) itemView.findViewById(R.id.neumorpCard);
            songNameView = (TextView) itemView.findViewById(R.id.tvSongName);
            albumNameView = (TextView) itemView.findViewById(R.id.tvSongName2);
            container = itemView.findViewById(R.id.mConstraintLayout);
            rowLayout = itemView.findViewById(R.id.mLinearLayout);
            coverImage = itemView.findViewById(R.id.ivAlbumsImage);
            likeButton = itemView.findViewById(R.id.imageview_like);
            moreButton = itemView.findViewById(R.id.ivMore);
        }
    }

    @Override
    public int getItemCount() {
        return songs.length();
    }

    /**
     * Ties the ticker to the RecyclerView's window attachment so polling runs only while the list
     * is on screen. Calling removeCallbacks before each post keeps a single chain running.
     */
    private final View.OnAttachStateChangeListener tickerAttachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            handler.removeCallbacks(playbackTicker);
            handler.postDelayed(playbackTicker, 1000);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            handler.removeCallbacks(playbackTicker);
        }
    };

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(tickerAttachListener);
        // The attach callback fires only on a later attach, so a list that is already in a window
        // starts the ticker here.
        if (recyclerView.isAttachedToWindow()) {
            handler.removeCallbacks(playbackTicker);
            handler.postDelayed(playbackTicker, 1000);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(tickerAttachListener);
        // Stops polling once the adapter leaves the RecyclerView and drops the attach listener as
        // well.
        handler.removeCallbacks(playbackTicker);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder detailsHolder, final int position1) {

        final RecentlyPlayedHolder holder = (RecentlyPlayedHolder) detailsHolder;
        // Marks the holder as not recyclable, so RecyclerView will not return it to the pool to be
        // reused for another position.
        holder.setIsRecyclable(false);
        final JSONObject obj = songs.optJSONObject(position1);

        if (coverWidth != 0) {
            // The card side is a quarter of coverWidth, truncated to an int: 1080 gives 270 and
            // 1001 gives 250.
            int width = (int) (coverWidth * 0.25);

            MiscUtils.logConcatInt("RecentlyPlayedAdapter_width=", width, "Test");

            holder.cardView.getLayoutParams().width = (width);
            holder.cardView.getLayoutParams().height = (width);
        }

        holder.rowLayout.setVisibility(View.VISIBLE);

        final String name = obj.optString("Bhajan");
        holder.songNameView.setText(name);
        holder.albumNameView.setText(obj.optString("Album"));
        // A one-element array, so the like listener gets a mutable flag that it shares with this
        // bind.
        final boolean[] isLiked = {false};

        // Only a "liked" value of "1", in any letter case, counts as liked; a missing key reads as
        // "" and shows the plain heart.
        if (obj.optString("liked").equalsIgnoreCase("1")) {
            isLiked[0] = true;
            holder.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg_red));
        } else {
            holder.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg));
        }
        if (isLiked[0]) {
            holder.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg_red));
        } else {
            holder.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg));
        }


        String someImageUrl = MiscUtils.buildUriFromJson(obj, "BhajanCoverImagePath", new StringBuilder(ApiClient2.host("https://www.media-host.example/")));
        RequestOptions options = ((RequestOptions) MiscUtils.createDefaultOptions())
                .placeholder(R.drawable.app_icon)
                .error(R.drawable.app_icon)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .priority(Priority.HIGH);
        // Spaces in the built URL are percent-encoded before loading, so "a b.jpg" becomes
        // "a%20b.jpg"; other characters are left unchanged.
        String upperString = someImageUrl.replaceAll(" ", "%20");

        RequestBuilder thumbRequested = Glide.with(context)
                .load(upperString)
                .apply(options);

        thumbRequested.thumbnail(0.1f);
        thumbRequested.into(holder.coverImage);

        // Text colours change only while a track is loaded; without one the row keeps the colour
        // its layout gives it.
        if (HomeActivity.jcPlayerView != null && HomeActivity.jcPlayerView.getCurrentAudio() != null) {

            String currentPlayingAdapterSongKey = HomeActivity.jcPlayerView.getCurrentAudio().title;

            JcAudio jcAudio = HomeActivity.jcPlayerView.getCurrentAudio();

            // Matching is exact string equality between the row's "Bhajan" value and the player's
            // current title.
            if ((obj.optString("Bhajan")).equals(currentPlayingAdapterSongKey)) {

                StringBuilder message = MiscUtils.concatStringIntString("Condition:1:  position:", position1, ":\t");
                MiscUtils.appendOptStringAndSuffix(obj, "BhajanId", message, "\t:");
                MiscUtils.logAppendContext(context, message, "ListViewAdapter");
                // Holds the most recently bound row that matched the playing title.
                selectedPosition = position1;
                holder.songNameView.setTextColor(context.getResources().getColor(R.color.orange));


            } else {
                StringBuilder message = MiscUtils.concatStringIntString("Condition:3:  position:", position1, ":\t");
                MiscUtils.appendOptStringAndSuffix(obj, "BhajanId", message, "\t:");


                MiscUtils.logAppendContext(context, message, "ListViewAdapter");

                MiscUtils.setTextColorFromResource(context, R.color.darktheme1, holder.songNameView);
                // The "theme" preference decides the final colour, replacing the one set just
                // above: "1" gives black and any other value gives white.
                if (PrefsHelper.getString(context, "theme").equals("1")) {
                    holder.songNameView.setTextColor(context.getResources().getColor(R.color.black));
                } else {
                    holder.songNameView.setTextColor(context.getResources().getColor(R.color.white));
                }

            }


        }


        // Each listener captures position1 from this bind, and new listeners are built every time
        // a row is bound.
        holder.container.setOnClickListener(new RecentlyPlayedRowClickListener(this, position1, holder));
        holder.coverImage.setOnClickListener(new RecentlyPlayedCoverClickListener(this, position1, holder));
        holder.likeButton.setOnClickListener(new RecentlyPlayedLikeClickListener(this, isLiked, obj, holder));
        holder.moreButton.setOnClickListener(new MoreButtonClickListener(this, position1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutRow = MiscUtils.inflateView(parent, R.layout.single_row_recently_played, parent, false);
        return new RecentlyPlayedHolder(layoutRow);
    }
}
