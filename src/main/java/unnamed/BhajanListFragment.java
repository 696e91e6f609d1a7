/*
 * Shows a list of bhajans and lets the user sort it and start playback from it. onCreate reads the
 * "from" argument into source, and onCreateView then picks where the list comes from: stored
 * search results, stored history, or an API request. showBhajans tags the entries, drops those
 * without a BhajanId and binds them through setUpAdapter. Tapping an item saves up to loadCount
 * entries from that point as the play queue and starts playback through HomeActivity's static
 * player views. showFilterDialog preselects the current sort choice, and sortBhajans orders a copy
 * of bhajanArray into sortedArray, which refreshAdapter then binds to the list.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.example.jean.jcplayer.model.JcAudio;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Registers itself as the list's scroll listener, so onScroll records the last visible row and
 * onScrollStateChanged checks it when scrolling stops.
 */
public class BhajanListFragment extends Fragment implements AbsListView.OnScrollListener {
    public FloatingActionButton fab;
    LinearLayout searchSortLayout;
    EditText searchField;
    ImageView cancelIcon;
    ListView bhajanList;
    SongListAdapter adapter;
    /**
     * Shown in onCreateView before the API request; refreshAdapter hides it.
     */
    PreferenceHelper loader;
    public View rootView;
    private CardView sortButton;
    TextView emptyView;
    ProgressBar progressBar;
    /**
     * The unsorted entries currently listed. showBhajans replaces this array and removes entries
     * lacking a BhajanId. sortBhajans always reads from it, so each sort starts from the loaded
     * order rather than from a previous sort.
     */
    JSONArray bhajanArray = new JSONArray();
    /**
     * Sort choice that showFilterDialog uses to preselect a radio button: the field is "year",
     * "alphabetical" or "artist", and the order is "0" for ascending or "1" for descending. When
     * both are empty, no button is checked.
     */
    String sortField = "";
    String sortOrder = "";
    int initialPageSize = 10;
    int maxPageSize = 50;
    JSONArray filteredArray = new JSONArray();
    /**
     * Result of the last sortBhajans call; refreshAdapter lists it in place of bhajanArray.
     */
    JSONArray sortedArray = new JSONArray();
    int currentPage = 0;
    /**
     * Set in onCreate from the "from" argument, and compared in onCreateView to choose the data
     * source.
     */
    String source = "";
   /**
    * Audio items for the unsorted list. showBhajans rebuilds it, and a tap replaces it with the
    * queued items.
    */
   public ArrayList<JcAudio> playlist = new ArrayList<>();
   /**
    * Audio items matching sortedArray, rebuilt by refreshAdapter.
    */
   public ArrayList<JcAudio> sortedPlaylist = new ArrayList<>();

    /**
     * Upper bound on how many bhajans a tap queues, counting the tapped one.
     */
    int loadCount  = 10 ;
    private boolean hasMore = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Uses the light theme when the stored "theme" preference is "1" and the dark theme for
        // any other value, before the layout is inflated.
        if(PrefsHelper.getString(getContext(), "theme").equals("1")){
            getContext().setTheme(R.style.LightTheme);
        }
        else {
            getContext().setTheme(R.style.DarkTheme);
        }

        rootView = inflater.inflate(R.layout.fragment_all_bhajan, container, false);
        // The toolbar and bottom navigation are static views in HomeActivity. This screen sets its
        // own title and font, greys out all four tab labels and icons, and swaps the menu button
        // for a back button.
        HomeActivity.toolbarText.setText("Bhajans");
        Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "josefin.ttf");
        HomeActivity.toolbarText.setTypeface(customFont, Typeface.NORMAL);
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
        loader = new PreferenceHelper(getContext());
        fab = rootView.findViewById(R.id.fab);
        searchSortLayout = rootView.findViewById(R.id.searchSortLayout);
        bhajanList = rootView.findViewById(R.id.rvAllBhajan);
        searchField = rootView.findViewById(R.id.etSearch);
        cancelIcon = rootView.findViewById(R.id.icon_cancel);
        sortButton = rootView.findViewById(R.id.btnSortBy);
        emptyView = rootView.findViewById(R.id.tvNo_bhajan);
        progressBar = rootView.findViewById(R.id.progressBar);
        // The search row and its clear icon start hidden.
        cancelIcon.setVisibility(View.GONE);
        searchSortLayout.setVisibility(View.GONE);

        bhajanList.setOnScrollListener(this);

        // The floating button and the sort card each get a SortClickListener bound to this
        // fragment.
        fab.setOnClickListener(new SortClickListener(this));
        cancelIcon.setOnClickListener(new ClearAndReloadClickListener(this));

        searchField.addTextChangedListener(new SearchTextWatcher(this));
        searchField.setOnEditorActionListener(new SearchEditorActionListener(this));

        sortButton.setOnClickListener(new SortClickListener(this));

        // Load the bhajans according to where the fragment was opened from
        if (this.source.equals("search")){
            // Only this comparison is case-sensitive; the other sources are matched ignoring case.
            // The "Search" preference must hold a JSON object with a "bhajans" array. Without that
            // key nothing is shown, and a parse failure only prints the stack trace.
            try {
                Log.d("Test", "Check-" + PrefsHelper.getString(getContext(), "Search").isEmpty());
                JSONObject object = new JSONObject(PrefsHelper.getString(getContext(), "Search"));
                Log.d("Test","object="+object.toString());
                JSONArray jsonArray = new JSONArray();
                Log.d("Test","Check-bhajans:"+object.has("bhajans"));
                if (object.has("bhajans")){
                    jsonArray = object.optJSONArray("bhajans");
                    Log.d("Test","bhajan-"+jsonArray.length());
                    // showBhajans sets this visibility again after dropping entries without a
                    // BhajanId, so its result is the one that stays.
                    if (jsonArray.length() > 0) {
                        emptyView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    showBhajans(jsonArray);

                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }else if(this.source.equalsIgnoreCase("unknown")){
            try {

                Log.d("Test", "Check-" + PrefsHelper.getString(getContext(), "Search").isEmpty());
                // Reads the same "Search" preference, but expects a bare JSON array instead of an
                // object.
                JSONArray jsonArray = new JSONArray(PrefsHelper.getString(getContext(), "Search"));

                if (jsonArray.length() > 0) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                showBhajans(jsonArray);
            }catch (JSONException e){
                e.printStackTrace();
            }
        }else if(this.source.equalsIgnoreCase("history")){
            try {
                // History reuses this screen with its own title and the stored history array.
                HomeActivity.toolbarText.setText("History");
                Log.d("Test", "Check-" + PrefsHelper.getHistory(getContext()).isEmpty());
                JSONArray jsonArray = new JSONArray(PrefsHelper.getHistory(getContext()));

                if (jsonArray.length() > 0) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                showBhajans(jsonArray);
            }catch (JSONException e){
                e.printStackTrace();
            }
        }else{
            // Any other source, including the empty default, fetches the list from the API with
            // the stored auth token. The callback gets a reference to this fragment.
            loader.showLoader();
            ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
            apiService.post(PrefsHelper.getAuthToken(getContext()), "application/json").enqueue(new ApiResponseCallback(this));
        }

        return rootView;
    }


    /**
     * context must be an Activity, because its window supplies the focused view. When no view has
     * focus, nothing is hidden.
     */
    public static void hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusedView = ((Activity) context).getWindow().getCurrentFocus();
        if (currentFocusedView != null) {
            imm.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
        }
    }

    /**
     * Static entry point that forwards to the private showBhajans, so code outside the class can
     * fill this fragment's list.
     */
    public static void populateList(BhajanListFragment fragment, JSONArray data) {

        fragment.showBhajans(data);

    }

    /**
     * Builds the sort dialog at full width and wrap-content height, clears all six options, then
     * checks the one matching sortField and sortOrder. For example, "artist" with "1" checks the
     * artist Z-to-A button.
     */
    public static void showFilterDialog(BhajanListFragment fragment) {
        Dialog dialog = new Dialog(fragment.getContext());
        WindowManager.LayoutParams params = MiscUtils.configureDialog(dialog, R.layout.dialog_filter , true);
        MiscUtils.copyDialogWindowAttributes(dialog, params);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        RadioGroup radioGroup = (RadioGroup) MiscUtils.applyDialogParamsAndFindView(dialog,params,R.id.radioGroup);

        RadioButton radioButtonYearAscending = dialog.findViewById(R.id.radioButtonYearAscending);
        RadioButton radioButtonYearDescending = dialog.findViewById(R.id.radioButtonYearDescending);
        RadioButton radioButtonAlphabeticalAToZ = dialog.findViewById(R.id.radioButtonAlphabeticalAToZ);
        RadioButton radioButtonAlphabeticalZToA = dialog.findViewById(R.id.radioButtonAlphabeticalZToA);
        RadioButton radioButtonArtistNameAToZ = dialog.findViewById(R.id.radioButtonArtistNameAToZ);
        RadioButton radioButtonArtistNameZToZ = dialog.findViewById(R.id.radioButtonArtistNameZToZ);
        radioButtonYearAscending.setChecked(false);
        radioButtonYearDescending.setChecked(false);
        radioButtonAlphabeticalAToZ.setChecked(false);
        radioButtonAlphabeticalZToA.setChecked(false);
        radioButtonArtistNameAToZ.setChecked(false);
        radioButtonArtistNameZToZ.setChecked(false);
        if(fragment.sortField.isEmpty() && fragment.sortOrder.isEmpty()){
            radioButtonYearAscending.setChecked(false);
        }else if(fragment.sortField.equals("year") && fragment.sortOrder.equals("0")){
            radioButtonYearAscending.setChecked(true);
        }else if (fragment.sortField.equals("year") && fragment.sortOrder.equals("1")){
            radioButtonYearDescending.setChecked(true);
        }else if (fragment.sortField.equals("alphabetical") && fragment.sortOrder.equals("0")){
            radioButtonAlphabeticalAToZ.setChecked(true);
        }else if (fragment.sortField.equals("alphabetical") && fragment.sortOrder.equals("1")){
            radioButtonAlphabeticalZToA.setChecked(true);
        }else if (fragment.sortField.equals("artist") && fragment.sortOrder.equals("0")){
            radioButtonArtistNameAToZ.setChecked(true);
        }else if (fragment.sortField.equals("artist") && fragment.sortOrder.equals("1")){
            radioButtonArtistNameZToZ.setChecked(true);
        }

       // The listener is attached only after the preselection, so the setChecked calls above do
       // not fire it.
       radioGroup.setOnCheckedChangeListener(new SortOptionListener(fragment,dialog));
        dialog.show();
    }

    /**
     * Copies bhajanArray into a list, sorts it ascending by one string field, reverses it when
     * sortOrder is "1", and stores it in sortedArray for refreshAdapter. selectedOption is only
     * shown in the toast.
     */
    public final void sortBhajans(final String sortField, String sortOrder, String selectedOption) {
        JSONArray finalArray = bhajanArray;
        JSONArray sortedArray = new JSONArray();
        ArrayList<JSONObject> jsonObjects = new ArrayList<>();

        // The loop body is empty; MiscUtils.addArrayItemToListAndSum does the copying and returns
        // the next value of i.
        for (int i = 0; i < finalArray.length(); i = MiscUtils.addArrayItemToListAndSum(finalArray, i, jsonObjects, i, 1)) {
            // JSONArray to List<JSONObject>

        }
        // Log the initial JSONArray
        System.out.println("Before Sorted JSONArray: " + finalArray);
        // Sort by artist name when requested, by bhajan title otherwise
        final String fieldToSortBy = sortField.equals("artist") ? "Artist" : "Bhajan";

        // Sort the list using Collections.sort
        Collections.sort(jsonObjects, new Comparator<Object>() {
            @Override
            public int compare(Object obj1, Object obj2) {
                String a = "";
                String b = "";

                // Each element is re-parsed from its string form and read with optString, which
                // gives "" for a missing field, so such entries sort first. If parsing fails, both
                // values stay "" and the pair compares equal.
                try {
                    JSONObject o1 = new JSONObject(obj1.toString());
                    JSONObject o2 = new JSONObject(obj2.toString());

                    try {
                        a = o1.optString(fieldToSortBy);
                        b = o2.optString(fieldToSortBy);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // String.compareTo is case-sensitive, so uppercase letters come first: "Om" sorts
                // before "aarti".
                return a.compareTo(b);
            }
        });

        // Convert the sorted list back to JSONArray
        for (int i = 0; i < finalArray.length(); i = MiscUtils.addArrayItemAndSum(jsonObjects, i, sortedArray, i, 1)) {
        }
        // Descending order is the ascending result read backwards: [A, b, c] becomes [c, b, A].
        if (sortOrder.equals("1")) {
            JSONArray desendingOrder = new JSONArray();
            for (int k = sortedArray.length() - 1; k >= 0; k--) {
                desendingOrder.put(sortedArray.optJSONObject(k));
            }
            sortedArray = desendingOrder;
        }
        Toast.makeText(getContext(), "Sorted by: " + selectedOption, Toast.LENGTH_SHORT).show();
        // The local sortedArray shadows the field, so the result is stored explicitly before
        // refreshAdapter reads it.
        this.sortedArray = sortedArray;
        refreshAdapter();
    }


    /**
     * Takes ownership of the given array as bhajanArray, builds playlist from it, shows either the
     * list or the empty view, and binds the adapter.
     */
    private void showBhajans(JSONArray jsonArray) {
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            try {
                // Marks every incoming entry as not downloaded and as coming from the initial
                // load. The passed array's objects are changed in place.
                jsonObject.put("isDownload", "false");
                jsonObject.put("from", "init");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        bhajanArray = jsonArray;
        playlist = new ArrayList<>();
        MiscUtils.logArrayLength(bhajanArray, MiscUtils.newStringBuilder("FINAL_ARRAY1="), "Test");
        for (int i = 0; i < bhajanArray.length(); i++) {
            JSONObject jsonObject = bhajanArray.optJSONObject(i);
            // The stream URL is the media host followed by the entry's Location field.
            String url = MiscUtils.buildStringFromJson(jsonObject, "Location", MiscUtils.newStringBuilder(ApiClient2.host("https://media-library.example/")));
            int year = 0;
            if (!jsonObject.optString("Year").isEmpty())
                year = Integer.parseInt(jsonObject.optString("Year"));
            if (!jsonObject.optString("BhajanId").isEmpty()) {
                JcAudio audioItem = JcAudio.create(jsonObject.optString("Bhajan"), url);
                playlist.add(audioItem);
            } else {
                MiscUtils.logConcatInt("FINAL_ARRAY1=remove", i, "Test");
                // Removing an entry shifts the next one into slot i, so i steps back to examine
                // it. With ids [a, "", b], index 1 is removed and b is then checked at index 1.
                bhajanArray.remove(i);
                i--;
            }
        }

        MiscUtils.logArrayLength(bhajanArray, MiscUtils.newStringBuilder("FINAL_ARRAY2="), "Test");
        if (bhajanArray.length() > 0) {
            bhajanList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            bhajanList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

        setUpAdapter();

    }

    /**
     * Schedules DialogStopRunner to run 3000 ms later on a Handler bound to the calling thread's
     * looper. It then binds a SongListAdapter over bhajanArray whose callbacks queue playback,
     * open the bottom sheet, or route to the no-internet screen.
     */
    void setUpAdapter() {
        Log.d("Test","ShowDialog=processDialogStart");

        DialogStopRunner dialogStopRunner = new DialogStopRunner(this);
       new Handler().postDelayed(dialogStopRunner, 3000);


        adapter = new SongListAdapter(getContext(), bhajanArray, -1, new SongListAdapter.ItemActionListener() {
                    @Override
                    public void onItemSelected(JSONObject jsonObject, int position) {
                        MiscUtils.logJsonWithIntAndSuffix(jsonObject, MiscUtils.newStringBuilder("onImageItemClicked-itemCLick-"), "\tposition-", position, "Test");

                            int i1 = position;
                            int bhajanSize = bhajanArray.length();
                            // With 25 bhajans, tapping position 20 gives a diff of 5 and queues 5
                            // items. Tapping position 3 gives a diff of 22 and queues loadCount,
                            // which is 10.
                            int diff = bhajanSize - position;
                            // Queue at most loadCount bhajans, starting with the selected one
                            int length = (diff > loadCount) ? loadCount : (bhajanSize - position);

                            playlist = new ArrayList<>();

                            Log.d("Test", "SetSearch:FINAL_ARRAY:" + bhajanArray.length() + "\tlength-" + length);
                            JSONArray pObj = new JSONArray();
                            // pObj keeps every entry in the range for the saved queue, while
                            // playlist only gets entries with a BhajanId, so the two can differ in
                            // length.
                            for (int i = 0; i < length; i++) {
                                JSONObject jsonObject1 = bhajanArray.optJSONObject(i1);
                                pObj.put(jsonObject1);
                                i1 += 1;
                                String id = jsonObject1.optString("BhajanId");
                                if (!id.isEmpty()) {
                                    String url = MiscUtils.buildStringFromJson(jsonObject1, "Location", MiscUtils.newStringBuilder(ApiClient2.host("https://media-library.example/")));
                                    JcAudio audioItem = JcAudio.create(jsonObject1.optString("Bhajan"), url);
                                    playlist.add(audioItem);
                                }

                            }

                            // The queue and the tapped entry are saved to preferences first. Then
                            // HomeActivity's player receives the new playlist and plays the first
                            // item of its playlist.
                            PrefsHelper.savePlaylist(getContext(), pObj.toString());
                            PrefsHelper.saveCurrentBhajan(getContext(), jsonObject.toString());
                            HomeActivity.showPauseIcon();
                            HomeActivity.setPlaylist(playlist);
                            HomeActivity.showQueue(getContext(), pObj);
                            HomeActivity.jcPlayerView.playAudio((JcAudio) HomeActivity.jcPlayerView.getMyPlaylist().get(0));
                    }

                    @Override
                    public void onMoreClicked(JSONObject jsonObject, int position) {
                        String title = jsonObject.optString("Bhajan");
                        // The whole entry is handed to the bottom sheet as a JSON string.
                        HomeActivity.toggleBottomSheet(getContext(), jsonObject.toString());
                    }

                    @Override
                    public void onLoginRequired() {
                        // Cancelling the no-internet dialog replaces frame1 with a
                        // NoInternetFragment whose "from" argument is "no internet".
                        NoInternetDialog dialog = new NoInternetDialog(getContext(), new NoInternetDialog.CancelListener() {
                            @Override
                            public void onCancel() {
                                FragmentManager fragMan = getActivity().getSupportFragmentManager();
                                NoInternetFragment frag = new NoInternetFragment();
                                FragmentTransaction fragTransaction = fragMan.beginTransaction();
                                MiscUtils.putArgumentsInFragment("from", "no internet", frag);
                                MiscUtils.reportFragmentView(fragTransaction, R.id.frame1, frag, NoInternetFragment.class);
                            }
                        });
                    }

                }
        );


        bhajanList.setAdapter(adapter);
        bhajanList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

    }


    /**
     * Rebuilds sortedPlaylist and the adapter from sortedArray, dropping entries without a
     * BhajanId. Taps here go to FilterItemClickListener, not the inline handler used for the
     * unsorted list.
     */
    void refreshAdapter() {

        int year;
        sortedPlaylist = new ArrayList<>();
        for (int i = 0; i < sortedArray.length(); i++) {
            JSONObject object = sortedArray.optJSONObject(i);
            String url = MiscUtils.buildStringFromJson(object, "Location", MiscUtils.newStringBuilder(ApiClient2.host("https://media-library.example/")));
            if (!object.optString("Year").isEmpty())
                year = Integer.parseInt(object.optString("Year"));
            if (!object.optString("BhajanId").isEmpty()) {
                JcAudio audioItem = JcAudio.create(object.optString("Bhajan"), url);
                sortedPlaylist.add(audioItem);
            } else {
                // Decrementing i keeps the index on the entry that shifted into slot i.
                sortedArray.remove(i);
                i--;
            }
        }
      // Logs null when every entry was dropped.
      Log.d("Test", "setAdapter1=1stObj=" + sortedArray.optJSONObject(0));

        // Taps are handled by a FilterItemClickListener bound to this fragment.
        adapter = new SongListAdapter(getContext(), sortedArray, -1, new FilterItemClickListener(this));

        // Hides the loader shown before the API request, once the sorted list is ready.
        loader.hideLoader();
        bhajanList.setAdapter(adapter);
        bhajanList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before onCreateView, so source is set before the load branch is chosen. Without
        // arguments, source stays empty and the list comes from the API.
        super.onCreate(savedInstanceState);
        if(getArguments() !=null){
            source = getArguments().getString("from");
            MiscUtils.logAppendString(MiscUtils.newStringBuilder("from->"), this.source, "Test");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
       // Index of the last row on screen: first visible 5 with 8 visible gives 12.
       lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
    }

    private int lastVisibleItem;
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Log.d("Test","LOADMOREloading...1");
        int threshold = 1;
        int count = adapter.getCount();
        // Only logs, and only once scrolling has stopped and lastVisibleItem equals count - 1 +
        // threshold. With 20 rows and a threshold of 1, that means lastVisibleItem must be 20.
        if (scrollState == SCROLL_STATE_IDLE) {
            if (lastVisibleItem == count - 1 + threshold) {
                Log.d("Test","LOADMOREloading...2");

            }
        }

    }
}
