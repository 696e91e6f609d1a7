/*
 * Shows the songs of one genre. onCreate reads the genre as JSON from the fragment arguments.
 * onCreateView binds the views and, when a connection is available, posts the genre id to the
 * server, with GenresApiCallback handling the reply. setView fills the header counts and the
 * four-image cover collage, stores the full list in totalBhajan and hands it to loadBhajanList.
 * That method builds the player playlist and the list adapter. The filter dialog and applySort
 * record sortKey and sortOrder, and sortBhajans re-sorts the stored full list and reloads the list
 * through loadBhajanList. setView and sortBhajans use views bound in onCreateView, so they only
 * work after it has run.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import soup.neumorphism.NeumorphButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class GenresDescriptionFragment extends Fragment {
    /**
     * Only isConnected is used from it; onCreateView creates it before deciding whether to call
     * the server.
     */
    public PreferenceHelper connectionDetector;
    public View rootView;
    public ImageView ivAlbumsImage1, ivAlbumsImage2, ivAlbumsImage3, ivAlbumsImage4;
    public TextView tvAlbumName, tvSongName2, tvSongName3;
    public SongListAdapter bhajanListAdapter;
    public NeumorphButton btnPlay, btnDownload, btnDownloaded;
    public ListView songList;
    public FloatingActionButton fab;
    public ShimmerFrameLayout shimmerLayout2, shimmerLayout6;
    public View shimmerLayout;
    /**
     * Empty until a sort is chosen. sortKey is "year", "alphabetical" or "download"; sortOrder "0"
     * means ascending and "1" means reversed.
     */
    public String sortKey = "", sortOrder = "";
    /**
     * The full, unsorted list from the last setView; every sort starts from this array, so sorts
     * do not stack on each other.
     */
    public JSONArray totalBhajan = new JSONArray();
    /**
     * The array the list currently shows, in display order; myPlaylist is built from it entry by
     * entry, so a row position is also a playlist index.
     */
    public JSONArray currentList = new JSONArray();
    public JSONObject genresObj = new JSONObject();
    public ArrayList<JcAudio> myPlaylist = new ArrayList<>();

    /**
     * Static and given the fragment, so listener classes can reach its sort state and methods.
     */
    public static void showFilterDialog(GenresDescriptionFragment genresDescriptionFragment) {
        Dialog dialog = new Dialog(genresDescriptionFragment.getContext());
        WindowManager.LayoutParams layoutParams = MiscUtils.configureDialog(dialog, R.layout.dialog_filter_for_bhajan_artitst, true);
        MiscUtils.copyDialogWindowAttributes(dialog, layoutParams);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        TextView reset = (TextView) MiscUtils.applyDialogParamsAndFindView(dialog, layoutParams, R.id.textReset);
        RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);
        RadioButton radioButtonYearAscending = dialog.findViewById(R.id.radioButtonYearAscending);
        RadioButton radioButtonYearDescending = dialog.findViewById(R.id.radioButtonYearDescending);
        RadioButton radioButtonAlphabeticalAToZ = dialog.findViewById(R.id.radioButtonAlphabeticalAToZ);
        RadioButton radioButtonAlphabeticalZToA = dialog.findViewById(R.id.radioButtonAlphabeticalZToA);
        // All four buttons are cleared first so that at most one ends up checked; a "download"
        // sort has no button here, so the dialog then opens with none checked.
        radioButtonYearAscending.setChecked(false);
        radioButtonYearDescending.setChecked(false);
        radioButtonAlphabeticalAToZ.setChecked(false);
        radioButtonAlphabeticalZToA.setChecked(false);

        if (genresDescriptionFragment.sortKey.isEmpty() && genresDescriptionFragment.sortOrder.isEmpty()) {
            radioButtonYearAscending.setChecked(false);
        } else if (genresDescriptionFragment.sortKey.equals("year") && genresDescriptionFragment.sortOrder.equals("0")) {
            radioButtonYearAscending.setChecked(true);
        } else if (genresDescriptionFragment.sortKey.equals("year") && genresDescriptionFragment.sortOrder.equals("1")) {
            radioButtonYearDescending.setChecked(true);
        } else if (genresDescriptionFragment.sortKey.equals("alphabetical") && genresDescriptionFragment.sortOrder.equals("0")) {
            radioButtonAlphabeticalAToZ.setChecked(true);
        } else if (genresDescriptionFragment.sortKey.equals("alphabetical") && genresDescriptionFragment.sortOrder.equals("1")) {
            radioButtonAlphabeticalZToA.setChecked(true);
        }

        // Listeners are attached only after the initial setChecked calls, so restoring the saved
        // choice does not fire a new sort.
        radioGroup.setOnCheckedChangeListener(new SortOptionListener(genresDescriptionFragment, dialog));
        reset.setOnClickListener(new ResetClickListener(genresDescriptionFragment, dialog));

        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String artistObjString = getArguments().getString("GenresObject");
            Log.d("Test", "_artistObj->" + artistObjString);
            try {
                genresObj = new JSONObject(artistObjString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The theme is set on the context before inflation so the inflated views pick up its
        // attributes; any value other than "1" gives the dark theme.
        if (PrefsHelper.getString(getContext(), "theme").equals("1")) {
            getContext().setTheme(R.style.LightTheme);
        } else {
            getContext().setTheme(R.style.DarkTheme);
        }

        rootView = inflater.inflate(R.layout.fragment_genres_description, container, false);
        connectionDetector = new PreferenceHelper(getContext());

        // All four bottom-navigation entries are shown inactive, and the menu and notification
        // buttons give way to a back button while this page is open.
        HomeActivity.homeText.setTextColor(getResources().getColor(R.color.text_color_deactive));
        HomeActivity.myMusicText.setTextColor(getResources().getColor(R.color.text_color_deactive));
        HomeActivity.searchText.setTextColor(getResources().getColor(R.color.text_color_deactive));
        HomeActivity.settingText.setTextColor(getResources().getColor(R.color.text_color_deactive));

        HomeActivity.homeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_deactive));
        HomeActivity.myMusicIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_music_deactive));
        HomeActivity.searchIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_search_dark_deactive));
        HomeActivity.settingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_settings_deactive));

        HomeActivity.menuButtonFrame.setVisibility(View.GONE);
        HomeActivity.notificationFrame.setVisibility(View.GONE);
        HomeActivity.backButtonFrame.setVisibility(View.VISIBLE);

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the container's window token, so container must be non-null here.
        imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
        HomeActivity.toolbarText.setText("|| Sacred Songs ||");

        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "josefin.ttf");
        HomeActivity.toolbarText.setTypeface(typeface, Typeface.NORMAL);

        btnPlay = rootView.findViewById(R.id.btnPlay);
        fab = rootView.findViewById(R.id.fab);
        btnDownload = rootView.findViewById(R.id.btnDownload);
        btnDownloaded = rootView.findViewById(R.id.btnDownloaded);
        ivAlbumsImage1 = rootView.findViewById(R.id.ivAlbumsImage1);
        ivAlbumsImage2 = rootView.findViewById(R.id.ivAlbumsImage2);
        ivAlbumsImage3 = rootView.findViewById(R.id.ivAlbumsImage3);
        ivAlbumsImage4 = rootView.findViewById(R.id.ivAlbumsImage4);
        tvAlbumName = rootView.findViewById(R.id.tvAlbumName);
        tvSongName2 = rootView.findViewById(R.id.tvSongName2);
        tvSongName3 = rootView.findViewById(R.id.tvSongName3);
        songList = rootView.findViewById(R.id.listSong);

        shimmerLayout = rootView.findViewById(R.id.layoutShimmer);
        shimmerLayout2 = rootView.findViewById(R.id.shimmerLayout2);
        shimmerLayout6 = rootView.findViewById(R.id.shimmerLayout6);

        // The shimmer placeholders run until loadBhajanList or hideShimmer stops them; without a
        // connection no request is made here, so they stay on.
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout2.startShimmer();
        shimmerLayout6.startShimmer();

        tvAlbumName.setText(genresObj.optString("genresType").toUpperCase());

        // Only GenresId is added directly; genresType goes in through the MiscUtils helper, which
        // also builds the log text.
        if (connectionDetector.isConnected()) {
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout2.startShimmer();

            ApiService tokenClient = (ApiService) MiscUtils.stopShimmerAndResolve(shimmerLayout6, ApiService.class);

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("GenresId", genresObj.optString("GenresId"));
            Log.d("Test", MiscUtils.putOptStringProperty(genresObj, "genresType", jsonObject, "genresType", "CallGenresApi->body->")
                    .append(jsonObject.toString()).toString());

            // The call is asynchronous; GenresApiCallback gets this fragment to act on the
            // response once it arrives.
            tokenClient.getBhajansByGenre(PrefsHelper.getAuthToken(getContext()), "application/json", jsonObject)
                    .enqueue(new GenresApiCallback(this));
        }

        fab.setOnClickListener(new FilterClickListener(this));

        return rootView;
    }

    /**
     * Fills up to four cover images from the songs' albums, using at most one song per distinct
     * AlbumId.
     */
    private void loadAlbumImages(JSONArray bhajanJS) {
        // Keep one entry per album
        JSONArray tempArray2 = new JSONArray();
        // Keeps the first song seen for each AlbumId. For AlbumIds A, B, A, C, the result is A, B,
        // C with the first A kept. The check scans every kept entry, so the cost grows with songs
        // times albums.
        for (int i = 0; i < bhajanJS.length(); i++) {
            boolean isAdd = true;
            JSONObject bhajanOBJ = bhajanJS.optJSONObject(i);
            if (tempArray2.length() == 0) {
                tempArray2.put(bhajanOBJ);
            } else {
                for (int j = 0; j < tempArray2.length(); j++) {
                    JSONObject existingBhajanOBJ = tempArray2.optJSONObject(j);
                    if (existingBhajanOBJ.optString("AlbumId").equals(bhajanOBJ.optString("AlbumId"))) {
                        isAdd = false;
                    }
                }
                if (isAdd) {
                    tempArray2.put(bhajanOBJ);
                }
            }
        }

        Log.d("Test", MiscUtils.newStringBuilder("tempArray2=").append(tempArray2.length()).toString());

        // With four or more albums, pick four distinct ones at random
        JSONArray temperArray = new JSONArray();
        // With fewer than four albums all of them are used, in list order. Otherwise the loop
        // below draws random indexes until four different albums are chosen.
        if (tempArray2.length() < 4) {
            temperArray = tempArray2;
        } else {
            // nextInt(length) gives an index from 0 to length minus 1. The loop ends only because
            // tempArray2 holds distinct AlbumIds, and there are at least four of them, so repeat
            // draws are skipped until four differ.
            do {
                Random rand = new Random();
                int rand_int1 = rand.nextInt(tempArray2.length() - 1 + 0 + 1);
                rand_int1 = rand_int1 + 0;
                int _totAadArray = temperArray.length();
                JSONObject temperArray1 = tempArray2.optJSONObject(rand_int1);

                if (_totAadArray != 0) {
                    boolean isAdd = true;
                    for (int i = 0; i < temperArray.length(); i++) {
                        JSONObject temperArray2 = temperArray.optJSONObject(i);
                        if (temperArray1.optString("AlbumId").equals(temperArray2.optString("AlbumId"))) {
                            isAdd = false;
                        }
                    }

                    if (isAdd) {
                        temperArray.put(temperArray1);
                    }
                } else {
                    temperArray.put(temperArray1);
                }

            } while (temperArray.length() < 4);

            tempArray2 = temperArray;
        }

        Priority priority = Priority.HIGH;
        DecodeFormat decodeFormat = DecodeFormat.PREFER_ARGB_8888;

        // Index 3 fills ivAlbumsImage4 and index 0 fills ivAlbumsImage1. With two albums, only
        // images 1 and 2 are loaded and images 3 and 4 keep whatever they showed before.
        if (tempArray2.length() > 3) {
            String uri1 = MiscUtils.buildUriFromArrayItem(tempArray2, 3, "BhajanCoverImagePath", MiscUtils.newStringBuilder(ApiClient2.host("https://www.media-host.example/")));
            RequestOptions op1 = ((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).error(R.drawable.app_icon).centerCrop().format(decodeFormat).priority(priority);
            // Spaces in the stored path are percent-encoded so the URL loads; other characters are
            // left as they are.
            uri1 = uri1.replaceAll(" ", "%20");
            RequestBuilder request1 = Glide.with(getContext()).load(uri1).apply(op1);
            // The thumbnail at one tenth of the size shows first while the full image loads; the
            // app icon is shown if loading fails.
            request1.thumbnail(.1f);
            request1.into(ivAlbumsImage4);
        }
        if (tempArray2.length() > 2) {
            String uri1 = MiscUtils.buildUriFromArrayItem(tempArray2, 2, "BhajanCoverImagePath", MiscUtils.newStringBuilder(ApiClient2.host("https://www.media-host.example/")));
            RequestOptions op1 = ((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).error(R.drawable.app_icon).centerCrop().format(decodeFormat).priority(priority);
            uri1 = uri1.replaceAll(" ", "%20");
            RequestBuilder request1 = Glide.with(getContext()).load(uri1).apply(op1);
            request1.thumbnail(.1f);
            request1.into(ivAlbumsImage3);
        }
        if (tempArray2.length() > 1) {
            String uri1 = MiscUtils.buildUriFromArrayItem(tempArray2, 1, "BhajanCoverImagePath", MiscUtils.newStringBuilder(ApiClient2.host("https://www.media-host.example/")));
            RequestOptions op1 = ((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).error(R.drawable.app_icon).centerCrop().format(decodeFormat).priority(priority);
            uri1 = uri1.replaceAll(" ", "%20");
            RequestBuilder request1 = Glide.with(getContext()).load(uri1).apply(op1);
            request1.thumbnail(.1f);
            request1.into(ivAlbumsImage2);
        }
        if (tempArray2.length() > 0) {
            String uri1 = MiscUtils.buildUriFromArrayItem(tempArray2, 0, "BhajanCoverImagePath", MiscUtils.newStringBuilder(ApiClient2.host("https://www.media-host.example/")));
            RequestOptions op1 = ((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).error(R.drawable.app_icon).centerCrop().format(decodeFormat).priority(priority);
            uri1 = uri1.replaceAll(" ", "%20");
            RequestBuilder request1 = Glide.with(getContext()).load(uri1).apply(op1);
            request1.thumbnail(.1f);
            request1.into(ivAlbumsImage1);
        }

        Log.d("Test", "SetView=data=" + bhajanJS.length() + "\tUniqueArray=" + tempArray2.length());
    }

    /**
     * Makes bhajanJS the displayed list. It rebuilds myPlaylist in the same order, shows or hides
     * the list and the filter button, installs a new adapter, sizes the list, and stops the
     * shimmer.
     */
    public final void loadBhajanList(JSONArray bhajanJS) {
        myPlaylist = new ArrayList<>();
        for (int i = 0; i < bhajanJS.length(); i++) {
            JSONObject bhajanOBJ = bhajanJS.optJSONObject(i);
            // Each audio URL is the media host followed by the song's Location field.
            String path = MiscUtils.buildStringFromJson(bhajanOBJ, "Location", MiscUtils.newStringBuilder(ApiClient2.host("https://www.media-host.example/")));
            if (!bhajanOBJ.optString("Year").isEmpty()) {
                Integer.parseInt(bhajanOBJ.optString("Year"));
            }
            // The playlist is rebuilt in full on every call, one JcAudio per row, so the indexes
            // match currentList.
            myPlaylist.add(JcAudio.create(bhajanOBJ.optString("Bhajan"), path));
        }

        currentList = bhajanJS;

        StringBuilder loadBhajanLogs = MiscUtils.newStringBuilder("LOAD_ARRAY=");
        MiscUtils.logArrayLength(currentList, loadBhajanLogs, "ListViewAdapter");

        // An empty result hides the filter button as well as the list, so there is nothing to
        // sort.
        if (currentList.length() > 0) {
            fab.setVisibility(View.VISIBLE);
            songList.setVisibility(View.VISIBLE);
        } else {
            fab.setVisibility(View.GONE);
            songList.setVisibility(View.GONE);
        }

        bhajanListAdapter = new SongListAdapter(getContext(), currentList, -1, new SongListAdapter.ItemActionListener() {
            @Override
            public void onLoginRequired() {
                new NoInternetDialog(getContext(), () -> {
                    NoInternetFragment fragment = new NoInternetFragment();
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    MiscUtils.putArgumentsInFragment("from", "no internet", fragment);
                    MiscUtils.reportFragmentView(fragmentTransaction, R.id.frame1, fragment, NoInternetFragment.class);
                });
            }

            @Override
            public void onItemSelected(JSONObject obj, int position) {
                MiscUtils.logJsonWithIntAndSuffix(obj, MiscUtils.newStringBuilder("onImageItemClicked-itemCLick-"), "\tposition-", position, "Test");
                // The whole current list and the tapped song are saved before playback, so the
                // saved queue matches the order the user sees.
                PrefsHelper.savePlaylist(getContext(), currentList.toString());
                PrefsHelper.saveCurrentBhajan(getContext(), obj.toString());
                getContext();
                HomeActivity.showPauseIcon();
                // The new playlist is handed over before the lookup below, because position
                // indexes the player's playlist and only matches the tapped row when that playlist
                // is myPlaylist.
                HomeActivity.setPlaylist(myPlaylist);
                HomeActivity.showQueue(getContext(), currentList);
                JcPlayerView playerView = HomeActivity.jcPlayerView;
                playerView.playAudio(playerView.getMyPlaylist().get(position));
            }

            @Override
            public void onMoreClicked(JSONObject obj, int position) {
                obj.optString("Bhajan");
                // The bottom sheet gets the song as a JSON string, not the object.
                HomeActivity.toggleBottomSheet(getContext(), obj.toString());
            }
        });

        songList.setAdapter(bhajanListAdapter);
        songList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Size the list to its full content height
        ListAdapter listAdapter = songList.getAdapter();
        // Gives the ListView the full height of its rows so it does not scroll on its own, likely
        // inside a scrolling parent. For 3 rows of 60 px with 2 px dividers, the height is 180 + 2
        // × 2 = 184 px. Every row is inflated once here, so very long lists cost that much up
        // front.
        if (listAdapter != null) {
            int height = 0;
            for (int i = 0; i < listAdapter.getCount(); i++) {
                View listItem = listAdapter.getView(i, null, songList);
                listItem.measure(0, 0);
                height += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = songList.getLayoutParams();
            params.height = height + (songList.getDividerHeight() * (listAdapter.getCount() - 1));
            songList.setLayoutParams(params);
            songList.requestLayout();
        }

        shimmerLayout.setVisibility(View.GONE);
        shimmerLayout2.stopShimmer();
        shimmerLayout6.stopShimmer();
    }

    /**
     * Sorts totalBhajan by the field picked by _KEY and reverses the result when _VALUE is "1". It
     * shows _NAME in a toast and then reloads the list.
     */
    public final void sortBhajans(String _KEY, String _VALUE, String _NAME) {
        StringBuilder stringBuilder = new StringBuilder("CallSort-");
        stringBuilder.append("Type->").append(_KEY)
                .append("\torder=").append(_VALUE)
                .append("\tselector-").append(_NAME);
        Log.d("Test", stringBuilder.toString());
        JSONArray jsonArray = totalBhajan;
        JSONArray sortedJsonArray = new JSONArray();
        ArrayList jsonList = new ArrayList<>();

        // The loop's step is the helper's return value, which both copies item i into jsonList and
        // gives the next index.
        for (int i = 0; i < jsonArray.length(); i = MiscUtils.addArrayItemToListAndSum(jsonArray, i, jsonList, i, 1));

        // optJSONObject(0) is null for an empty totalBhajan, which logs as "null".
        Log.d("Test", "jsonArray.before-".concat(String.valueOf(jsonArray.optJSONObject(0))));
        System.out.println("Before Sorted JSONArray: " + jsonArray);

        final String KEY_NAME;
        // Any key other than "download" or "year" falls to the default and sorts by song name.
        switch (_KEY) {
            case "alphabetical":
            default:
                KEY_NAME = "Bhajan";
                break;
            case "download":
                KEY_NAME = "Downloads";
                break;
            case "year":
                KEY_NAME = "Year";
                break;
        }

        Log.d("Test", "finalKEY_NAME-" + KEY_NAME);

        Collections.sort(jsonList, new Comparator() {
            @Override
            public int compare(Object a, Object b) {
                String str1 = "";
                String str2 = "";

                try {
                    // Each item is parsed again from its string form; if parsing fails, both
                    // strings stay empty and the pair compares as equal.
                    JSONObject obja = new JSONObject(a.toString());
                    JSONObject objb = new JSONObject(b.toString());
                    try {
                        str1 = obja.optString(KEY_NAME);
                        str2 = objb.optString(KEY_NAME);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Log.d("Test", MiscUtils.concatFiveStrings("str1-", str1, "\tstr2-", str2, "\tcompae-").append(str1.compareTo(str2)).toString());

                if (KEY_NAME.equals("Downloads")) {
                    // An empty Downloads value sorts last. A non-empty value must be an integer
                    // string, or NumberFormatException stops the sort.
                    if (str1.isEmpty() || str2.isEmpty()) {
                        // Boolean.compare puts the empty side after the other. If str1 is empty
                        // and str2 is "40", compare(true, false) returns 1, so str1 moves down.
                        return Boolean.compare(str1.isEmpty(), str2.isEmpty());
                    }
                    int intnum1 = Integer.parseInt(str1);
                    int intnum2 = Integer.parseInt(str2);
                    // Most downloaded first
                    return Integer.compare(intnum2, intnum1);
                }
                // The values are compared as plain strings, so the order is by code point.
                // Uppercase comes before lowercase ("Zion" before "amen"), and an empty Year sorts
                // before any year. A year such as "999" would sort after "2005".
                return str1.compareTo(str2);
            }
        });

        // Copies the sorted list back into a new JSONArray, using the same step-by-return-value
        // loop as the copy above.
        for (int i = 0; i < jsonArray.length(); i = MiscUtils.addArrayItemAndSum(jsonList, i, sortedJsonArray, i, 1));

        // Order "1" means descending
        if (_VALUE.equals("1")) {
            JSONArray cloneJsonArray = new JSONArray();
            for (int i = sortedJsonArray.length() - 1; i >= 0; i--) {
                JSONObject obj = sortedJsonArray.optJSONObject(i);
                cloneJsonArray.put(obj);
            }

            sortedJsonArray = cloneJsonArray;
        }
        Log.d("Test", "jsonArray.after-".concat(String.valueOf(sortedJsonArray.optJSONObject(0))));

        Toast.makeText(getContext(), "Sorted by: " + _NAME, Toast.LENGTH_SHORT).show();

        // Only the displayed list and playlist change; totalBhajan keeps its server order for the
        // next sort.
        loadBhajanList(sortedJsonArray);
    }

    /**
     * Takes the server's song array. It loads the collage, sums the play and download counts for
     * the header, stores the array as totalBhajan and shows it.
     */
    public static void setView(GenresDescriptionFragment genresDescriptionFragment, JSONArray _TOTALBHAJAN) {
        genresDescriptionFragment.loadAlbumImages(_TOTALBHAJAN);

        int counter = 0;
        int totalView = 0;
        int tempDownload = 0;

        for (int i = 0; i < _TOTALBHAJAN.length(); i++) {
            JSONObject obj = _TOTALBHAJAN.optJSONObject(i);

            String _played = obj.optString("Played");
            String _downloads = obj.optString("Downloads");
            // Played and Downloads must be integer strings on every item; an empty or other value
            // throws NumberFormatException and stops setView before the list loads.
            int _int_played = Integer.parseInt(_played);
            int _int_downloads = Integer.parseInt(_downloads);

            counter = counter + _int_played;
            tempDownload = tempDownload + _int_downloads;
        }

        String downloadText = "";
        String viewText = "";
        totalView = counter;

        // A total of zero gives no text for that count, so it is left out of the header.
        if (tempDownload != 0) {
            downloadText = MiscUtils.concatIntString(tempDownload, "+ Downlaods");
        } else {
            downloadText = "";
        }
        if (totalView != 0) {
            viewText = MiscUtils.concatIntString(totalView, "+ Played");
        } else {
            viewText = "";
        }

        String displayText = "";
        if (!downloadText.isEmpty()) {
            displayText = downloadText;
        } else {
            displayText = "";
        }
        // When both counts are present, the played text comes first, then " | ", then the download
        // text. When only one is present it stands alone.
        if (!viewText.isEmpty()) {
            if (!displayText.isEmpty()) {
                displayText = viewText + " | " + displayText;
            } else {
                displayText = viewText;
            }
        }

        genresDescriptionFragment.tvSongName3.setText(displayText);
        genresDescriptionFragment.tvSongName3.setVisibility(View.GONE);

        // For 5 songs with no plays and no downloads this reads "5 Bhajans | " with nothing after
        // the bar.
        String _text = _TOTALBHAJAN.length() + " Bhajans | " + displayText;
        genresDescriptionFragment.tvSongName2.setText(_text);
        genresDescriptionFragment.tvSongName3.setVisibility(View.GONE);
        Log.d("Test", "TotalBhajan-" + _TOTALBHAJAN.toString());

        // totalBhajan is set before the list is loaded, so any sort after this uses the new data.
        genresDescriptionFragment.totalBhajan = _TOTALBHAJAN;
        genresDescriptionFragment.loadBhajanList(_TOTALBHAJAN);
    }

    /**
     * Stops the placeholders the same way loadBhajanList does, for callers that have no list to
     * show.
     */
    public static void hideShimmer(GenresDescriptionFragment genresDescriptionFragment) {
        genresDescriptionFragment.shimmerLayout.setVisibility(View.GONE);
        genresDescriptionFragment.shimmerLayout2.stopShimmer();
        genresDescriptionFragment.shimmerLayout6.stopShimmer();
    }

    /**
     * Maps a menu label to sortKey and sortOrder. "Most Download" always uses order "0", and the
     * comparator already puts the highest counts first.
     */
    public static void applySort(GenresDescriptionFragment genresDescriptionFragment, String _VALUE) {
        if (_VALUE.equals("Year (Ascending)")) {
            genresDescriptionFragment.sortKey = "year";
            genresDescriptionFragment.sortOrder = "0";
        } else if (_VALUE.equals("Year (Descending)")) {
            genresDescriptionFragment.sortKey = "year";
            genresDescriptionFragment.sortOrder = "1";
        } else if (_VALUE.equals("Alphabetical (A to Z)")) {
            genresDescriptionFragment.sortKey = "alphabetical";
            genresDescriptionFragment.sortOrder = "0";
        } else if (_VALUE.equals("Alphabetical (Z to A)")) {
            genresDescriptionFragment.sortKey = "alphabetical";
            genresDescriptionFragment.sortOrder = "1";
        } else if (_VALUE.equals("Most Download")) {
            genresDescriptionFragment.sortKey = "download";
            genresDescriptionFragment.sortOrder = "0";
        }

        // These five pairs are the only ones the mapping above can set. The check passes whenever
        // a sort has been chosen before, so an unknown label re-runs the previous sort, while with
        // no sort yet it does nothing.
        if (genresDescriptionFragment.sortKey.equals("year") && genresDescriptionFragment.sortOrder.equals("0") ||
                genresDescriptionFragment.sortKey.equals("year") && genresDescriptionFragment.sortOrder.equals("1") ||
                genresDescriptionFragment.sortKey.equals("alphabetical") && genresDescriptionFragment.sortOrder.equals("0") ||
                genresDescriptionFragment.sortKey.equals("alphabetical") && genresDescriptionFragment.sortOrder.equals("1") ||
                genresDescriptionFragment.sortKey.equals("download") && genresDescriptionFragment.sortOrder.equals("0")) {
            genresDescriptionFragment.sortBhajans(genresDescriptionFragment.sortKey, genresDescriptionFragment.sortOrder, _VALUE);
        }
    }
}
