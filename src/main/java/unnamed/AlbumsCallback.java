package unnamed;

import android.util.Log;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The album list fetched by the downloads screen. Status "1" stores every album's bhajans under
 * "AllBhajan", which the bhajans tab matches downloaded files against, and matches them again; the
 * screen then reloads its tab, which also hides the shimmer.
 */
public class AlbumsCallback implements Callback<JsonObject> {
    public final DownloadFragment fragment;

    public AlbumsCallback(DownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful() && fragment.getContext() != null) {
            try {
                JSONObject root = new JSONObject(response.body().toString());
                JSONArray albums = root.optJSONArray("Data");
                if (root.optString("Status").equals("1") && albums != null) {
                    JSONArray allBhajans = new JSONArray();
                    for (int i = 0; i < albums.length(); i++) {
                        JSONArray bhajans = albums.optJSONObject(i).optJSONArray("bhajans");
                        for (int j = 0; bhajans != null && j < bhajans.length(); j++) {
                            allBhajans.put(bhajans.optJSONObject(j));
                        }
                    }
                    MiscUtils.putStringPreference(fragment.getContext(), "AllBhajan", allBhajans.toString());
                    fragment.loadBhajans();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        onFailure(call, null);
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Log.d("DownloadFragment", "AlbumsCallback-done " + t);
        if (fragment.isAdded()) {
            fragment.refreshList();
        }
    }
}
