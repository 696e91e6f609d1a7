/*
 * Binds a JSON array of songs to list rows that show title, artist, a like button and a more
 * button, and ties those rows to the shared player in HomeActivity. getView colors the title of
 * the row whose Bhajan field equals the current audio title. playbackPoller redraws the list every
 * second, so that highlight follows the player. Tapping a row stores the playlist and song in
 * preferences, updates the front player views and plays the track at that row's position; the like
 * button sends an asynchronous like or unlike request. The itemListener passed in must be a
 * ResponseItemsHandler, since the click handlers cast it to that type.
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
import com.example.jean.jcplayer.view.JcPlayerView;
import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;

import org.json.JSONArray;
import org.json.JSONObject;
import com.bumptech.glide.Glide;

public class AlbumDescriptionBhajansAdapter extends BaseAdapter {
    public Context context;
    public PreferenceHelper sessionManager;
    public ItemActionListener itemListener;
    public JSONArray songs;
    /**
     * Row last found matching the player's title, or last tapped; -1 until either happens.
     */
    public int playingPosition = -1;
    /**
     * Row of the latest tap on a row body or a like button.
     */
    public int clickedPosition;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that builds the
     * adapter, and that thread must have one.
     */
    public Handler handler = new Handler();

    /**
     * Declares no methods; the click handlers cast the listener to ResponseItemsHandler to reach
     * the owning fragment.
     */
    public interface ItemActionListener {

    }


    public AlbumDescriptionBhajansAdapter(Context context, JSONArray songs, int selectedPosition, ItemActionListener itemListener) {
        this.context = context;
        this.songs = songs;
        sessionManager = new PreferenceHelper(context);
        // Starts the once-a-second poller that keeps redrawing the rows. It reposts itself, so it
        // runs until no list observes this adapter any more.
        this.handler.postDelayed(this.playbackPoller, 1000L);
        PrefsHelper.getPreferences(context);
        this.itemListener = itemListener;
    }

    @Override
    public int getCount() {
        // Reads the array size on each call, so changes made to the same JSONArray show after
        // notifyDataSetChanged.
        return this.songs.length();
    }

    @Override
    public Object getItem(int position) {
        // optJSONObject yields null for an index out of range or for an entry that is not an
        // object.
        return this.songs.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow a song when the array changes order.
        return position;
    }

    /**
     * Counts registered data set observers, so the poller is restarted on the first one and
     * cancelled when the last one leaves.
     */
    private int observerCount = 0;

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        // On the first observer (count 0 to 1) any pending post is removed before posting again,
        // so the constructor's post and this one never leave two pollers queued.
        if (observerCount++ == 0) {
            handler.removeCallbacks(playbackPoller);
            handler.postDelayed(playbackPoller, 1000L);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        // Never drops below zero; with two lists attached the count goes 2 to 1 and the poller
        // keeps running, and only the step to 0 cancels it.
        if (observerCount > 0 && --observerCount == 0) {
            handler.removeCallbacks(playbackPoller);
        }
    }


    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A one-element array, so LikeCallback can flip the flag after getView returns. Each call
        // to getView starts it again from the row's "liked" field.
        final boolean[] liked = {false};
        ViewHolder holder;
        View rowView = view;
        // A null view means no recycled row: a new one is inflated and its ViewHolder is kept as
        // the tag, while a recycled row reuses its holder and only rebinds data.
        if (rowView == null) {
            rowView = ((LayoutInflater) this.context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.single_row_sub_bhajans, null);

            holder = new ViewHolder(rowView);

            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        final JSONObject object = this.songs.optJSONObject(position);

        String bhajan = object.optString("Bhajan");

        holder.songTitle.setText(bhajan);
        holder.artistName.setText(object.optString("Artist"));


        // optString gives an empty string for a missing field, so such a song shows the plain
        // heart.
        if (object.optString("liked").equalsIgnoreCase("1")) {
            liked[0] = true;
            holder.likeButton.setImageDrawable(this.context.getDrawable(R.drawable.ic_favorite_svg_red));
        } else {
            holder.likeButton.setImageDrawable(this.context.getDrawable(R.drawable.ic_favorite_svg));
        }




        if (liked[0]) {
            holder.likeButton.setImageDrawable(this.context.getDrawable(R.drawable.ic_favorite_svg_red));
        } else {
            holder.likeButton.setImageDrawable(this.context.getDrawable(R.drawable.ic_favorite_svg));
        }


        Log.d("Test", "player.isActivated()=" + (HomeActivity.jcPlayerView != null && HomeActivity.jcPlayerView.isActivated()));
        // The highlight compares titles, not ids: any row whose Bhajan text equals the current
        // audio title turns orange and becomes playingPosition, so with duplicate titles the last
        // such row bound holds playingPosition.
        if (HomeActivity.jcPlayerView != null && HomeActivity.jcPlayerView.getCurrentAudio() != null) {
            String playingTitle = HomeActivity.jcPlayerView.getCurrentAudio().title;
            JcAudio jcAudio = HomeActivity.jcPlayerView.getCurrentAudio();
            if (object.optString("Bhajan").equals(playingTitle)) {
                StringBuilder builder = MiscUtils.concatStringIntString("Condition:1:  position:", position, ":\t");
                MiscUtils.appendOptStringAndSuffix(object, "BhajanId", builder, "\t:");
                MiscUtils.logAppendContext(this.context, builder, "ListViewAdapter");
                playingPosition = position;
                holder.songTitle.setTextColor(this.context.getResources().getColor(R.color.orange));
            } else {

                StringBuilder builder = MiscUtils.concatStringIntString("Condition:3:  position:", position, ":\t");
                MiscUtils.appendOptStringAndSuffix(object, "BhajanId", builder, "\t:");
                MiscUtils.logAppendContext(this.context, builder, "ListViewAdapter");

                holder.songTitle.setTextColor(context.getResources().getColor(R.color.darktheme1));

                // Theme "1" gives black text and any other value gives white; for example, theme
                // "0" on a row that does not match gives white.
                if ((PrefsHelper.getString(context, "theme")).equals("1")) {
                    holder.songTitle.setTextColor(this.context.getResources().getColor(R.color.black));
                } else {

                    holder.songTitle.setTextColor(this.context.getResources().getColor(R.color.white));
                }

            }
        } else {
            // With no player or no current audio, the same theme rule applies and no row is
            // highlighted.
            holder.songTitle.setTextColor(this.context.getResources().getColor(PrefsHelper.getString(context, "theme").equals("1") ? R.color.black : R.color.white));
        }

        // New listeners are set on every bind, so after recycling, position and object refer to
        // the row's current data.
        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedPosition = position;
                // Playback needs a login; without one, only the no-internet dialog is created.
                if (sessionManager.isLoggedIn()) {

                    // Re-read from the array when clicked, rather than taken from the bound
                    // object.
                    JSONObject song = songs.optJSONObject(position);
                    if (song != null) {
                        PrefsHelper.savePlaylist(context, songs.toString());
                        PrefsHelper.saveCurrentBhajan(context, song.toString());
                        // Colored at once, before the poller's next redraw repaints the list.
                        holder.songTitle.setTextColor(context.getResources().getColor(R.color.orange));
                        PrefsHelper.saveCurrentBhajanId(context, song.optString("BhajanId"));
                        PrefsHelper.putString(context, "playfrom", "list");
                        int previousPlayingPosition = playingPosition;
                        playingPosition = position;

                        HomeActivity.frontSongNameText.setText(song.optString("Bhajan"));
                        HomeActivity.frontAlbumNameText.setText(song.optString("Album"));

                        // The cover URL is the API host followed by the song's image path, with
                        // spaces written as %20.
                        String coverPhotoUrl = Uri.parse(ApiClient2.host("https://www.music-app.example/") + song.optString("BhajanCoverImagePath")).buildUpon().build().toString().replaceAll(" ", "%20");
                        Glide.with(context).load(coverPhotoUrl).apply(MiscUtils.createOptionsWithSize(R.drawable.app_icon).placeholder(R.drawable.app_icon)).into(HomeActivity.frontImage);

                        int clickedPosition = position;
                        // A listener of another type fails this cast with ClassCastException; a
                        // null listener reaches throw null, which raises NullPointerException.
                        ResponseItemsHandler responseHandler = (ResponseItemsHandler) itemListener;
                        if (responseHandler == null) {
                            throw null;
                        }
                        MiscUtils.logJsonWithIntAndSuffix(song, MiscUtils.newStringBuilder("onImageItemClicked:itemCLick-"), "\tposition-", clickedPosition, "Test");
                        AlbumDescriptionFragment hostFragment = responseHandler.owner;
                        hostFragment.selectedBhajanId = song.optString("BhajanId");
                        // The playlist saved here comes from responseHandler.items and replaces
                        // the one saved from songs a few steps earlier.
                        PrefsHelper.savePlaylist(responseHandler.owner.getContext(), responseHandler.items.toString());
                        PrefsHelper.saveCurrentBhajan(responseHandler.owner.getContext(), song.toString());
                        Context context = responseHandler.owner.getContext();
                        HomeActivity.showPauseIcon();
                        HomeActivity.setPlaylist(responseHandler.owner.songs);

                        Context context2 = responseHandler.owner.getContext();
                        HomeActivity.showQueue(context2, responseHandler.extraItems);

                        JcPlayerView jcPlayerView = HomeActivity.jcPlayerView;
                        // The row position indexes the player's playlist directly, so the tapped
                        // song plays only while that playlist holds the songs in the adapter's
                        // order.
                        jcPlayerView.playAudio((JcAudio) jcPlayerView.getMyPlaylist().get(clickedPosition));
                    }
                } else {
                    ResponseItemsHandler responseHandler2 = (ResponseItemsHandler) itemListener;
                    // The dialog gets a NoInternetCallback built on the same handler.
                    NoInternetDialog dialog = new NoInternetDialog(responseHandler2.owner.getContext(), new NoInternetCallback(responseHandler2));
                }
            }
        });

        holder.likeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Sends the opposite of the shared flag. The icon and the flag are handed to the
                // request callback together with that state, which flips the flag on confirmation.
                clickedPosition = position;
                if (sessionManager.isLoggedIn()) {
                    boolean[] zArr = liked;
                    boolean value = true ^ zArr[0];
                    String string = object.optString("BhajanId");
                    ImageView imageView = holder.likeButton;

                    CallLikeUnlikeAPI(value, string, imageView, zArr);
                } else {
                    ResponseItemsHandler responseHandler2 = (ResponseItemsHandler) itemListener;
                    NoInternetDialog dialog = new NoInternetDialog(responseHandler2.owner.getContext(), new NoInternetCallback(responseHandler2));
                }
            }
        });



        // Opens the bottom sheet with the row's song as a JSON string; unlike the other buttons,
        // this one needs no login.
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                JSONObject song = songs.optJSONObject(position);
                int clickedPosition = position;
                ResponseItemsHandler responseHandler = (ResponseItemsHandler) itemListener;
                if (responseHandler == null) {
                    throw null;
                }
                MiscUtils.logConcatInt("onCheckIsDownload-", clickedPosition, "Test");
                HomeActivity.toggleBottomSheet(responseHandler.owner.getContext(), song.toString());
            }
        });

        return rowView;
    }

    /**
     * Holds the row's child views, looked up once per inflated row and reused on every later bind
     * of that row.
     */
    public class ViewHolder {
        public TextView songTitle;
        public TextView artistName;
        public ImageView likeButton;
        public ImageView moreButton;
        public LinearLayout rowLayout;
        public LinearLayout detailLayout;

        public ViewHolder(View rootView)
        {
            songTitle = (TextView) rootView.findViewById(R.id.tvSongName);
            artistName = (TextView) rootView.findViewById(R.id.tvSongName2);
            rowLayout = (LinearLayout) rootView.findViewById(R.id.mConstraintLayout);
            detailLayout = (LinearLayout) rootView.findViewById(R.id.mLinearLayout);
            likeButton = (ImageView) rootView.findViewById(R.id.imageview_like);
            moreButton = (ImageView) rootView.findViewById(R.id.ivMore);
        }
    }

    /**
     * Sends {"BhajanId": id, "liked": "1"} to like, or "0" to unlike. The request carries the
     * stored user token and a JSON content type. The reply goes to LikeCallback along with the
     * requested state, the button and the flag it sets.
     */
    private void CallLikeUnlikeAPI(boolean liked, String bhajanId, ImageView likeButton, boolean[] likedState)
         {
        String likeValue;
        if (liked)
            likeValue = "1";
        else
            likeValue = "0";
        // A new service proxy is created on each call.
        ApiService service = ApiClient2.getRetrofit().create(ApiService.class);
        JsonObject LikeUnLikeBody = MiscUtils.newJsonObjectWithTwoProperties("BhajanId", bhajanId, "liked", likeValue);

        MiscUtils.logJsonObject(LikeUnLikeBody, MiscUtils.newStringBuilder("CallLikeUnlikeAPI->body->"), "ListViewAdapter");
        LikeCallback callback = new LikeCallback(this, liked, likeButton, likedState);
        // enqueue returns at once, so the icon and the shared flag change only later, when
        // LikeCallback runs.
        service.likeBhajan(PrefsHelper.getAuthToken(context), "application/json", LikeUnLikeBody).enqueue(callback);

    }

    /**
     * Set to the first title other than "null" that the poller sees, and kept after that.
     */
    public String playingTitle="";
    public Runnable playbackPoller=new Runnable() {
        @Override
        public void run() {
            // Reposting before the work keeps a steady one-second cadence, whichever branch runs
            // below.
            handler.postDelayed(this,1000);
            Log.d("Test", "player.player()=" + (HomeActivity.jcPlayerView != null));

            if (HomeActivity.jcPlayerView != null && HomeActivity.jcPlayerView.getCurrentAudio() != null) {
                JcAudio jcAudio = HomeActivity.jcPlayerView.getCurrentAudio();
                Log.d("Test", "jcAudio.getTitle()=" + HomeActivity.jcPlayerView.getCurrentAudio());
                Log.d("Test","jcAudio.getTitle()="+jcAudio.title);

                // Audio whose title is the literal text "null" causes no redraw.
                if (!jcAudio.title.equals("null")) {

                    if (playingTitle.isEmpty())
                        playingTitle = jcAudio.title;
                    else {
                        if (!jcAudio.title.equals("null")) {
                        }
                    }
                    // Redraws every row each second while a titled audio is current, which reruns
                    // getView and with it the highlight.
                    notifyDataSetChanged();
                }
            }


        }
    };

}
