/*
 * Shows the user's playlists screen inside HomeActivity. onCreateView applies the saved theme and
 * marks the playlist tab active in the activity's static toolbar and navigation views. It then
 * shows shimmer placeholders and either loads playlists or, when PreferenceHelper reports no
 * connection, opens a no-internet dialog with a retry listener. loadPlaylists fetches from the
 * server with the stored auth token through Retrofit, keeps the "Data" array in playlists and
 * binds a PlaylistAdapter to the list. The static helpers take the fragment as host; listener
 * classes use them to open the delete and add-name dialogs and the options sheet, and to hide
 * loading.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;
import com.renlenia.ssd.UtilityClass.MyListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPlaylistFragment extends Fragment {
    public View rootView;
    public LinearLayout createButton;
    public MyListView playlistList;
    public View shimmerContainer;
    /**
     * Used for the connection check and for hiding the shared loader once a response or failure
     * arrives.
     */
    public PreferenceHelper playlistStore;
    public ShimmerFrameLayout shimmerPrimary, shimmerSecondary;

    /**
     * Starts empty and is replaced only when the server returns a non-empty Data array, so an
     * empty reply keeps whatever was there before.
     */
    public JSONArray playlists = new JSONArray();
    public PlaylistAdapter adapter;
    public InputMethodManager inputManager;

    /**
     * Builds the delete confirmation for one playlist. Width and height are set on lp before lp is
     * handed to applyDialogParamsAndFindView, and the confirm listener receives the item and its
     * list position.
     */
    public static void showDeleteDialog(MyPlaylistFragment host, JSONObject item, int position) {
        Dialog dialog = new Dialog(host.getContext());
        WindowManager.LayoutParams lp = MiscUtils.configureDialog(dialog, R.layout.dialog_delete_playlist, false);
        MiscUtils.copyDialogWindowAttributes(dialog, lp);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        TextView tvOk = (TextView) MiscUtils.applyDialogParamsAndFindView(dialog, lp, R.id.tvOk);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);

        tvCancel.setOnClickListener(new CancelDeleteListener(host, dialog));
        tvOk.setOnClickListener(new ConfirmDeleteListener(host, dialog, item, position));

        dialog.show();
    }

    /**
     * Builds the name-entry dialog. Submit starts invisible; the text watcher is given the button,
     * and the submit listener is given the EditText to read the name from.
     */
    public static void showAddPlaylistDialog(MyPlaylistFragment host) {
        Dialog dialog = new Dialog(host.getContext());
        WindowManager.LayoutParams lp = MiscUtils.configureDialog(dialog, R.layout.dialog_add_playlist_name, false);
        MiscUtils.copyDialogWindowAttributes(dialog, lp);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        EditText etPlaylistname = (EditText) MiscUtils.applyDialogParamsAndFindView(dialog, lp, R.id.etPlaylistName);

        CardView btnSubmit = (CardView) dialog.findViewById(R.id.btnSubmit);
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.ivClose);

        btnSubmit.setVisibility(View.INVISIBLE);

        ivClose.setOnClickListener(new CloseDialogListener(host, dialog));
        btnSubmit.setOnClickListener(new SubmitPlaylistListener(host, dialog, etPlaylistname));
        etPlaylistname.addTextChangedListener(new PlaylistNameWatcher(host, btnSubmit));

        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A stored value of "1" selects the light theme and any other value selects the dark one;
        // the theme is set before the layout is inflated below.
        String appTheme = PrefsHelper.getString(getContext(), "theme");
        if (appTheme.equals("1"))
            getContext().setTheme(R.style.LightTheme);
        else
            getContext().setTheme(R.style.DarkTheme);

        rootView = inflater.inflate(R.layout.fragment_playlist, container, false);

        // Uses getActivity(), so this runs only while the fragment is attached.
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // These are static views on HomeActivity. Playlist gets the active colour and icon, and
        // every other tab gets the inactive ones.
        HomeActivity.toolbarText.setText("My Playlist(s)");
        HomeActivity.homeText.setTextColor(getResources().getColor(R.color.text_color_deactive));
        HomeActivity.myMusicText.setTextColor(getResources().getColor(R.color.text_color_deactive));
        HomeActivity.searchText.setTextColor(getResources().getColor(R.color.text_color_deactive));
        HomeActivity.playlistText.setTextColor(getResources().getColor(R.color.text_color_active));
        HomeActivity.settingText.setTextColor(getResources().getColor(R.color.text_color_deactive));

        playlistStore = new PreferenceHelper(getContext());

        HomeActivity.homeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_deactive));
        HomeActivity.myMusicIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_music_deactive));
        HomeActivity.searchIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_search_dark_deactive));
        HomeActivity.playlistIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_playlist_active));
        HomeActivity.settingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_settings_deactive));

        HomeActivity.notificationFrame.setVisibility(View.VISIBLE);
        HomeActivity.backButtonFrame.setVisibility(View.GONE);
        HomeActivity.menuButtonFrame.setVisibility(View.VISIBLE);

        shimmerContainer = rootView.findViewById(R.id.layoutShimmer);
        shimmerPrimary = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmerLayout2);
        shimmerSecondary = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmerLayout3);
        // The placeholders stay visible and animating until hideLoading runs from the network
        // callback.
        shimmerContainer.setVisibility(View.VISIBLE);
        shimmerPrimary.startShimmer();
        shimmerSecondary.startShimmer();

        createButton = (LinearLayout) rootView.findViewById(R.id.btnCreateNewPlaylist);
        playlistList = (MyListView) rootView.findViewById(R.id.listPlaylist);

        createButton.setOnClickListener(new CreatePlaylistListener(this));
        // The play history opens from here, as a screen of its own with back.
        rootView.findViewById(R.id.tvHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.toolbarText.setText("History");
                HomeActivity.menuButtonFrame.setVisibility(View.GONE);
                HomeActivity.backButtonFrame.setVisibility(View.VISIBLE);
                ((HomeActivity) getActivity()).showFragment(new HistoryFragment());
            }
        });

        // Nothing is fetched without a connection; the retry listener receives this fragment so it
        // can start the load again.
        if (playlistStore.isConnected()) {
            loadPlaylists();
        } else {
            new NoInternetDialog(getContext(), new NoInternetRetryListener(this));
        }

        return rootView;
    }

    /**
     * Depends on the shimmer fields assigned in onCreateView, so it must not run before that.
     */
    public static void hideLoading(MyPlaylistFragment host) {
        host.shimmerContainer.setVisibility(View.GONE);
        host.shimmerPrimary.stopShimmer();
        host.shimmerSecondary.stopShimmer();
    }

    public static void populateList(MyPlaylistFragment host) {
        // A new adapter is built over the array held in playlists at call time, so replacing
        // playlists later needs another call here.
        host.adapter = new PlaylistAdapter(host.getContext(), host.playlists, 1, new PlaylistItemListener(host));
        host.playlistList.setAdapter(host.adapter);
        host.playlistList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    public static void showOptions(MyPlaylistFragment host, JSONObject item, int position) {
        // Shown with the child fragment manager, which ties the sheet to this fragment; the
        // listener gets the same item and position.
        ModalBottomSheet bottomSheet = new ModalBottomSheet(host.getContext(), item, new OptionsSheetListener(host, item, position));
        bottomSheet.show(host.getChildFragmentManager(), "ModalBottomSheet");
    }

    public MyPlaylistFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void loadPlaylists() {
        retrofit2.Retrofit retrofit = ApiClient2.getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);

        // The stored auth token and "application/json" are passed as the first two call arguments.
        Call<JsonObject> call = apiService.getPlaylists(PrefsHelper.getAuthToken(getContext()), "application/json");

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Runs first on every response, so an unsuccessful HTTP status also removes the
                // shimmer; in that case the shared loader is not hidden and no list is shown.
                hideLoading(MyPlaylistFragment.this);

                if (response.isSuccessful()) {
                    try {

                        // The Gson body is turned back into text and re-parsed with org.json so
                        // opt* lookups can be used.
                        JSONObject responseJSON = new JSONObject(response.body().toString());

                        Log.d("Test", "getMyPlayList----" + responseJSON);

                        String status = responseJSON.optString("Status");
                        // Only a Status of "1" shows data. For example,
                        // {"Status":"1","Data":[{...}]} fills the list. A missing Status reads as
                        // "" through optString, so it takes the else branch and only hides the
                        // loader.
                        if (status.equalsIgnoreCase("1")) {
                            JSONArray dataArray = responseJSON.optJSONArray("Data");
                            // A missing or empty Data array leaves the adapter unset and the old
                            // playlists in place.
                            if (dataArray != null && dataArray.length() > 0) {
                                playlists = dataArray;
                                populateList(MyPlaylistFragment.this);
                            }
                            playlistStore.hideLoader();
                        } else {
                            playlistStore.hideLoader();
                        }
                        hideLoading(MyPlaylistFragment.this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure logs under the "Test" tag and clears both loading indicators,
                // leaving the list empty.
                MiscUtils.logThrowable(t, MiscUtils.newStringBuilder("Home-="), "Test");
                playlistStore.hideLoader();
                hideLoading(MyPlaylistFragment.this);
            }
        });
    }
}
