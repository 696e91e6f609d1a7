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
 * Updates the like icon and the liked state after a like or unlike request.
 */
public class FavoriteToggleCallback implements Callback<JsonObject> {
    public final RecentlyPlayedAdapter recentlyPlayedAdapter;
    public final boolean liked;
    public final ImageView likeIcon;
    public final boolean[] toggle;

    public FavoriteToggleCallback(RecentlyPlayedAdapter recentlyPlayedAdapter, boolean value, ImageView imageView, boolean[] toggle) {
        this.recentlyPlayedAdapter = recentlyPlayedAdapter;
        liked = value;
        likeIcon = imageView;
        this.toggle = toggle;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // The icon and the state change only on an HTTP success whose JSON Status is "1". An HTTP
        // failure, any other status, or unparseable JSON leaves them as they were.
        if (response.isSuccessful()) {
            try {
                // The Gson body is turned back into text so it can be read with org.json.
                JSONObject JoLikeUnlike = new JSONObject(response.body().toString());
                Log.d("ListViewAdapter", "CallLikeUnlikeAPI-Response---" + JoLikeUnlike);
                String Status = JoLikeUnlike.optString("Status");
                if (Status.equalsIgnoreCase("1")) {
                    toggle[0] = liked;
                    JoLikeUnlike.optJSONObject("Data");
                    // A true liked flag selects the red icon, and false selects the outline icon.
                    if (liked) {
                        likeIcon.setImageDrawable(recentlyPlayedAdapter.context.getDrawable(R.drawable.ic_favorite_svg_red));
                    } else {
                        likeIcon.setImageDrawable(recentlyPlayedAdapter.context.getDrawable(R.drawable.ic_favorite_svg));
                    }
                } else if (Status.equalsIgnoreCase("2")) {
                    // no action for status 2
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
}
