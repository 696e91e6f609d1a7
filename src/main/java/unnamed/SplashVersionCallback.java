/*
 * Handles the splash screen's version-check reply. When the reply succeeds with "Status" equal to
 * "1", the first "Data" entry's "current_version" is stored in the default shared preferences
 * under "CurrentPlayStoreVersionCode". The activity's networkUtil is then told to proceed.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.SplashActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashVersionCallback implements Callback<JsonObject> {
    public final SplashActivity activity;


    public SplashVersionCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
            try {
                // The Gson body is turned into a string and parsed again with org.json.
                JSONObject jsonObject = new JSONObject(response.body().toString());
                Log.d("Test", "CallAppVersion----" + jsonObject);
                // The status is compared ignoring case; any other status skips storing but still
                // proceeds.
                if (jsonObject.optString("Status").equalsIgnoreCase("1")) {
                    JSONArray jsonArray = jsonObject.optJSONArray("Data");
                    // Only the first array element is read, and an empty array stores nothing.
                    if (jsonArray.length() > 0) {
                        JSONObject object = jsonArray.optJSONObject(0);
                        String version_code = object.optString("current_version");
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("CurrentPlayStoreVersionCode", version_code);
                        // commit() writes synchronously, so the version is saved before proceed()
                        // runs.
                        editor.commit();
                    }

                    activity.networkUtil.proceed();
                } else {
                    activity.networkUtil.proceed();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // A network failure still proceeds, so the splash flow goes on without storing a new
        // version.
        Log.d("Test", "Home-=" + t.getLocalizedMessage());
        activity.networkUtil.proceed();
    }
}
