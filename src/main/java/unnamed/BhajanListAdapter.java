/*
 * Backs a ListView of bhajans held in a JSONArray, binding each row's title, album, cover image
 * and liked icon, and colouring orange the row whose title matches the audio loaded in
 * HomeActivity.jcPlayerView. A Handler poller runs every second and calls notifyDataSetChanged, so
 * the highlight follows the player without outside calls; observer registration starts and stops
 * it. Tapping a row or its cover saves the list and the chosen item to preferences, updates the
 * home screen's now-playing views and hands the item on through the click listener. Tapping the
 * like icon while logged in sends a like or unlike request, and its callback updates the row.
 */
package unnamed;

import android.content.Context;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jean.jcplayer.model.JcAudio;
import com.google.gson.JsonObject;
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

public class BhajanListAdapter extends BaseAdapter {
    /**
     * The poller fills this with the first title it sees that is not the string "null" and never
     * reassigns it after that; getView compares rows against the player directly, not against this
     * field.
     */
    public String playingTitle = "";
    public Context context;
    public JSONArray bhajans;
    public PreferenceHelper sessionManager;
    /**
     * playingPosition starts at -1 for no row; getView sets it to a row that matches the player,
     * and the click handlers set it to the tapped row after moving the old value into
     * previousPlayingPosition.
     */
    public int playingPosition = -1, lastClickedPosition, previousPlayingPosition;
    /**
     * Created with the no-argument constructor, so it binds to the constructing thread's Looper;
     * the adapter must be built on a thread that has one, and the poller runs on that thread.
     */
    public Handler titleHandler = new Handler();

    // Polls the player every second and refreshes the list once a title is known
    public Runnable titleUpdater = new Runnable() {
        @Override
        public void run() {
            // Reschedules itself before any check, so the early returns below skip only this tick
            // and polling continues until the callbacks are removed.
            titleHandler.postDelayed(this, 1000);
            Log.d("Test", "player.player()=" + (HomeActivity.jcPlayerView != null));
            if (HomeActivity.jcPlayerView == null || HomeActivity.jcPlayerView.getCurrentAudio() == null)
                return;
            JcAudio jcAudio = HomeActivity.jcPlayerView.getCurrentAudio();
            Log.d("Test", "jcAudio.getTitle()=" + HomeActivity.jcPlayerView.getCurrentAudio());
            Log.d("Test", "jcAudio.getTitle()=" + jcAudio.title);
            // A title equal to the literal string "null" is treated as no track.
            if (jcAudio.title.equals("null"))
                return;

            if (playingTitle.isEmpty())
                playingTitle = jcAudio.title;
            else if (jcAudio.title.equals("null"))
                ;
            // Rebinding the visible rows lets getView recolour the row whose title matches the
            // player.
            notifyDataSetChanged();
        }
    };

    /**
     * Counts registered observers, so that only the first registration restarts the poller and
     * only removing the last one stops it.
     */
    private int observerCount = 0;

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        // Post-increment makes this true only for the first observer; removing pending callbacks
        // before posting leaves a single scheduled run even though the constructor already posted
        // one.
        if (observerCount++ == 0) {
            titleHandler.removeCallbacks(titleUpdater);
            titleHandler.postDelayed(titleUpdater, 1000);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        // The > 0 guard keeps the count from going negative on an extra unregister; reaching zero
        // cancels the self-rescheduling poller.
        if (observerCount > 0 && --observerCount == 0) {
            titleHandler.removeCallbacks(titleUpdater);
        }
    }

    @Override
    public int getCount() {
        // The count follows the array's current length, so bhajans must not be null.
        return bhajans.length();
    }

    @Override
    public Object getItem(int position) {
        // optJSONObject returns null when the position is out of range or does not hold an object.
        return bhajans.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as IDs, so an ID names a different item once the array changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final BhajanViewHolder holder;
        // A row is inflated only when no recycled view is supplied; the holder kept in the tag
        // lets recycled rows skip the findViewById lookups.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null root, so layout_* attributes on the layout's root are not
            // applied.
            convertView = inflater.inflate(R.layout.single_row_all_bhajans2offline, null);
            holder = new BhajanViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BhajanViewHolder) convertView.getTag();
        }
        JSONObject object = bhajans.optJSONObject(position);

        holder.infoLayout.setVisibility(View.VISIBLE);
        String audioTitle = object.optString("Bhajan");
        holder.title.setText(audioTitle);

        holder.album.setText(object.optString("Album"));

        // Held in a one-element array so BhajanListLikeCallback can flip it for this bind. Only
        // "1", in any case, counts as liked.
        final boolean[] songLiked = {false};
        if (object.optString("liked").equalsIgnoreCase("1")) {
            songLiked[0] = true;
            holder.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg_red));
        } else
            holder.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg));

        if (songLiked[0])
            holder.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg_red));
        else holder.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg));

        final String imagePath;
        // The cover URL is built by MiscUtils from the host and the item's "BhajanCoverImagePath",
        // then each space is replaced by %20, so a path ending "a b.jpg" ends up as "a%20b.jpg".
        imagePath = MiscUtils.buildUriFromJson(object, "BhajanCoverImagePath",
                new StringBuilder(ApiClient2.host("https://www.media-library.example/"))).replaceAll(" ", "%20");

        // The app icon stands in while the image loads and when it fails.
        RequestOptions imageRequestOptions =
                ((RequestOptions) MiscUtils.createDefaultOptions())
                        .placeholder(R.drawable.app_icon)
                        .error(R.drawable.app_icon).format(DecodeFormat.PREFER_ARGB_8888).priority(Priority.HIGH);
        RequestBuilder mBuiilder = Glide.with(context)
                .load(imagePath).apply(imageRequestOptions);
        // Also requests a copy at 10% size, which can show before the full image arrives.
        mBuiilder.thumbnail(0.1f);
        mBuiilder.into(holder.coverImage);

        // If nothing is playing, the title gets the theme's normal colour.
        if (HomeActivity.jcPlayerView != null && HomeActivity.jcPlayerView.getCurrentAudio() != null) {
            String currentPlayingSong = HomeActivity.jcPlayerView.getCurrentAudio().title;
            HomeActivity.jcPlayerView.getCurrentAudio();
            // An exact, case-sensitive match of the row's "Bhajan" against the player's title
            // colours it orange and records this row as playingPosition.
            if (object.optString("Bhajan").equals(currentPlayingSong)) {
                // Logs which branch was taken, with the row position and its BhajanId.
                StringBuilder builder = MiscUtils.concatStringIntString("Condition:1:  position:", position, ":\t");
                MiscUtils.appendOptStringAndSuffix(object, "BhajanId", builder, "\t:");
                MiscUtils.logAppendContext(context, builder, "ListViewAdapter");
                playingPosition = position;
                holder.title.setTextColor(context.getResources().getColor(R.color.orange));
            } else {
                StringBuilder builder = MiscUtils.concatStringIntString("Condition:3:  position:", position, ":\t");
                MiscUtils.appendOptStringAndSuffix(object, "BhajanId", builder, "\t:");
                MiscUtils.logAppendContext(context, builder, "ListViewAdapter");
                MiscUtils.setTextColorFromResource(context,R.color.darktheme1,holder.title);
                // The final colour follows the "theme" preference: "1" gives black text, any other
                // value white.
                if (PrefsHelper.getString(context, "theme").equals("1")){
                    holder.title.setTextColor(context.getResources().getColor(R.color.black));

                }
                else
                    holder.title.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else if (PrefsHelper.getString(context, "theme").equals("1"))
            holder.title.setTextColor(context.getResources().getColor(R.color.black));
        else
            holder.title.setTextColor(context.getResources().getColor(R.color.white));
        // getView runs again for every bind, so these listeners are replaced each time and capture
        // this bind's position and holder.
        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lastClickedPosition = position;
                final JSONObject object = bhajans.optJSONObject(position);
                // Nothing happens when the position holds no object. clickListener must also
                // implement BhajanPlayHandler, or the cast at the end of this block throws
                // ClassCastException.
                if (object != null) {

                    // Saves the whole list as the playlist, plus the chosen item and its id;
                    // "playfrom" marks this list as the source.
                    PrefsHelper.savePlaylist(context, bhajans.toString());
                    PrefsHelper.saveCurrentBhajan(context, object.toString());
                    MiscUtils.setTextColorFromResource(context,R.color.orange,holder.title);
                    PrefsHelper.saveCurrentBhajanId(context, object.optString("BhajanId"));
                    PrefsHelper.putString(context, "playfrom", "list");

                    previousPlayingPosition = playingPosition;
                    playingPosition = position;
                    // Writes straight to HomeActivity's static now-playing views, which must
                    // already exist when a row is tapped.
                    HomeActivity.frontSongNameText.setText(object.optString("Bhajan"));
                    HomeActivity.frontAlbumNameText.setText(object.optString("Album"));
                    String imagePath = ApiClient2.host("https://www.media-library.example/") + object.optString("BhajanCoverImagePath");
                    // Here the path is appended to the host unchanged, then passed through Uri
                    // parsing, and each space is replaced by %20.
                    imagePath = Uri.parse(imagePath).buildUpon().build().toString().replaceAll(" ", "%20");
                    RequestBuilder mBuiilder3 = Glide.with(context)
                            .load(imagePath).apply(((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon))
                                    .error(R.drawable.app_icon));
                    mBuiilder3.into(HomeActivity.frontImage);
                    ((BhajanPlayHandler) clickListener).onBhajanSelected(object, position);
                }
            }
        });

        // Tapping the cover does exactly what tapping the row does.
        holder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lastClickedPosition = position;
                final JSONObject object = bhajans.optJSONObject(position);
                if (object != null) {
                    PrefsHelper.savePlaylist(context, bhajans.toString());
                    PrefsHelper.saveCurrentBhajan(context, object.toString());
                    MiscUtils.setTextColorFromResource(context,R.color.orange,holder.title);
                    PrefsHelper.saveCurrentBhajanId(context, object.optString("BhajanId"));
                    PrefsHelper.putString(context, "playfrom", "list");

                    previousPlayingPosition = playingPosition;
                    playingPosition = position;
                    HomeActivity.frontSongNameText.setText(object.optString("Bhajan"));
                    HomeActivity.frontAlbumNameText.setText(object.optString("Album"));
                    String imagePath = ApiClient2.host("https://www.media-library.example/") + object.optString("BhajanCoverImagePath");
                    imagePath = Uri.parse(imagePath).buildUpon().build().toString().replaceAll(" ", "%20");
                    RequestBuilder mBuiilder3 = Glide.with(context)
                            .load(imagePath).apply(((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon))
                                    .error(R.drawable.app_icon));
                    mBuiilder3.into(HomeActivity.frontImage);
                    ((BhajanPlayHandler) clickListener).onBhajanSelected(object, position);
                }
            }
        });

        holder.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored when not logged in. The callback receives the new value, and flips the
                // local state and the row's "liked" once the server confirms.
                if (sessionManager.isLoggedIn()) {

                    // Asks for the opposite of the current state, so an unliked row sends "1" and
                    // a liked row sends "0".
                    callLikeUnlikeAPI2(!songLiked[0],
                            object.optString("BhajanId"),
                            holder.likeButton, songLiked, object);
                }
            }
        });

        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the tapped position under the "Test" tag.
                bhajans.optJSONObject(position);
                MiscUtils.logConcatInt("onCheckIsDownload-", position, "Test");
            }
        });
        return convertView;
    }

    private void callLikeUnlikeAPI2(boolean songLiked, String bhajanId, ImageView likeButton, boolean[] likedState, JSONObject item) {
        // The liked flag goes to the server as the string "1" or "0".
        String liked = songLiked ? "1" : "0";
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        JsonObject jsonObject = MiscUtils.newJsonObjectWithTwoProperties("BhajanId", bhajanId, "liked", liked);
        MiscUtils.logJsonObject(jsonObject, new StringBuilder("CallLikeUnlikeAPI->body->"), "ListViewAdapter");
        // Queued with Retrofit, so it runs off the calling thread, with the stored auth token and
        // a JSON content type; the icon is left as it is until BhajanListLikeCallback handles the
        // response.
        apiService.likeUnlikeBhajan(PrefsHelper.getAuthToken(context),
                "application/json", jsonObject).enqueue(new BhajanListLikeCallback(this, songLiked, likeButton, likedState, item));

    }

    /**
     * Has no methods; the click handlers reach the selection method through a cast to
     * BhajanPlayHandler.
     */
    public interface BhajanClickListener {
    }

    /**
     * Caches one row's child views; getView stores it as the row's tag.
     */
    public class BhajanViewHolder {
        public TextView title, album;
        public RoundRectCornerImageView coverImage;
        public ImageView likeButton, moreButton;
        public LinearLayout rowLayout;
        public LinearLayout infoLayout;

        public BhajanViewHolder(View convertView) {
            title = convertView.findViewById(R.id.tvSongName);
            album = convertView.findViewById(R.id.tvSongName2);
            rowLayout = convertView.findViewById(R.id.mConstraintLayout);
            infoLayout = convertView.findViewById(R.id.mLinearLayout);
            coverImage = convertView.findViewById(R.id.ivAlbumsImage);
            likeButton = convertView.findViewById(R.id.imageview_like);
            moreButton = convertView.findViewById(R.id.ivMore);
        }
    }


    /**
     * bhajans must be non-null, since its length is logged at once. The poller is posted here with
     * a one-second delay, before any observer registers.
     */
    public BhajanListAdapter(Context context, JSONArray bhajans, int layoutResId, BhajanClickListener clickListener) {
        this.context = context;
        Log.d("ListViewAdapter", ("AllBhajan_ListViewAdapter1=" + bhajans.length()));
        MiscUtils.logArrayLength(bhajans,new StringBuilder("AllBhajan_ListViewAdapter2="),"ListViewAdapter");
        this.bhajans = bhajans;
        Log.d("ListViewAdapter", "AllBhajan_ListViewAdapter3=" + this.bhajans.length());
        sessionManager = new PreferenceHelper(context);
        titleHandler.postDelayed(titleUpdater, 1000);
        PrefsHelper.getPreferences(context);
        this.clickListener = clickListener;
    }

    /**
     * Set by the constructor; the click handlers cast it to BhajanPlayHandler.
     */
    public BhajanClickListener clickListener;
}
