/*
 * Handles the server reply to adding to a playlist for PlaylistActivity. A successful HTTP
 * response is parsed as JSON and branched on its Status: 1 shows the Data message and finishes the
 * activity, 2 shows nothing, and any other value shows the Data message. Each of these branches
 * then hides the activity's loader. An unsuccessful response or a network failure only hides the
 * loader, and a failure also logs the error.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.PlaylistActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlaylistAddCallback implements Callback<JsonObject> {

    public final PlaylistActivity activity;

    public PlaylistAddCallback(PlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
            try {
                // The Gson body is turned back into text and reparsed, so that org.json's opt
                // accessors can be used on it.
                JSONObject jsonObject = new JSONObject(response.body().toString());
                Log.d("Test", "CallAddOldPlaylistName=getAddPlayList-Response---" + jsonObject);
                PreferenceHelper networkUtil;
                // Status is compared as text, ignoring case, so a missing Status matches neither 1
                // nor 2 and takes the last branch.
                if (jsonObject.optString("Status").equalsIgnoreCase("1")) {
                    JSONObject data = jsonObject.optJSONObject("Data");
                    Toast.makeText(activity, data.optString("Message") + "", Toast.LENGTH_SHORT).show();
                    activity.finish();
                    networkUtil = activity.networkUtil;
                } else if (jsonObject.optString("Status").equalsIgnoreCase("2")) {
                    networkUtil = activity.networkUtil;
                } else {
                    JSONObject data = jsonObject.optJSONObject("Data");
                    Toast.makeText(activity, data.optString("Message") + "", Toast.LENGTH_SHORT).show();
                    networkUtil = activity.networkUtil;
                }
                networkUtil.hideLoader();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            activity.networkUtil.hideLoader();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Log.e("FCM Error", t.toString());
        activity.networkUtil.hideLoader();
    }
}
