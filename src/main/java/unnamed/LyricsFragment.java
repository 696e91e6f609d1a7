/*
 * Shows a list of lyrics albums built from an authenticated API response, with search and sort
 * views on top. onCreateView restyles the host activity's shared toolbar and tab widgets, binds
 * the views, starts six shimmer placeholders and enqueues the album-lyrics request with
 * LyricsLoadCallback. Two response handlers flatten the same three JSON sections:
 * processLyricsResponse sorts them by album into sortedLyrics for lyricsList, while
 * processSearchResponse keeps them unsorted in allLyrics for searchList. A sort choice flows from
 * showSortDialog through applySortSelection, which records sortKey and sortOrder, into sortLyrics,
 * which re-sorts allLyrics and shows the result in searchList.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.Activity.LyricsDescriptionActivity;
import com.renlenia.ssd.R;

import fastscroll.app.fastscrollalphabetindex.AlphabetIndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The two recycler views share one screen area: lyricsList holds the album-sorted default list and
 * searchList holds search and sort results. showDefaultList and sortLyrics each make one of them
 * visible and hide the other.
 */
public class LyricsFragment extends Fragment implements View.OnClickListener {

    public View rootView;

    public FloatingActionButton fab;
    public LinearLayout sideIndexLayout;
    /**
     * Album titles gathered while flattening a lyrics response, prefixed with "#" for the
     * AkhandDhuniSahib and SatramChalisa sections; processLyricsResponse replaces the whole list
     * on each response.
     */
    public ArrayList<String> albumTitles;
    /**
     * The same titles gathered by processSearchResponse, rebuilt on each call.
     */
    public ArrayList<String> searchAlbumTitles;
    public AlphabetIndexFastScrollRecyclerView lyricsList;
    public AlphabetIndexFastScrollRecyclerView searchList;

    public AlbumListAdapter searchAdapter;
    public PreferenceHelper localStorage;
    public EditText searchEditText;
    public CardView sortByCard;
    public LinearLayout searchSortLayout;
    public View shimmerContainer;
    public ShimmerFrameLayout shimmerLayout1;
    public ShimmerFrameLayout shimmerLayout2;
    public ShimmerFrameLayout shimmerLayout3;
    public ShimmerFrameLayout shimmerLayout4;
    public ShimmerFrameLayout shimmerLayout5;
    public ShimmerFrameLayout shimmerLayout6;
    /**
     * Current sort choice: key "year", "alphabetical" or "download", and order "0" to keep the
     * sorted order or "1" to reverse it. Both stay empty until applySortSelection sets them.
     */
    public String sortKey = "", sortOrder = "";

    /**
     * Unsorted merged array from processSearchResponse and the only input to sortLyrics; it is
     * empty until that response arrives.
     */
    public JSONArray allLyrics = new JSONArray();
    /**
     * Album-sorted merged array from processLyricsResponse, which showDefaultList displays.
     */
    public JSONArray sortedLyrics = new JSONArray();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
    }

    public LyricsFragment() {

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // A stored theme of "1" selects the light theme and any other value the dark one, applied
        // to the context before the layout is inflated.
        if(PrefsHelper.getString(getContext(),"theme").equals("1")){
            getContext().setTheme(R.style.LightTheme);
        }else{
            getContext().setTheme(R.style.DarkTheme);
        }

        rootView = inflater.inflate(R.layout.fragment_lyrics, container, false);
        localStorage = new PreferenceHelper(getContext());

        // The toolbar, tab labels and icons are static views of HomeActivity. All four tabs get
        // their deactive color and icon, and the menu button is swapped for a back button.
        HomeActivity.toolbarText.setText("Lyrics");

        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "josefin.ttf");
        HomeActivity.toolbarText.setTypeface(font, Typeface.NORMAL);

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
        searchEditText = (EditText) rootView.findViewById(R.id.etSearch);
        searchSortLayout = (LinearLayout) rootView.findViewById(R.id.searchSortLayout);
        fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        lyricsList = (AlphabetIndexFastScrollRecyclerView) rootView.findViewById(R.id.listview);
        sortByCard = (CardView) rootView.findViewById(R.id.btnSortBy);
        searchList = (AlphabetIndexFastScrollRecyclerView) rootView.findViewById(R.id.listviewSearch);
        sideIndexLayout = (LinearLayout) rootView.findViewById(R.id.side_index);

        // Seeds the title list with one entry; processLyricsResponse replaces the whole list when
        // data arrives.
        albumTitles = new ArrayList<>();
        searchAlbumTitles = new ArrayList<>();
        albumTitles.add("Diary of a Wimpy Kid 6: Cabin Fever");

        Collections.sort(albumTitles);

        shimmerContainer = rootView.findViewById(R.id.layoutShimmer);
        shimmerLayout1 = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmerLayout1);
        shimmerLayout2 = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmerLayout2);
        shimmerLayout3 = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmerLayout3);
        shimmerLayout4 = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmerLayout4);
        shimmerLayout5 = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmerLayout5);
        shimmerLayout6 = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmerLayout6);
        // The placeholders keep running until hideShimmer, which processLyricsResponse calls after
        // it shows the list.
        shimmerContainer.setVisibility(View.VISIBLE);
        shimmerLayout1.startShimmer();
        shimmerLayout2.startShimmer();
        shimmerLayout3.startShimmer();
        shimmerLayout4.startShimmer();
        shimmerLayout5.startShimmer();
        shimmerLayout6.startShimmer();
        // Starts on the default list with the search results hidden.
        lyricsList.setVisibility(View.VISIBLE);
        searchList.setVisibility(View.GONE);

        searchEditText.addTextChangedListener(new LyricsSearchTextWatcher(this));
        sortByCard.setOnClickListener(new SortButtonListener(this));


        // Load the lyrics from the API
        shimmerContainer.setVisibility(View.VISIBLE);
        shimmerLayout1.startShimmer();
        shimmerLayout2.startShimmer();
        shimmerLayout3.startShimmer();
        shimmerLayout4.startShimmer();
        shimmerLayout5.startShimmer();
        shimmerLayout6.startShimmer();
        // Passes the stored auth token and "application/json" to the request. enqueue returns at
        // once, and LyricsLoadCallback receives the result asynchronously while the shimmer keeps
        // running.
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        apiService.getAlbumLyrics(PrefsHelper.getAuthToken(getContext()), "application/json")
                .enqueue(new LyricsLoadCallback(this));

        getResources().getStringArray(R.array.fruits_array);

        fab.setOnClickListener(new LyricsSortClickListener(this));


        return rootView;
    }

    /**
     * The detail screen gets the album as its JSON text under "data", with "from" set to
     * "alllyrics".
     */
    public final void startLyricsDetail(JSONObject jsonObject) {
        Intent lyricsDetail = new Intent(getContext(), LyricsDescriptionActivity.class);
        lyricsDetail.putExtra("data", jsonObject.toString());
        lyricsDetail.putExtra("from", "alllyrics");
        startActivity(lyricsDetail);
    }

    /**
     * Sorts a copy of allLyrics by one field, reverses it when srtOrder is "1", and shows it in
     * searchList with a toast naming toastString. Keys map to fields: "alphabetical" to Album,
     * "download" to Downloads, "year" to Year, and anything else to Bhajan. Example: key "year"
     * and order "1" with years "2005" and "2019" sort to 2005, 2019, then reverse to 2019, 2005.
     * allLyrics itself keeps its order.
     */
    public final void sortLyrics(final String srtKey, final String srtOrder, final String toastString) {

        Log.d("Test", "CallSort-Type->" + srtKey + "\torder=" + srtOrder + "\tselector-" + toastString);
        JSONArray jsonArray = allLyrics;
        final JSONArray finalArray = new JSONArray();
        ArrayList<Object> aList = new ArrayList<Object>();
        // optJSONObject yields null for a non-object entry, so the list may hold nulls.
        for (int i = 0; i < jsonArray.length(); i++) {
            aList.add(jsonArray.optJSONObject(i));
        }
        Log.d("Test", "jsonArray.before-" + String.valueOf(jsonArray.optJSONObject(0)));
        System.out.println("Before Sorted JSONArray: " + jsonArray);

        final String finalKEY_NAME;
        if (srtKey.equals("alphabetical")) {
            finalKEY_NAME = "Album";
        } else if (srtKey.equals("download")) {
            finalKEY_NAME = "Downloads";
        } else if (srtKey.equals("year")) {
            finalKEY_NAME = "Year";
        } else {
            finalKEY_NAME = "Bhajan";
        }
        Log.d("Test", "finalKEY_NAME-" + finalKEY_NAME);

        Collections.sort(aList, new Comparator() {
            public int compare(Object a, Object b) {
                String str1 = "";
                String str2 = "";
                try {
                    // Each comparison re-parses both objects from their JSON text. A parse
                    // failure, or a null entry whose toString throws, is caught and leaves that
                    // side as an empty string.
                    JSONObject jsonObjectA = new JSONObject(a.toString());
                    JSONObject jsonObjectB = new JSONObject(b.toString());
                    str1 = jsonObjectA.optString(finalKEY_NAME);
                    str2 = jsonObjectB.optString(finalKEY_NAME);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                Log.d("Test", "str1-" + str1 + "\tstr2-" + str2 + "\tcompae-" + str1.compareTo(str2));

                // Download counts are compared as numbers, highest first
                if (finalKEY_NAME.equals("Downloads")) {
                    // An empty count sorts after a non-empty one, because Boolean.compare(true,
                    // false) is 1. Two empty counts compare equal. Non-empty counts must parse as
                    // an int, or parseInt throws out of the sort.
                    if (str1.isEmpty() || str2.isEmpty()) {
                        return Boolean.compare(str1.isEmpty(), str2.isEmpty());
                    }
                    // The arguments are swapped to get descending order: counts "5" and "12" give
                    // compare(12, 5) = 1, so "12" comes first.
                    return Integer.compare(Integer.parseInt(str2), Integer.parseInt(str1));
                } else {
                    // Other fields compare as text. So "999" sorts after "2005", and uppercase
                    // letters come before lowercase, putting "Zeal" before "apple".
                    return str1.compareTo(str2);
                }

            }
        });
        // The loop bound is the source length, which equals the list size.
        for (int i = 0; i < jsonArray.length(); i++) {

            finalArray.put(aList.get(i));
        }


        // Order "1" walks the sorted array backwards; any other value keeps the sorted order.
        if (srtOrder.equals("1")) {
            final JSONArray myJsonArrayCopy = new JSONArray();
            for (int k = finalArray.length() - 1; k >= 0; --k)
                myJsonArrayCopy.put(finalArray.optJSONObject(k));
            jsonArray = myJsonArrayCopy;


        } else {
            jsonArray = finalArray;
        }
        Log.d("Test", "jsonArray.after-" + String.valueOf(jsonArray.optJSONObject(0)));
        Toast.makeText(getContext(), "Sorted by: " + toastString, Toast.LENGTH_SHORT).show();
        // Sorted results always go to searchList, and the default list is hidden.
        searchList.setVisibility(View.VISIBLE);
        lyricsList.setVisibility(View.GONE);
        showSearchResults(jsonArray);
    }

    /**
     * Builds a new adapter over the given array on every call, in a single-column grid, and
     * installs it in searchList without changing its visibility. A tap opens the detail screen
     * with the tapped object; the position is ignored.
     */
    public final void showSearchResults(JSONArray filteredBooks) {
        searchAdapter = new AlbumListAdapter(getContext(), filteredBooks,
                new AlbumListAdapter.AlbumListener() {
                    @Override
                    public void onItemClick(JSONObject jsonObject, int position) {
                        openLyricsDetail(LyricsFragment.this, jsonObject, position);
                    }

                    @Override
                    public void onDataChanged() {
                        // onDataChanged opens a no-internet dialog. Cancelling it replaces frame1
                        // with a NoInternetFragment whose "from" is "no internet", and adds that
                        // change to the back stack so Back returns here.
                        new NoInternetDialog(getContext(), new NoInternetDialog.CancelListener() {
                            @Override
                            public void onCancel() {
                                NoInternetFragment noInternetFragment = new NoInternetFragment();
                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                FragmentTransaction transaction = fragmentManager.beginTransaction();
                                Bundle args = new Bundle();
                                args.putString("from", "no internet");
                                noInternetFragment.setArguments(args);
                                transaction.replace(R.id.frame1, noInternetFragment);
                                transaction.addToBackStack(NoInternetFragment.class.getSimpleName());
                                transaction.commit();
                            }
                        });

                    }
                });
        GridLayoutManager gridLayout = new GridLayoutManager(getContext(), 1);
        searchList.setLayoutManager(gridLayout);
        searchList.setAdapter(searchAdapter);
    }

    /**
     * Same adapter setup as showSearchResults, but over sortedLyrics and into lyricsList, which it
     * makes visible while hiding searchList.
     */
    public final void showDefaultList() {
        lyricsList.setVisibility(View.VISIBLE);
        searchList.setVisibility(View.GONE);
        Log.d("Test", "WITHOUT_SORT_ARRAY=" + sortedLyrics.length());
        final AlbumListAdapter adapter = new AlbumListAdapter(getContext(), sortedLyrics,
                new AlbumListAdapter.AlbumListener() {
                    @Override
                    public void onItemClick(JSONObject jsonObject, int position) {

                        openLyricsDetail(LyricsFragment.this, jsonObject, position);

                    }

                    @Override
                    public void onDataChanged() {
                        new NoInternetDialog(getContext(), new NoInternetDialog.CancelListener() {
                            @Override
                            public void onCancel() {
                                NoInternetFragment noInternetFragment = new NoInternetFragment();
                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                FragmentTransaction transaction = fragmentManager.beginTransaction();
                                Bundle args = new Bundle();
                                args.putString("from", "no internet");
                                noInternetFragment.setArguments(args);
                                transaction.replace(R.id.frame1, noInternetFragment);
                                transaction.addToBackStack(NoInternetFragment.class.getSimpleName());
                                transaction.commit();
                            }
                        });

                    }
                });
        GridLayoutManager gridLayout = new GridLayoutManager(getContext(), 1);
        lyricsList.setLayoutManager(gridLayout);
        lyricsList.setAdapter(adapter);
    }

    /**
     * Hides the placeholder container and stops all six shimmer animations.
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

    @Override
    public void onClick(View v) {
        TextView tv = (TextView) v;
        getContext();
        String text = "toast:" + tv.getText();
        // The text is built but never shown; every click fails here
        throw new NullPointerException();
    }


    /**
     * Builds the sort dialog through MiscUtils, clears all five radio buttons, then checks the one
     * matching the fragment's current sortKey and sortOrder. Before the first choice nothing is
     * checked. The radio group listener and the reset text are both wired to this fragment and
     * dialog before the dialog is shown.
     */
    public static void showSortDialog(LyricsFragment fragment) {
        final Dialog dialog = new Dialog(fragment.getContext());
        WindowManager.LayoutParams lp = MiscUtils.configureDialog(dialog, R.layout.dialog_filter_for_lyrics, true);
        MiscUtils.copyDialogWindowAttributes(dialog, lp);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        TextView textReset = (TextView) MiscUtils.applyDialogParamsAndFindView(dialog, lp, R.id.textReset);
        RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radioGroup);
        RadioButton radioYearAscending = (RadioButton) dialog.findViewById(R.id.radioButtonYearAscending);
        RadioButton radioYearDescending = (RadioButton) dialog.findViewById(R.id.radioButtonYearDescending);
        RadioButton radioAlphabeticalAToZ = (RadioButton) dialog.findViewById(R.id.radioButtonAlphabeticalAToZ);
        RadioButton radioAlphabeticalZToA = (RadioButton) dialog.findViewById(R.id.radioButtonAlphabeticalZToA);
        RadioButton radioMostDownload = (RadioButton) dialog.findViewById(R.id.radioButtonMostDownload);


        radioYearAscending.setChecked(false);
        radioYearDescending.setChecked(false);
        radioAlphabeticalAToZ.setChecked(false);
        radioAlphabeticalZToA.setChecked(false);
        radioMostDownload.setChecked(false);


        // Check the radio button that matches the current sort
        if (!fragment.sortKey.isEmpty() || !fragment.sortOrder.isEmpty()) {
            if (fragment.sortKey.equals("year") && fragment.sortOrder.equals("0")) {
                radioYearAscending.setChecked(true);
            } else if (fragment.sortKey.equals("year") && fragment.sortOrder.equals("1")) {
                radioYearDescending.setChecked(true);
            } else if (fragment.sortKey.equals("alphabetical") && fragment.sortOrder.equals("0")) {
                radioAlphabeticalAToZ.setChecked(true);
            } else if (fragment.sortKey.equals("alphabetical") && fragment.sortOrder.equals("1")) {
                radioAlphabeticalZToA.setChecked(true);
            } else if (fragment.sortKey.equals("download") && fragment.sortOrder.equals("0")) {
                radioMostDownload.setChecked(true);
            }
        } else {
            radioYearAscending.setChecked(false);
        }


        radioGroup.setOnCheckedChangeListener(new RadioSelectionListener(fragment, dialog));

        textReset.setOnClickListener(new ResetSortListener(fragment, dialog));
        dialog.show();

    }

    /**
     * Maps a radio label to sortKey and sortOrder, then sorts. "Most Download" is the only
     * download choice and uses order "0", which sortLyrics already sorts highest first. An unknown
     * label leaves the previous pair in place: after "Most Download", the label "X" re-sorts by
     * downloads with the toast "Sorted by: X". With no earlier choice both fields stay empty and
     * nothing runs.
     */
    public static void applySortSelection(LyricsFragment fragment, String label) {
        if (!label.equals("Year (Ascending)")) {
            if (label.equals("Year (Descending)")) {
                fragment.sortKey = "year";
                fragment.sortOrder = "1";
            } else if (label.equals("Alphabetical (A to Z)")) {
                fragment.sortKey = "alphabetical";
                fragment.sortOrder = "0";
            } else if (label.equals("Alphabetical (Z to A)")) {
                fragment.sortKey = "alphabetical";
                fragment.sortOrder = "1";
            } else if (label.equals("Most Download")) {
                fragment.sortKey = "download";
                fragment.sortOrder = "0";
            }
        } else {
            fragment.sortKey = "year";
            fragment.sortOrder = "0";
        }
        // The sort runs only when the pair is one of the five known combinations.
        if ((fragment.sortKey.equals("year") && fragment.sortOrder.equals("0")) || (fragment.sortKey.equals("year") && fragment.sortOrder.equals("1")) || (fragment.sortKey.equals("alphabetical") && fragment.sortOrder.equals("0")) || (fragment.sortKey.equals("alphabetical") && fragment.sortOrder.equals("1")) || (fragment.sortKey.equals("download") && fragment.sortOrder.equals("0"))) {
            fragment.sortLyrics(fragment.sortKey, fragment.sortOrder, label);
        }
    }


    public static void refreshDefaultList(LyricsFragment fragment) {
        fragment.showDefaultList();
    }


    public static void hideLoadingViews(LyricsFragment fragment) {
        fragment.hideShimmer();
    }


    /**
     * The position is accepted but unused; only the object reaches the detail screen.
     */
    public static void openLyricsDetail(LyricsFragment fragment, JSONObject jsonObject, int position) {
        fragment.startLyricsDetail(jsonObject);
    }


    /**
     * Flattens the AkhandDhuniSahib and SatramChalisa arrays, then every nested "array" under
     * Lyrics, into one array in that order. It sorts the result by Album with AlbumComparator and
     * keeps it in sortedLyrics. The first two sections get "#"-prefixed titles, both in
     * albumTitles and in a "test" field written into each object; Lyrics entries are not prefixed.
     * The result is cached as JSON text under "AllAlbumLyrics" in the default shared preferences,
     * then shown before the shimmer is hidden.
     */
    public static void processLyricsResponse(LyricsFragment fragment, JSONObject response) {

        fragment.albumTitles = new ArrayList<>();
        JSONArray finalLyricsArray = new JSONArray();

        // All three keys must hold arrays: optJSONArray returns null for a missing key, and
        // calling length() on that null throws.
        JSONArray jsonAkhandDhuniSahib = response.optJSONArray("AkhandDhuniSahib");
        for (int i = 0; i < jsonAkhandDhuniSahib.length(); i++) {
            JSONObject jsonObject = jsonAkhandDhuniSahib.optJSONObject(i);

            fragment.albumTitles.add("#" + jsonObject.optString("Album"));
            try {
                // put changes the response's own object, so the added field stays with it into
                // sortedLyrics and the cache.
                jsonObject.put("test", "#" + jsonObject.optString("Album"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            finalLyricsArray.put(jsonObject);
        }

        JSONArray jsonSatramChalisa = response.optJSONArray("SatramChalisa");
        for (int i = 0; i < jsonSatramChalisa.length(); i++) {
            JSONObject jsonObject = jsonSatramChalisa.optJSONObject(i);

            fragment.albumTitles.add("#" + jsonObject.optString("Album"));
            try {
                jsonObject.put("test", "#" + jsonObject.optString("Album"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            finalLyricsArray.put(jsonObject);
        }
        JSONArray jsonLyrics = response.optJSONArray("Lyrics");
        for (int j = 0; j < jsonLyrics.length(); j++) {
            // Each Lyrics entry is an object whose "array" field holds its albums; these are
            // appended one section after another.
            JSONArray jsonArray = jsonLyrics.optJSONObject(j).optJSONArray("array");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);

                fragment.albumTitles.add(jsonObject.optString("Album"));
                try {
                    jsonObject.put("test", jsonObject.optString("Album"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                finalLyricsArray.put(jsonObject);
            }
        }
        Log.d("Test", "FinalArray-" + finalLyricsArray.length());
        Log.d("Test", "FinalArray-mItems-" + fragment.albumTitles.size());
        JSONArray jsonArray = finalLyricsArray;
        JSONArray finalArray = new JSONArray();
        ArrayList<Object> aList = new ArrayList<Object>();
        for (int i = 0; i < jsonArray.length(); i++) {
            aList.add(jsonArray.optJSONObject(i));
        }

        final String finalKEY_NAME;

        finalKEY_NAME = "Album";

        Log.d("Test", "finalKEY_NAME-" + finalKEY_NAME);

        // The comparator receives the fragment and the Album key; the order it applies is decided
        // there.
        Collections.sort(aList, new AlbumComparator(fragment, finalKEY_NAME, "Album"));
        for (int i = 0; i < jsonArray.length(); i++) {

            finalArray.put(aList.get(i));
        }
        fragment.sortedLyrics = finalArray;
        JSONArray AllAlbumLyrics = fragment.sortedLyrics;
        // Store the sorted albums in shared preferences
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(fragment.getContext());
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("AllAlbumLyrics", AllAlbumLyrics.toString());
        // commit writes synchronously on this thread before the list is shown.
        editor.commit();
        fragment.showDefaultList();
        fragment.hideShimmer();
    }

    /**
     * Builds the same flattened array as processLyricsResponse but leaves it in response order. It
     * marks each object with "start" set to "#" for the first two sections and "" for Lyrics
     * entries, and fills searchAlbumTitles with the same "#" rule. Until this runs allLyrics is
     * empty, so an earlier sort shows an empty list but still shows the toast.
     */
    public static void processSearchResponse(LyricsFragment fragment, JSONObject response) {
        fragment.searchAlbumTitles = new ArrayList<>();
        JSONArray finalLyricsArraySearch = new JSONArray();

        JSONArray jsonAkhandDhuniSahib = response.optJSONArray("AkhandDhuniSahib");
        for (int i = 0; i < jsonAkhandDhuniSahib.length(); i++) {
            JSONObject jsonObject = jsonAkhandDhuniSahib.optJSONObject(i);
            try {
                jsonObject.put("start", "#");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            fragment.searchAlbumTitles.add("#" + jsonObject.optString("Album"));
            finalLyricsArraySearch.put(jsonObject);

        }

        JSONArray jsonSatramChalisa = response.optJSONArray("SatramChalisa");
        for (int i = 0; i < jsonSatramChalisa.length(); i++) {
            JSONObject jsonObject = jsonSatramChalisa.optJSONObject(i);
            try {
                jsonObject.put("start", "#");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            fragment.searchAlbumTitles.add("#" + jsonObject.optString("Album"));
            finalLyricsArraySearch.put(jsonObject);

        }

        JSONArray jsonLyricsSearch = response.optJSONArray("Lyrics");
        for (int j = 0; j < jsonLyricsSearch.length(); j++) {
            JSONArray jsonArray = jsonLyricsSearch.optJSONObject(j).optJSONArray("array");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                try {
                    jsonObject.put("start", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                fragment.searchAlbumTitles.add(jsonObject.optString("Album"));
                finalLyricsArraySearch.put(jsonObject);
            }
        }
        Log.d("Test", "setAlbumlyrics1-FinalArray-" + finalLyricsArraySearch.length());
        Log.d("Test", "setAlbumlyrics1-FinalArray-mItemsSearch-" + fragment.searchAlbumTitles.size());
        // From here on, sortLyrics reads this array, not sortedLyrics.
        fragment.allLyrics = finalLyricsArraySearch;
        fragment.showSearchResults(finalLyricsArraySearch);
    }


}
