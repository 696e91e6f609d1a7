/*
 * Binds a JSONArray of bhajan records to list rows on the downloads screen. Each row shows the
 * name, the album and a cover image loaded with Glide, and the row whose name matches the player's
 * current track gets orange text. A Handler runnable polls HomeActivity.jcPlayerView every second
 * and rebinds the list. The constructor starts it, and observer registration restarts or stops it.
 * A row click saves the playlist and track through PrefsHelper, fills HomeActivity's front panel
 * and starts playback. Delete and share clicks pass the row's object to
 * PlaylistDescriptionFragment and HomeActivity.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

/**
 * Every click handler casts the listener to DownloadsItemListener, so the listener passed in must
 * be one for clicks to work.
 */
public class DownloadBhajanAlbumAdapter extends BaseAdapter {

    /**
     * getView reads each position with optJSONObject and calls methods on the result, so every
     * entry must be a JSONObject.
     */
    public JSONArray bhajans = new JSONArray();
    public Context context;
    public ItemClickListener listener;


    /**
     * Only the exact value "1" shows the share frame. Any other value, including an empty one,
     * hides it.
     */
    public String shareVisibleFlag = "";
    /**
     * Despite the name, this flag shows or hides the card view, not the delete frame, and only "1"
     * shows it.
     */
    public String deleteVisibleFlag = "";
    /**
     * Holds -1 until a row matching the current track is bound or a row is clicked. Whichever of
     * those happens last sets it.
     */
    public int playingPosition=-1;
    /**
     * playbackUpdater fills this once, from the first title other than "null", and never changes
     * it after that.
     */
    public String playingTitle="";

    public DownloadBhajanAlbumAdapter(Context context, String shareVisibleFlag, String deleteVisibleFlag, JSONArray bhajans, ItemClickListener listener) {
        this.context = context;
        Log.d("Test","DownloadBhajanAlbumAdapter=INIT");
        this.shareVisibleFlag = shareVisibleFlag;
        this.deleteVisibleFlag = deleteVisibleFlag;
        this.bhajans = bhajans;
        this.listener = listener;

        List<Integer> list = new LinkedList<Integer>();
        // The handler field is already set here, even though it is declared below, because field
        // initialisers run before the constructor body.
        handler.postDelayed(playbackUpdater, 1000);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the adapter, so
     * playbackUpdater runs on that thread.
     */
    public Handler handler = new Handler();
    public Runnable playbackUpdater = new Runnable() {
        @Override
        public void run() {
            // Posting the next run comes first, so the one-second loop keeps going whatever the
            // rest of this body does. Only removeCallbacks stops it.
            handler.postDelayed(this, 1000);
            MiscUtils.logAppendBoolean(new StringBuilder().append("player.player()="),HomeActivity.jcPlayerView != null,"Test");
            if (HomeActivity.jcPlayerView!=null && HomeActivity.jcPlayerView.getCurrentAudio() != null ){
                JcAudio jcAudio  = HomeActivity.jcPlayerView.getCurrentAudio();
                Log.d("Test", "jcAudio.getTitle()=" + HomeActivity.jcPlayerView.getCurrentAudio());
                MiscUtils.logAppendString(new StringBuilder().append("jcAudio.getTitle()="),jcAudio.title,"Test" );
                // The literal "null" counts as having no title. Any other title rebinds the whole
                // list each second while a track is loaded.
                if (!jcAudio.title.equals("null")){
                    if (playingTitle.isEmpty()){
                        playingTitle =jcAudio.title;
                    }else {
                        jcAudio.title.equals("null");
                    }
                    notifyDataSetChanged();
                }
            }


        }
    };

    /**
     * Polling runs only while at least one observer is attached, so a list view that lets go of
     * the adapter stops the loop.
     */
    private int observerCount = 0;

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        // Calling removeCallbacks before postDelayed leaves just one pending run, even though the
        // constructor has already posted one.
        if (observerCount++ == 0) {
            handler.removeCallbacks(playbackUpdater);
            handler.postDelayed(playbackUpdater, 1000);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        // The greater-than-zero guard keeps an extra unregister from pushing the count below zero.
        if (observerCount > 0 && --observerCount == 0) {
            handler.removeCallbacks(playbackUpdater);
        }
    }

    @Override
    public int getCount() {
        return bhajans.length();
    }

    @Override
    public Object getItem(int position) {
        return bhajans.optJSONObject(position);
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions, so they change whenever entries are inserted into or removed
        // from the array.
        return i;
    }

    /**
     * The row click handler writes this just before it reads the item at that position.
     */
    public int selectedPosition;

    @Override
    public View getView(final int position, View v, final ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated only when there is no recycled view. Recycled rows get their
        // cached ViewHolder back from the tag.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated with no parent, so the root layout params from
            // single_row_playlist_item are not applied.
            v = vi.inflate(R.layout.single_row_playlist_item, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        final JSONObject object = bhajans.optJSONObject(position);
        Log.d("Test","DownloadBhajanAlbumAdapter=object="+object.toString ());
        String bhajanName = "";
        String albumName = "";
        String albumCoverImageUrl = "";

        // optString returns an empty string for a missing key, so a record without Bhajan or Album
        // shows blank text rather than failing.
        bhajanName = object.optString("Bhajan");
        holder.songName.setText(bhajanName);

        albumName = object.optString("Album");
        holder.albumName.setText(albumName);



        if (shareVisibleFlag.equals("1")) {
            holder.shareFrame.setVisibility(View.VISIBLE);
        } else {
            holder.shareFrame.setVisibility(View.GONE);
        }

        if (deleteVisibleFlag.equals("1")) {
            holder.cardView.setVisibility(View.VISIBLE);
        } else {
            holder.cardView.setVisibility(View.GONE);
        }

        // AlbumCoverImagePath is used as it stands. Without it, MiscUtils.buildStringFromJson
        // builds the URL from BhajanCoverImagePath and a builder that holds the host prefix.
        if (object.has("AlbumCoverImagePath")) {
            albumCoverImageUrl = object.optString("AlbumCoverImagePath");
        } else {
            albumCoverImageUrl = MiscUtils.buildStringFromJson(object, "BhajanCoverImagePath", new StringBuilder().append(ApiClient2.host("https://www.media-host.example/")));
        }
        Uri albumCoverImageUri = Uri.parse(albumCoverImageUrl)
                .buildUpon()
                .build();
        albumCoverImageUrl = albumCoverImageUri.toString();

        // The app icon shows while the image loads and when loading fails.
        RequestOptions options = ((RequestOptions) MiscUtils.createDefaultOptions())
                .placeholder(R.drawable.app_icon)
                .error(R.drawable.app_icon)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .priority(Priority.HIGH);
        // Only spaces are escaped here, so "a b.jpg" becomes "a%20b.jpg" and every other character
        // stays as it was.
        albumCoverImageUrl = albumCoverImageUrl.replaceAll(" ", "%20");
        RequestBuilder fullRequest = Glide.with(context).load(albumCoverImageUrl).apply(options);

        fullRequest.thumbnail(0.1f);
        // Loading into the recycled holder's ImageView lets Glide replace any earlier request
        // still pending on that view.
        fullRequest.into(holder.albumImage);


        //show orange color if bhajan is playing
        if (HomeActivity.jcPlayerView != null && HomeActivity.jcPlayerView.getCurrentAudio()!=null) {
            // Rows match by comparing their Bhajan field with the current track's title string.
            // Two rows with the same name both turn orange.
            String currentTitle = HomeActivity.jcPlayerView.getCurrentAudio().title;

            HomeActivity.jcPlayerView.getCurrentAudio();
            if (object.optString("Bhajan").equals(currentTitle)) {
                StringBuilder builder = MiscUtils.concatStringIntString("Condition:1:  position:",position,":\t");
                MiscUtils.appendOptStringAndSuffix(object,"BhajanId",builder,"\t:");
                MiscUtils.logAppendContext(context,builder,"ListViewAdapter");
                // Because this is set while binding, it ends up holding the last matching row that
                // was bound.
                playingPosition=position;
                Resources resources = context.getResources();
                holder.songName.setTextColor(resources.getColor(R.color.orange));

            } else {

                StringBuilder builder = MiscUtils.concatStringIntString("Condition:3:  position:",position,":\t");
                MiscUtils.appendOptStringAndSuffix(object,"BhajanId",builder,"\t:");
                MiscUtils.logAppendContext(context,builder,"ListViewAdapter");
                MiscUtils.setTextColorFromResource (context, R.color.darktheme1, holder.songName);
                // Theme "1" gives black text and any other value gives white, replacing the
                // darktheme1 colour set on the line above.
                if (PrefsHelper.getString(context, "theme").equals("1")) {

                    Resources resources = context.getResources();
                    holder.songName.setTextColor(resources.getColor(R.color.black));
                } else {
                    Resources resources = context.getResources();
                    holder.songName.setTextColor(resources.getColor(R.color.white));
                }

            }
        } else {
            // With no player or no loaded track, rows get only the theme colour: black for theme
            // "1", white otherwise.
            Resources resources = context.getResources();
            if (PrefsHelper.getString(context, "theme").equals("1")) {
                holder.songName.setTextColor(resources.getColor(R.color.black));
            } else {
                holder.songName.setTextColor(resources.getColor(R.color.white));
            }
        }

        // A new listener is set on each bind and captures this row's position, holder and object.
        // A recycled row therefore acts on its current record.
        holder.itemLayout.setOnClickListener(new View.OnClickListener(){


            @Override
            public void onClick(View v) {
                selectedPosition = position;
                JSONObject item = bhajans.optJSONObject(selectedPosition);
                // If there is no object at the clicked position, the click does nothing.
                if (item != null) {

                    // The adapter's array and this item are saved here, then saved again below
                    // from the listener's playlist and the same item.
                    PrefsHelper.savePlaylist(context,bhajans.toString());
                    PrefsHelper.saveCurrentBhajan(context,item.toString());
                    MiscUtils.setTextColorFromResource (context, R.color.orange, holder.songName);
                    PrefsHelper.saveCurrentBhajanId(context,item.optString("BhajanId"));
                    PrefsHelper.putString(context,"playfrom","list");
                    int position_from=playingPosition;
                    // The earlier row is copied to position_from before playingPosition moves to
                    // the clicked row.
                    playingPosition=position;

                    // HomeActivity's static front views are used without null checks, so they must
                    // exist before any row is clicked.
                    HomeActivity.frontSongNameText.setText(item.optString("Bhajan"));
                    HomeActivity.frontAlbumNameText.setText(item.optString("Album"));
                    String imagePath=item.optString("BhajanCoverImagePath");
                    // Unlike getView, the front image always uses BhajanCoverImagePath, even when
                    // the record has AlbumCoverImagePath.
                    String albumImageUrl=ApiClient2.host("https://www.media-host.example/")+imagePath;
                    Uri albumCoverImageUri = Uri.parse(albumImageUrl)
                            .buildUpon()
                            .build();
                    albumImageUrl = albumCoverImageUri.toString();
                    albumImageUrl=albumImageUrl.replaceAll(" ","%20");
                    Glide.with(context)
                            .load(albumImageUrl)
                            .apply(((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon))
                                    .error(R.drawable.app_icon))
                            .into(HomeActivity.frontImage);

                    // item click handling of the downloads screen
                    DownloadsItemListener itemListener = (DownloadsItemListener) listener;
                    MiscUtils.logJsonWithIntAndSuffix(item, new StringBuilder().append("onImageItemClicked:itemCLick-"), "\tposition-", position, "Test");
                    // The fragment's current bhajan id is set before the prefs, the pause icon and
                    // the player's playlist are updated.
                    itemListener.fragment.currentBhajanId = item.optString("BhajanId");
                    PrefsHelper.savePlaylist(itemListener.fragment.getContext(), itemListener.playlist.toString());
                    PrefsHelper.saveCurrentBhajan(itemListener.fragment.getContext(), item.toString());
                    HomeActivity.showPauseIcon();
                    HomeActivity.setPlaylist(itemListener.fragment.bhajanItems);
                    // The track is picked only after setPlaylist, so getMyPlaylist already holds
                    // the new list.
                    HomeActivity.showQueue(itemListener.fragment.getContext(), itemListener.playlist);
                    JcPlayerView player = HomeActivity.jcPlayerView;
                    // This plays the entry at the clicked row's index, so the player's playlist
                    // must list tracks in the same order as this adapter's rows.
                    player.playAudio((JcAudio) player.getMyPlaylist().get(position));

                }
            }
        });



        holder.shareFrame.setVisibility(shareVisibleFlag.equals("1") ? View.VISIBLE : View.GONE);


        // Deletion goes to PlaylistDescriptionFragment.showDeleteDialog with the listener's
        // fragment, this row's object and its position.
        holder.deleteFrame.setOnClickListener (new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d("Test","DownloadBhajanAlbumAdapter=delete="+object.toString());
                DownloadsItemListener itemListener = (DownloadsItemListener) listener;
                Log.d("Test", "1=onDownloadClicked-itemCLick-" + object.toString() + "\tposition-" + position);
                object.optString("Location");
                PlaylistDescriptionFragment.showDeleteDialog(itemListener.fragment, object, position);
            }
        });


        // Share sends the whole row record as a JSON string to HomeActivity.toggleBottomSheet.
        holder.shareIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DownloadsItemListener itemListener = (DownloadsItemListener) listener;
                MiscUtils.logConcatInt("onCheckIsDownload-", position, "Test");
                HomeActivity.toggleBottomSheet(itemListener.fragment.getContext(), object.toString());
            }
        });
        return v;
    }

    /**
     * Looks up a row's views once per inflated row. albumName comes from tvSongName2, and
     * itemLayout is the clickable row area.
     */
    public class ViewHolder {
        public TextView songName,albumName;
        public RoundRectCornerImageView albumImage;
        public LinearLayout itemLayout,contentLayout;
        public FrameLayout shareFrame;
        public FrameLayout deleteFrame;
        public CardView cardView;
        public ImageView shareIcon;



        public ViewHolder(View view) {
            albumImage = (RoundRectCornerImageView) view.findViewById(R.id.ivAlbumsImage);
            cardView=(CardView) view.findViewById(R.id.neumorpCard);
            songName = (TextView) view.findViewById(R.id.tvSongName);
            albumName=(TextView) view.findViewById(R.id.tvSongName2);
            itemLayout=(LinearLayout) view.findViewById(R.id.mConstraintLayout);
           contentLayout=(LinearLayout) view.findViewById(R.id.mLinearLayout);
            shareFrame = (FrameLayout) view.findViewById(R.id.frameLayout_share);
            deleteFrame = (FrameLayout) view.findViewById(R.id.frameLayout_delete);
            shareIcon = (ImageView) view.findViewById(R.id.imageview_share);
        }
    }

    /**
     * Declares no methods. The click handlers cast it to DownloadsItemListener to reach its
     * fragment and playlist.
     */
    public interface ItemClickListener {
    }
}
