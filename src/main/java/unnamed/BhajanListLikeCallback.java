/*
 * Retrofit callback for a bhajan like or unlike request. When the server accepts the change, it
 * copies the requested state into the shared flag array and the row's JSON, then swaps the heart
 * icon to red or plain through the adapter's context.
 */
package unnamed;

import android.util.Log;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.renlenia.ssd.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BhajanListLikeCallback implements Callback<JsonObject> {
    public final BhajanListAdapter adapter;
    public final boolean liked;
    public final ImageView likeIcon;
    /**
     * One-element array, so this callback can write the new state back to whoever holds the same
     * array.
     */
    public final boolean[] likedState;
    public final JSONObject item;

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
            try {
                // The Gson body is turned back into text and re-parsed with org.json; text that
                // fails to parse lands in the JSONException catch.
                JSONObject jsonResponse = new JSONObject(response.body().toString());
                Log.d("ListViewAdapter", "CallLikeUnlikeAPI-Response---" + jsonResponse);
                // Only status "1" changes the icon and the flags. Other statuses, unsuccessful
                // responses, parse errors and failures leave them as they were.
                if (jsonResponse.optString("Status").equalsIgnoreCase("1")) {
                    jsonResponse.optJSONObject("Data");
                    likedState[0] = liked;
                    // Stored as the string "1" or "0"; for example, liked true puts "1".
                    item.put("liked", liked ? "1" : "0");
                    if (liked) {
                        this.likeIcon.setImageDrawable(this.adapter.context.getDrawable(R.drawable.ic_favorite_svg_red));
                    } else {
                        this.likeIcon.setImageDrawable(this.adapter.context.getDrawable(R.drawable.ic_favorite_svg));
                    }
                } else {
                    jsonResponse.optString("Status").equalsIgnoreCase("2");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Log.e("FCM Error", t.toString());
    }

    /**
     * z is the state the request asked for, applied only on success.
     */
    public BhajanListLikeCallback(BhajanListAdapter adapter, boolean z, ImageView imageView, boolean[] likedState, JSONObject item) {
        this.adapter = adapter;
        this.liked = z;
        this.likeIcon = imageView;
        this.likedState = likedState;
        this.item = item;
    }
}
