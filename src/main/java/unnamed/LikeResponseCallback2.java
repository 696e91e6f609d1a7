package unnamed;

import android.util.Log;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.renlenia.ssd.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies a like or unlike reply to one list item. The cached flag and icon change only when
 * Status is 1.
 */
public class LikeResponseCallback2 implements pn2<JsonObject> {
    public final boolean liked;
    public final LyricsListAdapter owner;
    public final int position;
    public final ImageView icon;

    public LikeResponseCallback2(LyricsListAdapter owner, boolean liked, int position, ImageView icon) {
        this.owner = owner;
        this.liked = liked;
        this.position = position;
        this.icon = icon;
    }

    @Override
    public void a(nn2<JsonObject> call, oo2<JsonObject> response) {

        if (response.a()) {
            try {
                String rawResponse = response.b.toString();
                JSONObject jsonResponse = new JSONObject(rawResponse);
                Log.d("Test", "CallLikeUnlikeAPI-Response---" + jsonResponse);
                if (jsonResponse.optString("Status").equalsIgnoreCase("1")) {
                    final JSONObject dataObj = jsonResponse.optJSONObject("Data");
                    owner.prefs.showMessage(dataObj.optString("Message"));
                    if (liked) {
                        // position must still index the same entry in owner.allLyrics.
                        // optJSONObject returns null for an index out of range. The flag is stored
                        // as the string "1" or "0".
                        owner.allLyrics.optJSONObject(position).put("liked", "1");
                        icon.setImageDrawable(owner.context.getDrawable(R.drawable.ic_favorite_svg_red));
                    } else {
                        owner.allLyrics.optJSONObject(position).put("liked", "0");
                        icon.setImageDrawable(owner.context.getDrawable(R.drawable.ic_favorite_svg));
                    }
                } else if (jsonResponse.optString("Status").equalsIgnoreCase("2")) {

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void b(nn2<JsonObject> call, Throwable t) {
        Log.e("FCM Error", t.toString());
    }
}
