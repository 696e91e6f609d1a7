/*
 * Binds a JSON array of songs to list rows and highlights the row of the track that is playing. A
 * Handler loop, run every second, rebinds the list while HomeActivity's player has a current audio
 * whose title is not the text null. The loop starts at construction and stops when the last
 * data-set observer unregisters. Tapping a row or its cover saves the whole array and the item to
 * preferences, fills HomeActivity's mini-player views and then calls the listener. The like button
 * sends a request whose reply FavoriteResponseCallback handles.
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

public class SongListAdapter extends BaseAdapter {
    public Context context;
    public JSONArray dataArray;
    /**
     * selectedPosition is set on every row or cover tap, even when the connection check then
     * fails; previousPosition takes the old currentPosition only after a tap passes that check.
     */
    public int selectedPosition;
    public int previousPosition;
    /**
     * Stays -1 until a row matches the playing title or is tapped.
     */
    public int currentPosition;
    public PreferenceHelper connectionChecker; // for isConnected()
    public ItemActionListener listener;
    /**
     * Set once, to the first title that is not the text null; after that progressRunnable only
     * tests whether it is empty.
     */
    public String lastTitle="";

    /**
     * The handler and progressRunnable field initializers run before this constructor body, so the
     * first refresh can be posted here, before any observer registers.
     */
    public SongListAdapter(Context context, JSONArray dataArray, int isBhajanOrBoth,
            ItemActionListener listener)
    {
        MiscUtils.logArrayLength(dataArray, MiscUtils.newStringBuilder("AllBhajan_ListViewAdapter1="), "ListViewAdapter");
        this.context = context;
        this.dataArray = dataArray;
        currentPosition = -1;
        connectionChecker=new PreferenceHelper(context);

        // start periodic list refresh
        handler.postDelayed(progressRunnable, 1000);
        PrefsHelper.getCurrentBhajanId(context);

        this.listener=listener;
    }

    /**
     * onLoginRequired is called whenever connectionChecker.isConnected() is false, from the row,
     * cover and like taps; onItemSelected is the last step of a successful row or cover tap.
     */
    public interface ItemActionListener {
        void onItemSelected(JSONObject song, int position);
        void onMoreClicked(JSONObject song, int position);
        void onLoginRequired();
    }

    /**
     * Counts the registered data-set observers; apart from the post made in the constructor, the
     * refresh loop runs while this count is above zero.
     */
    private int observerCount = 0;

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        // removeCallbacks runs first so only one chain runs: the constructor has already posted
        // once, and a second post without removal would double the rate.
        if (observerCount++ == 0) {
            handler.removeCallbacks(progressRunnable);
            handler.postDelayed(progressRunnable, 1000);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        // An unregister while the count is zero leaves both the count and the loop unchanged.
        if (observerCount > 0 && --observerCount == 0) {
            handler.removeCallbacks(progressRunnable);
        }
    }

    @Override
    public int getCount() {
        return dataArray.length();
    }

    @Override
    public Object getItem(int position) {
        // optJSONObject returns null for an index out of range or for an element that is not an
        // object.
        return dataArray.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes when rows shift.
        return position;
    }

    /**
     * Holds the row's view lookups so that a recycled row, found again through its tag, skips
     * findViewById.
     */
    public class ViewHolder {
        public LinearLayout rowLayout, contentLayout;
        public RoundRectCornerImageView coverImage;
        public TextView titleView, subtitleView;
        public ImageView likeButton, moreButton;
        public ViewHolder(View view) {
            titleView = view.findViewById(R.id.tvSongName);
            subtitleView = view.findViewById(R.id.tvSongName2);
            rowLayout = view.findViewById(R.id.mConstraintLayout);
            contentLayout = view.findViewById(R.id.mLinearLayout);
            coverImage = view.findViewById(R.id.ivAlbumsImage);
            likeButton = view.findViewById(R.id.imageview_like);
            moreButton = view.findViewById(R.id.ivMore);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inf = (LayoutInflater)context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the layout parameters of the XML root are not applied.
            convertView = inf.inflate(R.layout.single_row_all_bhajans, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final JSONObject data = dataArray.optJSONObject(position);

        // Show content layout
        holder.contentLayout.setVisibility(View.VISIBLE);

        // optString returns an empty string when the key is missing.
        String title = data.optString("Bhajan");
        holder.titleView.setText(title);
        holder.subtitleView.setText(data.optString("Album"));

        // Held in a one-element array so FavoriteResponseCallback can flip it, since captured locals
        // must be effectively final. It is re-read from the data on every bind.
        final boolean[] isLiked = {false};
        String liked = data.optString("liked");
        // Only the value 1, in any letter case, marks the row as liked; a missing key or any other
        // value shows the outline icon.
        if (liked.equalsIgnoreCase("1")) {
            isLiked[0] = true;
            holder.likeButton.setImageDrawable(
                    context.getDrawable(R.drawable.ic_favorite_svg_red));
        } else {
            holder.likeButton.setImageDrawable(
                    context.getDrawable(R.drawable.ic_favorite_svg));
        }

        if (isLiked[0]) {
            holder.likeButton.setImageDrawable(
                    context.getDrawable(R.drawable.ic_favorite_svg_red));
        } else {
            holder.likeButton.setImageDrawable(
                    context.getDrawable(R.drawable.ic_favorite_svg));
        }

        String rawCover = MiscUtils.buildUriFromJson(data, "BhajanCoverImagePath",
                new StringBuilder().append(ApiClient2.host("https://www.media-host.example/")));

        RequestOptions options = ((RequestOptions) MiscUtils.createDefaultOptions())
                .placeholder(R.drawable.app_icon)
                .error(R.drawable.app_icon)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .priority(Priority.HIGH);

        // Only spaces are escaped; for example, covers/My Song.jpg becomes covers/My%20Song.jpg.
        String url = rawCover.replaceAll(" ", "%20");
        RequestBuilder req = Glide.with(context).load(url).apply(options);
        req.thumbnail(0.1f);
        req.into(holder.coverImage);

        // Track "currentPosition"
        holder.titleView.setTextColor(context.getResources().getColor(
                PrefsHelper.getString(context, "theme").equals("1") ? R.color.black : R.color.white));
        // The title color first follows the theme preference: black for 1, white otherwise. When
        // the player has a current audio, a row whose Bhajan equals that audio's title turns
        // orange and becomes currentPosition. Rows match by title text, so several rows with the
        // same title all turn orange.
        if (HomeActivity.jcPlayerView != null && HomeActivity.jcPlayerView.getCurrentAudio() != null) {
            title = HomeActivity.jcPlayerView.getCurrentAudio().title;
            HomeActivity.jcPlayerView.getCurrentAudio();

            if (data.optString("Bhajan").equals(title)) {
                StringBuilder sb = MiscUtils.concatStringIntString(
                        "Condition:1:  position:", position, ":\t");
                MiscUtils.appendOptStringAndSuffix(data, "BhajanId", sb, "\t:");
                MiscUtils.logAppendContext(context, sb, "ListViewAdapter");
                currentPosition = position;
                holder.titleView.setTextColor(context.getResources()
                        .getColor(R.color.orange));
            } else {
                StringBuilder sb = MiscUtils.concatStringIntString(
                        "Condition:3:  position:", position, ":\t");
                MiscUtils.appendOptStringAndSuffix(data, "BhajanId", sb, "\t:");
                MiscUtils.logAppendContext(context, sb, "ListViewAdapter");

                holder.titleView.setTextColor(context.getResources()
                        .getColor(R.color.darktheme1));
                if (PrefsHelper.getString(context, "theme").equals("1")) {
                    holder.titleView.setTextColor(context.getResources()
                            .getColor(R.color.black));
                } else {
                    holder.titleView.setTextColor(context.getResources()
                            .getColor(R.color.white));
                }
            }
        }

        // position is the one bound when this listener was set, and the item is read again from
        // dataArray at click time. The steps run in this order: connectivity check, saving the
        // playlist and the current item, setting playfrom to list, moving currentPosition into
        // previousPosition, filling the mini-player, and last the listener. The orange title stays
        // until a later rebind recolors the rows.
        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;

                if (!connectionChecker.isConnected()) {
                    listener.onLoginRequired();
                    return;
                }

                JSONObject clicked = dataArray.optJSONObject(position);
                if (clicked == null) return;

                // save queue
                PrefsHelper.savePlaylist(context, dataArray.toString());
                PrefsHelper.saveCurrentBhajan(context, clicked.toString());
                holder.titleView.setTextColor(context.getResources().getColor(R.color.orange));
                PrefsHelper.saveCurrentBhajanId(context, clicked.optString("BhajanId"));
                PrefsHelper.putString(context, "playfrom", "list");
                previousPosition = currentPosition;
                currentPosition = position;

                // update mini-player UI
                HomeActivity.frontSongNameText.setText(clicked.optString("Bhajan"));
                // HomeActivity's static mini-player views are used without a null check, so they
                // must exist before any tap.
                HomeActivity.frontAlbumNameText.setText(clicked.optString("Album"));
                // The cover path is appended to the host as plain text, and its spaces are
                // replaced with %20 before loading, as in getView.
                Uri u = Uri.parse(ApiClient2.host("https://www.media-host.example/") + clicked.optString("BhajanCoverImagePath"))
                        .buildUpon().build();
                Glide.with(context)
                        .load(u.toString().replaceAll(" ", "%20"))
                        .apply(((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).error(R.drawable.app_icon))
                        .into(HomeActivity.frontImage);

                // notify listener
                listener.onItemSelected(clicked, position);
            }
        });

        // Runs the same steps as the row tap, so tapping the cover behaves like tapping the row.
        holder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;

                if (!connectionChecker.isConnected()) {
                    listener.onLoginRequired();
                    return;
                }

                JSONObject clicked = dataArray.optJSONObject(position);
                if (clicked == null) return;

                // save queue
                PrefsHelper.savePlaylist(context, dataArray.toString());
                PrefsHelper.saveCurrentBhajan(context, clicked.toString());
                holder.titleView.setTextColor(context.getResources().getColor(R.color.orange));
                PrefsHelper.saveCurrentBhajanId(context, clicked.optString("BhajanId"));
                PrefsHelper.putString(context, "playfrom", "list");
                previousPosition = currentPosition;
                currentPosition = position;

                // update mini-player UI
                HomeActivity.frontSongNameText.setText(clicked.optString("Bhajan"));
                HomeActivity.frontAlbumNameText.setText(clicked.optString("Album"));
                Uri u = Uri.parse(ApiClient2.host("https://www.media-host.example/") + clicked.optString("BhajanCoverImagePath"))
                        .buildUpon().build();
                Glide.with(context)
                        .load(u.toString().replaceAll(" ", "%20"))
                        .apply(((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).error(R.drawable.app_icon))
                        .into(HomeActivity.frontImage);

                // notify listener
                listener.onItemSelected(clicked, position);
            }
        });

        // Like button
        holder.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Sends the opposite of isLiked[0]. isLiked is this bind's own array, so the
                // callback updates the flag that the next tap on this row reads.
                if (!connectionChecker.isConnected()) {
                    listener.onLoginRequired();
                } else {
                    // The local state, the row's "liked" (so a rebind keeps it) and the icon are left
                    // to FavoriteResponseCallback, which receives the new state, the button, the
                    // flag and the row, and sets them once the server confirms.
                    callLikeUnlikeAPI(
                            !isLiked[0],
                            data.optString("BhajanId"),
                            holder.likeButton,
                            isLiked,
                            data
                    );
                }
            }
        });

        // More button
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the item at click time; it is null when that element is not a JSON object.
                listener.onMoreClicked(
                        dataArray.optJSONObject(position),
                        position
                );
            }
        });

        return convertView;
    }

    /**
     * The no-argument Handler posts to the Looper of the thread that creates the adapter.
     */
    public Handler handler = new Handler();
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposting first keeps the one-second loop going whatever the checks below find; only
            // removeCallbacks ends it.
            handler.postDelayed(this, 1000);
            Log.d("Test","player.player()="+(HomeActivity.jcPlayerView!=null));
            if(HomeActivity.jcPlayerView!=null && HomeActivity.jcPlayerView.getCurrentAudio()!=null)
            {

                JcAudio jcAudio=HomeActivity.jcPlayerView.getCurrentAudio();
                Log.d("Test","jcAudio.getTitle()="+HomeActivity.jcPlayerView.getCurrentAudio());
                Log.d("Test","jcAudio.getTitle()="+jcAudio.title);
                // A title equal to the text null skips the tick. Otherwise every tick rebinds the
                // list: the first one also stores lastTitle, and later ones rebind whether or not
                // the title changed. This keeps the orange row in step with the player to within
                // about a second.
                if(!jcAudio.title.equals("null"))
                {
                    if(lastTitle.isEmpty())
                    {
                        lastTitle=jcAudio.title;
                        notifyDataSetChanged();
                    }
                    else if(!jcAudio.title.equals("null"))
                    {
                        notifyDataSetChanged();
                    }
                }
            }
        }
    };



    /**
     * Example: a row with isLiked[0] false sends like true, so the body carries BhajanId and liked
     * 1; a row that is already liked sends liked 0.
     */
    private void callLikeUnlikeAPI(final boolean like, String bhajanId, final ImageView likeBtn, final boolean[] likedState, final JSONObject item) {
        String liked = like ? "1" : "0";

        ApiService api = ApiClient2.getRetrofit().create(ApiService.class);
        JsonObject body = MiscUtils.newJsonObjectWithTwoProperties(
                "BhajanId", bhajanId,
                "liked", liked
        );
        MiscUtils.logJsonObject(body, MiscUtils.newStringBuilder("CallLikeUnlikeAPI->body->"), "ListViewAdapter");

        // The stored auth token is the first argument and the content type the second; enqueue
        // returns at once, and FavoriteResponseCallback receives the reply later.
        String auth = PrefsHelper.getAuthToken(context);
        api.likeUnlike(
                auth,
                "application/json",
                body
        ).enqueue(new FavoriteResponseCallback(
                SongListAdapter.this,
                like,
                likeBtn,
                likedState,
                item
        ));
    }

}
