/*
 * Hands the fragment's list the "Data" array from a successful all-bhajans reply, with no retry on
 * either path. A non-2xx reply, a Status other than "1" or a body that will not parse leaves the
 * list as it was.
 */
package unnamed;

import android.util.Log;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the all-bhajans reply of BhajanListFragment: Status "1" lists Data. The loader is hidden
 * in every case.
 */
public class ApiResponseCallback implements Callback<JsonObject> {
    public final BhajanListFragment fragment;

    public ApiResponseCallback(BhajanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        fragment.loader.hideLoader();
        if (response.isSuccessful()) {
            try {
                // The Gson body is turned into text and parsed again as org.json, so later lookups
                // can use opt methods, which give "" or null for an absent key instead of
                // throwing.
                JSONObject resp = new JSONObject(response.body().toString());
                Log.d("Test", "getAllBhajan----" + resp.optString("Status"));
                // The compare ignores case, and a missing Status reads as "", so it skips
                // populating.
                if (resp.optString("Status").equalsIgnoreCase("1")) {
                    BhajanListFragment.populateList(fragment, resp.optJSONArray("Data"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Log.e("FCM Error", t.toString());
        fragment.loader.hideLoader();
    }
}
