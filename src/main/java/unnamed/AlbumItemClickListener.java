/*
 * Each tap builds a fresh AlbumDescriptionFragment that carries only the album's id and the "card"
 * origin, then swaps it into frame1 as one back-stack transaction, so Back returns to the albums
 * row.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.renlenia.ssd.R;

import org.json.JSONObject;

/**
 * A tap on an album of the home albums row opens the album in frame1, as the banners and the
 * satsang card do.
 */
public class AlbumItemClickListener implements View.OnClickListener {
    public final AlbumCardsAdapter adapter;
    public final JSONObject album;
    public final int position;

    public AlbumItemClickListener(AlbumCardsAdapter adapter, JSONObject album, int position) {
        this.adapter = adapter;
        this.album = album;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Fragment fg = new AlbumDescriptionFragment();
        Bundle args = new Bundle();
        args.putString("AlbumId", album.optString("AlbumId"));
        args.putString("from", "card");
        fg.setArguments(args);
        // The adapter's context must be a FragmentActivity; any other Context makes this cast
        // throw on click.
        FragmentTransaction fragmentTransaction = ((FragmentActivity) adapter.context).getSupportFragmentManager().beginTransaction();
        // Replace removes whatever frame1 held, unlike the add used by the all-albums grid.
        fragmentTransaction.replace(R.id.frame1, fg);
        fragmentTransaction.addToBackStack(AlbumDescriptionFragment.class.getSimpleName());
        fragmentTransaction.commit();
    }
}
