/*
 * Orders albums by their "Album" name: each object's text is parsed as JSON and the two names are
 * compared with String.compareTo, so the order is case-sensitive and, for example, "Zen" sorts
 * before "art".
 */
package unnamed;

import android.util.Log;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadsAlbumComparator implements Comparator {
    public final DownloadFragment albumList;

    public DownloadsAlbumComparator(DownloadFragment DownloadFragment) {
        this.albumList = DownloadFragment;
    }

    @Override // java.util.Comparator
    public int compare(Object left, Object right) {
        String leftAlbum = "";
        String rightAlbum = leftAlbum;
        // A text that is not JSON leaves both names empty, so that pair compares as equal (0); a
        // missing "Album" key reads as empty and so sorts first.
        try {
            JSONObject leftJson = new JSONObject(left.toString());
            JSONObject rightJson = new JSONObject(right.toString());
            leftAlbum = "";
            try {
                leftAlbum = leftJson.optString("Album");
                rightAlbum = rightJson.optString("Album");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("Test", "str1-" + leftAlbum + "\tstr2-" + rightAlbum + "\tcompae-" + leftAlbum.compareTo(rightAlbum));
        return leftAlbum.compareTo(rightAlbum);
    }
}
