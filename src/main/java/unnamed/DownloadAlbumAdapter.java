/*
 * Backs a list of downloaded bhajan entries held in a JSONArray. Each row shows the Bhajan and
 * Album text and a Glide-loaded cover, and its title turns orange when its BhajanId matches the
 * current id stored through PrefsHelper. A handler reads that stored id every second and calls
 * notifyDataSetChanged when it changes, so the highlight follows playback started elsewhere.
 * Polling is queued by the constructor, requeued when the first observer registers and cancelled
 * when the last one leaves. Row taps save playlist state, update HomeActivity's shared player
 * views and play the matching entry; delete and share taps hand off to DownloadFragment through
 * the listener.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;
import com.renlenia.ssd.UtilityClass.RoundRectCornerImageView;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

public class DownloadAlbumAdapter extends BaseAdapter {

    /**
     * Row data. Each position maps to the JSON object at the same index, and row taps reuse that
     * index in the player's playlist.
     */
    public JSONArray items = new JSONArray();
    /**
     * Must be a DownloadFragment.DownloadFragmentListener at run time, because the row, delete and
     * share taps cast it to that type.
     */
    public AlbumSelectionListener listener;
    /**
     * During binding, a shareFlag of 1 hides the share frame and a showCardFlag of 1 shows the
     * card; any other value does the opposite.
     */
    public String shareFlag = "", showCardFlag = "";
    public Context context;

    /**
     * Index of the last tapped row, set before the tapped item is read back from items.
     */
    public int selectedPosition;
    /**
     * -1 until a row bound as current, or a tapped row, sets it.
     */
    public int previousPosition = -1;

    public DownloadAlbumAdapter(final Context context, final String share, final String cardFlag, JSONArray data, AlbumSelectionListener listener) {
        this.context = context;
        Log.d("Test", "DownloadBhajanAlbumAdapter=INIT");
        this.shareFlag = share;
        this.showCardFlag = cardFlag;
        // The caller's array reference is kept, so later changes to that array show up on the next
        // notifyDataSetChanged.
        this.items = data;
        this.listener = listener;
        new LinkedList<>();

        // Checks every second whether the current bhajan changed and refreshes the list
        handler.postDelayed(statusRefresher, 1000);
    }

    /**
     * Player status and BhajanId recorded on the last polling tick that changed them. Both start
     * empty, so the first tick records a baseline.
     */
    public String previousPlayerStatus = "";
    public String previousBhajanId = "";

    /**
     * new Handler() binds to the looper of the constructing thread, so polling ticks and their
     * notifyDataSetChanged calls run on that thread.
     */
    public Handler handler = new Handler();

    /**
     * Reschedules itself until no list observes this adapter any more. Only
     * handler.removeCallbacks(statusRefresher) stops the polling and releases the adapter and its
     * context.
     */
    public Runnable statusRefresher = new Runnable() {
        public void run() {

            // Queued first, so the next tick is scheduled whichever branch runs below.
            handler.postDelayed(this, 1000);

            MiscUtils.logAppendContext(context,
                    new StringBuilder()
                            .append("ListViewAdapter= _previousPlayerStatus:").append(previousPlayerStatus)
                            .append("\tCurrentStatus:").append(PrefsHelper.getPlayerStatus(context))
                            .append("\t_previousPlayerBhajanId:").append(previousBhajanId)
                            .append("\tCurrentBhajanId:"), "Test"
            );

            // A tick with an empty stored id records a baseline and refreshes only if a current id
            // has appeared. While the current id stays empty, every tick lands here.
            if (previousBhajanId.isEmpty() == true) {
                previousPlayerStatus = PrefsHelper.getPlayerStatus(context);
                previousBhajanId = PrefsHelper.getCurrentBhajanId(context);
                if (!previousBhajanId.isEmpty()) {
                    notifyDataSetChanged();
                }

                Log.d("Test", "************************* IF- Refresh Adapter *************************");

            } else if (previousBhajanId.isEmpty() == false && !previousBhajanId.equals(PrefsHelper.getCurrentBhajanId(context))) {

                previousPlayerStatus = PrefsHelper.getPlayerStatus(context);
                previousBhajanId = PrefsHelper.getCurrentBhajanId(context);

                Log.d("Test", "************************* ELSE- Refresh Adapter *************************");

                notifyDataSetChanged();
            }

        }
    };

    /**
     * Number of registered observers; it decides whether polling should run.
     */
    private int observerCount = 0;

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        // The post-increment tests the count from before this observer, so only the first observer
        // requeues polling. Removing the pending tick first keeps at most one queued, including
        // the one the constructor queued.
        if (observerCount++ == 0) {
            handler.removeCallbacks(statusRefresher);
            handler.postDelayed(statusRefresher, 1000);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        // The positive check keeps an unmatched unregister from driving the count below zero.
        // Polling stops when the last observer leaves.
        if (observerCount > 0 && --observerCount == 0) {
            handler.removeCallbacks(statusRefresher);
        }
    }

    @Override
    public Object getItem(int position) {
        // optJSONObject gives null for an out-of-range index or a non-object entry.
        return items.optJSONObject(position);
    }

    @Override
    public int getCount() {
        return items.length();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay attached to an item when items changes.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, ViewGroup parent) {

        View view = convertView;
        final AlbumViewHolder holder;

        // Only new rows are inflated and get their view lookups cached in an AlbumViewHolder;
        // recycled rows reuse the holder stored in their tag.
        if (view == null) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.single_row_download_bhajan_albums, null);

            holder = new AlbumViewHolder(view);
            view.setTag(holder);

        } else {

            holder = (AlbumViewHolder) view.getTag();
        }

        final JSONObject object = items.optJSONObject(position);
        Log.d("Test", MiscUtils.newStringBuilder("DownloadBhajanAlbumAdapter=object=").append(object.toString()).toString());

        String song = object.optString("Bhajan");

        holder.title.setText(song);
        holder.subtitle.setText(object.optString("Album"));

        if (shareFlag.equals("1")) {

            holder.shareFrame.setVisibility(View.GONE);

        } else {

            holder.shareFrame.setVisibility(View.VISIBLE);

        }

        if (showCardFlag.equals("1")) {

            holder.card.setVisibility(View.VISIBLE);

        } else {

            holder.card.setVisibility(View.GONE);

        }

        String uri = "";

        // The cover uses AlbumCoverImagePath as stored when that key exists. Otherwise
        // BhajanCoverImagePath is appended to the host prefix from ApiClient2.host.
        if (object.has("AlbumCoverImagePath")) {
            uri = object.optString("AlbumCoverImagePath");
        } else {
            uri = MiscUtils.buildStringFromJson(object, "BhajanCoverImagePath",
                    MiscUtils.newStringBuilder(ApiClient2.host("https://www.media-library.example/")));
        }

        uri = Uri.parse(uri).buildUpon().build().toString();
        final RequestOptions options = ((RequestOptions) MiscUtils.createDefaultOptions())
                .placeholder(R.drawable.app_icon)
                .error(R.drawable.app_icon)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .priority(Priority.HIGH);

        // Spaces are then replaced by %20, so a part My Cover.jpg becomes My%20Cover.jpg.
        uri = uri.replaceAll(" ", "%20");

        // Glide loads the cover into the row with the app icon as placeholder and error image,
        // decoded in ARGB_8888 at high priority, with a 0.1 size-multiplier thumbnail requested.
        final RequestBuilder builder2 = Glide.with(context)
                .load(uri)
                .apply(options);
        final float sizeMultiplier = (float) 0.1;
        builder2.thumbnail(sizeMultiplier);
        builder2.into(holder.coverImage);

        // Runs on every bind because recycled rows keep their last color. The current row turns
        // orange and records previousPosition; other rows take black when the theme value is 1 and
        // white otherwise.
        if (object.optString("BhajanId").equals(PrefsHelper.getCurrentBhajanId(context))) {

            StringBuilder builder3 = MiscUtils.concatStringIntString("Condition:1:  position:", position, ":\t");
            MiscUtils.appendOptStringAndSuffix(object, "BhajanId", builder3, "\t:");
            MiscUtils.logAppendContext(context, builder3, "Test");

            previousPosition = position;
            holder.title.setTextColor(context.getResources().getColor(R.color.orange));

        } else {

            StringBuilder builder3 = MiscUtils.concatStringIntString("Condition:3:  position:", position, ":\t");
            MiscUtils.appendOptStringAndSuffix(object, "BhajanId", builder3, "\t:");
            MiscUtils.logAppendContext(context, builder3, "Test");

            String theme = PrefsHelper.getString(context, "theme");
            if (theme.equals("1")) {
                holder.title.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                holder.title.setTextColor(context.getResources().getColor(R.color.white));
            }

        }


        final AlbumViewHolder viewHolder = holder;
        // Listeners are set on every bind, so a recycled row's taps act on its new position and
        // object.
        holder.container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                selectedPosition = position;

                JSONObject object = items.optJSONObject(selectedPosition);
                if (object != null) {

                    // The adapter's items are saved as the playlist first; the fragment's
                    // bhajansJson replaces that saved playlist later in this handler.
                    PrefsHelper.savePlaylist(context, items.toString());
                    PrefsHelper.saveCurrentBhajan(context, object.toString());

                    // Colors the tapped title at once; other rows change only when a polling tick
                    // or a rebind refreshes them.
                    MiscUtils.setTextColorFromResource(context, R.color.orange, viewHolder.title);

                    PrefsHelper.saveCurrentBhajanId(context, object.optString("BhajanId"));
                    PrefsHelper.putString(context, "playfrom", "list");
                    int _previousPosition = previousPosition;
                    previousPosition = position;

                    HomeActivity.frontSongNameText.setText(object.optString("Bhajan"));
                    HomeActivity.frontAlbumNameText.setText(object.optString("Album"));

                    // Unlike row binding, the front image always uses BhajanCoverImagePath behind
                    // the host prefix, with the same space replacement.
                    String imageUrl = ApiClient2.host("https://www.media-library.example/") + object.optString("BhajanCoverImagePath");
                    imageUrl = Uri.parse(imageUrl).buildUpon().build().toString();
                    imageUrl = imageUrl.replaceAll(" ", "%20");

                    Glide.with(context).load(imageUrl)
                            .apply(((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).error(R.drawable.app_icon))
                            .into(HomeActivity.frontImage);

                    // Mark the clicked bhajan as current in the fragment and start it from the fragment's list
                    DownloadFragment.DownloadFragmentListener fragmentListener = (DownloadFragment.DownloadFragmentListener) listener;
                    MiscUtils.logJsonWithIntAndSuffix(object, MiscUtils.newStringBuilder("onImageItemClicked-itemCLick-"), "\tposition-", position, "DownloadFragment");
                    fragmentListener.fragment.currentBhajanId = object.optString("BhajanId");
                    fragmentListener.fragment.isPlaying = true;
                    HomeActivity.playPauseIcon.setImageResource(R.drawable.img_pause);
                    PrefsHelper.savePlaylist(fragmentListener.fragment.getContext(), fragmentListener.fragment.bhajansJson.toString());
                    PrefsHelper.saveCurrentBhajan(fragmentListener.fragment.getContext(), object.toString());
                    HomeActivity.showPauseIcon();
                    // setPlaylist runs before the player's playlist is read, and playback picks
                    // that playlist's entry at index position. The fragment's bhajanItems must
                    // therefore line up with this adapter's items.
                    HomeActivity.setPlaylist(fragmentListener.fragment.bhajanItems);
                    HomeActivity.showQueue(fragmentListener.fragment.getContext(), fragmentListener.fragment.bhajansJson);
                    JcPlayerView jcPlayerView = HomeActivity.jcPlayerView;
                    jcPlayerView.playAudio((JcAudio) jcPlayerView.getMyPlaylist().get(position));

                }

            }
        });


        // Runs after the shareFlag check, so every bound row ends with its share frame visible.
        holder.shareFrame.setVisibility(View.VISIBLE);

        holder.deleteFrame.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                MiscUtils.logJsonObjectToString(
                        object,
                        MiscUtils.newStringBuilder("DownloadBhajanAlbumAdapter=delete="),
                        "Test"
                );

                DownloadFragment.DownloadFragmentListener downloadFragmentListener = (DownloadFragment.DownloadFragmentListener) listener;
                // Deletion is left to DownloadFragment.showDeleteDialog, which receives this row's
                // object and position.
                DownloadFragment.showDeleteDialog(downloadFragmentListener.fragment, object, position, 4);
            }
        });

        holder.shareImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                DownloadFragment.DownloadFragmentListener downloadFragmentListener = (DownloadFragment.DownloadFragmentListener) listener;
                // Opens HomeActivity's bottom sheet with this row's JSON as a string.
                HomeActivity.toggleBottomSheet(downloadFragmentListener.fragment.getContext(), object.toString());

            }
        });
        return view;
    }

    public interface AlbumSelectionListener {
    }

    /**
     * Holds a row's child views so that binding avoids repeated findViewById calls. There is one
     * holder per inflated row, kept in the view's tag.
     */
    public class AlbumViewHolder {
        public CardView card;
        public LinearLayout container, linearContainer;
        public RoundRectCornerImageView coverImage;
        public ImageView shareImage;
        public FrameLayout deleteFrame, shareFrame;
        public TextView subtitle, title;

        public AlbumViewHolder(View view) {

            coverImage = view.findViewById(R.id.ivAlbumsImage);
            card = (CardView) view.findViewById(R.id.neumorpCard);
            title = (TextView) view.findViewById(R.id.tvSongName);
            subtitle = (TextView) view.findViewById(R.id.tvSongName2);
            container = (LinearLayout) view.findViewById(R.id.mConstraintLayout);
            linearContainer = (LinearLayout) view.findViewById(R.id.mLinearLayout);
            shareFrame = (FrameLayout) view.findViewById(R.id.frameLayout_share);
            deleteFrame = (FrameLayout) view.findViewById(R.id.frameLayout_delete);
            shareImage = (ImageView) view.findViewById(R.id.imageview_share);

        }
    }
}
