/*
 * Creates a new playlist from the name typed in a dialog and adds the activity's current bhajan to
 * it. The click dismisses the dialog, shows the activity's loader, builds a JSON body and sends it
 * with the stored auth token. PlaylistAddCallback handles the reply.
 */
package unnamed;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.PlaylistActivity;

public class PlaylistNameClickListener implements View.OnClickListener {
    public final PlaylistActivity activity;
    public final Dialog dialog;
    public final EditText nameInput;


    public PlaylistNameClickListener(PlaylistActivity activity, Dialog dialog, EditText nameInput) {
        this.activity = activity;
        this.dialog = dialog;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        String name = nameInput.getText().toString();
        activity.networkUtil.showLoader();
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        // playlistNameId is sent empty next to the typed name; the lines after it add the bhajan's
        // id and its whole JSON as a string.
        JsonObject body = MiscUtils.newJsonObjectWithTwoProperties("playlistNameId", "", "playlistName", name);
        body.addProperty("BhajanId", activity.dataObject.optString("BhajanId"));
        body.addProperty("Bhajan", activity.dataObject.toString());
        Log.d("Test", "CallAddNewPlaylistName->body->" + body.toString());
        apiService.addPlaylistName(PrefsHelper.getAuthToken(activity), "application/json", body).enqueue(new PlaylistAddCallback(activity));
    }

}
