/*
 * Shows a grid of artists from a JSON array, with a search box, a sort dialog and shimmer
 * placeholders. onCreate picks the source: the saved search result's "artist" array when "from" is
 * "search", otherwise the "RANDOM25" argument or the stored "HomeScreen25" list. onCreateView
 * binds the views, retitles the shared HomeActivity toolbar and dims its bottom-bar items, then
 * sorts the array with ArtistComparator and shows it. allArtists keeps that sorted list, and
 * artists holds what is on screen. applySortOption switches artists between the sorted list and
 * its reverse, and each switch rebuilds the adapter through showArtists.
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
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArtistListFragment extends Fragment {
    /**
     * The list on screen. onCreate fills it from the arguments, and onCreateView replaces it with
     * a sorted copy.
     */
    public JSONArray artists = new JSONArray();
    public PreferenceHelper dataHelper;


    public EditText searchInput;

    public CardView sortButton;
    public LinearLayout searchSortLayout;


    public ArtistListAdapter artistAdapter;
    public FloatingActionButton fab;
    public View rootView;
    public View shimmerContainer;
    public ShimmerFrameLayout shimmerLayout1, shimmerLayout2, shimmerLayout3, shimmerLayout4, shimmerLayout5, shimmerLayout6;
    public GridView artistGrid;
    /**
     * Name-sorted list set in onCreateView. A to Z shows it as is, and Z to A reads it backwards,
     * so it must stay in ascending order.
     */
    public JSONArray allArtists = new JSONArray();
    /**
     * Empty until a sort option is chosen. While both this and sortOrder are empty, showSortDialog
     * leaves both radio buttons unchecked.
     */
    public String sortKey = "";

    /**
     * "0" means A to Z and "1" means Z to A, each paired with sortKey "artist".
     */
    public String sortOrder = "";
    /**
     * Taken from the "from" argument. Only the value "search" changes which array onCreate loads.
     */
    public String source = "";

    public ArtistListFragment() {
    }

    /**
     * The grid's listener; ArtistListAdapter opens the tapped artist's bhajans through outer.
     */
    public class ArtistClickHandler implements ArtistListAdapter.ArtistSelectionListener {
        public final ArtistListFragment outer = ArtistListFragment.this;
    }


    /**
     * Maps the two radio labels to sortKey "artist" with order "0" or "1". Any other label keeps
     * the previous key and order, so the last sort is applied again, or nothing happens if none
     * was chosen yet. Both branches build a fresh adapter through showArtists, so the
     * notifyDataSetChanged calls reach the new adapter.
     */
    public static void applySortOption(ArtistListFragment fragment, String value) {
        if (value.equals("Artist Name (A to Z)")) {
            fragment.sortKey = "artist";
            fragment.sortOrder = "0";
        } else if (value.equals("Artist Name (Z to A)")) {
            fragment.sortKey = "artist";
            fragment.sortOrder = "1";
        }
        Log.d("Test", "type-" + fragment.sortKey + "\tOrder-" + fragment.sortOrder);
        if (fragment.sortKey.equals("artist") && fragment.sortOrder.equals("0")) {
            // Only the A to Z branch hides the helper's loader.
            fragment.dataHelper.hideLoader();
            fragment.showArtists(fragment.allArtists);
            fragment.artists = fragment.allArtists;
            fragment.artistAdapter.notifyDataSetChanged();
            Toast.makeText(fragment.getContext(), "Sorted by: " + value, Toast.LENGTH_SHORT).show();
        } else if (fragment.sortKey.equals("artist") && fragment.sortOrder.equals("1")) {
            // Z to A is the name-sorted list in reverse order
            JSONArray newJsonArray = new JSONArray();
            // Walks allArtists from the end. For a sorted [A, B, C] this gives [C, B, A], while
            // allArtists keeps [A, B, C].
            for (int i = fragment.allArtists.length() - 1; i >= 0; i--) {
                newJsonArray.put(fragment.allArtists.optJSONObject(i));
            }
            fragment.artists = newJsonArray;
            Log.d("Test", "newJsonArray-" + newJsonArray.length());
            // Logs at most five pairs of reversed and ascending entries. The length check stops
            // early on short lists; with two artists, two pairs are logged.
            for (int i2 = 0; i2 < 5 && i2 < newJsonArray.length(); i2++) {
                Log.d("Test", "newJson=" + newJsonArray.optJSONObject(i2).toString());
                Log.d("Test", "SortedAscending=" + fragment.allArtists.optJSONObject(i2).toString());
            }
            Toast.makeText(fragment.getContext(), "Sorted by: " + value, Toast.LENGTH_SHORT).show();
            fragment.showArtists(fragment.artists);
            fragment.artistAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Opens the sort dialog with the radio button for the current sortKey and sortOrder checked.
     * The check-change listener is attached only after these initial checks, so pre-selecting a
     * button does not fire RadioCheckListener and re-sort the list.
     */
    public static void showSortDialog(ArtistListFragment fragment) {
        Dialog dialog = new Dialog(fragment.getContext());
        WindowManager.LayoutParams params = MiscUtils.configureDialog(dialog, R.layout.dialog_filter_for_artist, true);
        MiscUtils.copyDialogWindowAttributes(dialog, params);
        // The dialog takes the full width and the height of its content.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        RadioGroup radioGroup = (RadioGroup) MiscUtils.applyDialogParamsAndFindView(dialog, params, R.id.radioGroup);
        RadioButton aToZ = (RadioButton) dialog.findViewById(R.id.radioButtonArtistNameAToZ);
        RadioButton zToA = (RadioButton) dialog.findViewById(R.id.radioButtonArtistNameZToZ);
        // Both buttons are cleared first so that at most one ends up checked.
        aToZ.setChecked(false);
        zToA.setChecked(false);
        if (fragment.sortKey.isEmpty() && fragment.sortOrder.isEmpty()) {
            aToZ.setChecked(false);
        } else if (fragment.sortKey.equals("artist") && fragment.sortOrder.equals("0")) {
            aToZ.setChecked(true);
        } else if (fragment.sortKey.equals("artist") && fragment.sortOrder.equals("1")) {
            zToA.setChecked(true);
        }
        radioGroup.setOnCheckedChangeListener(new RadioCheckListener(fragment, dialog));
        dialog.show();
    }

    /**
     * Builds a new adapter on each call rather than updating the old one. Items are sized to 40%
     * of the display width, for example (int)(1080 * 0.4) = 432 pixels on a 1080-pixel-wide
     * screen. The six shimmer placeholders are then hidden and stopped.
     */
    public final void showArtists(JSONArray artists) {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = (int) (dm.widthPixels * 0.4d);
        this.artistAdapter = new ArtistListAdapter(getContext(), artists, width, new ArtistClickHandler());
        this.artistGrid.setAdapter(this.artistAdapter);
        this.shimmerContainer.setVisibility(View.GONE);
        this.shimmerLayout1.stopShimmer();
        this.shimmerLayout2.stopShimmer();
        this.shimmerLayout3.stopShimmer();
        this.shimmerLayout4.stopShimmer();
        this.shimmerLayout5.stopShimmer();
        this.shimmerLayout6.stopShimmer();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Theme "1" from preferences selects the light theme, and any other value the dark one. It
        // is set before the layout is inflated.
        if (PrefsHelper.getString(getContext(), "theme").equals("1")) {
            getContext().setTheme(R.style.LightTheme);
        } else {
            getContext().setTheme(R.style.DarkTheme);
        }
        this.rootView = inflater.inflate(R.layout.fragment_all_artist, container, false);
        this.dataHelper = new PreferenceHelper(getContext());
        // These calls write static views of HomeActivity, so that activity's views must already
        // exist when this fragment builds its view.
        HomeActivity.toolbarText.setText("Our Artist(s)");
        HomeActivity.toolbarText.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "josefin.ttf"), 0);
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
        this.fab = (FloatingActionButton) this.rootView.findViewById(R.id.fab);
        this.searchSortLayout = (LinearLayout) this.rootView.findViewById(R.id.searchSortLayout);
        this.artistGrid = (GridView) this.rootView.findViewById(R.id.rvArtist);
        this.searchInput = (EditText) this.rootView.findViewById(R.id.etSearch);
        this.sortButton = (CardView) this.rootView.findViewById(R.id.btnSortBy);
        this.shimmerContainer = this.rootView.findViewById(R.id.layoutShimmer);
        this.shimmerLayout1 = (ShimmerFrameLayout) this.rootView.findViewById(R.id.shimmerLayout1);
        this.shimmerLayout2 = (ShimmerFrameLayout) this.rootView.findViewById(R.id.shimmerLayout2);
        this.shimmerLayout3 = (ShimmerFrameLayout) this.rootView.findViewById(R.id.shimmerLayout3);
        this.shimmerLayout4 = (ShimmerFrameLayout) this.rootView.findViewById(R.id.shimmerLayout4);
        this.shimmerLayout5 = (ShimmerFrameLayout) this.rootView.findViewById(R.id.shimmerLayout5);
        this.shimmerLayout6 = (ShimmerFrameLayout) this.rootView.findViewById(R.id.shimmerLayout6);
        this.shimmerContainer.setVisibility(View.VISIBLE);
        this.shimmerLayout1.startShimmer();
        this.shimmerLayout2.startShimmer();
        this.shimmerLayout3.startShimmer();
        this.shimmerLayout4.startShimmer();
        this.shimmerLayout5.startShimmer();
        this.shimmerLayout6.startShimmer();
        this.shimmerContainer.setVisibility(View.VISIBLE);
        this.shimmerLayout1.startShimmer();
        this.shimmerLayout2.startShimmer();
        this.shimmerLayout3.startShimmer();
        this.shimmerLayout4.startShimmer();
        this.shimmerLayout5.startShimmer();
        this.shimmerLayout6.startShimmer();


        // Sort the artists by name before the first display
        JSONArray jsonArray = this.artists;
        JSONArray newJsonArray = new JSONArray();
        ArrayList<JSONObject> jsonValues = new ArrayList<>();
        // Copies the entries into a list so Collections.sort can order them by name.
        for (int i = 0; i < jsonArray.length(); i++) {
            jsonValues.add(jsonArray.optJSONObject(i));
        }
        Collections.sort(jsonValues, new ArtistComparator(this, "Artist"));
        // Uses the original array's length, which equals the list size because every entry was
        // copied.
        for (int i2 = 0; i2 < jsonArray.length(); i2++) {
            newJsonArray.put(jsonValues.get(i2));
        }
        // Both fields point to the same sorted array, so a later A to Z choice shows exactly this
        // order.
        this.artists = newJsonArray;
        this.allArtists = newJsonArray;
        showArtists(this.artists);


        this.fab.setOnClickListener(new ArtistSortClickListener(this));
        this.searchInput.addTextChangedListener(new ArtistSearchTextWatcher(this));

        this.sortButton.setOnClickListener(new ArtistSearchClickListener(this));
        return this.rootView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, artists stays the empty array from its initializer, and the grid
        // starts empty.
        if (getArguments() != null) {
            this.source = getArguments().getString("from");
            if (this.source.equals("search")) {
                try {
                    this.artists = new JSONArray();
                    try {
                        // The saved "Search" preference must hold a JSON object. A parse failure
                        // is logged and leaves artists empty, and a missing "artist" key also
                        // leaves it empty.
                        JSONObject jsonObject = new JSONObject(PrefsHelper.getString(getContext(), "Search"));
                        JSONArray jsonArray = new JSONArray();
                        if (jsonObject.has("artist")) {
                            this.artists = jsonObject.optJSONArray("artist");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else {
                String jsonArray2 = getArguments().getString("RANDOM25");
                try {
                    // The "RANDOM25" argument takes precedence. Only when it is absent is the
                    // stored "HomeScreen25" text parsed, and a parse failure keeps the previous
                    // array.
                    if (jsonArray2 != null) {
                        this.artists = new JSONArray(jsonArray2);
                    } else {
                        this.artists = new JSONArray(PrefsHelper.getString(getContext(), "HomeScreen25"));
                    }
                } catch (JSONException e3) {
                    e3.printStackTrace();
                }
            }
            StringBuilder sb = new StringBuilder();
            sb.append("RANDOM25->");
            MiscUtils.logArrayLength(this.artists, sb, "Test");
        }
    }
}
