/*
 * Handles the submit tap of the new-playlist dialog in order: it hides the keyboard, dismisses the
 * dialog, shows the loader and posts the typed name with the stored auth token. The Retrofit
 * callback clears the loader on both outcomes. On a successful answer it shows the server's
 * message and, for Status "1", has the fragment fetch its list again.
 */
package unnamed;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates a playlist with the typed name and no bhajan yet (PlaylistNameClickListener sends the
 * same request with a bhajan). When the server has made it, the tab reloads its playlists.
 */
public class SubmitPlaylistListener implements View.OnClickListener {
    public final MyPlaylistFragment host;
    public final Dialog dialog;
    public final EditText nameInput;

    public SubmitPlaylistListener(MyPlaylistFragment host, Dialog dialog, EditText nameInput) {
        this.host = host;
        this.dialog = dialog;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(View v) {
        // This uses the field's window token, so it runs while the dialog is still shown, before
        // dismiss.
        host.inputManager.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
        dialog.dismiss();
        host.playlistStore.showLoader();
        // The empty ids and the empty bhajan fields mean no existing playlist and no first bhajan.
        // Only playlistName carries what was typed.
        JsonObject body = MiscUtils.newJsonObjectWithTwoProperties("playlistNameId", "", "playlistName", nameInput.getText().toString());
        body.addProperty("BhajanId", "");
        body.addProperty("Bhajan", "");
        Log.d("Test", "CallAddNewPlaylistName->body->" + body);
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        apiService.addPlaylistName(PrefsHelper.getAuthToken(host.getContext()), "application/json", body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The loader is hidden before any check, so it goes away even for an unsuccessful
                // response or a detached fragment.
                host.playlistStore.hideLoader();
                // getContext() is null once the fragment is detached; in that case the toast and
                // the reload are skipped.
                if (response.isSuccessful() && host.getContext() != null) {
                    try {
                        // The Gson body is turned back into text and parsed again with org.json so
                        // that the opt lookups can be used.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        Log.d("Test", "CallAddNewPlaylistName-Response---" + jsonObject);
                        // Data.Message is shown whatever the Status is, so the server's refusals
                        // reach the user too.
                        Toast.makeText(host.getContext(), jsonObject.optJSONObject("Data").optString("Message"), Toast.LENGTH_SHORT).show();
                        // Only a Status of "1", in any letter case, reloads the list.
                        if (jsonObject.optString("Status").equalsIgnoreCase("1")) {
                            host.loadPlaylists();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("FCM Error", t.toString());
                // On a network failure the loader is cleared and the error is only logged; no
                // toast is shown.
                host.playlistStore.hideLoader();
            }
        });
    }
}
