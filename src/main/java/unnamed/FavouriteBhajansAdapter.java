/*
 * Binds each liked bhajan JSON object to a reused row view, with the position as row id. getView
 * fills the texts, picks the title colour from the player's current audio and the saved theme,
 * loads the cover with Glide and attaches three click handlers that capture that row's object and
 * position. A row tap records the position, calls the listener and redraws the list, so titles are
 * recoloured against what is now playing.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The liked bhajans of FavouritesFragment: name, album and cover, with the red heart. A row plays
 * through the listener; the heart unlikes it through the listener too; "more" opens the bhajan's
 * sheet. The playing bhajan's name is orange.
 */
public class FavouriteBhajansAdapter extends BaseAdapter {
    public final Context context;
    public final JSONArray bhajans;
    public int selectedPosition;
    public final OnItemClickListener listener;

    public FavouriteBhajansAdapter(Context context, JSONArray bhajans, int selectedPosition, OnItemClickListener listener) {
        this.context = context;
        this.bhajans = bhajans;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return bhajans.length();
    }

    @Override
    public Object getItem(int position) {
        // optJSONObject gives null for an index out of range or an entry that is not an object,
        // instead of throwing.
        return bhajans.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A recycled row is kept as is; every view and click handler is set again below, so
        // nothing from its earlier position remains.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.single_row_all_bhajans, parent, false);
        }
        final JSONObject bhajan = bhajans.optJSONObject(position);
        TextView title = view.findViewById(R.id.tvSongName);
        title.setText(bhajan.optString("Bhajan"));
        ((TextView) view.findViewById(R.id.tvSongName2)).setText(bhajan.optString("Album"));
        // A row counts as playing only when a player exists, has current audio and that audio's
        // title equals the bhajan name exactly; the null checks cover the time before playback
        // starts.
        boolean playing = HomeActivity.jcPlayerView != null && HomeActivity.jcPlayerView.getCurrentAudio() != null
                && bhajan.optString("Bhajan").equals(HomeActivity.jcPlayerView.getCurrentAudio().title);
        // Example: a playing row is orange; otherwise theme "1" gives black and any other value
        // gives white.
        title.setTextColor(context.getResources().getColor(playing ? R.color.orange
                : PrefsHelper.getString(context, "theme").equals("1") ? R.color.black : R.color.white));
        ((ImageView) view.findViewById(R.id.imageview_like)).setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg_red));
        // Spaces in the cover path become %20 before loading; the app icon is shown if loading
        // fails.
        Glide.with(context).load((ApiClient2.host("https://www.media-host.example/") + bhajan.optString("BhajanCoverImagePath")).replaceAll(" ", "%20"))
                .apply(((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).error(R.drawable.app_icon))
                .into((ImageView) view.findViewById(R.id.ivAlbumsImage));
        view.findViewById(R.id.mConstraintLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                listener.onItemClick(bhajan, position);
                notifyDataSetChanged();
            }
        });
        view.findViewById(R.id.imageview_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter neither removes the row nor redraws here; unliking is left to the
                // listener.
                listener.onLikeClick(bhajan, position);
            }
        });
        view.findViewById(R.id.ivMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.toggleBottomSheet(context, bhajan.toString());
            }
        });
        return view;
    }

    public interface OnItemClickListener {
        void onItemClick(JSONObject object, int position);
        void onLikeClick(JSONObject object, int position);
    }
}
