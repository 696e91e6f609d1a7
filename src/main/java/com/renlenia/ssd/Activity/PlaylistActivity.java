/*
 * Shows a loader and requests the user's playlists in onCreate. The reply fills playlists and
 * leads to setupPlaylistAdapter, whose rows report taps through PlaylistActivityListener. The
 * bhajan parsed from the intent into dataObject is shared by every later step, and addToPlaylist
 * sends it with the chosen playlist's id and name. The create button opens showAddPlaylistDialog,
 * whose submit is handled by PlaylistNameClickListener.
 */
package com.renlenia.ssd.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.renlenia.ssd.R;
import com.renlenia.ssd.UtilityClass.MyListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient2;
import unnamed.ApiService;
import unnamed.PlaylistBackClickListener;
import unnamed.MiscUtils;
import unnamed.PlaylistActivityListener;
import unnamed.PlaylistAdapter;
import unnamed.PlaylistAddCallback;
import unnamed.PlaylistNameClickListener;
import unnamed.PlaylistResponseCallback;
import unnamed.PreferenceHelper;
import unnamed.PrefsHelper;

/**
 * "Add to playlist" of a bhajan (the row's sheet, HomeActivity.toggleBottomSheet, starts it with
 * the bhajan's JSON in "data"): the user's playlists, a tap adds the bhajan to one, or a new
 * playlist is made with it. PlaylistAddCallback finishes the activity once the server has added it.
 */
public class PlaylistActivity extends AppCompatActivity {
    public PreferenceHelper networkUtil;
    public JSONObject dataObject = new JSONObject();
    public JSONArray playlists = new JSONArray();
    public MyListView playlistList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Stored theme "1" picks the light style and any other value picks the dark one; it is set
        // before super.onCreate so the style is in place when setContentView inflates the layout.
        setTheme(PrefsHelper.getString(this, "theme").equals("1") ? R.style.LightTheme : R.style.DarkTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist);
        networkUtil = new PreferenceHelper(this);
        try {
            // On a missing or unparsable extra the exception is only logged and dataObject keeps
            // its empty initial object, so the title and the ids sent later read as empty strings.
            dataObject = new JSONObject(getIntent().getStringExtra("data"));
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tvSongName)).setText(dataObject.optString("Bhajan"));
        playlistList = findViewById(R.id.listPlaylist);
        findViewById(R.id.flBack).setOnClickListener(new PlaylistBackClickListener(this));
        findViewById(R.id.btnCreateNewPlaylist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddPlaylistDialog();
            }
        });

        networkUtil.showLoader();
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        // Until this reply arrives, the list has no adapter and playlists is still the empty array
        // from its initializer.
        apiService.getPlaylists(PrefsHelper.getAuthToken(this), "application/json").enqueue(new PlaylistResponseCallback(this));
    }

    /**
     * PlaylistResponseCallback has set playlists.
     */
    public void setupPlaylistAdapter() {
        // The adapter is given the playlists array itself, so playlists must be filled before this
        // is called.
        playlistList.setAdapter(new PlaylistAdapter(this, playlists, 0, new PlaylistActivityListener(this)));
        playlistList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    /**
     * The new-playlist dialog; the server refuses an empty name.
     */
    public void showAddPlaylistDialog() {
        Dialog dialog = new Dialog(this);
        // Width and height are set on lp before it goes to applyDialogParamsAndFindView, which
        // also returns the name field.
        WindowManager.LayoutParams lp = MiscUtils.configureDialog(dialog, R.layout.dialog_add_playlist_name, false);
        MiscUtils.copyDialogWindowAttributes(dialog, lp);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        EditText nameInput = (EditText) MiscUtils.applyDialogParamsAndFindView(dialog, lp, R.id.etPlaylistName);
        View submit = dialog.findViewById(R.id.btnSubmit);
        // The listener gets the dialog and the name field, so the typed name is read at click
        // time, not when the dialog opens.
        submit.setOnClickListener(new PlaylistNameClickListener(this, dialog, nameInput));
        dialog.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Adds the bhajan to an existing playlist, named by its playlistId.
     */
    public void addToPlaylist(JSONObject playlist) {
        networkUtil.showLoader();
        // Missing playlist keys are sent as empty strings, since optString gives "" for them.
        JsonObject body = MiscUtils.newJsonObjectWithTwoProperties("playlistNameId", playlist.optString("playlistId"),
                "playlistName", playlist.optString("playlistName"));
        body.addProperty("BhajanId", dataObject.optString("BhajanId"));
        // The whole bhajan goes as one JSON string under "Bhajan", not as a nested object; for
        // example {"BhajanId":"7"} is sent as the text "{\"BhajanId\":\"7\"}".
        body.addProperty("Bhajan", dataObject.toString());
        Log.d("Test", "CallAddOldPlaylistName->body->" + body);
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        // Each call builds a new ApiService from ApiClient2's Retrofit, as onCreate does, and
        // sends the stored auth token with a JSON content type.
        apiService.addPlaylistName(PrefsHelper.getAuthToken(this), "application/json", body).enqueue(new PlaylistAddCallback(this));
    }
}
