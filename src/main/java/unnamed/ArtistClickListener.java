/*
 * On a tap on an artist row, logs the artist's JSON and opens BhajanByArtistFragment for that
 * artist. The artist is passed to the new fragment as JSON text under the "artistObj" argument.
 * The fragment goes into the frame1 container and onto the back stack, so Back returns to the
 * list.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renlenia.ssd.R;

import org.json.JSONObject;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class ArtistClickListener implements View.OnClickListener {
    public final ArtistAdapter owner;
    public final JSONObject artistJson;
    public final int position;

    public ArtistClickListener(ArtistAdapter artistAdapter, JSONObject artistObj, int position) {
        this.owner = artistAdapter;
        this.artistJson = artistObj;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        StringBuilder sb = MiscUtils.newStringBuilder("2_currentPage--->");
        MiscUtils.logJsonObjectToString(this.artistJson, sb, "Test");
        // The adapter's context is the activity that hosts frame1 (search or home).
        Fragment fragment = new BhajanByArtistFragment();
        FragmentManager fragmentManager = ((FragmentActivity) this.owner.context).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        // A Bundle cannot hold a JSONObject, so the artist travels as its JSON text.
        bundle.putString("artistObj", this.artistJson.toString());
        fragment.setArguments(bundle);
        // add rather than replace keeps the current fragment in the container beneath the new one.
        transaction.add(R.id.frame1, fragment);
        transaction.addToBackStack(BhajanByArtistFragment.class.getSimpleName());
        transaction.commit();
    }
}
