/*
 * Feeds an AdapterView from a JSONArray of notification objects, one row per element. Each row
 * holds four cards, and getView shows at most one of them, chosen by the element's "Type" string.
 * getView reuses rows through the ViewHolder kept in the view's tag, shows "CreatedDate" in the
 * device zone, and tints rows as new while the stored notification count is not "0". Cover images
 * load through Glide. Click handlers bound to each row open the lyrics slider (enqueueing a
 * getSingleLyricsData request when online), start bhajan playback through HomeActivity's static
 * player, hand albums to the listener, or open the album-lyrics and full-screen screens.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.example.jean.jcplayer.model.JcAudio;
import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.Activity.LyricsDescriptionActivity;
import com.renlenia.ssd.Activity.LyricsSliderActivity;
import com.renlenia.ssd.Activity.NotificationFullScreenActivity;
import com.renlenia.ssd.R;
import com.renlenia.ssd.UtilityClass.RoundRectCornerImageView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Rows read the array in place, so a change to an element shows up the next time that row is
 * bound.
 */
public class NotificationAdapter extends BaseAdapter {
    /**
     * Answers isConnected(), which decides whether a lyrics click waits for the server or opens
     * the slider at once.
     */
    public PreferenceHelper helper;
    private static final String TAG = "Test";
    public JSONArray notifications;
    public Context context;
    /**
     * Only used when a Type "3" row is clicked; it is cast to AlbumClickHandler there, so it must
     * implement that interface.
     */
    public ItemClickListener listener;

    /**
     * selectedPosition is not read here; the array is kept as given and is not copied.
     */
    public NotificationAdapter(Context context, JSONArray data, int selectedPosition, ItemClickListener listener) {
        new Handler();
        this.context = context;
        Log.d("PlayerQueue_Adapter", "PlayerQueue_Adapter=" + data.length());

        MiscUtils.logArrayLength(data, new StringBuilder().append("PlayerQueue_Adapter="), "PlayerQueue_Adapter");
        notifications = data;
        Log.d("PlayerQueue_Adapter", "PlayerQueue_Adapter=" + notifications.length());


        helper = new PreferenceHelper(context);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The row count follows the array's current length, so data must not be null.
        return notifications.length();
    }

    @Override
    public Object getItem(int i) {
        // optJSONObject yields null when the element at i is missing or is not a JSON object.
        return notifications.optJSONObject(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions, so they move if elements are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A fresh row is inflated only when the framework has no view to recycle; otherwise the
        // holder stored in the tag spares the findViewById lookups.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.single_row_notification, null);
            holder = new ViewHolder(view);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();

        }


        // The notification captured here is the same object the click handlers below read and, for
        // text-with-image, write to.
        final JSONObject notification = notifications.optJSONObject(position);
        String type = notification.optString("Type");
        String message = notification.optString("Message");
        String title = notification.optString("title");
        String createdDate = notification.optString("CreatedDate");
        // Input is read as 24-hour UTC and written as 12-hour with an AM/PM marker in the device
        // zone: 13:05:00 UTC shows as 02:05:00 PM at UTC+1. If parsing fails, the raw string is
        // shown.
        if (!createdDate.isEmpty()) {
            // Server dates are UTC; show them in the device time zone
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
            targetFormat.setTimeZone(TimeZone.getDefault());
            try {
                createdDate = targetFormat.format(formatter.parse(createdDate));
            } catch (ParseException e) {
                e.printStackTrace();

            }
        }

        // The text is the date, two tabs, a comma and the type code. It goes to all four timestamp
        // views because any of the four cards may be the visible one.
        String timeStamp = createdDate + "\t\t,"+type;

        holder.timeStamp1.setText(timeStamp);
        holder.timeStamp2.setText(timeStamp);
        holder.timeStamp3.setText(timeStamp);
        holder.timeStamp4.setText(timeStamp);

        StringBuilder sb = new StringBuilder().append("NotificationCount:").
                append(PrefsHelper.getNotificationCount(context)).
                append("\tposition:").
                append(position).
                append("\tarray:");
        MiscUtils.logArrayLength(notifications, sb, "Test");
        // Binding the last position stores "0" before the highlight test below, so the last row
        // and every row bound afterwards take the default background.
        if (position == notifications.length() - 1) {
            PrefsHelper.setNotificationCount(context, "0");
        }
        // A row counts as new only while the stored count is not "0" and its own "isShow" is "1".
        if (!PrefsHelper.getNotificationCount(context).equalsIgnoreCase("0") &&
                notification.optString("isShow").equalsIgnoreCase("1")) {
            holder.flatCardText.setBackgroundColor(context.getResources().getColor(R.color.BackgroundForNewNotification));
            holder.flatCardTextWithImage.setBackgroundColor(context.getResources().getColor(R.color.BackgroundForNewNotification));
            holder.flatCardLyrics.setBackgroundColor(context.getResources().getColor(R.color.BackgroundForNewNotification));
            holder.flatCardAlbum.setBackgroundColor(context.getResources().getColor(R.color.BackgroundForNewNotification));

        } else {
            // Recycled rows may still carry the highlight colour, so each card gets back the
            // background the holder saved when it was created.
            holder.flatCardText.setBackground(holder.textBackground);
            holder.flatCardTextWithImage.setBackground(holder.textWithImageBackground);
            holder.flatCardLyrics.setBackground(holder.lyricsBackground);
            holder.flatCardAlbum.setBackground(holder.albumBackground);
        }
        Log.d(TAG, "Type-" + type);
        // Each known type makes exactly one card visible and hides the other three; an unknown
        // type hides all four, leaving only an empty row.
        if (type.equals("1")) {

            holder.flatCardText.setVisibility(View.VISIBLE);
            holder.simpleText.setText(message);
            // With no title, the message takes the title slot and the body line is hidden, so the
            // message is not shown twice.
            if (title.isEmpty()) {
                holder.simpleTextTitle.setText(message);
                holder.simpleText.setVisibility(View.GONE);
            } else {
                holder.simpleTextTitle.setText(title);
                holder.simpleText.setVisibility(View.VISIBLE);
            }
            holder.flatCardTextWithImage.setVisibility(View.GONE);
            holder.flatCardAlbum.setVisibility(View.GONE);
            holder.flatCardLyrics.setVisibility(View.GONE);


        } else if (type.equals("2")) {
            // The address starts from a builder seeded with the API host; the other arguments name
            // the "Image" key and a space-to-%20 pair.
            String url_final = MiscUtils.buildUriFromJsonReplaced(notification, "Image",
                    MiscUtils.newStringBuilder(ApiClient2.host("https://www.music-app.example/")), " ", "%20");

            // The app icon stands in while loading and on error, and DiskCacheStrategy.ALL lets
            // scrolled-back rows load from disk.
            MiscUtils
                    .loadImageAndSetSize(context, url_final, 0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).apply(MiscUtils.createOptionsWithSize(R.drawable.app_icon).error(R.drawable.app_icon))
                    .into(holder.imageForTextImage);

            holder.textImage.setText(message);
            holder.textImageTitle.setText(title);

            // This title logic overrides the texts set just above.
            if (title.isEmpty()) {
                holder.textImageTitle.setText(message);
                holder.textImage.setVisibility(View.GONE);
            } else {
                holder.textImageTitle.setText(title);
                holder.textImage.setVisibility(View.VISIBLE);
            }

            holder.flatCardText.setVisibility(View.GONE);
            holder.flatCardTextWithImage.setVisibility(View.VISIBLE);
            holder.flatCardAlbum.setVisibility(View.GONE);
            holder.flatCardLyrics.setVisibility(View.GONE);

        } else if (type.equals("3")) {

            // Type "3" reads its name and cover from the nested "album" object and uses the album
            // card.
            holder.albumDesc.setText(message);
            JSONObject album = notification.optJSONObject("album");
            String albumName = album.optString("Album");

            String url_final = MiscUtils.buildUriFromJsonReplaced(album, "AlbumCoverImagePath",
                    MiscUtils.newStringBuilder(ApiClient2.host("https://www.music-app.example/")), " ", "%20");
            RequestBuilder albumRequest = Glide.with(context).load(url_final).diskCacheStrategy(DiskCacheStrategy.ALL);
            albumRequest.thumbnail(0.5F);
            albumRequest.apply(new RequestOptions().placeholder(R.drawable.app_icon).
                    error(R.drawable.app_icon)).into(holder.albumsImage);
            // The title text is set even when hidden, so a recycled row never shows a stale title
            // once it becomes visible again.
            if (title.isEmpty()) {
                holder.albumDescTitle.setVisibility(View.GONE);


            } else {
                holder.albumDescTitle.setVisibility(View.VISIBLE);
            }
            holder.albumDescTitle.setText(title);
            holder.headingAlbum.setText(albumName);

            holder.flatCardText.setVisibility(View.GONE);
            holder.flatCardTextWithImage.setVisibility(View.GONE);
            holder.flatCardAlbum.setVisibility(View.VISIBLE);
            holder.flatCardLyrics.setVisibility(View.GONE);

        } else if (type.equals("4")) {

            // Type "4" takes its cover from the nested "bhajans" object. It shows the lyrics card
            // with the title line hidden whatever "title" holds.
            JSONObject bhajans = notification.optJSONObject("bhajans");

            String url_final = MiscUtils.buildUriFromJsonReplaced(bhajans, "BhajanCoverImagePath",
                    MiscUtils.newStringBuilder(ApiClient2.host("https://www.music-app.example/")), " ", "%20");
            MiscUtils.loadImageAndSetSize(context, url_final, 0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).
                    apply(MiscUtils.createOptionsWithSize(R.drawable.banner_no_image).
                            error(R.drawable.banner_no_image)).
                    into(holder.lyricsImage);

            holder.lyricsDesc.setText(message);
            holder.lyricsDescTitle.setVisibility(View.GONE);

            holder.flatCardText.setVisibility(View.GONE);
            holder.flatCardTextWithImage.setVisibility(View.GONE);
            holder.flatCardAlbum.setVisibility(View.GONE);
            holder.flatCardLyrics.setVisibility(View.VISIBLE);

        } else if (type.equals("5")) {
            // Type "5" shares the album card with type "3", but its cover comes from the top-level
            // "Image" key and its name from the "albumlyrics" object.
            holder.albumDesc.setText(message);

            JSONObject albumlyrics = notification.optJSONObject("albumlyrics");
            String albumName = albumlyrics.optString("Album");

            String url_final = MiscUtils.buildUriFromJsonReplaced(notification, "Image",
                    MiscUtils.newStringBuilder(ApiClient2.host("https://www.music-app.example/")), " ", "%20");
            RequestBuilder albumLyricsRequest = Glide.with(context).load(url_final).diskCacheStrategy(DiskCacheStrategy.ALL);
            albumLyricsRequest.thumbnail(0.5F);
            albumLyricsRequest.apply(new RequestOptions().placeholder(R.drawable.app_icon).
                    error(R.drawable.app_icon)).into(holder.albumsImage);
            holder.headingAlbum.setText(albumName);
            if (title.isEmpty()) {
                holder.albumDescTitle.setVisibility(View.GONE);

            } else {
                holder.albumDescTitle.setVisibility(View.VISIBLE);
            }
            holder.albumDescTitle.setText(title);


            holder.flatCardText.setVisibility(View.GONE);
            holder.flatCardTextWithImage.setVisibility(View.GONE);
            holder.flatCardAlbum.setVisibility(View.VISIBLE);
            holder.flatCardLyrics.setVisibility(View.GONE);


        } else if (type.equalsIgnoreCase("6")) {
            // Type "6" takes its image from the top-level "Image" key; the nested "lyrics" object
            // is only read later, on click.
            notification.optJSONObject("lyrics");

            String url_final = MiscUtils.buildUriFromJsonReplaced(notification, "Image",
                    MiscUtils.newStringBuilder(ApiClient2.host("https://www.music-app.example/")), " ", "%20");
            RequestBuilder lyricsRequest = Glide.with(context).load(url_final).diskCacheStrategy(DiskCacheStrategy.ALL);
            lyricsRequest.thumbnail(0.5F);
            lyricsRequest.apply(new RequestOptions().placeholder(R.drawable.banner_no_image).
                    error(R.drawable.banner_no_image)).into(holder.lyricsImage);

            holder.lyricsDesc.setText(message);
            if (title.isEmpty()) {
                holder.lyricsDescTitle.setVisibility(View.GONE);

            } else {
                holder.lyricsDescTitle.setVisibility(View.VISIBLE);
            }
            holder.lyricsDescTitle.setText(title);


            holder.flatCardText.setVisibility(View.GONE);
            holder.flatCardTextWithImage.setVisibility(View.GONE);
            holder.flatCardAlbum.setVisibility(View.GONE);
            holder.flatCardLyrics.setVisibility(View.VISIBLE);

        } else {
            holder.flatCardText.setVisibility(View.GONE);
            holder.flatCardTextWithImage.setVisibility(View.GONE);
            holder.flatCardAlbum.setVisibility(View.GONE);
            holder.flatCardLyrics.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind, replacing those of the recycled view, so each one
        // captures the notification and position of the row now shown.
        holder.flatCardLyrics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StringBuilder sb1 = MiscUtils.newStringBuilder("flat_card_lyrics="
                );

                MiscUtils.logJsonObjectToString(notification, sb1, "Test");

                // Only types "6" and "4" react to a lyrics-card click; other types leave it inert.
                if (notification.optString("Type").equalsIgnoreCase("6")) {
                    LyricsDatabaseHelper dbHelper = new LyricsDatabaseHelper(context);
                    JSONObject sliderObj = notification.optJSONObject("lyrics");
                    // Stored lyrics are looked up by the nested object's AlbumLyricsId, and only
                    // the first record returned is consulted below.
                    ArrayList<LyricsRecord> lyricsRecords = dbHelper.getLyricsByAlbumLyricsId(sliderObj.optString("AlbumLyricsId"));
                    try {
                        if (lyricsRecords.size() != 0) {
                            // Mark as downloaded when a stored file matches the lyrics location
                            sliderObj.put("isDownload", "false");
                            sliderObj.put("filePath", "");
                            // zipPath is a comma-separated list of local paths.
                            String[] imageFiles = lyricsRecords.get(0).zipPath.split(",");
                            for (int i = 0; i < imageFiles.length; i++) {
                                String fileName = imageFiles[i];
                                File file = new File(fileName);

                                String imageName = sliderObj.optString("Location");
                                imageName = sliderObj.optString("Location");
                                // The last path segment is compared: "a/b/song.zip" gives
                                // "song.zip", and a value with no slash is kept whole, because
                                // lastIndexOf returns -1 and -1 + 1 is 0.
                                imageName = imageName.substring(imageName.lastIndexOf("/") + 1);
                                Log.d(TAG, "filePath-" + fileName.contains(imageName));
                                // A path matches by its last segment and must exist on disk. The
                                // first match wins.
                                if (fileName.substring(fileName.lastIndexOf("/") + 1).equals(imageName) && file.exists()) {
                                    try {
                                        sliderObj.put("isDownload", "true");
                                        sliderObj.put("filePath", fileName);
                                        break;

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                }
                            }
                        }
                        // "from" is set to "init" whether or not a stored record was found, unless
                        // an earlier put threw.
                        sliderObj.put("from", "init");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    StringBuilder sb = MiscUtils.newStringBuilder("CallLyricsSLider-"
                    );
                    MiscUtils.logJsonObjectToString(sliderObj, sb, "Test");

                    // When online, the request body carries LyricsId taken from sliderObj, and
                    // LyricsDataCallback receives the adapter and sliderObj to act on the reply.
                    if (helper.isConnected()) {
                        ApiService service = ApiClient2.getRetrofit().
                                create(ApiService.class);

                        JsonObject jsonObject1 = new JsonObject();
                        StringBuilder logBuilder = MiscUtils.putOptStringProperty(sliderObj, "LyricsId", jsonObject1,
                                "LyricsId", "getSingleLyricsData->body->");

                        MiscUtils.logJsonObject(jsonObject1, logBuilder, "Test");
                        service.getSingleLyricsData(PrefsHelper.getAuthToken(context), "application/json",
                                        jsonObject1).enqueue(new LyricsDataCallback(NotificationAdapter.this,
                                sliderObj));


                    }

                    // The slider gets a one-element array at position 0. "liked" is copied from
                    // "LyricsLiked" into sliderObj first, so the key the slider reads is filled.
                    Intent intent = new Intent(context, LyricsSliderActivity.class);
                    intent.putExtra("position", 0);

                    JSONArray jsonArray = new JSONArray();
                    try {
                        sliderObj.put("liked", sliderObj.optString("LyricsLiked"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(sliderObj);
                    intent.putExtra("data", jsonArray.toString());
                    // Online, LyricsDataCallback opens the slider once the server answers.
                    if (!helper.isConnected()) {
                        context.startActivity(intent);
                    }
                } else if (notification.optString("Type").equalsIgnoreCase("4")) {
                    // Type "4" builds a playlist of just this bhajan, stores it and the current
                    // bhajan in preferences, then updates HomeActivity's static views and player.
                    ArrayList<JcAudio> myAudioList2 = new ArrayList<>();


                    JSONObject bhajans = notification.optJSONObject("bhajans");
                    // The stream address joins the API host with the bhajans object's "Location"
                    // value.
                    String url = MiscUtils.buildStringFromJson(bhajans, "Location",
                            MiscUtils.newStringBuilder(ApiClient2.host("https://www.music-app.example/")));

                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(bhajans);
                    try {

                        Log.d("Test", "duration=0");

                    } catch (Exception ex) {
                        Log.d("Test", "duration=error");
                        ex.printStackTrace();
                    }

                    // The track title comes from the notification's own "Bhajan" key, not from the
                    // nested bhajans object.
                    myAudioList2.add(JcAudio.create(notification.optString("Bhajan"), url));
                    // The stored playlist is the one-element JSON array, matching the single
                    // JcAudio handed to the player.
                    PrefsHelper.savePlaylist(context, jsonArray.toString());
                    PrefsHelper.saveCurrentBhajan(context, notification.toString());

                    HomeActivity.showPauseIcon();
                    HomeActivity.frontSongNameText.setText(notification.optString("Bhajan"));
                    HomeActivity.frontAlbumNameText.setText(notification.optString("Album"));
                    HomeActivity.setPlaylist(myAudioList2);
                    HomeActivity.showQueue(context, jsonArray);
                    // The playlist holds this row's bhajan only.
                    HomeActivity.jcPlayerView.playAudio(HomeActivity.jcPlayerView.getMyPlaylist().get(0));

                }
            }
        });
        // The album card, its cover image and flatImageView2 share one rule: type "3" goes to the
        // listener, and type "5" opens LyricsDescriptionActivity with the "albumlyrics" object and
        // "from" set to "home".
        holder.flatCardAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notification.optString("Type").equalsIgnoreCase("3")) {
                    ((AlbumClickHandler) listener).onAlbumClick(notification, position);
                } else if (notification.optString("Type").equalsIgnoreCase("5")) {
                    JSONObject albumlyrics = notification.optJSONObject("albumlyrics");

                    Intent intent = new Intent(context, LyricsDescriptionActivity.class);
                    intent.putExtra("data", albumlyrics.toString());
                    intent.putExtra("from", "home");
                    context.startActivity(intent);
                }
            }
        });
        holder.albumsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notification.optString("Type").equalsIgnoreCase("3")) {
                    ((AlbumClickHandler) listener).onAlbumClick(notification, position);
                } else if (notification.optString("Type").equalsIgnoreCase("5")) {
                    JSONObject albumlyrics = notification.optJSONObject("albumlyrics");

                    Intent intent = new Intent(context, LyricsDescriptionActivity.class);
                    intent.putExtra("data", albumlyrics.toString());
                    intent.putExtra("from", "home");
                    context.startActivity(intent);
                }
            }
        });
        holder.flatImageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notification.optString("Type").equalsIgnoreCase("3")) {
                    ((AlbumClickHandler) listener).onAlbumClick(notification, position);
                } else if (notification.optString("Type").equalsIgnoreCase("5")) {
                    JSONObject albumlyrics = notification.optJSONObject("albumlyrics");

                    Intent intent = new Intent(context, LyricsDescriptionActivity.class);
                    intent.putExtra("data", albumlyrics.toString());
                    intent.putExtra("from", "home");
                    context.startActivity(intent);
                }
            }
        });
        // Copying "Image" into "AlbumCoverImagePath" changes the element held in the array, so the
        // key persists for later binds and clicks. The full notification is then passed as
        // "object".
        holder.flatCardTextWithImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NotificationFullScreenActivity.class);

                try {
                    notification.put("AlbumCoverImagePath", notification.optString("Image"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                intent.putExtra("object", notification.toString());
                context.startActivity(intent);
            }
        });


        return view;
    }

    /**
     * Holds one row's views, looked up once at inflation and reused while the row is recycled.
     */
    public class ViewHolder {
        public TextView simpleText;
        public TextView simpleTextTitle;
        public TextView textImage;
        public TextView textImageTitle;
        public TextView albumDescTitle;
        public TextView albumDesc;
        public TextView headingAlbum;
        public TextView lyricsDescTitle;
        public TextView lyricsDesc;
        public TextView timeStamp1;
        public TextView timeStamp2;
        public TextView timeStamp3;
        public TextView timeStamp4;
        public TextView newNotification;
        public ShimmerLayout shimmerText;
        public CardView flatCardText;
        public CardView flatCardTextWithImage;
        public CardView flatCardAlbum;
        public CardView flatCardLyrics;
        public RoundRectCornerImageView imageForTextImage;
        public RoundRectCornerImageView albumsImage;
        public RoundRectCornerImageView lyricsImage;
        public FrameLayout flatImageView2;
        /**
         * Backgrounds from the inflated layout, used to undo the new-notification tint on rebind.
         */
        private Drawable textBackground;
        private Drawable textWithImageBackground;
        private Drawable albumBackground;
        private Drawable lyricsBackground;


        public ViewHolder(View v) {
            shimmerText = v.findViewById(R.id.shimmerText);
            newNotification = v.findViewById(R.id.tvNewNotification);
            timeStamp1 = v.findViewById(R.id.tvTimeStamp1);
            timeStamp2 = v.findViewById(R.id.tvTimeStamp2);
            timeStamp3 = v.findViewById(R.id.tvTimeStamp3);
            timeStamp4 = v.findViewById(R.id.tvTimeStamp4);

            simpleText = v.findViewById(R.id.tv_simple_text);
            simpleTextTitle = v.findViewById(R.id.tv_simple_text_title);
            textImageTitle = v.findViewById(R.id.tv_text_image_title);
            textImage = v.findViewById(R.id.tv_text_image);
            albumDescTitle = v.findViewById(R.id.tvAlbumDesc_title);
            headingAlbum = v.findViewById(R.id.tvHeadingAlbum);
            albumDesc = v.findViewById(R.id.tvAlbumDesc);
            lyricsDescTitle = v.findViewById(R.id.tvLyricsDesc_title);
            lyricsDesc = v.findViewById(R.id.tvLyricsDesc);

            imageForTextImage = v.findViewById(R.id.iv_for_text_image);
            lyricsImage = v.findViewById(R.id.ivImageLyrics);
            albumsImage = v.findViewById(R.id.ivAlbumsImage);
            flatCardText = v.findViewById(R.id.flat_card_text);
            flatCardTextWithImage = v.findViewById(R.id.flat_card_text_with_image);
            flatCardAlbum = v.findViewById(R.id.flat_card_album);
            flatCardLyrics = v.findViewById(R.id.flat_card_lyrics);
            flatImageView2 = v.findViewById(R.id.flat_image_view2);
            // These are read in the constructor, before getView can tint the cards, so they hold
            // the layout's own backgrounds.
            textBackground = flatCardText.getBackground();
            textWithImageBackground = flatCardTextWithImage.getBackground();
            albumBackground = flatCardAlbum.getBackground();
            lyricsBackground = flatCardLyrics.getBackground();


        }


    }

    /**
     * Declares no methods; album clicks rely on the instance also implementing AlbumClickHandler.
     */
    public interface ItemClickListener {
    }
}
