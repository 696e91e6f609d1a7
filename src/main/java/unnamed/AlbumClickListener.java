/*
 * Opens an album detail screen when a list row is tapped. The row's position is recorded on the
 * adapter, and the row's JSON is passed as the new fragment's argument. That fragment replaces the
 * contents of the activity's container and is added to the back stack, so Back returns to the
 * list.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renlenia.ssd.R;

import org.json.JSONObject;

public class AlbumClickListener implements View.OnClickListener {
    public final AlbumsAdapter adapter;
    public final int position;
    public final JSONObject item;

    public AlbumClickListener(AlbumsAdapter adapter, int position, JSONObject item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The tapped position is written to the adapter first, so the adapter keeps the last
        // clicked row; clickedPosition holds that same value.
        int clickedPosition = adapter.lastClickedPosition = position;
        // The cast requires adapter.listener to be a DownloadHandler, or a ClassCastException is
        // thrown.
        DownloadHandler listener = (DownloadHandler) adapter.listener;
        Log.d("DownloadFragment",
                "AllAlbumsAdapter-itemCLick-" + item.toString() + "\tposition-" + clickedPosition);
        Fragment fragment = new AlbumDownloadFragment();
        FragmentManager manager = listener.fragment.getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Bundle bundle = new Bundle();
        // A Bundle cannot hold a JSONObject, so the row travels as a string under "object" and the
        // receiving fragment has to parse it back.
        bundle.putString("object", item.toString());
        fragment.setArguments(bundle);
        transaction.replace(R.id.frame1, fragment);
        transaction.addToBackStack(AlbumDownloadFragment.class.getSimpleName());
        transaction.commit();
    }
}
