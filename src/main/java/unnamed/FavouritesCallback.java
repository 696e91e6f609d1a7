/*
 * Retrofit callback that loads notification entries into a fragment. A successful response is
 * parsed as JSON. When Status is "1", each Data element is appended to the fragment's
 * notifications array and the list is refreshed; otherwise the list is refreshed unchanged. HTTP
 * errors and network failures show the no-data text and hide the list.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavouritesCallback implements Callback<JsonObject> {
    public final NotificationFragment fragment;

    public FavouritesCallback(NotificationFragment notificationFragment) {
        this.fragment = notificationFragment;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject json = new JSONObject(response.body().toString());
                Log.d("Test", "getNotification: getAllFav----" + json);
                // Status is compared as text, ignoring case. Any other value, including a missing
                // Status that optString reports as "", takes the else branch.
                if (json.optString("Status").equalsIgnoreCase("1")) {
                    JSONArray data = json.optJSONArray("Data");
                    Log.d("Test", "_Array-" + data.length());
                    for (int i = 0; i < data.length(); i++) {
                        // Entries are appended with put, so anything already in the notifications
                        // array stays ahead of them.
                        fragment.notifications.put(data.optJSONObject(i));
                    }
                    NotificationFragment.refreshNotifications(fragment);
                } else {
                    NotificationFragment.refreshNotifications(fragment);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            fragment.noDataText.setVisibility(View.VISIBLE);
            fragment.listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        MiscUtils.logThrowable(t, MiscUtils.newStringBuilder("FavouritesFragment:-="), "Test");
        // Only the failure path calls onLoadFinished before switching the views.
        NotificationFragment.onLoadFinished(fragment);
        fragment.noDataText.setVisibility(View.VISIBLE);
        fragment.listView.setVisibility(View.GONE);
    }
}
