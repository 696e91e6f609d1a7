package unnamed;

import android.util.Log;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.renlenia.ssd.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What LyricsSliderAdapter's rows do: a tap on the cover or the card opens the tapped lyric
 * (onImageItemClicked, given by the screen that shows the slider), and the heart sends the new
 * like state of the lyric to the server.
 */
public abstract class BottomNavBarItemClickHandler implements LyricsSliderAdapter.LyricsActionListener {

    public abstract void onImageItemClicked(JSONObject object, int position);

    public void openPlayerForDownloadActivity(JSONObject lyrics, JSONArray lyricsArray, int position, int count) {
        onImageItemClicked(lyrics, position);
    }

    public void openPlayerActivity(JSONObject lyrics, JSONArray lyricsArray, int position, int count) {
        onImageItemClicked(lyrics, position);
    }

    /**
     * The heart turns red (or back) once the server has taken the change, and the row keeps the
     * new state under "liked" (what the adapter reads) and "LyricsLiked" (what a tap copies to it),
     * and in likedState (what the next tap toggles).
     */
    public void sendFavToServer(final JSONObject lyrics, final boolean liked, int position, final ImageView likeIcon, final boolean[] likedState) {
        JsonObject body = new JsonObject();
        body.addProperty("LyricsId", lyrics.optString("LyricsId"));
        body.addProperty("liked", liked ? "1" : "0");
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        apiService.likeUnlikeLyrics(PrefsHelper.getAuthToken(likeIcon.getContext()), "application/json", body)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (!response.isSuccessful()) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.optString("Status").equalsIgnoreCase("1")) {
                                likedState[0] = liked;
                                lyrics.put("LyricsLiked", liked ? "1" : "0");
                                lyrics.put("liked", liked ? "1" : "0");
                                likeIcon.setImageResource(liked ? R.drawable.ic_favorite_svg_red : R.drawable.ic_favorite_svg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Log.d("Test", "sendFavToServer=" + t.toString());
                    }
                });
    }
}
