/*
 * Shows the full lyrics list. onCreateView wires the views and listeners, shows a shimmer
 * placeholder and starts an asynchronous request. applyLyrics and loadInitialPage take a loaded
 * array, mark each entry and bind it through bindAdapter. Searching and sorting both read
 * allLyrics, write their result into filteredLyrics and rebuild the adapter, so a sort always
 * starts from the unfiltered list, never from the last search result. Tapping an item opens a
 * full-screen dialog whose FullscreenImageAdapter shows the entry as a zoomable image or, for PDF
 * addresses, in a WebView.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.Activity.LyricsSliderActivity;
import com.renlenia.ssd.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import soup.neumorphism.NeumorphButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/**
 * The fragment is also the list's scroll listener: onScroll records the last visible row and
 * onScrollStateChanged compares it with the adapter's last row when scrolling stops.
 */
public class AllLyricsFragment extends Fragment implements AbsListView.OnScrollListener {


    public View rootView;
    public EditText searchEditText;
    public ImageView cancelSearchIcon;
    public ListView lyricsList;
    public FloatingActionButton floatingButton;
    public LinearLayout searchSortLayout;
    public LyricsListAdapter songAdapter;
    public CardView sortButton;
    public ProgressBar progressBar;
    /**
     * Its hideLoader is called after search results and sorted results are bound.
     */
    public PreferenceHelper progressHelper;

    public TextView emptyText;
    /**
     * Working list after loading: the marked entries that search and sort read from and that
     * bindAdapter shows.
     */
    public JSONArray allLyrics = new JSONArray();
    /**
     * Holds the array as received, before loadInitialPage cuts allLyrics down to its first page.
     */
    public JSONArray sourceLyrics = new JSONArray();
    /**
     * Both are empty until a sort is chosen; sortKey "alphabetical" with sortOrder "0" means A to
     * Z and "1" means Z to A, and showFilterDialog reads them to check the matching radio button.
     */
    public String sortKey = "", sortOrder = "";

    public FullscreenImageAdapter sliderAdapter;
    /**
     * visibleCount is the size of the first page that applySearch copies into visibleLyrics,
     * capped at loadLimit.
     */
    public int visibleCount = 10;
    public int loadLimit = 50;

    public View layoutShimmer;
    public ShimmerFrameLayout shimmerLayout1, shimmerLayout2, shimmerLayout3, shimmerLayout4, shimmerLayout5, shimmerLayout6;

    /**
     * filteredLyrics holds the latest search or sort result and is what updateAdapter shows;
     * visibleLyrics and loadedCount track the first page of a search, and lastVisibleIndex is
     * written by onScroll.
     */
    public JSONArray visibleLyrics = new JSONArray();
    public JSONArray filteredLyrics = new JSONArray();
    public int loadedCount = 0;
    public int lastVisibleIndex = 0;

    public AllLyricsFragment() {
        new Handler();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The theme is put on the context before inflating, so the inflated layout picks up the
        // light theme only when the stored "theme" value is "1" and the dark theme for any other
        // value.
        if (PrefsHelper.getString(getContext(), "theme").equals("1")) {
            getContext().setTheme(R.style.LightTheme);
        } else {
            getContext().setTheme(R.style.DarkTheme);
        }
        rootView = inflater.inflate(R.layout.fragment_all_lyrics, container, false);
        // This screen changes views owned by HomeActivity: the toolbar title and font, all four
        // bottom tabs shown as inactive, the menu button hidden and the back button shown.
        // HomeActivity must have created these views before this runs.
        HomeActivity.toolbarText.setText("All Lyrics");
        Typeface typeface = Typeface.createFromAsset(
                getContext().getAssets(), "josefin.ttf");
        HomeActivity.toolbarText.setTypeface(typeface, Typeface.NORMAL);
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

        progressHelper = new PreferenceHelper(getContext());
        floatingButton = rootView.findViewById(R.id.fab);
        searchSortLayout = rootView.findViewById(R.id.searchSortLayout);
        lyricsList = rootView.findViewById(R.id.rvAllLyrics);
        searchEditText = rootView.findViewById(R.id.etSearch);
        cancelSearchIcon = rootView.findViewById(R.id.icon_cancel);
        sortButton = rootView.findViewById(R.id.btnSortBy);
        emptyText = rootView.findViewById(R.id.tvNo_bhajan);
        progressBar = rootView.findViewById(R.id.progressBar);
        cancelSearchIcon.setVisibility(View.GONE);
        // Needed so that onScroll and onScrollStateChanged receive this list's scroll events.
        lyricsList.setOnScrollListener(this);

        layoutShimmer = rootView.findViewById(R.id.layoutShimmer);
        shimmerLayout1 = rootView.findViewById(R.id.shimmerLayout1);
        shimmerLayout2 = rootView.findViewById(R.id.shimmerLayout2);
        shimmerLayout3 = rootView.findViewById(R.id.shimmerLayout3);
        shimmerLayout4 = rootView.findViewById(R.id.shimmerLayout4);
        shimmerLayout5 = rootView.findViewById(R.id.shimmerLayout5);
        shimmerLayout6 = rootView.findViewById(R.id.shimmerLayout6);
        layoutShimmer.setVisibility(View.VISIBLE);
        shimmerLayout1.startShimmer();
        shimmerLayout2.startShimmer();
        shimmerLayout3.startShimmer();
        shimmerLayout4.startShimmer();
        shimmerLayout5.startShimmer();
        shimmerLayout6.startShimmer();


        // Each listener gets the fragment itself and calls back into its static helpers and
        // fields.
        floatingButton.setOnClickListener(new OwnerClickListener(this));

        cancelSearchIcon.setOnClickListener(new ClearSearchListener(this));
        searchEditText.addTextChangedListener(new AllLyricsSearchTextWatcher(this));
        searchEditText.setOnEditorActionListener(new AllLyricsEditorActionListener(this));
        sortButton.setOnClickListener(new AllLyricsSearchClickListener(this));

        showShimmer();
        ApiService getResponse = ApiClient2.getRetrofit().create(ApiService.class);
        // The request is asynchronous, and AllLyricsLoadCallback receives the result later. Until
        // then the list is empty and the shimmer stays visible.
        getResponse.getAllLyrics(PrefsHelper.getAuthToken(getContext()), "application/json").enqueue(new AllLyricsLoadCallback(this));


        return rootView;

    }

    /**
     * Stores the loaded array and marks every entry with isDownload "false" and from "init".
     * Because org.json's optJSONObject returns the stored object, the marks also land in the
     * entries of sourceLyrics, which shares them. An empty array hides the list and shows the
     * empty text; in both cases bindAdapter rebuilds the adapter and hides the shimmer.
     */
    public static void applyLyrics(AllLyricsFragment fragment, JSONArray lyrics) {
        JSONArray arrayinit;
        fragment.sourceLyrics = lyrics;
        fragment.allLyrics = lyrics;
        arrayinit = new JSONArray();

        for (int i = 0; i < lyrics.length(); i++) {
            JSONObject objectinit = lyrics.optJSONObject(i);
            try {
                objectinit.put("isDownload", "false");
                objectinit.put("from", "init");
                arrayinit.put(objectinit);
            } catch (JSONException err) {
                err.printStackTrace();
            }
        }

        fragment.allLyrics = arrayinit;
        MiscUtils.logArrayLength(fragment.allLyrics, MiscUtils.newStringBuilder("FINAL_ARRAY1="), "Test");
        if (fragment.allLyrics.length() > 0) {
            fragment.lyricsList.setVisibility(View.VISIBLE);
            fragment.emptyText.setVisibility(View.GONE);

        } else {
            fragment.lyricsList.setVisibility(View.GONE);
            fragment.emptyText.setVisibility(View.VISIBLE);
        }
        fragment.bindAdapter();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The context must be an Activity, since it is cast to one to reach the focused view's window
     * token.
     */
    public static void hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = ((Activity) context).getWindow().getCurrentFocus();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Works like applyLyrics but marks and keeps only the first 50 entries of sourceLyrics in
     * allLyrics; for example, 180 loaded entries leave 50 in the list while sourceLyrics still
     * holds all 180. Search and sort then work on those 50 only.
     */
    public static void loadInitialPage(AllLyricsFragment fragment) {
        fragment.allLyrics = fragment.sourceLyrics = fragment.sourceLyrics;
        JSONArray arrayinit = new JSONArray();
        JSONArray visibleLyrics2 = new JSONArray();
        for (int i = 0; i < 50 && i < fragment.sourceLyrics.length(); i++) {
            JSONObject objectinit = fragment.sourceLyrics.optJSONObject(i);
            try {
                objectinit.put("isDownload", "false");
                objectinit.put("from", "init");
                arrayinit.put(objectinit);
            } catch (JSONException err) {
                err.printStackTrace();
            }
        }

        fragment.allLyrics = arrayinit;
        MiscUtils.logArrayLength(fragment.allLyrics, MiscUtils.newStringBuilder("FINAL_ARRAY1="), "Test");
        if (fragment.allLyrics.length() > 0) {
            fragment.lyricsList.setVisibility(View.VISIBLE);
            fragment.emptyText.setVisibility(View.GONE);

        } else {
            fragment.lyricsList.setVisibility(View.GONE);
            fragment.emptyText.setVisibility(View.VISIBLE);
        }
        fragment.bindAdapter();
    }

    /**
     * Static entry point for code that only needs the placeholder stopped.
     */
    public static void stopLoading(AllLyricsFragment fragment) {
        fragment.hideShimmer();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, with row 40 at the top and 10 rows on screen, the last visible index is 49.
        int totalVisibleItemCount = firstVisibleItem + visibleItemCount;
        lastVisibleIndex = totalVisibleItemCount - 1;


    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Reads songAdapter, so it relies on an adapter having been set by bindAdapter,
        // updateAdapter or applySearch.
        int itemsLastIndex = songAdapter.getCount() - 1;

        MiscUtils.logAppendInt(MiscUtils.concatStringIntString("LOADMOREloading...1: itemsLastIndex:", itemsLastIndex, "\tvisibleLastIndex:"), lastVisibleIndex, "Test");

        // Reaching the end only writes a log line; no further rows are loaded here.
        if (scrollState == SCROLL_STATE_IDLE && lastVisibleIndex == itemsLastIndex) {

            Log.d("Test", "LOADMOREloading...2");
        }


    }

    /**
     * Binds allLyrics with an inline click handler. Before the dialog opens, that handler copies
     * the entry's LyricsLiked value into "liked", which the slider reads to pick the heart icon.
     * The dialog gets a one-element array holding only the tapped entry.
     */
    public final void bindAdapter() {
        songAdapter = new LyricsListAdapter(getContext(), allLyrics, -1, new LyricsListAdapter.ItemActionListener() {

            @Override
            public void onItemAction(JSONObject object, int position) {
                Log.d("Test", MiscUtils.newStringBuilder("onImageItemClicked-itemCLick-").append(object.toString()).append("\tposition-").append(position).toString());
                Intent intent = new Intent(getContext(), LyricsSliderActivity.class);
                try {
                    object.put("liked", object.optString("LyricsLiked"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                intent.putExtra("position", position);
                JSONArray arrayLyrics = new JSONArray();
                arrayLyrics.put(object);
                intent.putExtra("data", arrayLyrics.toString());
                openLyricsDialog(AllLyricsFragment.this, object, arrayLyrics, position);

            }
        });
        lyricsList.setAdapter(songAdapter);
        lyricsList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        hideShimmer();
    }

    /**
     * Shows filteredLyrics, which sortLyrics fills, and clears both the shimmer and the loader.
     */
    public final void updateAdapter() {
        Log.d("Test", MiscUtils.newStringBuilder("setAdapter1=1stObj=").append(filteredLyrics.optJSONObject(0)).toString());
        songAdapter = new LyricsListAdapter(getContext(), filteredLyrics, -1, new LyricsItemClickListener(this));
        hideShimmer();
        progressHelper.hideLoader();

        lyricsList.setAdapter(songAdapter);
        lyricsList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    /**
     * Static bridge used from the inline click handler; it forwards only the array and the
     * position to showLyricsDialog.
     */
    public static void openLyricsDialog(AllLyricsFragment fragment, JSONObject object, JSONArray arrayImages, int position) {
        fragment.showLyricsDialog(arrayImages, position);
    }


    /**
     * Opens a full-screen dialog that pages through arrayImages horizontally. PagerSnapHelper
     * makes each swipe stop on exactly one item.
     */
    public final void showLyricsDialog(JSONArray arrayImages, int position) {
        final Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar);
        WindowManager.LayoutParams lp = MiscUtils.configureDialog(dialog, R.layout.dialog_invidual_lyrics, true);
        MiscUtils.copyDialogWindowAttributes(dialog, lp);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        JSONArray arrayLyrics = new JSONArray();
        JSONObject mapCollaborator = new JSONObject();

        Toolbar toolbar = dialog.findViewById(R.id.toolbar);

        TextView toolbarText = toolbar.findViewById(R.id.toolbar_Text);
        toolbarText.setText("Lyrics");

        CardView buttonBack = toolbar.findViewById(R.id.flat_image_view_back_button);
        NeumorphButton buttonMenu = toolbar.findViewById(R.id.flat_image_view2);
        buttonBack.setOnClickListener(new DialogDismissListener(this, dialog));

        RecyclerView rvList = dialog.findViewById(R.id.rvList);

        String title = mapCollaborator.optString("Album");

        new PagerSnapHelper().attachToRecyclerView(rvList);

        Log.d("Test", "arrayImages-" + arrayImages.length() + "\tposition-" + position);
        Log.d("Test", "arrayImages-" + arrayImages.toString());

        try {
            JSONObject jsonObj = new JSONObject("");
            Log.d("Test", "objectLyrics-" + jsonObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The constructor sets none of the adapter's fields, so activity, lyricsText, context and
        // lyrics must be assigned before setAdapter; onBindViewHolder uses all four and overwrites
        // the dialog title with each bound entry's Lyrics text.
        sliderAdapter = new FullscreenImageAdapter(null);

        sliderAdapter.activity = getActivity();
        sliderAdapter.lyricsText = toolbarText;
        sliderAdapter.context = getContext();
        sliderAdapter.lyrics = arrayImages;

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(manager);
        rvList.setHasFixedSize(true);
        rvList.setAdapter(sliderAdapter);
        // Jumps straight to the requested item before the dialog is shown.
        rvList.scrollToPosition(position);

        dialog.show();
    }

    public final void showShimmer() {
        layoutShimmer.setVisibility(View.VISIBLE);
        shimmerLayout1.startShimmer();
        shimmerLayout2.startShimmer();
        shimmerLayout3.startShimmer();
        shimmerLayout4.startShimmer();
        shimmerLayout5.startShimmer();
        shimmerLayout6.startShimmer();
    }

    public final void hideShimmer() {
        layoutShimmer.setVisibility(View.GONE);
        shimmerLayout1.stopShimmer();
        shimmerLayout2.stopShimmer();
        shimmerLayout3.stopShimmer();
        shimmerLayout4.stopShimmer();
        shimmerLayout5.stopShimmer();
        shimmerLayout6.stopShimmer();
    }

    /**
     * Filters allLyrics and keeps each entry that MiscUtils.arrayItemContainsIgnoreCase reports as
     * matching the keyword in its Lyrics or Album field and that has a non-empty BhajanId. The
     * matches replace filteredLyrics, so a new search always starts again from allLyrics.
     */
    public static void applySearch(AllLyricsFragment fragment, String keyword) {

        fragment.showShimmer();
        JSONArray array = new JSONArray();
        JSONArray arrayFilter = new JSONArray();

        MiscUtils.logArrayLength(fragment.allLyrics, MiscUtils.newStringBuilder("SetSearch:FINAL_ARRAY:"), "Test");
        for (int i = 0; i < fragment.allLyrics.length(); i++) {
            if (MiscUtils.arrayItemContainsIgnoreCase(fragment.allLyrics, i, "Lyrics", keyword) ||

                    MiscUtils.arrayItemContainsIgnoreCase(fragment.allLyrics, i, "Album", keyword)
            ) {

                JSONObject object = fragment.allLyrics.optJSONObject(i);

                String filePath = object.optString("Location");

                String year;
                int year2;
                if (!object.optString("Year").isEmpty()) {
                    year = object.optString("Year");
                    year2 = Integer.parseInt(year);
                }
                if (!object.optString("BhajanId").isEmpty()) {
                    array.put(object);


                }
            }


        }
        MiscUtils.logArrayLength(array, MiscUtils.newStringBuilder("SetSearch:arrayFilter="), "Test");

        fragment.filteredLyrics = array;
        fragment.loadedCount = 0;
        fragment.visibleLyrics = new JSONArray();
        // The first page is the match count capped at loadLimit: 120 matches give visibleCount 50
        // and loadedCount 50, and 7 matches give 7.
        if (fragment.filteredLyrics.length() >= fragment.loadLimit) {
            fragment.visibleCount = fragment.loadLimit;
        } else {
            fragment.visibleCount = array.length();
        }
        for (int i = 0; i < fragment.visibleCount; i++) {
            fragment.visibleLyrics.put(array.optJSONObject(i));
            fragment.loadedCount++;
        }

        // The adapter gets the whole filteredLyrics, so every match is listed; visibleLyrics only
        // records the first page.
        fragment.songAdapter = new LyricsListAdapter(fragment.getContext(), fragment.filteredLyrics, -1, new AllLyricsItemClickListener(fragment));
        fragment.hideShimmer();
        fragment.progressHelper.hideLoader();
        fragment.lyricsList.setAdapter(fragment.songAdapter);
        fragment.lyricsList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

    }

    /**
     * Turns the chosen radio label into sortKey and sortOrder. Any other label leaves the previous
     * values in place. If no alphabetical sort was ever set, the method returns before sorting,
     * and the shimmer it started stays visible.
     */
    public static void onSortSelected(AllLyricsFragment fragment, String radioText) {
        fragment.showShimmer();
        if (radioText.equals("Alphabetical (A to Z)")) {
            fragment.sortKey = "alphabetical";
            fragment.sortOrder = "0";
        } else if (radioText.equals("Alphabetical (Z to A)")) {
            fragment.sortKey = "alphabetical";
            fragment.sortOrder = "1";
        }
        if (fragment.sortKey.equals("alphabetical") && fragment.sortOrder.equals("0")) {
            fragment.loadedCount = 0;
            fragment.visibleLyrics = new JSONArray();
        } else if (fragment.sortKey.equals("alphabetical") && fragment.sortOrder.equals("1")) {
            fragment.loadedCount = 0;
            fragment.visibleLyrics = new JSONArray();
        } else {
            return;
        }
        fragment.sortLyrics(fragment.sortKey, fragment.sortOrder, radioText);
    }

    /**
     * Builds the sort dialog, pre-checks the radio button that matches the current sortKey and
     * sortOrder, and hands later choices to RadioChangeListener together with the dialog.
     */
    public static void showFilterDialog(AllLyricsFragment fragment) {
        final Dialog dialog = new Dialog(fragment.getContext());
        WindowManager.LayoutParams lp = MiscUtils.configureDialog(dialog, R.layout.dialog_filter_for_alllyrics, true);
        MiscUtils.copyDialogWindowAttributes(dialog, lp);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        RadioGroup radioGroup = (RadioGroup) MiscUtils.applyDialogParamsAndFindView(dialog, lp, R.id.radioGroup);
        RadioButton rbAlphabeticalAZ = dialog.findViewById(R.id.radioButtonAlphabeticalAToZ);
        RadioButton rbAlphabeticalZA = dialog.findViewById(R.id.radioButtonAlphabeticalZToA);

        rbAlphabeticalAZ.setChecked(false);
        rbAlphabeticalZA.setChecked(false);
        if (fragment.sortKey.equals("alphabetical") && fragment.sortOrder.equals("0")) {
            rbAlphabeticalAZ.setChecked(true);
        } else if (fragment.sortKey.equals("alphabetical") && fragment.sortOrder.equals("1")) {
            rbAlphabeticalZA.setChecked(true);
        }

        radioGroup.setOnCheckedChangeListener(new RadioChangeListener(fragment, dialog));

        dialog.show();
    }


    /**
     * Sorts a copy of allLyrics by the "Lyrics" field when the key is "alphabetical" and by
     * "Bhajan" otherwise. For order "1" it reverses the result, then shows it through
     * filteredLyrics and updateAdapter. Any earlier search filter is dropped, because the source
     * is allLyrics.
     */
    public final void sortLyrics(String sortKey, String sortOrder, String radioText) {
        JSONArray bhajanArray = allLyrics;
        String key = "";

        JSONArray sortedJsonArray = new JSONArray();

        ArrayList<Object> jsonValues = new ArrayList<>();
        // the helper copies entry i into the list and returns the next index
        for (int i = 0; i < bhajanArray.length(); i = MiscUtils.addArrayItemToListAndSum(bhajanArray, i, jsonValues, i, 1)) {
        }
        System.out.println("Before Sorted JSONArray: " + bhajanArray);


        if (sortKey.equals("alphabetical")) {
            key = "Lyrics";
        } else {
            key = "Bhajan";
        }
        final String finalKey = key;

        // String.compareTo compares UTF-16 code units and is case-sensitive, so "Zeal" sorts
        // before "apple". An entry without the field compares as "", so it comes first in A to Z
        // and last in Z to A.
        Collections.sort(jsonValues, new Comparator<Object>() {

            @Override
            public int compare(final Object a, final Object b) {
                String valA = "";
                String valB = "";
                try {
                    // Each comparison parses both objects again from their JSON text, so the
                    // comparator works on the list's Object elements without casting them.
                    JSONObject objA = new JSONObject(a.toString());
                    JSONObject objB = new JSONObject(b.toString());
                    valA = objA.optString(finalKey);
                    valB = objB.optString(finalKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return valA.compareTo(valB);

            }
        });
        // the helper puts list entry i into the array and returns the next index
        for (int i = 0; i < bhajanArray.length(); i = MiscUtils.addArrayItemAndSum(jsonValues, i, sortedJsonArray, i, 1)) {
        }
        if (sortOrder.equals("1")) {
            JSONArray sortedJsonArray1 = new JSONArray();
            // Walking backwards turns the ascending list into a descending one, so [A, B, C]
            // becomes [C, B, A].
            for (int i = sortedJsonArray.length() - 1; i >= 0; i--) {
                sortedJsonArray1.put(sortedJsonArray.optJSONObject(i));
            }
            sortedJsonArray = sortedJsonArray1;
        }
        Toast.makeText(getContext(), "Sorted by: " + radioText, Toast.LENGTH_SHORT).show();

        filteredLyrics = sortedJsonArray;
        updateAdapter();
    }

    /**
     * Pager adapter for the lyrics dialog: each page is one entry, shown as a zoomable image or as
     * a PDF in a WebView, with download and like icons.
     */
    public static class FullscreenImageAdapter extends RecyclerView.Adapter {


        public JSONArray lyrics;
        public Activity activity;
        public PreferenceHelper progressHelper;
        public Context context;
        public TextView lyricsText;

        public FullscreenImageAdapter(AllLyricsLoadCallback callback) {

        }

        @Override
        public int getItemCount() {
            // Needs lyrics to be set first; the dialog assigns it before attaching the adapter.
            return lyrics.length();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemLayout;
            // A new PreferenceHelper is made each time a holder is created, using the activity
            // assigned by showLyricsDialog.
            progressHelper = new PreferenceHelper(activity);
            itemLayout = MiscUtils.inflateView(parent, R.layout.row_fullscreen_image_live, parent, false);
            ImageViewHolder holder = new ImageViewHolder(itemLayout);
            return holder;
        }

        /**
         * Holds one page's views; the image and the WebView share the page, and only one of them
         * is visible at a time.
         */
        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public GestureImageView image;
            public ImageView downloadButton;
            public ImageView downloadedButton;
            public ImageView likeButton;
            public WebView pdfView;


            public ImageViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.imgDisplay);
                downloadButton = itemView.findViewById(R.id.imageview_download);
                downloadedButton = itemView.findViewById(R.id.imageview_downloaded1);
                likeButton = itemView.findViewById(R.id.imageview_like);
                pdfView = itemView.findViewById(R.id.tvPDF);

            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageViewHolder viewHolder = (ImageViewHolder) holder;
            JSONObject isObject = lyrics.optJSONObject(position);
            MiscUtils.logJsonObjectToString(isObject, MiscUtils.newStringBuilder("object-"), "Test");
            String bhajanName = isObject.optString("Lyrics");
            lyricsText.setText(bhajanName);

            // The address is built by MiscUtils.buildStringFromJson from the entry's Location
            // field and a StringBuilder that starts with the API host.
            String playURL = MiscUtils.buildStringFromJson(isObject, "Location", new StringBuilder().append(ApiClient2.host("https://www.app-server.example/")));
            // PDFs are shown through the Google Drive viewer, anything else as an image

            if (playURL.endsWith("pdf") || playURL.contains("PDF")) {
                viewHolder.pdfView.setVisibility(View.VISIBLE);
                viewHolder.image.setVisibility(View.GONE);
                viewHolder.pdfView.setWebViewClient(new LyricsWebViewClient(this));

                // Spaces become %20; the whole address is then encoded as the viewer's url
                // parameter.
                playURL = playURL.replaceAll(" ", "%20");

                viewHolder.pdfView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(playURL));
            } else {
                viewHolder.pdfView.setVisibility(View.GONE);
                viewHolder.image.setVisibility(View.VISIBLE);

                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(activity);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setColorFilter(ContextCompat.getColor(
                        activity, R.color.orange), PorterDuff.Mode.SRC_IN);
                circularProgressDrawable.setCenterRadius(30f);
                circularProgressDrawable.start();

                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(circularProgressDrawable);
                requestOptions.error(R.drawable.app_icon);
                // With the memory cache skipped, each rebind loads the image again, showing the
                // orange spinner until then and the app icon if loading fails.
                requestOptions.skipMemoryCache(true);
                requestOptions.fitCenter();
                Glide.with(activity).load(playURL).apply(requestOptions)
                        .into(viewHolder.image);


            }


            // An entry shows the downloaded icon when its isDownload is "true" in any case;
            // entries marked by applyLyrics or loadInitialPage carry "false" and pass both checks
            // without changing the icons.
            if (MiscUtils.logAndCompareIgnoreCase(isObject, "isDownload", MiscUtils.newStringBuilder("isDownload-"), "Test",
                    "isDownload", "true") && isObject.optString("from").equalsIgnoreCase("notify")
            ) {
                viewHolder.downloadedButton.setVisibility(View.VISIBLE);
                viewHolder.downloadButton.setVisibility(View.GONE);

            }
            if (isObject.optString("isDownload").equalsIgnoreCase("true")) {
                viewHolder.downloadedButton.setVisibility(View.VISIBLE);
                viewHolder.downloadButton.setVisibility(View.GONE);

            }
            // The liked state sits in a one-element array so AllLyricsLikeCallback can change it and
            // this page can see the change.
            final boolean[] favorit = {false};
            // The "liked" value was copied from LyricsLiked in bindAdapter; only "1" shows the red
            // heart.
            if (isObject.optString("liked").equalsIgnoreCase("1")) {
                favorit[0] = true;
                viewHolder.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg_red));
            } else {
                viewHolder.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg));
            }
            if (favorit[0]) {
                viewHolder.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg_red));

            } else {
                viewHolder.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg));

            }
            // The listener gets the entry, the shared flag, the holder and the position, so it can
            // update this page's heart after a click.
            viewHolder.likeButton.setOnClickListener(new AllLyricsLikeClickListener(this, isObject, favorit, viewHolder, position));


        }

        @Override
        public int getItemViewType(final int position) {
            // Every page uses the same layout, so one view type is enough.
            return 0;
        }


    }


}
