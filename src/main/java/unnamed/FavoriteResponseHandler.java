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

/**
 * Handles the like/unlike reply for the third list adapter. The icon, the liked flag and the row's
 * "liked" change only on HTTP success with Status "1", ignoring case. Other statuses, parse errors
 * and failures leave them unchanged.
 */
public class FavoriteResponseHandler implements Callback<JsonObject> {

    public final AlbumDownloadBhajansAdapter adapter;
    public final boolean liked;
    public final ImageView likeIcon;
    public final boolean[] likedState;
    public final JSONObject item;

    public FavoriteResponseHandler(AlbumDownloadBhajansAdapter adapter, boolean liked, ImageView likeIcon, boolean[] likedState, JSONObject item) {
        this.adapter = adapter;
        this.liked = liked;
        this.likeIcon = likeIcon;
        this.likedState = likedState;
        this.item = item;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
            try {
                // Parse response body into JSONObject
                JSONObject jsonObject = new JSONObject(response.body().toString());
                Log.d("ListViewAdapter", "CallLikeUnlikeAPI-Response---" + jsonObject);

                // Check if the response status is 1
                if (jsonObject.optString("Status").equalsIgnoreCase("1")) {
                    jsonObject.optJSONObject("Data");
                    likedState[0] = liked;
                    item.put("liked", liked ? "1" : "0");

                    // Update like icon based on the 'liked' state
                    if (liked) {
                        likeIcon.setImageDrawable(adapter.context.getDrawable(R.drawable.ic_favorite_svg_red));
                    } else {
                        likeIcon.setImageDrawable(adapter.context.getDrawable(R.drawable.ic_favorite_svg));
                    }

                } else if (jsonObject.optString("Status").equalsIgnoreCase("2")) {
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // Network failures are only logged, and the icon and the flags keep their prior state.
        Log.e("FCM Error", t.toString());
    }
}
