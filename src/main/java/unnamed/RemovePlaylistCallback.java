/*
 * Handles the reply to a request that removes a playlist. Only a successful response whose Status
 * reads "1" removes the entry at the stored position and rebuilds the list. Every path, including
 * other statuses, unparsable bodies, error responses and failed calls, hides both the store's
 * loader and the fragment's loading view.
 */
package unnamed;

import android.util.Log;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemovePlaylistCallback implements Callback<JsonObject> {
    public final MyPlaylistFragment owner;
    /**
     * Index into owner.playlists captured when the request was made; if the list shifts before the
     * reply arrives, a different entry is removed.
     */
    public final int position;

    public RemovePlaylistCallback(MyPlaylistFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject obj = new JSONObject(response.body().toString());
                Log.d("Test", "getRemovePlayList-Response---" + obj);
                // optString gives "" for a missing Status, so such a reply takes the final branch.
                if (obj.optString("Status").equalsIgnoreCase("1")) {

                    owner.playlistStore.hideLoader();

                    MyPlaylistFragment.hideLoading(owner);

                    owner.playlists.remove(position);
                    MyPlaylistFragment.populateList(owner);
                } else if (obj.optString("Status").equalsIgnoreCase("2")) {
                    owner.playlistStore.hideLoader();
                    MyPlaylistFragment.hideLoading(owner);
                } else {
                    owner.playlistStore.hideLoader();
                    MyPlaylistFragment.hideLoading(owner);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                owner.playlistStore.hideLoader();
                MyPlaylistFragment.hideLoading(owner);
            }
        } else {

            owner.playlistStore.hideLoader();

            MyPlaylistFragment.hideLoading(owner);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Log.e("FCM Error", t.toString());

        owner.playlistStore.hideLoader();

        MyPlaylistFragment.hideLoading(owner);
    }
}
