package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renlenia.ssd.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's playlists, one row each: name, bhajan count and the cover of the first bhajan.
 * Type 1 is the playlist tab (MyPlaylistFragment, with a PlaylistItemListener): a row opens the
 * playlist and its "more" button the options sheet. Any other type is the chooser of
 * PlaylistActivity (with a PlaylistActivityListener): a row adds the activity's bhajan to it.
 */
public class PlaylistAdapter extends BaseAdapter {
    public final Context context;
    public final JSONArray playlists;
    public final int type;
    public final Callback callback;

    public PlaylistAdapter(Context context, JSONArray playlists, int type, Callback callback) {
        this.context = context;
        this.playlists = playlists;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return playlists.length();
    }

    @Override
    public Object getItem(int position) {
        return playlists.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.single_row_history_bhajans, parent, false);
        }
        final JSONObject playlist = playlists.optJSONObject(position);
        ((TextView) view.findViewById(R.id.tvSongName)).setText(playlist.optString("playlistName"));
        ((TextView) view.findViewById(R.id.tvSongName2)).setText(playlist.optString("TotalBhajans") + " Bhajans");
        // "Bhajan" is the first bhajan as JSON text; an empty playlist keeps the app icon.
        String cover = "";
        try {
            cover = new JSONObject(playlist.optString("Bhajan")).optString("BhajanCoverImagePath");
        } catch (JSONException e) {
            cover = "";
        }
        ImageView coverImage = view.findViewById(R.id.ivAlbumsImage);
        if (!cover.isEmpty()) {
            Glide.with(context).load((ApiClient2.host("https://www.media-host.example/") + cover).replaceAll(" ", "%20"))
                    .apply(((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).error(R.drawable.app_icon))
                    .into(coverImage);
        } else {
            Glide.with(context).clear(coverImage);
            coverImage.setImageResource(R.drawable.app_icon);
        }
        View more = view.findViewById(R.id.ivMore);
        more.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPlaylistFragment.showOptions(((PlaylistItemListener) callback).host, playlist, position);
            }
        });
        view.findViewById(R.id.mConstraintLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    openPlaylist(((PlaylistItemListener) callback).host, playlist);
                } else {
                    ((PlaylistActivityListener) callback).activity.addToPlaylist(playlist);
                }
            }
        });
        return view;
    }

    /**
     * Shows the playlist's bhajans in frame1; PlaylistDescriptionFragment reads the playlist from
     * its "Bhajan" argument.
     */
    public static void openPlaylist(MyPlaylistFragment host, JSONObject playlist) {
        PlaylistDescriptionFragment fragment = new PlaylistDescriptionFragment();
        Bundle args = new Bundle();
        args.putString("Bhajan", playlist.toString());
        args.putString("AlbumId", "");
        args.putString("from", "playlist");
        fragment.setArguments(args);
        FragmentTransaction transaction = host.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame1, fragment);
        transaction.addToBackStack(PlaylistDescriptionFragment.class.getSimpleName());
        transaction.commit();
    }

    /**
     * What a row reaches: PlaylistItemListener (type 1) or PlaylistActivityListener.
     */
    public interface Callback {
    }
}
