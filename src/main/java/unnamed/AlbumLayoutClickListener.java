/*
 * The tap first records its row in adapter.selectedPosition, then reaches the hosting
 * FavouritesFragment through the adapter's listener and swaps a new album screen, given the album
 * id, into frame1 as one back-stack transaction.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.renlenia.ssd.R;

import org.json.JSONObject;

/**
 * The cover of a liked album opens the album's screen, as the album lists' covers do ("card").
 */
public class AlbumLayoutClickListener implements View.OnClickListener {
    public final AlbumsFavouritesAdapter adapter;
    public final int position;
    public final JSONObject album;

    public AlbumLayoutClickListener(AlbumsFavouritesAdapter adapter, int position, JSONObject album) {
        this.adapter = adapter;
        this.position = position;
        this.album = album;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedPosition = position;
        // The adapter's listener must be a FavouritesFragment.AlbumsListener, or this cast throws.
        FavouritesFragment fragment = ((FavouritesFragment.AlbumsListener) adapter.listener).fragment;
        AlbumDescriptionFragment albumFragment = new AlbumDescriptionFragment();
        Bundle args = new Bundle();
        args.putString("AlbumId", album.optString("AlbumId"));
        args.putString("from", "card");
        albumFragment.setArguments(args);
        // getActivity() is null once the fragment is detached, so the favourites screen must still
        // be attached when the cover is tapped.
        FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame1, albumFragment);
        transaction.addToBackStack(AlbumDescriptionFragment.class.getSimpleName());
        transaction.commit();
    }
}
