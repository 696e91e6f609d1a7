/*
 * Handles the asynchronous reply of a Retrofit request for HomeActivity. Both the success and
 * failure paths hide the activity's loader. A successful response whose "Status" is "1" has its
 * "Data" object passed to HomeActivity.saveAllAlbumLyrics.
 */
package unnamed;

import android.util.Log;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.HomeActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlbumsLyricsCallback implements Callback<JsonObject> {
    public AlbumsLyricsCallback(HomeActivity activity) {
        this.activity = activity;
    }

    public final HomeActivity activity;

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // The loader is hidden before the success check, so it is dismissed for non-2xx responses
        // as well.
        activity.loadingHelper.hideLoader();
        if (response.isSuccessful()) {
            try {
                // Converts the Gson JsonObject into an org.json JSONObject by serialising it to
                // text; a parse failure lands in the JSONException catch.
                JSONObject jsonObject = new JSONObject(response.body().toString());
                Log.d("Test", "CallAllAlbumsLyricsAPI----" + jsonObject);
                String status = jsonObject.optString("Status");
                // A missing status reads as an empty string through optString, so it fails this
                // check just like any other value, and nothing is saved.
                if (status.equalsIgnoreCase("1")) {
                    // optJSONObject gives null when "Data" is absent or not an object, and that
                    // null is handed on unchanged.
                    JSONObject jsonObjectData = jsonObject.optJSONObject("Data");
                    HomeActivity.saveAllAlbumLyrics(activity, jsonObjectData);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable throwable) {
        MiscUtils.logThrowable(throwable, MiscUtils.newStringBuilder("Home-="), "Test");
        activity.loadingHelper.hideLoader();
    }
}
