/*
 * Binds a JSONArray of rows into list rows that show a title, an artist and a like icon, and
 * drives playback and likes from taps. A row tap stores the playlist and the tapped item in
 * preferences and fills HomeActivity's front title, album and cover. It then has
 * HomeActivity.jcPlayerView play the playlist entry at the same index. A Handler task reposts
 * itself every second and calls notifyDataSetChanged while the player has a current audio, so
 * getView keeps re-running and colors orange the row whose "Bhajan" equals the playing title.
 * Polling starts in the constructor and is restarted or stopped as data-set observers come and go.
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

import androidx.annotation.NonNull;

import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;
import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;

import org.json.JSONArray;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class AlbumDownloadBhajansAdapter extends BaseAdapter {

    public Context context;
    public JSONArray data;
    public BhajanActionListener listener;

    public PreferenceHelper preferenceHelper;
    public int selectedPosition;
    public int previousPosition;
    /**
     * Holds -1 until a row is tapped or getView finds a row whose title matches the current audio.
     * On a tap, previousPosition keeps the value this replaces.
     */
    public int playingPosition = -1;
    /**
     * new Handler() binds to the Looper of the thread that builds the adapter, so progressRunnable
     * runs there. Build the adapter on the main thread so notifyDataSetChanged is called on it.
     */
    public Handler handler = new Handler();
    /**
     * Set only by progressRunnable, to the first title other than "null" it sees; later ticks
     * leave it unchanged.
     */
    public String lastTitle = "";

    public AlbumDownloadBhajansAdapter(Context context, JSONArray bhajans, int p, BhajanActionListener listener) {

        this.context = context;
        this.data = bhajans;
        preferenceHelper = new PreferenceHelper(context);
        // Polling begins as soon as the adapter exists, before any list registers an observer.
        handler.postDelayed(progressRunnable, 1000);
        PrefsHelper.getPreferences(context);
        this.listener = listener;
    }

    /**
     * Counts the registered observers. Apart from the constructor's first post, polling is kept
     * alive only while this is above zero.
     */
    private int observerCount = 0;

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        // Only the step from 0 to 1 reschedules. Removing first stops the constructor's post and
        // this one from both running, which would double the refresh rate.
        if (observerCount++ == 0) {
            handler.removeCallbacks(progressRunnable);
            handler.postDelayed(progressRunnable, 1000);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        // The > 0 check keeps an extra unregister from driving the count negative. When the last
        // observer leaves, the repeating task is removed and refreshes stop.
        if (observerCount > 0 && --observerCount == 0) {
            handler.removeCallbacks(progressRunnable);
        }
    }

    @Override
    public int getCount() {
        return data.length();
    }

    @Override
    public Object getItem(int i) {
        // optJSONObject yields null for an index outside the array or for an entry that is not an
        // object.
        return data.optJSONObject(i);
    }

    @Override
    public long getItemId(final int position) {
        // The ids are the positions, so they do not follow an item when the array changes.
        return position;
    }

    @NonNull
    @Override
    public View getView(final int position, View view, @NonNull ViewGroup parent) {

        final BhajanViewHolder holder;


        // A recycled row carries its holder in its tag, so the child views are looked up once per
        // inflated row.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the row root's XML layout parameters are not applied.
            view = inflater.inflate(R.layout.single_row_sub_bhajans, null);
            holder = new BhajanViewHolder(view);

            view.setTag(holder);
        } else {
            holder = (BhajanViewHolder) view.getTag();
        }


        // The listener is replaced on each bind, so the captured position and holder always refer
        // to the row now shown.
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectedPosition = position;
                final JSONObject object = data.optJSONObject(selectedPosition);
                if (object != null) {
                    // This playlist is written again below from clickHandler.bhajanList, so that
                    // later value is the one left in preferences.
                    PrefsHelper.savePlaylist(context, data.toString());
                    PrefsHelper.saveCurrentBhajan(context, object.toString());
                    MiscUtils.setTextColorFromResource(context, R.color.orange, holder.titleView);
                    PrefsHelper.saveCurrentBhajanId(context, object.optString("BhajanId"));
                    PrefsHelper.putString(context, "playfrom", "list");
                    previousPosition = playingPosition;
                    playingPosition = position;

                    HomeActivity.frontSongNameText.setText(object.optString("Bhajan"));
                    HomeActivity.frontAlbumNameText.setText(object.optString("Album"));

                    // The cover URL is the host joined with "BhajanCoverImagePath", and spaces are
                    // then replaced literally, so "covers/a b.jpg" loads as "covers/a%20b.jpg".
                    String location = Uri.parse(ApiClient2.host("https://www.media-host.example/") + object.optString("BhajanCoverImagePath")).buildUpon().build().toString();
                    location = location.replaceAll(" ", "%20");
                    Glide.with(context).load(location).apply(((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).placeholder(R.drawable.app_icon)).into(HomeActivity.frontImage);

                    // Hand the whole list to the player and start the clicked item
                    HomeClickHandler clickHandler = (HomeClickHandler) listener;
                    // The listener must be a HomeClickHandler; any other BhajanActionListener
                    // throws ClassCastException here on a row tap.
                    MiscUtils.logJsonWithIntAndSuffix(object, MiscUtils.newStringBuilder("onImageItemClicked:itemCLick-"), "\tposition-", position, "Test");
                    clickHandler.fragment.currentBhajanId = object.optString("BhajanId");
                    PrefsHelper.savePlaylist(clickHandler.fragment.getContext(), clickHandler.bhajanList.toString());
                    PrefsHelper.saveCurrentBhajan(clickHandler.fragment.getContext(), object.toString());
                    HomeActivity.showPauseIcon();
                    HomeActivity.setPlaylist(clickHandler.fragment.songList);
                    HomeActivity.showQueue(clickHandler.fragment.getContext(), clickHandler.bhajanList);
                    JcPlayerView player = HomeActivity.jcPlayerView;
                    // Plays by index. The player's playlist, set from songList just above, must
                    // hold an entry at this position in the same order as data.
                    player.playAudio((JcAudio) player.getMyPlaylist().get(position));
                }

            }
        });
        JSONObject object = data.optJSONObject(position);
        String title = object.optString("Bhajan");
        holder.titleView.setText(title);
        holder.artistView.setText(object.optString("Artist"));
        final boolean[] isLiked = {false};
        // Only "1", in any case, marks a row liked. A missing key reads as "" and shows the
        // outline icon.
        if (object.optString("liked").equalsIgnoreCase("1")) {
            isLiked[0] = true;
            holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg_red));
        } else {
            holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg));
        }


        if (isLiked[0] == false) {
            holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg));
        } else if (isLiked[0] == true) {

            holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg_red));
        }


        Log.d("Test", "player.isActivated()=" + (HomeActivity.jcPlayerView != null && HomeActivity.jcPlayerView.isActivated()));
        // Matching is by exact title, not by id. Every row with the playing title turns orange,
        // and playingPosition ends at the last such row bound.
        if (HomeActivity.jcPlayerView != null && HomeActivity.jcPlayerView.getCurrentAudio() != null) {
            String nowPlayingTitke = HomeActivity.jcPlayerView.getCurrentAudio().title;
            HomeActivity.jcPlayerView.getCurrentAudio();

            if (object.optString("Bhajan").equals(nowPlayingTitke)) {
                StringBuilder builder = MiscUtils.concatStringIntString("Condition:1:  position:", position, ":\t");
                MiscUtils.appendOptStringAndSuffix(object, "BhajanId", builder, "\t:");
                MiscUtils.logAppendContext(context, builder, "ListViewAdapter");
                holder.titleView.setTextColor(context.getResources().getColor(R.color.orange));
                playingPosition = position;

            } else {
                StringBuilder builder = MiscUtils.concatStringIntString("Condition:3:  position:", position, ":\t");
                MiscUtils.appendOptStringAndSuffix(object, "BhajanId", builder, "\t:");
                MiscUtils.logAppendContext(context, builder, "ListViewAdapter");

                MiscUtils.setTextColorFromResource(context, R.color.darktheme1, holder.titleView);

                // Theme "1" gives black text and anything else gives white, overriding the color
                // set on the line above.
                if (PrefsHelper.getString(context, "theme").equals("1")) {
                    holder.titleView.setTextColor(context.getResources().getColor(R.color.black));
                } else {

                    holder.titleView.setTextColor(context.getResources().getColor(R.color.white));
                }


            }

        } else {
            // With nothing playing, the same theme rule colors every title.
            holder.titleView.setTextColor(context.getResources().getColor(PrefsHelper.getString(context, "theme").equals("1") ? R.color.black : R.color.white));
        }
        // Separate mutable copy for the like button. It starts from the bound state and flips only
        // when the server confirms a logged-in user's tap.
        final boolean[] isLiked1 = {isLiked[0]};
        holder.likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap while logged out changes nothing.
                if (preferenceHelper.isLoggedIn()) {
                    // Requests the opposite of the current flag and passes the array itself, so
                    // the response handler can store the confirmed state for the next tap.
                    sendFavToServer(context, !isLiked1[0], object.optString("BhajanId"), holder.likeIcon, isLiked1, object);

                }


            }
        });

        holder.moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                data.optJSONObject(position);
                MiscUtils.logConcatInt("onCheckIsDownload-", position, "Test");

            }
        });

        return view;
    }

    /**
     * Holds a row's child views, found once at inflation, so later binds skip findViewById.
     */
    public class BhajanViewHolder {

        public LinearLayout itemContainer;
        public TextView titleView, artistView;
        public LinearLayout detailsLayout;
        public ImageView likeIcon, moreIcon;

        public BhajanViewHolder(View holder) {

            titleView = (TextView) holder.findViewById(R.id.tvSongName);
            artistView = (TextView) holder.findViewById(R.id.tvSongName2);
            itemContainer = (LinearLayout) holder.findViewById(R.id.mConstraintLayout);
            detailsLayout = (LinearLayout) holder.findViewById(R.id.mLinearLayout);
            likeIcon = (ImageView) holder.findViewById(R.id.imageview_like);
            moreIcon = (ImageView) holder.findViewById(R.id.ivMore);
        }
    }



    /**
     * Declares no methods; row taps cast the instance to HomeClickHandler to reach its fragment
     * and list.
     */
    public interface BhajanActionListener {}

    /**
     * Sends BhajanId with liked as "1" or "0" and the stored auth token. The callback receives the
     * requested state, the icon, the flag and the row, and sets them once the server confirms.
     */
    private void sendFavToServer(Context context, boolean isLiked, String bhajan_id, ImageView likeIcon, boolean[] likedState, JSONObject item) {
        final String bhajanLiked = isLiked ? "1" : "0";

        final ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);


        // For a like the body is {"BhajanId": id, "liked": "1"}; an unlike sends "0".
        final JsonObject obj101 = MiscUtils.newJsonObjectWithTwoProperties("BhajanId", bhajan_id, "liked", bhajanLiked);


        MiscUtils.logJsonObject(obj101, MiscUtils.newStringBuilder("CallLikeUnlikeAPI->body->"), "ListViewAdapter");
        // enqueue returns at once. The icon and likedState stay as they are until
        // FavoriteResponseHandler runs with the response.
        apiService.likeSong(PrefsHelper.getAuthToken(context), "application/json", obj101)
                .enqueue(new FavoriteResponseHandler(this, isLiked, likeIcon, likedState, item));
    }

    /**
     * Reposting first keeps the one-second cycle going on every branch. Only removeCallbacks in
     * unregisterDataSetObserver ends it.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 1000);
            MiscUtils.logAppendBoolean(new StringBuilder().append("player.player()="), HomeActivity.jcPlayerView != null, "Test");
            if (HomeActivity.jcPlayerView != null && HomeActivity.jcPlayerView.getCurrentAudio() != null) {
                JcAudio s = HomeActivity.jcPlayerView.getCurrentAudio();

                Log.d("Test", "jcAudio.getTitle()=" + HomeActivity.jcPlayerView.getCurrentAudio());
                MiscUtils.logAppendString(new StringBuilder().append("jcAudio.getTitle()="), s.title, "Test");
                // A title equal to the text "null" skips the refresh for this tick.
                if (!s.title.equals("null")) {
                    if (lastTitle.isEmpty()) {
                        lastTitle = s.title;
                    } else {
                        s.title.equals("null");
                    }

                    // Rebinding the visible rows each second moves the orange highlight when the
                    // player changes tracks on its own.
                    notifyDataSetChanged();

                }
            }

        }
    };

}
