/*
 * Opens the lyrics dialog for a tapped item, handing it the item alone in a new array along with
 * the row position from the list.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.renlenia.ssd.Activity.LyricsSliderActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllLyricsItemClickListener implements LyricsListAdapter.ItemActionListener {

    public final AllLyricsFragment lyricsFragment;

    public AllLyricsItemClickListener(AllLyricsFragment lyricsFragment) {
        this.lyricsFragment = lyricsFragment;
    }

    @Override
    public void onItemAction(JSONObject lyricsObject, int position) {
        Log.d("Test", "onImageItemClicked-itemCLick-" + lyricsObject.toString() + "\tposition-" + position);
        Intent intent = new Intent(this.lyricsFragment.getContext(), LyricsSliderActivity.class);
        try {
            // Copies LyricsLiked into "liked" on the same object the dialog receives. optString
            // gives "" when LyricsLiked is absent, and a failed put is only printed.
            lyricsObject.put("liked", lyricsObject.optString("LyricsLiked"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        intent.putExtra("position", position);
        JSONArray jsonArray = new JSONArray();
        // The array holds this very instance, so the "liked" value written above reaches the
        // dialog.
        jsonArray.put(lyricsObject);
        intent.putExtra("data", jsonArray.toString());
        AllLyricsFragment.openLyricsDialog(lyricsFragment, lyricsObject, jsonArray, position);

    }
}
