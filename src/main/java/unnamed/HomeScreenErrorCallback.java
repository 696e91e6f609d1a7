package unnamed;

import android.util.Log;
import android.view.View;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home screen's answer: Status "1" caches Data under "HomeScreen" and shows it through
 * loadHome. Any other answer, or a failure, only ends the loading state, so the request is not
 * repeated in a loop.
 */
public class HomeScreenErrorCallback implements Callback<JsonObject> {
    public final HomeFragment fragment;

    public HomeScreenErrorCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful() && fragment.getContext() != null) {
            try {
                JSONObject jsonObject = new JSONObject(response.body().toString());
                Log.d("Test", "getHomeScreen-Status-" + jsonObject.optString("Status"));
                JSONObject data = jsonObject.optJSONObject("Data");
                if (jsonObject.optString("Status").equalsIgnoreCase("1") && data != null) {
                    PrefsHelper.putString(fragment.getContext(), "HomeScreen", data.toString());
                    HomeFragment.loadHome(fragment);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        stopLoading();
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Log.d("Test", "getHomeScreen=" + t.toString());
        stopLoading();
    }

    public final void stopLoading() {
        if (fragment.getContext() != null) {
            fragment.shimmerLayout.setVisibility(View.GONE);
        }
    }
}
