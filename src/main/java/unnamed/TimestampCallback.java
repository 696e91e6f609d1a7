/*
 * Retrofit callback for the notification-count request. On a successful HTTP response it parses
 * the Gson body again with org.json, logs the Status and saves the count through PrefsHelper. A
 * failed call is only logged and an unsuccessful response is ignored, so the stored count keeps
 * its earlier value.
 */
package unnamed;

import android.util.Log;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to the timestamp LoginActivity posts after a login: the server counts the
 * notifications since then, and Status "1" stores Data.Count, which the home screen's badge shows.
 */
public class TimestampCallback implements Callback<JsonObject> {
    public final LoginActivity activity;

    public TimestampCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject object = new JSONObject(response.body().toString());
                Log.d("Test", "getNotificationCount-Response---" + object.optString("Status"));
                JSONObject data = object.optJSONObject("Data");
                // Both checks are needed: optJSONObject returns null when Data is missing, and
                // Status must be "1" in any letter case.
                if (object.optString("Status").equalsIgnoreCase("1") && data != null) {
                    // Count is stored as the raw string, not parsed into a number.
                    PrefsHelper.setNotificationCount(activity, data.optString("Count"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Log.d("Test", "getNotificationCount=" + t.toString());
    }
}
