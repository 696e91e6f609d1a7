/*
 * Handles the confirm button of a delete dialog in one of two modes. The constructor used decides
 * which host field is set. With a playlist-tab host, it asks the server to remove the playlist,
 * and RemovePlaylistCallback handles the reply. With a playlist-screen host, it asks the server to
 * remove one bhajan from the selected playlist. On a "1" status it then removes that bhajan
 * locally and rebuilds the screen. Both requests carry the stored auth token and a JSON body.
 */
package unnamed;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "OK" of a delete dialog. On the playlist tab it removes the whole playlist (RemovePlaylistCallback
 * then drops its row); on a playlist's screen it removes that one bhajan from the playlist, and
 * the screen is rebuilt without it.
 */
public class ConfirmDeleteListener implements View.OnClickListener {
    /**
     * Exactly one of these two hosts is non-null, and onClick branches on playlistsHost.
     */
    public MyPlaylistFragment playlistsHost;
    public PlaylistDescriptionFragment playlistHost;
    public final Dialog dialog;
    public final JSONObject item;
    public final int position;

    public ConfirmDeleteListener(MyPlaylistFragment host, Dialog dialog, JSONObject item, int position) {
        this.playlistsHost = host;
        this.dialog = dialog;
        this.item = item;
        this.position = position;
    }

    public ConfirmDeleteListener(PlaylistDescriptionFragment host, Dialog dialog, JSONObject item, int position) {
        // Delegating with a null host leaves playlistsHost null. That routes onClick to the bhajan
        // branch.
        this((MyPlaylistFragment) null, dialog, item, position);
        this.playlistHost = host;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the request, whatever its outcome.
        dialog.dismiss();
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        if (playlistsHost != null) {
            playlistsHost.playlistStore.showLoader();
            JsonObject body = MiscUtils.newJsonObjectWithProperty("playlistId", item.optString("playlistId"));
            Log.d("Test", "getRemovePlayList->body->" + body);
            apiService.removePlaylist(PrefsHelper.getAuthToken(playlistsHost.getContext()), "application/json", body)
                    .enqueue(new RemovePlaylistCallback(playlistsHost, position));
            // The playlist-tab case ends here; everything below is for the single-bhajan case.
            return;
        }
        final PlaylistDescriptionFragment fragment = playlistHost;
        JsonObject body = MiscUtils.newJsonObjectWithTwoProperties("playlistId", fragment.selectedBhajan.optString("playlistId"),
                "BhajanId", item.optString("BhajanId"));
        Log.d("Test", "getRemoveBhajan->body->" + body);
        apiService.removePlaylist(PrefsHelper.getAuthToken(fragment.getContext()), "application/json", body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null context means the fragment is no longer attached, so the reply is
                // dropped.
                if (!response.isSuccessful() || fragment.getContext() == null) {
                    return;
                }
                try {
                    // The Gson body is reparsed as org.json to read the Status field. Parse errors
                    // are only printed.
                    JSONObject obj = new JSONObject(response.body().toString());
                    Log.d("Test", "getRemoveBhajan-Response---" + obj);
                    if (obj.optString("Status").equalsIgnoreCase("1")) {
                        // populateView adds one player item per bhajan, so it starts from none.
                        fragment.bhajanArray.remove(position);
                        fragment.bhajanItems = new ArrayList<>();
                        PlaylistDescriptionFragment.populateView(fragment);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network failures are only logged. The bhajan stays in the list.
                Log.e("FCM Error", t.toString());
            }
        });
    }
}
