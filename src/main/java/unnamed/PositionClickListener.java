/*
 * Click listener for one list position. When clicked, it reads the JSON object at that position
 * from the adapter's filteredArray and passes it, with the position, to the adapter's listener.
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;

public class PositionClickListener implements View.OnClickListener {
    public final AlbumListAdapter adapter;
    public final int position;


    public PositionClickListener(AlbumListAdapter t, int position) {
        adapter = t;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // optJSONObject returns null when the position is out of range or holds no object, and
        // that null is passed on.
        JSONObject album_object = adapter.filteredArray.optJSONObject(position);

        adapter.listener.onItemClick(album_object,position);


    }
}
