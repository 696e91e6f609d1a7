/*
 * Opens the lyrics screen for one album card. The adapter, item and position are captured when the
 * listener is created. A tap either starts LyricsDescriptionActivity with the item's JSON or,
 * without connectivity, calls HomeFragment.showLogin.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.renlenia.ssd.Activity.LyricsDescriptionActivity;

import org.json.JSONObject;

public class LyricsClickListener implements View.OnClickListener {

    public final LyricsAlbumCardsAdapter adapter;
    public final JSONObject item;
    public final int position;

    public LyricsClickListener(LyricsAlbumCardsAdapter adapter, JSONObject item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener is read at tap time and must be a
        // HomeFragment.LyricsFragmentOwner, or the cast throws.
        LyricsAlbumCardsAdapter.AdapterListener adapterListener = this.adapter.listener;
        JSONObject item = this.item;
        int position = this.position;

        HomeFragment.LyricsFragmentOwner owner = (HomeFragment.LyricsFragmentOwner) adapterListener;
        MiscUtils.logJsonWithIntAndSuffix(item, MiscUtils.newStringBuilder("LyricsAdapter-itemCLick-"), "\tposition-", position, "Test");

        if (owner.fragment.connectivity.isConnected()) {
            Intent intent = new Intent(owner.fragment.getContext(), LyricsDescriptionActivity.class);
            // The item goes to the activity as a JSON string under data, with from set to home.
            intent.putExtra("data", item.toString());
            intent.putExtra("from", "home");
            owner.fragment.startActivity(intent);
        } else {
            HomeFragment.showLogin(owner.fragment);
        }
    }
}
