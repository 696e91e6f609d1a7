/*
 * Shows every bhajan of one artist and lets the user play, sort or reset them. onCreate parses the
 * artist JSON, and onCreateView themes and inflates the screen, sets the shared HomeActivity
 * toolbar, starts the loading shimmer and sends an asynchronous request for the artist's bhajans.
 * The static helpers hideLoadingState and showSongTotals take the fragment as an argument and can
 * be called from outside it, such as from the request's callback. showList is the one place that
 * rebuilds the shown list and its audio playlist. The sort dialog and applySortOption keep sortKey
 * and sortOrder and always sort a fresh copy of totalBhajan.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.jean.jcplayer.model.JcAudio;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bhajans of one artist, opened from the artist grid with the artist's JSON in "artistObj".
 * It has the layout and the sort dialog of the genre screen.
 */
public class BhajanByArtistFragment extends Fragment {
    /**
     * Starts empty, so the optString("Artist") calls in onCreateView yield "" when no arguments
     * came.
     */
    public JSONObject artistObj = new JSONObject();
    public View rootView;
    public TextView tvAlbumName, tvSongName2;
    public ListView songList;
    public FloatingActionButton fab;
    public View shimmerLayout;
    public ShimmerFrameLayout shimmerLayout2, shimmerLayout6;
    /**
     * "year" or "alphabetical", with order "0" ascending and "1" descending; empty until chosen.
     */
    public String sortKey = "", sortOrder = "";
    /**
     * The list as received; every sort starts from it. currentList is what is shown, and
     * myPlaylist holds its audio in the same order.
     */
    public JSONArray totalBhajan = new JSONArray();
    public JSONArray currentList = new JSONArray();
    public ArrayList<JcAudio> myPlaylist = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            try {
                // If parsing fails, the exception is only printed and the empty object stays.
                artistObj = new JSONObject(getArguments().getString("artistObj"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The theme is set before inflating so the inflated views take its attributes; "1" means
        // light, and any other stored value means dark.
        if (PrefsHelper.getString(getContext(), "theme").equals("1")) {
            getContext().setTheme(R.style.LightTheme);
        } else {
            getContext().setTheme(R.style.DarkTheme);
        }
        rootView = inflater.inflate(R.layout.fragment_genres_description, container, false);
        // The toolbar and its frames are static views of HomeActivity, shared by every screen that
        // changes them.
        HomeActivity.toolbarText.setText(artistObj.optString("Artist"));
        HomeActivity.toolbarText.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "josefin.ttf"), Typeface.NORMAL);
        HomeActivity.menuButtonFrame.setVisibility(View.GONE);
        HomeActivity.backButtonFrame.setVisibility(View.VISIBLE);

        tvAlbumName = rootView.findViewById(R.id.tvAlbumName);
        tvSongName2 = rootView.findViewById(R.id.tvSongName2);
        songList = rootView.findViewById(R.id.listSong);
        fab = rootView.findViewById(R.id.fab);
        shimmerLayout = rootView.findViewById(R.id.layoutShimmer);
        shimmerLayout2 = rootView.findViewById(R.id.shimmerLayout2);
        shimmerLayout6 = rootView.findViewById(R.id.shimmerLayout6);
        // The shimmer placeholders stay visible until hideLoadingState hides and stops them.
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout2.startShimmer();
        shimmerLayout6.startShimmer();
        tvAlbumName.setText(artistObj.optString("Artist").toUpperCase());
        fab.setOnClickListener(new DelegatingClickListener(this));

        // The request body carries only the artist name, for example {"Artist":"X"} for artist X.
        JsonObject body = new JsonObject();
        body.addProperty("Artist", artistObj.optString("Artist"));
        Log.d("Test", "getBhajanByArtistName->body->" + body);
        // enqueue returns at once, so the view is returned before any bhajans arrive.
        ApiClient2.getRetrofit().create(ApiService.class)
                .getBhajansByArtist(PrefsHelper.getAuthToken(getContext()), "application/json", body)
                .enqueue(new BhajanByArtistCallback(this));
        return rootView;
    }

    public static void hideLoadingState(BhajanByArtistFragment fragment) {
        fragment.shimmerLayout.setVisibility(View.GONE);
        fragment.shimmerLayout2.stopShimmer();
        fragment.shimmerLayout6.stopShimmer();
    }

    /**
     * Sets the count text, so 12 items show "12 Bhajans". It keeps data as totalBhajan, the base
     * for every later sort and reset.
     */
    public static void showSongTotals(BhajanByArtistFragment fragment, JSONArray data) {
        fragment.tvSongName2.setText(data.length() + " Bhajans");
        fragment.totalBhajan = data;
        fragment.showList(data);
    }

    /**
     * Shows the list; a tap plays the shown list from the tapped bhajan.
     */
    public final void showList(JSONArray bhajans) {
        // currentList and myPlaylist are replaced together, so index i of both is the same bhajan;
        // a tap's position relies on this.
        currentList = bhajans;
        myPlaylist = new ArrayList<>();
        for (int i = 0; i < bhajans.length(); i++) {
            JSONObject bhajan = bhajans.optJSONObject(i);
            // The audio path is the host followed by the bhajan's Location. Only spaces are then
            // escaped, so "a b.mp3" becomes "a%20b.mp3".
            String path = MiscUtils.buildStringFromJson(bhajan, "Location", MiscUtils.newStringBuilder(ApiClient2.host("https://www.media-host.example/")));
            myPlaylist.add(JcAudio.create(bhajan.optString("Bhajan"), path.replaceAll(" ", "%20")));
        }
        // The play-all button shows only when there is at least one bhajan.
        fab.setVisibility(bhajans.length() > 0 ? View.VISIBLE : View.GONE);
        songList.setAdapter(new SongListAdapter(getContext(), currentList, -1, new SongListAdapter.ItemActionListener() {
            @Override
            public void onItemSelected(JSONObject song, int position) {
                // Saves the shown list and the tapped bhajan, and hands myPlaylist to the player.
                // It then plays the item at the tapped position of the player's playlist, which
                // must therefore be in the same order as currentList.
                PrefsHelper.savePlaylist(getContext(), currentList.toString());
                PrefsHelper.saveCurrentBhajan(getContext(), song.toString());
                HomeActivity.showPauseIcon();
                HomeActivity.setPlaylist(myPlaylist);
                HomeActivity.showQueue(getContext(), currentList);
                HomeActivity.jcPlayerView.playAudio(HomeActivity.jcPlayerView.getMyPlaylist().get(position));
            }

            @Override
            public void onMoreClicked(JSONObject song, int position) {
                HomeActivity.toggleBottomSheet(getContext(), song.toString());
            }

            @Override
            public void onLoginRequired() {
                // The dialog's callback opens NoInternetFragment in frame1 with the argument
                // "from" set to "no internet".
                new NoInternetDialog(getContext(), () -> {
                    NoInternetFragment fragment = new NoInternetFragment();
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    MiscUtils.putArgumentsInFragment("from", "no internet", fragment);
                    MiscUtils.reportFragmentView(transaction, R.id.frame1, fragment, NoInternetFragment.class);
                });
            }
        }));
        songList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    /**
     * The sort dialog, with the current sort checked before its listener is attached.
     */
    public static void showFilterDialog(final BhajanByArtistFragment fragment) {
        // Fills the width, with the dialog as tall as its content.
        final Dialog dialog = new Dialog(fragment.getContext());
        WindowManager.LayoutParams params = MiscUtils.configureDialog(dialog, R.layout.dialog_filter_for_bhajan_artitst, true);
        MiscUtils.copyDialogWindowAttributes(dialog, params);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        TextView reset = (TextView) MiscUtils.applyDialogParamsAndFindView(dialog, params, R.id.textReset);
        RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);
        // Joins key and order; for example "year" and "1" give "year1" and check Year
        // (Descending), while the empty strings check no button.
        String checked = fragment.sortKey + fragment.sortOrder;
        ((RadioButton) dialog.findViewById(R.id.radioButtonYearAscending)).setChecked(checked.equals("year0"));
        ((RadioButton) dialog.findViewById(R.id.radioButtonYearDescending)).setChecked(checked.equals("year1"));
        ((RadioButton) dialog.findViewById(R.id.radioButtonAlphabeticalAToZ)).setChecked(checked.equals("alphabetical0"));
        ((RadioButton) dialog.findViewById(R.id.radioButtonAlphabeticalZToA)).setChecked(checked.equals("alphabetical1"));
        radioGroup.setOnCheckedChangeListener(new FilterChangeListener(fragment, dialog));
        // Reset clears both choices and shows totalBhajan in its received order.
        reset.setOnClickListener(v -> {
            Toast.makeText(fragment.getContext(), "Reset", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            fragment.sortKey = "";
            fragment.sortOrder = "";
            fragment.showList(fragment.totalBhajan);
        });
        dialog.show();
    }

    /**
     * Maps a dialog label to a key and order and shows a sorted copy of totalBhajan. An unknown
     * label keeps the previous choice.
     */
    public static void applySortOption(BhajanByArtistFragment fragment, String label) {
        // Key and order are set apart from each other; "Year (Descending)" sets key "year" and
        // order "1".
        if (label.equals("Year (Ascending)") || label.equals("Year (Descending)")) {
            fragment.sortKey = "year";
        } else if (label.equals("Alphabetical (A to Z)") || label.equals("Alphabetical (Z to A)")) {
            fragment.sortKey = "alphabetical";
        }
        if (label.equals("Year (Ascending)") || label.equals("Alphabetical (A to Z)")) {
            fragment.sortOrder = "0";
        } else if (label.equals("Year (Descending)") || label.equals("Alphabetical (Z to A)")) {
            fragment.sortOrder = "1";
        }
        // The key stays empty only while no known label has been chosen since the last reset.
        if (fragment.sortKey.isEmpty()) {
            return;
        }
        // Sorts a copy, so totalBhajan keeps its received order for the next sort or reset.
        ArrayList<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < fragment.totalBhajan.length(); i++) {
            list.add(fragment.totalBhajan.optJSONObject(i));
        }
        // FieldComparator orders descending; ascending is its reverse.
        Collections.sort(list, new FieldComparator(fragment.sortKey.equals("year") ? "Year" : "Bhajan"));
        // For "Alphabetical (A to Z)", bhajans are ordered by "Bhajan" in descending order and
        // then reversed into A to Z.
        if (fragment.sortOrder.equals("0")) {
            Collections.reverse(list);
        }
        Toast.makeText(fragment.getContext(), "Sorted by: " + label, Toast.LENGTH_SHORT).show();
        // showList rebuilds the playlist too, so a tap after sorting plays in the sorted order.
        fragment.showList(new JSONArray(list));
    }
}
