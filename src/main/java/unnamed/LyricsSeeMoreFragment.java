/*
 * Shows the lyrics list held as JSON under the "Search" preference and marks each entry as
 * downloaded or not by matching database records against files on disk. It lets the user search,
 * sort, open and download entries. onCreateView sets up the shared HomeActivity toolbar and tabs,
 * loads lyricsArray and builds the first adapter. Sorting runs through showSortDialog,
 * applySortChoice and sortLyrics, which keep the choice in sortKey and sortOrder and rebuild the
 * list with showLyrics. Item taps fetch one lyric over the network and downloads go to
 * LyricsImageDownloader, with results returned through callback classes that receive this
 * fragment.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LyricsSeeMoreFragment extends Fragment {
    public CardView sortButton;
    public EditText searchField;
    /**
     * Starts empty, so the list shows nothing if the stored JSON lacks bhajanLyrics; every sort
     * starts from this array in its loaded order.
     */
    public JSONArray lyricsArray = new JSONArray();
    public RecyclerView lyricsList;
    /**
     * Used for the connectivity check before fetching a single lyric.
     */
    public PreferenceHelper networkChecker;

    public LyricsAdapter adapter;
    public View rootView;
    /**
     * sortKey is "year", "alphabetical" or "download" and sortOrder is "0" or "1"; both empty
     * means no sort has been chosen, which leaves every radio button unchecked.
     */
    public String sortKey = "";
    public String sortOrder = "";

    public LyricsSeeMoreFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("from");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The theme is set on the context before inflating, so the inflated views resolve its
        // attributes; any value other than "1" gives the dark theme.
        if (PrefsHelper.getString(getContext(), "theme").equals("1")) {
            getContext().setTheme(R.style.LightTheme);
        } else {
            getContext().setTheme(R.style.DarkTheme);
        }
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_lyrics_see_more, container, false);
        networkChecker = new PreferenceHelper(getContext());
        // Updates the static toolbar and tab views of HomeActivity: all four tabs are drawn
        // inactive, the menu button is hidden and the back and notification buttons are shown.
        HomeActivity.toolbarText.setText("Lyrics");
        Typeface myFont = Typeface.createFromAsset(getContext().getAssets(), "josefin.ttf");
        HomeActivity.toolbarText.setTypeface(myFont, Typeface.NORMAL);
        HomeActivity.homeText.setTextColor(getResources().getColor(R.color.text_color_deactive));
        HomeActivity.myMusicText.setTextColor(getResources().getColor(R.color.text_color_deactive));
        HomeActivity.searchText.setTextColor(getResources().getColor(R.color.text_color_deactive));
        HomeActivity.settingText.setTextColor(getResources().getColor(R.color.text_color_deactive));
        HomeActivity.homeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_deactive));
        HomeActivity.myMusicIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_music_deactive));
        HomeActivity.searchIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_search_dark_deactive));
        HomeActivity.settingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_settings_deactive));
        HomeActivity.menuButtonFrame.setVisibility(View.GONE);
        HomeActivity.notificationFrame.setVisibility(View.VISIBLE);
        HomeActivity.backButtonFrame.setVisibility(View.VISIBLE);
        lyricsList = (RecyclerView) rootView.findViewById(R.id.listviewSearch);
        searchField = (EditText) rootView.findViewById(R.id.etSearch);
        sortButton = (CardView) rootView.findViewById(R.id.btnSortBy);

        // Add TextWatcher to listen for changes in the search EditText
        searchField.addTextChangedListener(new SearchTextWatcher(this));

        sortButton.setOnClickListener(new SortButtonClickListener(this));

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        lyricsList.setLayoutManager(layoutManager);


        try {
            // A JSONException while parsing is logged, and lyricsArray keeps its previous
            // contents.
            String allData = PrefsHelper.getString(getContext(), "Search");
            JSONObject jsonObject = new JSONObject(allData);
            JSONArray jsonArray = new JSONArray();
            if (jsonObject.has("bhajanLyrics")) {
                lyricsArray = jsonObject.optJSONArray("bhajanLyrics");
                Log.d("Test", "top_lyrics-" + lyricsArray.length());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int absoluteWidth = metrics.widthPixels;

        LyricsDatabaseHelper db = new LyricsDatabaseHelper(getContext());

        // For each entry with a database record, isDownload starts as "false" and filePath as
        // empty. The comma-separated paths of the first record are then scanned for one that
        // contains the file name from Location and exists on disk. Example: Location
        // "media/songs/b.jpg" gives "b.jpg"; with paths "/x/a.jpg,/x/b.jpg" the second matches,
        // and if that file exists isDownload becomes "true" and filePath "/x/b.jpg". Entries
        // without a record get neither key, and every entry gets from = "init".
        for (int i = 0; i < lyricsArray.length(); i++) {
            JSONObject lyricsSliderModelObject = lyricsArray.optJSONObject(i);

            ArrayList<LyricsRecord> record = db.getLyricsByAlbumLyricsId(lyricsSliderModelObject.optString("AlbumLyricsId"));
            try {
                if (record.size() != 0) {
                    lyricsSliderModelObject.put("isDownload", "false");
                    lyricsSliderModelObject.put("filePath", "");
                    String[] aList = record.get(0).zipPath.split("\\,");
                    for (int j = 0; j < aList.length; j++) {
                        File lyricsImageFile = new File(aList[j]);
                        String androidFileName = lyricsSliderModelObject.optString("Location");
                        String androidURL = lyricsSliderModelObject.optString("Location");
                        // Takes the text after the last slash; with no slash lastIndexOf gives -1,
                        // so the whole Location is used.
                        androidFileName = androidURL.substring(androidURL.lastIndexOf("/") + 1);
                        boolean compare = aList[j].contains(androidFileName);
                        Log.d("Test", "filePath-" + compare);
                        if (compare) {
                            if (lyricsImageFile.exists()) {
                                try {
                                    lyricsSliderModelObject.put("isDownload", "true");
                                    lyricsSliderModelObject.put("filePath", aList[j]);
                                    // Stops at the first existing match, so later paths cannot
                                    // override it.
                                    break;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    break;
                                }
                            }
                        }
                    }
                }
                lyricsSliderModelObject.put("from", "init");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Each item is given 80% of the screen width, for example 864 px on a 1080 px wide screen.
        adapter = new LyricsAdapter(getContext(), lyricsArray, (int) (absoluteWidth * 0.8), new LyricsItemListener(this));
        lyricsList.setHasFixedSize(true);
        lyricsList.setAdapter(adapter);
        return rootView;
    }

    /**
     * Runs the same download-status pass on the given array and swaps in a new adapter rather than
     * updating the old one. The reordered arrays from the sort methods hold the same JSONObject
     * instances as lyricsArray, so these updates also land on the stored entries.
     */
    public final void showLyrics(JSONArray top_lyrics) {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int absoluteWidth = metrics.widthPixels;
        LyricsDatabaseHelper db = new LyricsDatabaseHelper(getContext());

        for (int i = 0; i < top_lyrics.length(); i++) {
            JSONObject lyricsSliderModelObject = top_lyrics.optJSONObject(i);

            ArrayList<LyricsRecord> record = db.getLyricsByAlbumLyricsId(lyricsSliderModelObject.optString("AlbumLyricsId"));
            try {
                if (record.size() != 0) {
                    lyricsSliderModelObject.put("isDownload", "false");
                    lyricsSliderModelObject.put("filePath", "");
                    String[] aList = record.get(0).zipPath.split("\\,");
                    for (int j = 0; j < aList.length; j++) {
                        File lyricsImageFile = new File(aList[j]);
                        String androidFileName = lyricsSliderModelObject.optString("Location");
                        String androidURL = lyricsSliderModelObject.optString("Location");
                        androidFileName = androidURL.substring(androidURL.lastIndexOf("/") + 1);
                        boolean compare = aList[j].contains(androidFileName);
                        Log.d("Test", "filePath-" + compare);
                        if (compare) {
                            if (lyricsImageFile.exists()) {
                                try {
                                    lyricsSliderModelObject.put("isDownload", "true");
                                    lyricsSliderModelObject.put("filePath", aList[j]);
                                    break;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    break;
                                }
                            }
                        }
                    }
                }
                lyricsSliderModelObject.put("from", "init");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Uses an inline listener: an image tap fetches that lyric, and a download tap starts the
        // download with the item's position.
        adapter = new LyricsAdapter(getContext(), top_lyrics, (int) (absoluteWidth * 0.8), new LyricsAdapter.LyricsItemListener() {
            @Override
            public void onImageItemClicked(JSONObject lyricsSliderModelObject, int position) {
                fetchSingleLyrics(LyricsSeeMoreFragment.this, lyricsSliderModelObject);
            }

            @Override
            public void onDownloadItemClicked(JSONObject lyricsSliderModelObject, int position) {
                Log.d("Test", "LyricsSliderAdapter-onDownloadItemClicked-" + lyricsSliderModelObject.toString());
                downloadLyrics(LyricsSeeMoreFragment.this, lyricsSliderModelObject, position);
            }

        });
        lyricsList.setAdapter(adapter);
    }

    /**
     * Builds the sort dialog with no title bar, a white background and full screen width. It
     * pre-checks the option matching the current sortKey and sortOrder, then wires the radio group
     * and the reset text to listener classes that receive the fragment and the dialog.
     */
    public static void showSortDialog(LyricsSeeMoreFragment fragment) {
        // Create a new dialog with the custom layout
        Dialog dialog = new Dialog(fragment.getContext());
        WindowManager.LayoutParams lWindowParams2 = dialog.getWindow().getAttributes();
        // Window features must be requested before setContentView adds content, so this order
        // cannot be swapped.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_filter_for_lyrics);
        dialog.setCancelable(true);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        // Copying the current attributes and then overriding width and height keeps the other
        // window settings while the dialog spans the width and fits its content.
        lWindowParams2.copyFrom(dialog.getWindow().getAttributes());
        lWindowParams2.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams2.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lWindowParams2);

        TextView textView = (TextView) dialog.findViewById(R.id.textReset);

        // Set up the RadioButtons
        RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radioGroup);
        RadioButton yearAscendingButton = (RadioButton) dialog.findViewById(R.id.radioButtonYearAscending);
        RadioButton yearDescendingButton = (RadioButton) dialog.findViewById(R.id.radioButtonYearDescending);
        RadioButton alphabeticalAToZButton = (RadioButton) dialog.findViewById(R.id.radioButtonAlphabeticalAToZ);
        RadioButton alphabeticalZToAButton = (RadioButton) dialog.findViewById(R.id.radioButtonAlphabeticalZToA);
        RadioButton radioButtonMostDownload = (RadioButton) dialog.findViewById(R.id.radioButtonMostDownload);
        // All buttons are cleared first, so at most the one matching the saved choice ends up
        // checked; an unknown key and order pair leaves none checked.
        yearAscendingButton.setChecked(false);
        yearDescendingButton.setChecked(false);
        alphabeticalAToZButton.setChecked(false);
        alphabeticalZToAButton.setChecked(false);
        radioButtonMostDownload.setChecked(false);

        if (fragment.sortKey.isEmpty() && fragment.sortOrder.isEmpty()) {
            yearAscendingButton.setChecked(false);
        } else if (fragment.sortKey.equals("year") && fragment.sortOrder.equals("0")) {
            yearAscendingButton.setChecked(true);
        } else if (fragment.sortKey.equals("year") && fragment.sortOrder.equals("1")) {
            yearDescendingButton.setChecked(true);
        } else if (fragment.sortKey.equals("alphabetical") && fragment.sortOrder.equals("0")) {
            alphabeticalAToZButton.setChecked(true);
        } else if (fragment.sortKey.equals("alphabetical") && fragment.sortOrder.equals("1")) {
            alphabeticalZToAButton.setChecked(true);
        } else if (fragment.sortKey.equals("download") && fragment.sortOrder.equals("0")) {
            radioButtonMostDownload.setChecked(true);
        }

        radioGroup.setOnCheckedChangeListener(new SortOptionChangeListener(fragment, dialog));

        textView.setOnClickListener(new ResetDialogClickListener(fragment, dialog));

        // Show the dialog
        dialog.show();
    }

    /**
     * Maps the chosen label to sortKey and sortOrder, then shows the list in that order. An
     * unrecognised label keeps the previous choice and applies it again; with no previous choice
     * nothing happens.
     */
    public static void applySortChoice(LyricsSeeMoreFragment fragment, String selectedOption) {
        if (selectedOption.equals("Year (Ascending)")) {
            fragment.sortKey = "year";
            fragment.sortOrder = "0";
        } else if (selectedOption.equals("Year (Descending)")) {
            fragment.sortKey = "year";
            fragment.sortOrder = "1";
        } else if (selectedOption.equals("Alphabetical (A to Z)")) {
            fragment.sortKey = "alphabetical";
            fragment.sortOrder = "0";
        } else if (selectedOption.equals("Alphabetical (Z to A)")) {
            fragment.sortKey = "alphabetical";
            fragment.sortOrder = "1";
        } else if (selectedOption.equals("Most Download")) {
            fragment.sortKey = "download";
            fragment.sortOrder = "0";
        }
        // The year options use only the loaded order: ascending shows lyricsArray as stored and
        // descending shows it reversed, and no year field is compared.
        if (fragment.sortKey.equals("year") && fragment.sortOrder.equals("0")) {
            fragment.showLyrics(fragment.lyricsArray);
            Toast.makeText(fragment.getContext(), "Sorted by: " + selectedOption,
                    Toast.LENGTH_SHORT).show();
        } else if (fragment.sortKey.equals("year") && fragment.sortOrder.equals("1")) {
            JSONArray inputArray = fragment.lyricsArray;
            final JSONArray[] jsonArray = {new JSONArray()};

            for (int i = inputArray.length() - 1; i >= 0; i--) {
                JSONObject obj = inputArray.optJSONObject(i);
                jsonArray[0].put(obj);
            }
            Toast.makeText(fragment.getContext(), "Sorted by: " + selectedOption,
                    Toast.LENGTH_SHORT).show();
            fragment.showLyrics(jsonArray[0]);
        } else if ((fragment.sortKey.equals("alphabetical") && fragment.sortOrder.equals("0")) || (fragment.sortKey.equals("alphabetical") && fragment.sortOrder.equals("1")) || (fragment.sortKey.equals("download") && fragment.sortOrder.equals("0"))) {
            fragment.sortLyrics(fragment.sortKey, fragment.sortOrder, selectedOption);
        }
    }

    /**
     * Sorts a copy of lyricsArray by one field and shows it, reversed when order is "1". The key
     * is Lyrics for alphabetical, Downloads for download and Bhajan for any other type.
     * lyricsArray keeps its loaded order, so each sort starts from the same sequence.
     */
    public final void sortLyrics(String sortType, String order, String selectedOption) {
        Log.d("Test", "CallSort-" + "Type->" + sortType + "\torder=" + order + "\tselector-" + selectedOption);

        JSONArray inputArray = lyricsArray;
        JSONArray jsonArray = new JSONArray();

        // Step 1: Convert JSONArray to ArrayList
        ArrayList<JSONObject> objList = new ArrayList<>();
        for (int i = 0; i < inputArray.length(); i++) {
            objList.add(inputArray.optJSONObject(i));
        }

        Log.d("Test", "jsonArray.before-" + inputArray.optJSONObject(0));
        System.out.println("Before Sorted JSONArray: " + inputArray);
        String KEY_NAME = "";
        if (sortType.equals("alphabetical")) {
            KEY_NAME = "Lyrics";
        } else if (sortType.equals("download")) {
            KEY_NAME = "Downloads";
        } else {
            KEY_NAME = "Bhajan";
        }
        Log.d("Test", "finalKEY_NAME-" + KEY_NAME);
        final String finalKEY_NAME = KEY_NAME;
        // Step 2: Sort the ArrayList using Collections.sort()
        Collections.sort(objList, new Comparator<Object>() {
            @Override
            public int compare(final Object o1, final Object o2) {
                String str1 = "";
                String str2 = "";
                try {
                    // Each object is parsed again from its toString text; if parsing fails the
                    // error is logged and both keys stay empty.
                    JSONObject json1 = new JSONObject(o1.toString());
                    JSONObject json2 = new JSONObject(o2.toString());

                    try {
                        str1 = json1.optString(finalKEY_NAME);
                        str2 = json2.optString(finalKEY_NAME);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.d("Test", "str1-" + str1 + "\tstr2-" + str2 + "\tcompae-" + str1.compareTo(str2));
                if (!finalKEY_NAME.equals("Downloads")) {
                    // String.compareTo orders by UTF-16 code units, so uppercase comes before
                    // lowercase: "Zed" sorts before "apple".
                    return str1.compareTo(str2);
                } else {
                    // Most downloaded first
                    int iCompareResult = 0;
                    // Downloads are compared as integers with the highest first, since as strings
                    // "12" would sort before "7". A missing or non-numeric value makes
                    // Integer.parseInt throw NumberFormatException, which is not caught here and
                    // ends the sort.
                    if (Integer.parseInt(str1) > Integer.parseInt(str2)) {
                        iCompareResult = -1;
                    } else if (Integer.parseInt(str1) < Integer.parseInt(str2)) {
                        iCompareResult = 1;
                    }

                    return iCompareResult;

                }
            }
        });

        // Step 3: Convert the sorted ArrayList back to JSONArray
        for (int i = 0; i < inputArray.length(); i++) {
            jsonArray.put(objList.get(i));
        }
        final JSONArray[] jsonArray1 = {jsonArray};
        // Order "1" rebuilds the array back to front, turning A to Z into Z to A.
        if (order.equals("1")) {
            jsonArray1[0] = new JSONArray();

            for (int i = jsonArray.length() - 1; i >= 0; i--) {
                JSONObject obj = jsonArray.optJSONObject(i);
                jsonArray1[0].put(obj);
            }
        }
        Log.d("Test", "jsonArray.after-" + jsonArray1[0].optJSONObject(0));
        Toast.makeText(getContext(), "Sorted by: " + selectedOption,
                Toast.LENGTH_SHORT).show();
        showLyrics(jsonArray1[0]);
    }


    /**
     * Does nothing without a connection. Otherwise it posts {"LyricsId": ...} with the stored auth
     * token and a JSON content type, and LyricsFetchCallback handles the reply asynchronously with
     * the fragment and the tapped item.
     */
    public static void fetchSingleLyrics(LyricsSeeMoreFragment fragment, JSONObject lyricsSliderItem) {
        Log.d("Test", "CallLyricsSLider-" + lyricsSliderItem.toString());
        ApiService service;
        if (fragment.networkChecker.isConnected()) {
            service = ApiClient2.getRetrofit().create(ApiService.class);
            JsonObject body = new JsonObject();
            body.addProperty("LyricsId", lyricsSliderItem.optString("LyricsId"));

            Log.d("Test", "getSingleLyricsData->body->" + body.toString());
            service.getSingleLyricsData(PrefsHelper.getAuthToken(fragment.getContext()), "application/json", body)
                    .enqueue(new LyricsFetchCallback(fragment, lyricsSliderItem));
        }
    }

    public static void downloadLyrics(LyricsSeeMoreFragment fragment, JSONObject lyricsObject, int position) {
        String androidURL = lyricsObject.optString("Location");
        // Location holds a path that is appended to the base returned by ApiClient2.host to form
        // the download address.
        androidURL = ApiClient2.host("https://www.lyrics-app.example/") + androidURL;
        final String AndroidFileName = androidURL;
        // The downloader's result goes to LyricsDownloadListener, which receives the item and its
        // list position.
        new LyricsImageDownloader(fragment.getContext(),
                new LyricsDownloadListener(fragment, lyricsObject, position)).execute(AndroidFileName);
    }

    /**
     * Reports one download of this lyric; unlike fetchSingleLyrics it sends the request without
     * checking networkChecker, and DownloadLyricsCallback handles the reply.
     */
    public static void countDownload(LyricsSeeMoreFragment fragment, JSONObject lyricsObject) {
        String LyricsId = lyricsObject.optString("LyricsId");
        ApiService service;
        service = ApiClient2.getRetrofit().create(ApiService.class);
        JsonObject body = new JsonObject();
        body.addProperty("LyricsId", LyricsId);

        Log.d("Test", "CallDownloadLyricsCount->body->" + body.toString());
        service.countLyricsDownload(PrefsHelper.getAuthToken(fragment.getContext()), "application/json", body)
                .enqueue(new DownloadLyricsCallback(fragment));
    }
}
