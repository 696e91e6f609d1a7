/*
 * Backs a list of JSON entries, binding each entry's title, album and cover image into a recycled
 * row and tinting the title of any entry whose title matches the audio the shared HomeActivity
 * player is on. A one-second Handler loop polls that player and calls notifyDataSetChanged, which
 * rebinds visible rows so the tint follows playback; the loop starts at construction, restarts
 * when the first observer registers and stops when the last one leaves. A row tap stores the array
 * and the chosen entry in preferences, fills HomeActivity's now-playing fields and plays the same
 * index from the player's playlist; the more button opens a bottom sheet for the entry.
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

public class HistoryListAdapter extends BaseAdapter {
    /**
     * The constructor replaces this default with the caller's array, keeping the reference rather
     * than a copy, so outside changes show up on the next bind.
     */
    public JSONArray bhajans = new  JSONArray();
    public Context context;
    public HistoryListAdapter.OnItemActionListener listener;
    /**
     * Index of the last row bound or tapped as the playing one; stays -1 until some row matches.
     */
    public int playingPosition = -1;
    /**
     * Set on tap; the click handler reads the entry at this index from the array as it is at click
     * time.
     */
    public int selectedPosition;
    /**
     * Only the exact value "1" shows each row's card; any other value hides it.
     */
    public String visibilityFlag = "";
    /**
     * Filled once with the first non-"null" title the poll sees; no other line in this class
     * writes it.
     */
    public String currentTitle = "";
    /**
     * Created without a Looper argument, so it posts to the Looper of the constructing thread,
     * which must have one.
     */
    public Handler handler = new Handler();
    /**
     * Count of registered DataSetObservers, used to restart the poll for the first and stop it
     * after the last.
     */
    private int observerCount = 0;

    public HistoryListAdapter(Context ctx, String title, String visibility, JSONArray list, HistoryListAdapter.OnItemActionListener itemListener) {
        this.context = ctx;
        Log.d("History_ListViewAdapter", "History_ListViewAdapter=INIT");
        this.visibilityFlag = visibility;
        this.bhajans = list;
        this.listener = itemListener;
        new LinkedList();
        // Field initializers run before this body, so titleUpdater is already set; the poll begins
        // one second after construction even before any observer registers.
        this.handler.postDelayed(this.titleUpdater, 1000);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        // Post-increment compares the old count, so only the 0-to-1 step acts, and removing
        // pending callbacks first leaves a single one-second chain instead of adding one beside
        // the constructor's.
        if (observerCount++ == 0) {
            handler.removeCallbacks(titleUpdater);
            handler.postDelayed(titleUpdater, 1000);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        // The zero floor ignores extra unregister calls. Example: two observers give a count of 2;
        // the first unregister leaves 1 and the poll running, the second reaches 0 and removes the
        // pending post, which ends the chain.
        if (observerCount > 0 && --observerCount == 0) {
            handler.removeCallbacks(titleUpdater);
        }
    }

    @Override
    public int getCount() {
        return bhajans.length();
    }

    @Override
    public Object getItem(int i) {
        // optJSONObject returns null for an out-of-range index or an entry that is not a JSON
        // object.
        return bhajans.optJSONObject(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so ids shift when entries are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        String newBhajan = "";
        Uri uri = null;
        HistoryListAdapter.ViewHolder viewholder;
        // Inflate and look up views once per new row; recycled rows bring their ViewHolder back
        // through the tag.
        if(convertView == null) {
            viewholder = new HistoryListAdapter.ViewHolder(convertView = ((LayoutInflater)context.getSystemService("layout_inflater")).inflate(R.layout.single_row_history_bhajans, null));
            convertView.setTag(viewholder);
        } else {
            viewholder = (HistoryListAdapter.ViewHolder)convertView.getTag();
        }

        // The entry captured here serves the more button, while the row tap rereads the array when
        // clicked.
        final JSONObject item = bhajans.optJSONObject(position);
            final ViewHolder row = viewholder;
            Log.d("Test", MiscUtils.newStringBuilder("History_ListViewAdapter=object=").append(item.toString()).toString());
            newBhajan = item.optString("Bhajan");
            row.title.setText(newBhajan);
            row.subtitle.setText(item.optString("Album"));
            if(visibilityFlag.equals("1")) {
                row.cardView.setVisibility(View.VISIBLE);
            } else {
                row.cardView.setVisibility(View.GONE);
            }

            // newBhajan is reused to hold the base string returned by ApiClient2.host.
            newBhajan = ApiClient2.host("https://media.example/");
            // A present AlbumCoverImagePath is used unchanged; otherwise
            // MiscUtils.buildStringFromJson builds the address from the host base and
            // BhajanCoverImagePath.
            if(!item.has("AlbumCoverImagePath")) {
                uri = Uri.parse(MiscUtils.buildStringFromJson(item, "BhajanCoverImagePath", MiscUtils.newStringBuilder(newBhajan)));
            } else {
                uri = Uri.parse(item.optString("AlbumCoverImagePath"));
            }

            newBhajan = uri.buildUpon().build().toString();
            // The app icon is shown while loading and again if the load fails.
            RequestOptions options = ((RequestOptions) MiscUtils.createDefaultOptions()).placeholder(R.drawable.app_icon).error(R.drawable.app_icon).format(DecodeFormat.PREFER_ARGB_8888).priority(Priority.HIGH);
            // Only spaces are percent-encoded, e.g. a path ending "my cover.jpg" becomes
            // "my%20cover.jpg"; other characters pass through as parsed.
            String correctedUrl = newBhajan.replaceAll(" ", "%20");

            RequestBuilder builder = Glide.with(context).load(correctedUrl).apply(options);
            builder.thumbnail(0.1f);
            builder.into(row.albumCover);

            // Matching is by title string, not id, so every row whose Bhajan equals the current
            // audio title turns orange and playingPosition ends at the last such row bound.
            if(HomeActivity.jcPlayerView != null && HomeActivity.jcPlayerView.getCurrentAudio() != null) {
                String title = HomeActivity.jcPlayerView.getCurrentAudio().title;
                HomeActivity.jcPlayerView.getCurrentAudio();
                if(item.optString("Bhajan").equals(title)) {

                    StringBuilder stringBuilder = MiscUtils.concatStringIntString("Condition:1:  position:", position, ":\t");
                    MiscUtils.appendOptStringAndSuffix(item, "BhajanId", stringBuilder, "\t:");
                    MiscUtils.logAppendContext(context, stringBuilder, "ListViewAdapter");
                    playingPosition = position;
                    TextView textView = row.title;
                    textView.setTextColor(context.getResources().getColor(R.color.orange));
                } else {
                    StringBuilder stringBuilder = MiscUtils.concatStringIntString("Condition:3:  position:", position, ":\t");
                    MiscUtils.appendOptStringAndSuffix(item, "BhajanId", stringBuilder, "\t:");
                    MiscUtils.logAppendContext(context, stringBuilder, "ListViewAdapter");
                    MiscUtils.setTextColorFromResource(context, R.color.darktheme1, row.title);

                    // Theme value "1" selects black text; any other value selects white.
                    if(PrefsHelper.getString(context, "theme").equals("1")) {
                        row.title.setTextColor(context.getResources().getColor(R.color.black));
                    } else {
                        row.title.setTextColor(context.getResources().getColor(R.color.white));
                    }
                }
            } else {
                // With no player or no current audio, rows only get the theme color.
                row.title.setTextColor(context.getResources().getColor(PrefsHelper.getString(context, "theme").equals("1") ? R.color.black : R.color.white));
            }


            // Each bind replaces the listeners, so a recycled row acts on the position it was last
            // bound to.
            row.container.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    selectedPosition = position;
                    // A tap after the array changed acts on whatever entry now sits at that index;
                    // a missing or non-object entry makes the tap do nothing.
                    JSONObject item = bhajans.optJSONObject(selectedPosition);

                    if (item != null) {
                        PrefsHelper.savePlaylist(context, bhajans.toString());
                        PrefsHelper.saveCurrentBhajan(context, item.toString());
                        MiscUtils.setTextColorFromResource(context, R.color.orange, row.title);
                        PrefsHelper.saveCurrentBhajanId(context, item.optString("BhajanId"));
                        PrefsHelper.putString(context, "playfrom", "list");
                        int lastPlaying = playingPosition;
                        playingPosition = position;
                        HomeActivity.frontSongNameText.setText(item.optString("Bhajan"));
                        HomeActivity.frontAlbumNameText.setText(item.optString("Album"));
                        // The front image always uses the host base plus BhajanCoverImagePath,
                        // unlike the row, which prefers AlbumCoverImagePath.
                        String uri = Uri.parse(ApiClient2.host("https://media.example/")+ item.optString("BhajanCoverImagePath")).buildUpon().build().toString();
                        String correctedUrl = uri.replaceAll(" ", "%20");
                        Glide.with(context).load(correctedUrl).apply(((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).error(R.drawable.app_icon)).into(HomeActivity.frontImage);
                        OnItemActionListener itemListener = HistoryListAdapter.this.listener;
                        int itemPosition = position;
                        // The listener must be a HistoryFragment.HistoryItemListener; another
                        // implementation throws ClassCastException, and a null one ends in throw
                        // null, a NullPointerException.
                        HistoryFragment.HistoryItemListener itemHandler = (HistoryFragment.HistoryItemListener)itemListener;
                        if (itemHandler == null) {
                            throw null;
                        }
                        MiscUtils.logJsonWithIntAndSuffix(item, MiscUtils.newStringBuilder("onImageItemClicked-itemCLick-"), "\tposition-", itemPosition, "Test");
                        itemHandler.owner.currentSongId = item.optString("BhajanId");
                        PrefsHelper.saveCurrentBhajan(itemHandler.owner.getContext(), item.toString());
                        PrefsHelper.savePlaylist(itemHandler.owner.getContext(), itemHandler.bhajans.toString());
                        PrefsHelper.saveCurrentBhajan(itemHandler.owner.getContext(), item.toString());
                        HomeActivity.showPauseIcon();
                        HomeActivity.setPlaylist(itemHandler.owner.historyItems);
                        HomeActivity.showQueue(itemHandler.owner.getContext(), itemHandler.bhajans);
                        JcPlayerView player = HomeActivity.jcPlayerView;
                        // The row position indexes the player's playlist directly, and that
                        // playlist comes from the owner's historyItems, so that list must be in
                        // the same order as this adapter's array.
                        player.playAudio((JcAudio)player.getMyPlaylist().get(itemPosition));
                    }

                }
            });
            row.moreButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    OnItemActionListener itemListener = HistoryListAdapter.this.listener;
                    HistoryFragment.HistoryItemListener itemHandler = (HistoryFragment.HistoryItemListener)itemListener;
                    if (itemHandler == null) {
                        throw null;
                    }
                    // Uses the entry captured at bind time and hands its JSON text to the bottom
                    // sheet.
                    MiscUtils.logJsonWithIntAndSuffix(item, MiscUtils.newStringBuilder("onShareClicked-itemCLick-"), "\tposition-", position, "Test");
                    HomeActivity.toggleBottomSheet(itemHandler.owner.getContext(), item.toString());
                }
            });


        return convertView;
    }

    public Runnable titleUpdater = new Runnable() {
        public void run() {
            // Reposting first keeps the one-second cadence whichever branch below returns, until
            // unregistration removes the pending post.
            HistoryListAdapter.this.handler.postDelayed(this, 1000);
            MiscUtils.logAppendBoolean(new StringBuilder().append("player.player()="), HomeActivity.jcPlayerView != null, "Test");
            JcPlayerView player = HomeActivity.jcPlayerView;
            if (player != null) {
                if (player.getCurrentAudio() != null) {
                    JcAudio jcAudio = HomeActivity.jcPlayerView.getCurrentAudio();
                    Log.d("Test", MiscUtils.newStringBuilder("jcAudio.getTitle()=").append(HomeActivity.jcPlayerView.getCurrentAudio()).toString());
                    MiscUtils.logAppendString(new StringBuilder().append("jcAudio.getTitle()="), jcAudio.title, "Test");
                    // The literal text "null" counts as no title, and such ticks skip the refresh.
                    if (!jcAudio.title.equals("null")) {
                        if (currentTitle.isEmpty()) {
                            currentTitle = jcAudio.title; // now we know the name!
                        } else {
                            jcAudio.title.equals("null");
                        }

                        // Runs on every tick with a real title, not only when it changes, so
                        // visible rows are rebound and their covers requested again each second.
                        HistoryListAdapter.this.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    /**
     * Empty marker type; the click handlers cast it to HistoryFragment.HistoryItemListener to
     * reach its owner and array.
     */
    public interface OnItemActionListener {
    }

    /**
     * Holds one row's view lookups so recycled rows skip findViewById; built once per inflated
     * row.
     */
    public class ViewHolder {
        public RoundRectCornerImageView albumCover;
        public CardView cardView;
        public LinearLayout container;
        public LinearLayout linearLayout;
        public ImageView moreButton;
        public TextView subtitle;
        public TextView title;

        public ViewHolder(View v) {
            albumCover = (RoundRectCornerImageView) v.findViewById(R.id.ivAlbumsImage);
            cardView = (CardView) v.findViewById(R.id.neumorpCard);
            title = (TextView) v.findViewById(R.id.tvSongName);
            subtitle = (TextView) v.findViewById(R.id.tvSongName2);
            container = (LinearLayout) v.findViewById(R.id.mConstraintLayout);
            linearLayout = (LinearLayout) v.findViewById(R.id.mLinearLayout);
            moreButton = (ImageView) v.findViewById(R.id.ivMore);
        }
    }
}
