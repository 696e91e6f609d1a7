/*
 * Handles a tap on an album's play control in the favourites list. It records the tapped row as
 * the adapter's selection and swaps the content of frame1 for an album description fragment for
 * that album. The fragment gets the album's AlbumId and a from value of play. The transaction goes
 * on the back stack, so Back returns to the previous screen, and the adapter's host is then
 * closed.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renlenia.ssd.R;

import org.json.JSONObject;

public class AlbumPlayClickListener implements View.OnClickListener {
    public final AlbumsFavouritesAdapter adapter;
    public final int position;
    public final JSONObject album;

    public AlbumPlayClickListener(AlbumsFavouritesAdapter adapter, int position, JSONObject album) {
        this.adapter = adapter;
        this.position = position;
        this.album = album;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedPosition = position;
        // Assumes adapter.listener is an AlbumsListener; any other type throws ClassCastException.
        FavouritesFragment.AlbumsListener listener = (FavouritesFragment.AlbumsListener) adapter.listener;
        Log.d("Test", "FavouritesFragment:AllAlbumsAdapter-onPlayItemClicked-" + album.toString() + "\tposition-" + position);
        AlbumDescriptionFragment albumFragment = new AlbumDescriptionFragment();
        FragmentManager fragmentManager = listener.fragment.getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Bundle args = new Bundle();
        // optString gives an empty string when the album has no AlbumId, so the fragment still
        // receives a non-null argument.
        args.putString("AlbumId", album.optString("AlbumId"));
        args.putString("from", "play");
        albumFragment.setArguments(args);
        transaction.replace(R.id.frame1, albumFragment);
        transaction.addToBackStack(AlbumDescriptionFragment.class.getSimpleName());
        transaction.commit();
        // commit only schedules the transaction, so the host is closed before the new fragment is
        // actually attached.
        adapter.host.close();
    }
}
