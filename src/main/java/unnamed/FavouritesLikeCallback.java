/*
 * Handles the reply of the like/unlike request made for FavouritesFragment: on Status "1" the
 * message inside Data is shown through the fragment's preferenceHelper, Status "2" and any other
 * status show nothing, and a failed call is only logged.
 */
package unnamed;

import android.util.Log;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavouritesLikeCallback implements Callback<JsonObject> {
    public final FavouritesFragment owner;

    public FavouritesLikeCallback(FavouritesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // The body is parsed only when response.isSuccessful() is true; otherwise the response is dropped
        // without a message.
        if (response.isSuccessful()) {
            try {
                // The Gson body's JSON text is parsed again with org.json, whose opt lookups give
                // empty strings for missing keys instead of throwing.
                JSONObject obj = new JSONObject(response.body().toString());
                Log.d("Test", "CallLikeUnlikeAPI-Response---" + obj);
                if (obj.optString("Status").equalsIgnoreCase("1")) {
                    JSONObject dataObj = obj.optJSONObject("Data");
                    owner.preferenceHelper.showMessage(dataObj.optString("Message"));
                } else if (obj.optString("Status").equalsIgnoreCase("2")) {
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
