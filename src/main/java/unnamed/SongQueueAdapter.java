/*
 * Backs a list of queued songs held in a JSONArray, binding each row's title, artist, cover and
 * like state, and colouring orange the row whose title matches the track now in
 * HomeActivity.jcPlayerView. A self-rescheduling Runnable polls the player once a second and calls
 * notifyDataSetChanged so the highlight follows playback. A row tap saves the song to preferences,
 * fills the activity's player views and then hands the song to the QueueActionListener. A like tap
 * goes through CallLikeAPI when logged in, and a more tap goes straight to the listener.
 */
package unnamed;

import android.content.Context;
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

public class SongQueueAdapter extends BaseAdapter {

    public Context context;
    /**
     * Each entry is read by index as a JSONObject with keys such as "Bhajan", "Album", "Artist",
     * "liked", "BhajanId" and "BhajanCoverImagePath".
     */
    public JSONArray songs;

    public PreferenceHelper authHelper;
    public QueueActionListener listener;
    /**
     * Index of the row last bound as matching the current track or last tapped; -1 until either
     * happens.
     */
    public int playingIndex = -1;
    /**
     * Holds playingIndex as it was just before the most recent row tap.
     */
    public int previousIndex;

    // keep track of currently playing title
    public String currentTitle = "";

    /**
     * Starts the one-second titleUpdater loop; handler and titleUpdater are already set here
     * because field initializers run before the constructor body, even though they are declared
     * below it.
     */
    public SongQueueAdapter(Context context, JSONArray songs, int playing, QueueActionListener listener) {
        this.context = context;
        Log.d("PlayerQueue_Adapter", MiscUtils.newStringBuilder("PlayerQueue_Adapter=").append(songs.length()).toString());
        MiscUtils.logArrayLength(songs, new StringBuilder().append("PlayerQueue_Adapter="), "PlayerQueue_Adapter");
        this.songs = songs;
        Log.d("PlayerQueue_Adapter", MiscUtils.newStringBuilder("PlayerQueue_Adapter=").append(this.songs.length()).toString());
        authHelper = new PreferenceHelper(context);
        // start periodic updates
        handler.postDelayed(titleUpdater, 1000);
        PrefsHelper.getPreferences(context);
        this.listener = listener;
    }

    /**
     * Built with no Looper argument, so it binds to the Looper of the thread creating the adapter,
     * which must have one; titleUpdater runs on that thread.
     */
    public Handler handler = new Handler();
    public Runnable titleUpdater = new Runnable() {
        @Override
        public void run() {
            // Reposting first makes the runnable run again a second later whichever branch below
            // is taken.
            handler.postDelayed(this, 1000);
            MiscUtils.logAppendBoolean(new StringBuilder().append("player.player()="), HomeActivity.jcPlayerView != null, "Test");
            if (HomeActivity.jcPlayerView != null && HomeActivity.jcPlayerView.getCurrentAudio() != null) {
                JcAudio jcAudio = HomeActivity.jcPlayerView.getCurrentAudio();
                Log.d("Test", MiscUtils.newStringBuilder("jcAudio.getTitle()=").append(HomeActivity.jcPlayerView.getCurrentAudio()).toString());
                MiscUtils.logAppendString(new StringBuilder().append("jcAudio.getTitle()="), jcAudio.title, "Test");
                // A title of the literal text "null" counts as no track. Otherwise currentTitle is
                // filled only the first time, and the list is refreshed on every tick so getView
                // recolours rows against the current track.
                if (!jcAudio.title.equals("null")) {
                    if(currentTitle.isEmpty()) {
                        currentTitle = jcAudio.title;
                    } else if (jcAudio.title.equals("null")) {

                    }
                    notifyDataSetChanged();
                }
            }

        }
    };
    @Override
    public int getCount() {
        return this.songs.length();
    }

    @Override
    public Object getItem(int i) {
        // optJSONObject gives null for an index out of range or for an entry that is not an
        // object.
        return songs.optJSONObject(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids change when entries move.
        return i;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        // A recycled row brings its ViewHolder in its tag; a new row is inflated without a parent
        // and tagged with a new holder, so later binds skip the findViewById lookups.
        SongQueueAdapter.ViewHolder cachedHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.single_row_play_queue_bhajans, null);
            cachedHolder = new SongQueueAdapter.ViewHolder(convertView);
            convertView.setTag(cachedHolder);
        } else {
            cachedHolder = (SongQueueAdapter.ViewHolder) convertView.getTag();
        }

        // capture holder and view positions
        final ViewHolder holder = cachedHolder;
        final int position = pos;

        // Every entry must be a JSON object here, because the result is dereferenced below without
        // a null check.
        final JSONObject object = songs.optJSONObject(pos);
        holder.linearLayout.setVisibility(View.VISIBLE);

        String title = object.optString("Bhajan");

        holder.titleText.setText(title);
        holder.subtitleText.setText(object.optString("Album"));

        // The Artist value replaces the Album text set just above; an empty Artist or "0" leaves
        // the subtitle blank, so a row with Artist "0" shows no subtitle at all.
        String artist_name = object.optString("Artist");
        if (!artist_name.isEmpty() && !artist_name.equals("0")) {
            holder.subtitleText.setText(artist_name);
        } else {
            holder.subtitleText.setText("");
        }

        // A one-element array lets LikeCallback flip the flag, since anonymous classes can
        // only capture effectively final locals. A fresh array on each bind resets the state from
        // the JSON.
        final boolean []is_liked = new boolean[]{false};
        // Only a "liked" value of "1", ignoring case, counts as liked; a missing key gives "" and
        // so unliked.
        if(object.optString("liked").equalsIgnoreCase("1")) {
            is_liked[0] = true;
            holder.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg_red));
        } else {
            is_liked[0] = false;
            holder.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg));
        }
        if (is_liked[0]) {
            holder.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg_red));
        } else {
            holder.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg));
        }

        // The cover URL is built from the host and the row's "BhajanCoverImagePath".
        final String image_uri = MiscUtils.buildUriFromJson(object, "BhajanCoverImagePath", new StringBuilder().append(ApiClient2.host("https://www.media-host.example/")));
        // The app icon shows while loading and on failure; Glide is asked to decode in ARGB_8888
        // and to schedule this load at high priority.
        RequestOptions options = ((RequestOptions) MiscUtils.createDefaultOptions())
                .placeholder(R.drawable.app_icon)
                .error(R.drawable.app_icon)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .priority(Priority.HIGH);
        // Each space becomes %20, so a path like "covers/a b.jpg" is requested as
        // "covers/a%20b.jpg".
        RequestBuilder requestBuilder = Glide.with(context).load(image_uri.replaceAll(" ", "%20")).apply(options);
        // Glide first loads the same image at half size as a quick preview.
        requestBuilder.thumbnail(0.5f);
        requestBuilder.into(holder.albumImage);
        // The title turns orange when the row's "Bhajan" equals the current track's title. In
        // every other case, including no player or no current audio, it is black when the "theme"
        // preference is "1" and white otherwise. For example, with "Song A" playing, only rows
        // titled "Song A" turn orange.
        if(HomeActivity.jcPlayerView != null) {
            if(HomeActivity.jcPlayerView.getCurrentAudio() != null) {
                String songName = HomeActivity.jcPlayerView.getCurrentAudio().title;
                HomeActivity.jcPlayerView.getCurrentAudio();
                if (object.optString("Bhajan").equals(songName)) {
                    StringBuilder builder = MiscUtils.concatStringIntString("Condition:1:  position:", position, ":\t");
                    MiscUtils.appendOptStringAndSuffix(object, "BhajanId", builder, "\t:");
                    MiscUtils.logAppendContext(context, builder, "ListViewAdapter");
                    // Each visible row that matches sets playingIndex as it is bound, so with
                    // duplicate titles the last bound match wins.
                    playingIndex = position;
                    holder.titleText.setTextColor(context.getResources().getColor(R.color.orange));
                }
                else {
                    StringBuilder builder = MiscUtils.concatStringIntString("Condition:3:  position:", position, ":\t");
                    MiscUtils.appendOptStringAndSuffix(object, "BhajanId", builder, "\t:");
                    MiscUtils.logAppendContext(context, builder, "ListViewAdapter");
                    MiscUtils.setTextColorFromResource(context, R.color.darktheme1, holder.titleText);
                    if(!PrefsHelper.getString(context, "theme").equals("1")) {
                        holder.titleText.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        holder.titleText.setTextColor(context.getResources().getColor(R.color.black));
                    }
                }
            } else {
                if(!PrefsHelper.getString(context, "theme").equals("1")) {
                    holder.titleText.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    holder.titleText.setTextColor(context.getResources().getColor(R.color.black));
                }
            }
        } else {
            if(!PrefsHelper.getString(context, "theme").equals("1")) {
                holder.titleText.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.titleText.setTextColor(context.getResources().getColor(R.color.black));
            }
        }

        // The song is read again from songs at tap time, so the tap uses whatever entry sits at
        // this position then; a non-object entry makes the tap do nothing.
        holder.constraintLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JSONObject song = songs.optJSONObject(position);

                        if(song != null) {
                            // The full song JSON, its id and the source "list" go to preferences
                            // before the activity's player views change and before the listener is
                            // told.
                            PrefsHelper.saveCurrentBhajan(context, song.toString());
                            MiscUtils.setTextColorFromResource(context, R.color.orange, holder.titleText);

                            // save id & source
                            PrefsHelper.saveCurrentBhajanId(context, song.optString("BhajanId"));
                            PrefsHelper.putString(context, "playfrom", "list");

                            // previousIndex keeps the row that was playing before playingIndex
                            // moves to the tapped one.
                            previousIndex = playingIndex;
                            playingIndex = position;

                            // update the player views of the activity
                            HomeActivity.songNameText.setText(song.optString("Bhajan"));

                            // Same Artist rule as the row subtitle: an empty value or "0" blanks
                            // the activity's artist text.
                            String artistName = song.optString("Artist");
                            if(!artistName.isEmpty() && !artistName.equals("0")) {
                                HomeActivity.artistNameText.setText(artistName);
                            } else {
                                HomeActivity.artistNameText.setText("");
                            }

                            HomeActivity.frontSongNameText.setText(song.optString("Bhajan"));
                            HomeActivity.frontAlbumNameText.setText(song.optString("Album"));

                            // Unlike the row cover, this URL is formed by plain concatenation of
                            // host and path; spaces are then swapped for %20 in the same way.
                            Uri full_url = Uri.parse(ApiClient2.host("https://www.media-host.example/") + song.optString("BhajanCoverImagePath"))
                                    .buildUpon()
                                    .build();
                            String image_uri = full_url.toString();

                            RequestOptions options = ((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon))
                                    .error(R.drawable.app_icon);
                            String img_url = image_uri.replaceAll(" ", "%20");
                            RequestBuilder thumbnailRequest = Glide.with(context).load(img_url).apply(options);
                            thumbnailRequest.into(HomeActivity.frontImage);

                            // The listener is called last, when preferences and the activity's
                            // views already reflect the chosen song.
                            listener.onPlayClicked(song, position);
                        }
                    }
                });

        holder.likeButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Signed-out users are sent to onNotLoggedIn, and no request is made.
                        if (authHelper.isLoggedIn()) {
                            // The value sent is the new state; LikeCallback flips the flag once the
                            // server confirms it.
                            CallLikeAPI(!is_liked[0], object.optString("BhajanId"), position, holder.likeButton, is_liked);
                        } else {
                            listener.onNotLoggedIn();
                        }
                    }
                });

        holder.moreButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the entry at this position at tap time, which is null if that
                        // entry is not an object.
                        listener.onMoreClicked(songs.optJSONObject(position), position);
                    }
                }
        );

        return convertView;
    }

    /**
     * Holds one row's views, found once when the row is inflated and reused on every later bind.
     */
    public class ViewHolder {
        public TextView titleText;
        public TextView subtitleText;
        public LinearLayout constraintLayout;
        public LinearLayout linearLayout;
        public LinearLayout flatCard;
        public RoundRectCornerImageView albumImage;
        public ImageView moreButton;
        public ImageView likeButton;

        public ViewHolder(View view) {
            titleText = view.findViewById(R.id.tvSongName);
            subtitleText = view.findViewById(R.id.tvSongName2);
            constraintLayout = view.findViewById(R.id.mConstraintLayout);
            linearLayout = view.findViewById(R.id.mLinearLayout);
            flatCard = view.findViewById(R.id.flat_card);
            albumImage = view.findViewById(R.id.ivAlbumsImage);
            moreButton = view.findViewById(R.id.ivMore);
            likeButton = view.findViewById(R.id.imageview_like);
        }
    }

    /**
     * Callbacks for the three row actions: a row tap after the song has been saved and shown, a
     * like tap while signed out, and a tap on the more button.
     */
    public interface QueueActionListener {
        void onPlayClicked(JSONObject song, int index);
        void onNotLoggedIn();
        void onMoreClicked(JSONObject song, int index);
    }

    /**
     * Sends BhajanId with liked as "1" or "0" and the stored auth token. LikeCallback gets this
     * adapter, the requested state, the row whose "liked" it sets, the button to update and the
     * flag it sets.
     */
    private void CallLikeAPI(final boolean liked,final String bhajanId,final int position,final ImageView likeButton,final boolean[] likedState) {
        String liked_string = "0";
        if (liked) {
            // 1 : liked
            liked_string = "1";
        } else {
            // 0 : unliked
            liked_string = "0";

        }
        // A new Retrofit service is created from ApiClient2's Retrofit instance on each call.
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        JsonObject jsonObject = MiscUtils.newJsonObjectWithTwoProperties("BhajanId", bhajanId, "liked", liked_string);
        MiscUtils.logJsonObject(jsonObject, MiscUtils.newStringBuilder("CallLikeUnlikeAPI->body->"), "PlayerQueue_Adapter");
        // enqueue sends the request asynchronously. The icon and the flag change only in
        // LikeCallback, so several taps before a reply all send the same requested state.
        apiService.likeUnlikeBhajan(PrefsHelper.getAuthToken(context), "application/json", jsonObject).enqueue(new LikeCallback(this, liked, position, likeButton, likedState));
    }
}
