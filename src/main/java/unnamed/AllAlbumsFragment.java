/*
 * Shows albums in a grid for a fragment hosted by HomeActivity, whose static toolbar and bottom
 * navigation views it restyles on creation. onCreateView starts six shimmer placeholders, then
 * fills the grid either from the cached search result JSON or from a network request answered by
 * AlbumListCallback; showAlbums builds the adapter and hides the shimmer. The sort dialog and
 * applySortSelection share the sortKey and sortOrder fields, and sorting reads from the albums
 * field, which within this class is replaced by the search path and by markDownloadedAlbums.
 * onCreate must run first so that fromScreen holds the "from" argument, since onCreateView
 * dereferences it.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllAlbumsFragment extends Fragment {
    /**
     * Album list that every sort starts from; showAlbums displays other arrays without storing
     * them here, so one sort's result is never the input to the next.
     */
    public JSONArray albums = new JSONArray();
    public GridView albumGrid;
    public AllAlbumsGridAdapter albumAdapter;
    public FloatingActionButton fab;
    public String fromScreen;
    public LinearLayout searchSortLayout;
    /**
     * Current sort: "year", "alphabetical" or "download"; empty until the user picks an option.
     */
    public String sortKey = "";
    /**
     * "0" means the natural order and "1" the reverse; only "year" and "alphabetical" are ever
     * given "1".
     */
    public String sortOrder = "";
    public CardView sortCard;
    public View rootView;
    public ShimmerFrameLayout shimmerLayout1;
    public ShimmerFrameLayout shimmerLayout2;
    public ShimmerFrameLayout shimmerLayout3;
    public ShimmerFrameLayout shimmerLayout4;
    public ShimmerFrameLayout shimmerLayout5;
    public ShimmerFrameLayout shimmerLayout6;
    public View shimmerContainer;
    public PreferenceHelper preferenceHelper;
    public EditText searchEditText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A theme value of "1" selects the light theme and any other value the dark one.
        if(PrefsHelper.getString(getContext(),"theme").equals("1")){
            getContext().setTheme(R.style.LightTheme);
        }else {
            getContext().setTheme(R.style.DarkTheme);
        }
        this.rootView = inflater.inflate(R.layout.fragment_all_albums, container, false);
        this.preferenceHelper = new PreferenceHelper(getContext());
        // Restyles the host's shared static views: the title becomes "Albums" in the bundled font,
        // all four bottom tabs are shown as inactive, and the back button replaces the menu
        // button.
        HomeActivity.toolbarText.setText("Albums");
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "josefin.ttf");
        HomeActivity.toolbarText.setTypeface(typeface, 0);
        HomeActivity.homeText.setTextColor(getResources().getColor(R.color.text_color_deactive));
        HomeActivity.myMusicText.setTextColor(getResources().getColor(R.color.text_color_deactive));
        HomeActivity.searchText.setTextColor(getResources().getColor(R.color.text_color_deactive));
        HomeActivity.settingText.setTextColor(getResources().getColor(R.color.text_color_deactive));
        HomeActivity.homeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_deactive));
        HomeActivity.myMusicIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_music_deactive));
        HomeActivity.searchIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_search_dark_deactive));
        HomeActivity.settingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_settings_deactive));
        HomeActivity.menuButtonFrame.setVisibility(View.GONE);
        HomeActivity.backButtonFrame.setVisibility(View.VISIBLE);
        HomeActivity.notificationFrame.setVisibility(View.VISIBLE);
        ((InputMethodManager) getActivity().getSystemService("input_method")).hideSoftInputFromWindow(container.getWindowToken(), 0);
        fab = rootView.findViewById(R.id.fab);
        searchSortLayout = rootView.findViewById(R.id.searchSortLayout);
        sortCard = rootView.findViewById(R.id.btnSortBy);
        albumGrid = rootView.findViewById(R.id.rvAllAlbums);
        searchEditText = rootView.findViewById(R.id.etSearch);
        shimmerContainer = rootView.findViewById(R.id.layoutShimmer);
        shimmerLayout1 = rootView.findViewById(R.id.shimmerLayout1);
        shimmerLayout2 = rootView.findViewById(R.id.shimmerLayout2);
        shimmerLayout3 = rootView.findViewById(R.id.shimmerLayout3);
        shimmerLayout4 = rootView.findViewById(R.id.shimmerLayout4);
        shimmerLayout5 = rootView.findViewById(R.id.shimmerLayout5);
        shimmerLayout6 = rootView.findViewById(R.id.shimmerLayout6);

        // The shimmer placeholders stay visible until showAlbums calls hideShimmer, which stops
        // the same six layouts.
        shimmerContainer.setVisibility(View.VISIBLE);
        shimmerLayout1.startShimmer();
        shimmerLayout2.startShimmer();
        shimmerLayout3.startShimmer();
        shimmerLayout4.startShimmer();
        shimmerLayout5.startShimmer();
        shimmerLayout6.startShimmer();
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        fab.setOnClickListener(new ViewClickListener(this));
        sortCard.setOnClickListener(new SortClickListener(this));
        // Search path: reads the cached search response stored under "Search" and shows its
        // "albums" array; if that key is absent nothing is shown and the shimmer keeps running,
        // and malformed JSON is only printed.
        if (fromScreen.equals("search")) {
            try {
                JSONObject object = new JSONObject(PrefsHelper.getString(getContext(), "Search"));
                if (object.has("albums")) {
                    albums = object.optJSONArray("albums");
                    showAlbums(albums);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            shimmerContainer.setVisibility(View.VISIBLE);
            shimmerLayout1.startShimmer();
            shimmerLayout2.startShimmer();
            shimmerLayout3.startShimmer();
            shimmerLayout4.startShimmer();
            shimmerLayout5.startShimmer();
            shimmerLayout6.startShimmer();
            // Requests the album list with the saved auth token and a JSON content type;
            // AlbumListCallback receives this fragment for handling the asynchronous reply.
            ApiClient2.getRetrofit().create(ApiService.class).getAlbums(PrefsHelper.getAuthToken(getContext()), "application/json").enqueue(new AlbumListCallback(this));
        }
        // The search and sort bar is shown on both paths, even before any album arrives.
        searchSortLayout.setVisibility(View.VISIBLE);
        return rootView;
    }

    /**
     * Opens the sort dialog for the given fragment with the radio button matching its current
     * sortKey and sortOrder checked; a choice or a tap on reset is handled by listeners that
     * receive both the fragment and the dialog.
     */
    public static void showFilterDialog(AllAlbumsFragment fragment) {
        final Dialog dialog = new Dialog(fragment.getContext());
        WindowManager.LayoutParams params = MiscUtils.configureDialog(dialog, R.layout.dialog_filter_for_lyrics, true);
        MiscUtils.copyDialogWindowAttributes(dialog, params);
        // The sizes are set before params is handed to MiscUtils.applyDialogParamsAndFindView.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        TextView resetText = (TextView) MiscUtils.applyDialogParamsAndFindView(dialog, params, R.id.textReset);
        RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);
        RadioButton rbYearAsc = dialog.findViewById(R.id.radioButtonYearAscending);
        RadioButton rbYearDesc = dialog.findViewById(R.id.radioButtonYearDescending);
        RadioButton rbAlphaAZ = dialog.findViewById(R.id.radioButtonAlphabeticalAToZ);
        RadioButton rbAlphaZA = dialog.findViewById(R.id.radioButtonAlphabeticalZToA);
        RadioButton rbMostDownloads = dialog.findViewById(R.id.radioButtonMostDownload);
        // All five buttons are cleared first so at most one ends up checked; an empty sort state,
        // or any pair not listed below, leaves none checked.
        rbYearAsc.setChecked(false);
        rbYearDesc.setChecked(false);
        rbAlphaAZ.setChecked(false);
        rbAlphaZA.setChecked(false);
        rbMostDownloads.setChecked(false);
        if (fragment.sortKey.isEmpty() && fragment.sortOrder.isEmpty()) {
            rbYearAsc.setChecked(false);
        } else if (fragment.sortKey.equals("year") && fragment.sortOrder.equals("0")) {
            rbYearAsc.setChecked(true);
        } else if (fragment.sortKey.equals("year") && fragment.sortOrder.equals("1")) {
            rbYearDesc.setChecked(true);
        } else if (fragment.sortKey.equals("alphabetical") && fragment.sortOrder.equals("0")) {
            rbAlphaAZ.setChecked(true);
        } else if (fragment.sortKey.equals("alphabetical") && fragment.sortOrder.equals("1")) {
            rbAlphaZA.setChecked(true);
        } else if (fragment.sortKey.equals("download") && fragment.sortOrder.equals("0")) {
            rbMostDownloads.setChecked(true);
        }
        radioGroup.setOnCheckedChangeListener(new RadioChoiceListener(fragment, dialog));
        resetText.setOnClickListener(new ResetClickListener(fragment, dialog));
        dialog.show();
    }

    /**
     * Maps a dialog label to sortKey and sortOrder, then shows the albums in that order. An
     * unrecognised label leaves the previous key and order in place and acts on them again. Both
     * year orders and most downloads go through sortAlbums; the two alphabetical orders are
     * handled here without comparing names.
     */
    public static void applySortSelection(AllAlbumsFragment fragment, String selected) {
        if (!selected.equals("Year (Ascending)")) {
            if (selected.equals("Year (Descending)")) {
                fragment.sortKey = "year";
                fragment.sortOrder = "1";
            } else if (selected.equals("Alphabetical (A to Z)")) {
                fragment.sortKey = "alphabetical";
                fragment.sortOrder = "0";
            } else if (selected.equals("Alphabetical (Z to A)")) {
                fragment.sortKey = "alphabetical";
                fragment.sortOrder = "1";
            } else if (selected.equals("Most Download")) {
                fragment.sortKey = "download";
                fragment.sortOrder = "0";
            }
        } else {
            fragment.sortKey = "year";
            fragment.sortOrder = "0";
        }
        // This condition is false exactly when the key is "year", so both year orders skip
        // straight to sortAlbums.
        if ((!fragment.sortKey.equals("year") || !fragment.sortOrder.equals("0")) && (!fragment.sortKey.equals("year") || !fragment.sortOrder.equals("1"))) {
            // Alphabetical orders reuse the list order instead of sorting again
            if (fragment.sortKey.equals("alphabetical") && fragment.sortOrder.equals("0")) {
                fragment.showAlbums(fragment.albums);
                Toast.makeText(fragment.getContext(), "Sorted by: " + selected, Toast.LENGTH_SHORT).show();
                return;
            }
            // Z to A shows a reversed copy of albums: [X, Y, Z] is shown as [Z, Y, X], while
            // albums itself keeps its order.
            if (fragment.sortKey.equals("alphabetical") && fragment.sortOrder.equals("1")) {
                JSONArray newArray = new JSONArray();
                for (int i = fragment.albums.length() - 1; i >= 0; i--) {
                    newArray.put(fragment.albums.optJSONObject(i));
                }
                Toast.makeText(fragment.getContext(), "Sorted by: " + selected, Toast.LENGTH_SHORT).show();
                fragment.showAlbums(newArray);
                return;
            }
            // Of the remaining pairs only download with "0" falls through to sortAlbums; any other
            // pair returns with nothing shown or reported.
            if (!fragment.sortKey.equals("download") || !fragment.sortOrder.equals("0")) {
                return;
            }
        }
        fragment.sortAlbums(fragment.sortKey, fragment.sortOrder, selected);
    }

    // Marks an album as downloaded when every saved file listed for it still exists
    public static void markDownloadedAlbums(AllAlbumsFragment fragment, JSONArray alArray) {
        for (int incrementDecrement = 0; incrementDecrement < alArray.length(); incrementDecrement++) {
            JSONObject jObjAlbum = alArray.optJSONObject(incrementDecrement);
            // A new AlbumDatabase is opened for every album to fetch the saved records for its
            // AlbumId.
            ArrayList<DownloadedAlbum> arrayList = new AlbumDatabase(fragment.getContext()).getAlbumsById(jObjAlbum.optString("AlbumId"));
            // An empty or "0" TotalBhajans counts as zero; any other value must parse as an int,
            // or Integer.parseInt throws.
            int totalBhajans = (jObjAlbum.optString("TotalBhajans").equals("0") || jObjAlbum.optString("TotalBhajans").isEmpty()) ? 0:Integer.parseInt(jObjAlbum.optString("TotalBhajans"));
            // set when one of the listed files is missing
            boolean isDonwnloaded = false;
            int albumDownloadedBhajan = 0;
            Log.d("Test", MiscUtils.newStringBuilder("CheckAlbumIsDownload-arrayList->").append(arrayList.size()).toString());
            // Only an album with exactly one saved record is checked; none or several mark it
            // "false".
            if (arrayList.size() == 1) {
                Log.d("Test", "CheckAlbumIsDownload-arrayList->size==1");
                String zipPath = arrayList.get(0).zipPath;
                Log.d("Test", "CheckAlbumIsDownload-ZipPath-" + zipPath);
                // zipPath holds comma-separated file paths; entries containing "fail" are skipped,
                // so they neither count as downloaded nor get checked on disk.
                String[] individulaPath = zipPath.split(",");
                MiscUtils.logAppendInt(MiscUtils.newStringBuilder("CheckAlbumIsDownload-individulaPath-"), individulaPath.length, "Test");
                for (int downloadIncrementDecrement = 0; downloadIncrementDecrement < individulaPath.length; downloadIncrementDecrement++) {
                    String filePath = individulaPath[downloadIncrementDecrement];
                    if (!filePath.contains("fail")) {
                        albumDownloadedBhajan++;
                        File f = new File(filePath);
                        Log.d("Test", MiscUtils.concatThreeStrings("CheckAlbumIsDownload-filePath-", filePath, "\tfile.exists()=").append(f.exists()).toString());
                        if (!f.exists()) {
                            isDonwnloaded = true;
                        }
                    }
                }
                MiscUtils.logAppendInt(MiscUtils.concatStringIntString("CheckAlbumIsDownload-_alArray.length()->", totalBhajans, "\tindividulaPath.length-"), individulaPath.length, "Test");
                // Downloaded only when every non-"fail" path exists and their count equals
                // TotalBhajans. Example: TotalBhajans 3 and zipPath "a.mp3,b.mp3,fail" give a
                // count of 2, so the flag is "false" even if both files exist.
                if (individulaPath.length != 0 && totalBhajans == albumDownloadedBhajan && !isDonwnloaded) {
                    try {
                        alArray.optJSONObject(incrementDecrement).put("isDownload", "true");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        alArray.optJSONObject(incrementDecrement).put("isDownload", "false");
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
                MiscUtils.logConcatBoolean("isDownloaded-", isDonwnloaded, "Test");
            } else {
                Log.d("Test", "CheckAlbumIsDownload-arrayList->size!=1");
                try {
                    alArray.optJSONObject(incrementDecrement).put("isDownload", "false");
                } catch (JSONException e3) {
                    e3.printStackTrace();
                }
            }
        }
        // The flags were written into the objects held by alArray itself, which now becomes the
        // list that sorts start from.
        fragment.albums = alArray;
        fragment.showAlbums(alArray);
    }

    /**
     * Sorts a copy of albums by one field and shows it, leaving albums unchanged. The key selects
     * the JSON field "Album", "Downloads" or "Year", falling back to "Bhajan" for any other key.
     * Text fields compare as strings, "Downloads" as integers with the largest first, and order
     * "1" then reverses the sorted result.
     */
    public final void sortAlbums(String ASCSort_or_DESCSort, String revert, String selected) {
        MiscUtils.logAppendString(MiscUtils.concatFiveStrings("CallSort-Type->", ASCSort_or_DESCSort, "\torder=", revert, "\tselector-"), selected, "Test");
        JSONArray jsonArray = albums;
        JSONArray sortedJsonArray = new JSONArray();
        ArrayList jsonValues = new ArrayList<>();
        int incrementDecrement = 0;
        while (incrementDecrement < jsonArray.length()) {
            // The loop advances only by the index that addArrayItemToListAndSum returns.
            incrementDecrement = MiscUtils.addArrayItemToListAndSum(jsonArray, incrementDecrement, jsonValues, incrementDecrement, 1);
        }
        Log.d("Test", MiscUtils.newStringBuilder("jsonArray.before-").append(String.valueOf(jsonArray.optJSONObject(0))).toString());
        System.out.println("Before Sorted JSONArray: " + jsonArray);
        final String finalKEY_NAME = ASCSort_or_DESCSort.equals("alphabetical") ? "Album" : ASCSort_or_DESCSort.equals("download") ? "Downloads" : ASCSort_or_DESCSort.equals("year") ? "Year" : "Bhajan";
        Log.d("Test", "finalKEY_NAME-" + finalKEY_NAME);
        final String str = finalKEY_NAME;
        Collections.sort(jsonValues, new Comparator<Object>() {
            @Override
            public int compare(Object a, Object b) {
                String valA = "";
                String valB = "";
                // Each element is re-parsed from its text; if either parse fails both values stay
                // empty, which compares as equal for text fields but makes Integer.parseInt throw
                // for "Downloads", as does a missing Downloads field.
                try {
                    JSONObject jVal = new JSONObject(a.toString());
                    JSONObject jA = new JSONObject(b.toString());
                    valA = jVal.optString(str);
                    valB = jA.optString(str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.d("Test", MiscUtils.concatFiveStrings("str1-", valA, "\tstr2-", valB, "\tcompae-").append(valA.compareTo(valB)).toString());
                // String.compareTo is case-sensitive and goes character by character, so "2010"
                // sorts after "1998" but "999" would sort after "1000".
                if (!str.equals("Downloads")) {
                    return valA.compareTo(valB);
                }
                // most downloaded first
                return Integer.compare(Integer.parseInt(valB), Integer.parseInt(valA));
            }
        });
        // The loop body is empty because addArrayItemAndSum both copies the element and returns the next
        // index.
        for (int i2 = 0; i2 < jsonArray.length(); i2 = MiscUtils.addArrayItemAndSum(jsonValues, i2, sortedJsonArray, i2, 1)) {
        }
        // Order "1" reverses after sorting: Year values 1998, 2001, 2010 are shown as 2010, 2001,
        // 1998.
        if (revert.equals("1")) {
            JSONArray descJsonArray = new JSONArray();
            for (int i3 = sortedJsonArray.length() - 1; i3 >= 0; i3--) {
                descJsonArray.put(sortedJsonArray.optJSONObject(i3));
            }
            sortedJsonArray = descJsonArray;
        }
        Log.d("Test", MiscUtils.newStringBuilder("jsonArray.after-").append(String.valueOf(sortedJsonArray.optJSONObject(0))).toString());
        Toast.makeText(getContext(), "Sorted by: " + selected, Toast.LENGTH_SHORT).show();
        showAlbums(sortedJsonArray);
    }

    /**
     * Undoes what onCreateView started: hides the placeholder container and stops all six shimmer
     * animations.
     */
    public final void hideShimmer() {
        shimmerContainer.setVisibility(View.GONE);
        shimmerLayout1.stopShimmer();
        shimmerLayout2.stopShimmer();
        shimmerLayout3.stopShimmer();
        shimmerLayout4.stopShimmer();
        shimmerLayout5.stopShimmer();
        shimmerLayout6.stopShimmer();
    }

    /**
     * Replaces the grid's adapter with a new one over the given array, without storing that array
     * in albums. Cards are 43% of the screen width: on a 1080-pixel display, 1080 × 0.43 = 464.4,
     * truncated to 464 pixels.
     */
    public final void showAlbums(JSONArray arrayAlbums) {
        Log.d("Test", MiscUtils.newStringBuilder("initAllAlbums-from-").append(fromScreen).append("\tarrayAlbums-").append(arrayAlbums.length()).toString());
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int cardWidth = (int) (((double) displayMetrics.widthPixels) * 0.43d);
        this.albumAdapter = new AllAlbumsGridAdapter(getContext(), cardWidth, arrayAlbums, new AlbumClickHandler(this));
        this.albumGrid.setAdapter(this.albumAdapter);
        hideShimmer();
    }

    /**
     * Runs before onCreateView, which depends on fromScreen holding the "from" argument.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fromScreen = getArguments().getString("from");
            MiscUtils.logAppendString(MiscUtils.newStringBuilder("from->"), fromScreen, "Test");
        }
    }

    /**
     * The grid's listener; AllAlbumsGridAdapter opens the tapped album through this$0.
     */
    public static class AlbumClickHandler implements AllAlbumsGridAdapter.AlbumClickListener {
        public final AllAlbumsFragment this$0;

        public AlbumClickHandler(AllAlbumsFragment fragment) {
            this$0 = fragment;
        }
    }

    /**
     * Logs the pause and otherwise leaves the grid and shimmer as they are.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.d("Test", "AllAlbumsFragment-onPause");
    }
}
