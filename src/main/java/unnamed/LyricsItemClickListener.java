/*
 * Handles a tap in the lyrics list for AllLyricsFragment. It logs the item, copies its
 * "LyricsLiked" value into "liked", and opens the lyrics dialog with the item wrapped in a
 * one-element array plus the tapped position.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.renlenia.ssd.Activity.LyricsSliderActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LyricsItemClickListener implements LyricsListAdapter.ItemActionListener {

    public final AllLyricsFragment host;

    public LyricsItemClickListener(AllLyricsFragment host) {
        this.host = host;
    }

    @Override
    public void onItemAction(JSONObject item, int position) {
        Log.d("Test", "onImageItemClicked-itemCLick-" + item.toString() + "\tposition-" + position);

        Intent i = new Intent(host.getContext(), LyricsSliderActivity.class);

        try {
            // The item passed in is changed in place, so it now carries the like state under the
            // "liked" key.
            item.put("liked", item.optString("LyricsLiked"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        i.putExtra("position", position);
        // The array holds only this item, while position still counts within the full list.
        final JSONArray adapterarray = new JSONArray();
        adapterarray.put(item);
        i.putExtra("data", adapterarray.toString());
        AllLyricsFragment.openLyricsDialog(host, item, adapterarray, position);

    }
}
