/*
 * Shows the user's favourites in four tabs (albums, bhajans, lyrics albums and lyrics), and lets
 * the user sort them, open lyrics, play bhajans and unlike entries. onCreateView binds the views
 * and asks the server for the favourites, passing the reply to FavouritesResponseCallback.
 * refreshTab rebuilds only the list for selectedTab, using one of four setup methods. Each setup
 * method sorts its JSONArray field by that tab's sort option, replaces the field with the sorted
 * copy and builds a new adapter over it. The filter dialog and resetSort change the per-tab sort
 * fields. An unlike first removes the row on screen and then calls the like/unlike API, whose
 * reply goes to FavouritesLikeCallback.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.Activity.LyricsDescriptionActivity;
import com.renlenia.ssd.R;
import com.renlenia.ssd.UtilityClass.MyListView;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import soup.neumorphism.NeumorphButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/**
 * Holds one JSONArray, one sort state and one view set per tab. Static helpers take the fragment
 * as a parameter and work on its public fields, so the nested listeners and callbacks can reach
 * the same state.
 */
public class FavouritesFragment extends Fragment {

    /**
     * The setup methods replace each adapter with a new instance on every rebuild, so a reference
     * kept elsewhere can point to an adapter that is no longer on screen.
     */
    public FavouriteBhajansAdapter bhajanAdapter;
    public FullscreenImageAdapter fullscreenAdapter;
    public AlbumLyricsAdapter albumLyricsAdapter;
    public AlbumsFavouritesAdapter albumAdapter;
    public FavouriteSongAdapter favouriteSongAdapter;
    /**
     * Set to the BhajanId of the last bhajan row the user tapped.
     */
    public String selectedItemId;
    public FloatingActionButton fab1;
    public ScrollView scrollView;
    /**
     * Shows and hides the loading indicator. resetSort shows it before a refetch, and refreshTab
     * hides it.
     */
    public PreferenceHelper preferenceHelper;
    public View rootView;
    public FrameLayout albumsContainer;
    public FrameLayout bhajanContainer;
    public FrameLayout lyricsContainer;
    public FrameLayout lyricsAlbumContainer;
    public RecyclerView recyclerViewAlbums;
    public RecyclerView recyclerViewLyrics;
    public RecyclerView lyricsAlbumRecycler;
    public MyListView bhajanListView;
    public TextView noAlbumsText;
    public TextView noBhajanText;
    public TextView noLyricsText;
    public TextView noLyricsAlbumText;
    public RadioButton albumsRadio;
    public RadioButton bhajanRadio;
    public RadioButton lyricsRadio;
    public RadioButton lyricsAlbumRadio;
    public SegmentedGroup rgViewType;
    /**
     * Tab numbers as refreshTab uses them: 1 albums, 2 bhajans, 3 lyrics albums, 4 lyrics. Any
     * other value shows no tab in refreshTab, and onResume treats it as 1.
     */
    public int selectedTab = 1;
    /**
     * Each array is the data of one tab. When a sort runs, the field is replaced with a new sorted
     * array and is not reordered in place.
     */
    public JSONArray albumsArray = new JSONArray();
    public JSONArray bhajansArray = new JSONArray();
    public JSONArray lyricsArray = new JSONArray();
    public JSONArray lyricsAlbumArray = new JSONArray();
    public String albumQuery = "";
    public String bhajanQuery = "";
    /**
     * The filter dialog reads these type/order strings to pre-check a radio button: "alphabetical"
     * with "0" or "1", or "time" with "1". The sort itself is driven by the matching int option
     * fields below.
     */
    public String albumSortType = "";
    public String albumSortOrder = "";
    public String bhajanSortType = "";
    public String bhajanSortOrder = "";
    public String lyricsAlbumSortType = "";
    public String lyricsAlbumSortOrder = "";
    public String lyricsSortType = "";
    public String lyricsSortOrder = "";
    // Sort options: 1 = A to Z, 2 = Z to A, 3 = most recent first
    public int albumSortOption = 0;
    /**
     * Zero, the start value and the value resetSort restores, matches no branch in the setup
     * methods, so the array keeps the order it already has.
     */
    public int bhajanSortOption = 0;
    public int lyricsAlbumSortOption = 0;
    public int lyricsSortOption = 0;
    /**
     * Has one JcAudio for each bhajan row with a non-empty BhajanId, in row order. The tap handler
     * maps row positions onto this list.
     */
    public ArrayList<JcAudio> bhajanPlaylist = new ArrayList<>();

    /**
     * Walks the downloaded albums in AlbumDatabase and, for each one with a bhajans list, logs
     * whether every path in its zipPath still exists on disk. After that it rebuilds the album
     * tab. It does nothing when the fragment has no context.
     */
    public static void checkAlbumFiles(FavouritesFragment fragment) {
        if (fragment.getContext() != null) {
            // Every album stored in the local database is read on each call.
            ArrayList<DownloadedAlbum> arrayList = new AlbumDatabase(fragment.getContext()).getAllAlbums();
            MiscUtils.logListSize(arrayList, MiscUtils.newStringBuilder("FavouritesFragment:SetAlbumAdapter-arrayList: "), "Test");
            for (int i = 0; i < arrayList.size(); i++) {
                DownloadedAlbum downloadedAlbum = arrayList.get(i);
                try {
                    // If an album's stored JSON text does not parse, the catch below skips that
                    // album, and the loop goes on with the next one.
                    JSONObject trebblesObj = new JSONObject(downloadedAlbum.jsonObject);
                    JSONArray bhajansArray = new JSONArray();
                    if (trebblesObj.has("bhajans")) {
                        bhajansArray = trebblesObj.optJSONArray("bhajans");

                        int ff = bhajansArray.length();
                        Log.d("Test", "FavouritesFragment:SetAlbumAdapter-:" + trebblesObj.has("ZipPath") + "\tObj-" + downloadedAlbum.albumId);
                        int gg;
                        boolean isAllFile = true;
                        // Files are checked only for albums whose JSON has TotalBhajans. Any other
                        // album logs a path count of zero.
                        if (trebblesObj.has("TotalBhajans")) {
                            String individulaPath = downloadedAlbum.zipPath;
                            // String.split drops trailing empty pieces, so "a,b," gives two paths.
                            // An empty zipPath gives one empty path, which never exists, so that
                            // album logs isAllFile as false.
                            String[] individulaPathArray = individulaPath.split(",");
                            gg = individulaPathArray.length;
                            for (int j = 0; j < individulaPathArray.length; j++) {
                                String pathForFile = individulaPathArray[j];
                                File file = new File(pathForFile);
                                Log.d("Test", "FavouritesFragment:SetBhajanAdapter-filePath-" + pathForFile + "\tfile.exists()=" + file.exists());
                                if (!file.exists()) {
                                    isAllFile = false;
                                }
                            }
                        } else {
                            gg = 0;
                        }

                        // For example, with 5 bhajans and zipPath "a.mp3,b.mp3", the log shows
                        // length1 5 and length2 2, with isAllFile false if either file is gone.
                        Log.d("Test", "FavouritesFragment:SetAlbumAdapter-length1:" + ff + "\tlength2:" + gg + "\tisAllFile:" + isAllFile);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            StringBuilder builder = MiscUtils.newStringBuilder("FavouritesFragment:SetAlbumAdapter-All_Array_Albums: ");
            MiscUtils.logArrayLength(fragment.albumsArray, builder, "Test");
            for (int i = 0; i < fragment.albumsArray.length(); i++) {
                Log.d("Test", MiscUtils.concatStringIntString("FavouritesFragment:loop-", i, "\t->\t")
                        .append(fragment.albumsArray.optJSONObject(i).toString()).toString());
            }
            // The album grid is rebuilt from albumsArray, which the file checks above leave
            // unchanged.
            fragment.setupAlbumList();
        }
    }

    /**
     * Logs, for each downloaded album, which stored paths belong to which bhajan and whether those
     * files exist. It rebuilds the bhajan list once after every album that has a bhajans list, and
     * once more at the end.
     */
    public static void checkBhajanFiles(FavouritesFragment fragment) {
        ArrayList<DownloadedAlbum> arrayList = new AlbumDatabase(fragment.getContext()).getAllAlbums();
        MiscUtils.logListSize(arrayList, MiscUtils.newStringBuilder("FavouritesFragment:SetBhajanAdapter-arrayList: "), "Test");
        for (int i = 0; i < arrayList.size(); i++) {
            DownloadedAlbum downloadedAlbum = arrayList.get(i);
            try {
                JSONObject trebblesObj = new JSONObject(downloadedAlbum.jsonObject);
                JSONArray bhajansArray = new JSONArray();
                // Albums with a bhajans list are matched name by name. Albums without one only
                // have their paths logged, in the else branch.
                if (trebblesObj.has("bhajans")) {
                    bhajansArray = trebblesObj.optJSONArray("bhajans");

                    int ff = bhajansArray.length();
                    Log.d("Test", "FavouritesFragment:SetBhajanAdapter-:" + trebblesObj.has("ZipPath") + "\tObj-" + trebblesObj.toString());
                    String individulaPath = downloadedAlbum.zipPath;
                    String[] individulaPathArray = individulaPath.split(",");
                    int gg = 0;
                    for (int j = 0; j < individulaPathArray.length; j++) {
                        for (int k = 0; k < bhajansArray.length(); k++) {
                            JSONObject object = bhajansArray.optJSONObject(k);
                            // The bhajan's expected file name is its Bhajan field plus ".mp3". For
                            // example, "Om" gives "Om.mp3".
                            String bhajanName = object.optString("Bhajan") + ".mp3";
                            Log.d("Test", "FavouritesFragment:SetBhajanAdapter:Match:\n" +
                                    "individulaPath[" + j + "]=" + individulaPathArray[j] + "\n" +
                                    "Bhajan:" + bhajanName);
                            // This is a substring test, not an equality test, so any path that
                            // holds that text anywhere counts as the bhajan's file.
                            if (individulaPathArray[j].contains(bhajanName)) {
                                String pathForFile = individulaPathArray[j];
                                File file = new File(pathForFile);
                                Log.d("Test", "FavouritesFragment:SetBhajanAdapter-filePath-" + pathForFile + "\tfile.exists()=" + file.exists());
                                file.exists();
                            }
                        }
                    }
                    // The bhajan adapter is rebuilt, and sorted again, for each album that reaches
                    // this point.
                    fragment.setBhajanAdapter();

                    Log.d("Test", "FavouritesFragment:SetBhajanAdapter-length1:" + ff + "\tlength2:" + gg);
                } else {
                    // With no bhajans list, every comma-separated path is only logged with its
                    // existence flag.
                    String individulaPath = downloadedAlbum.zipPath;
                    String[] individulaPathArray = individulaPath.split(",");
                    Log.d("Test", "FavouritesFragment:SetBhajanAdapter-individulaPath-" + individulaPathArray.length);
                    for (int j = 0; j < individulaPathArray.length; j++) {
                        String pathForFile = individulaPathArray[j];
                        File file = new File(pathForFile);
                        Log.d("Test", "FavouritesFragment:SetBhajanAdapter-filePath-" + pathForFile + "\tfile.exists()=" + file.exists());
                        file.exists();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // This final rebuild makes sure the list is drawn even when the database has no albums at
        // all.
        fragment.setBhajanAdapter();
        String front = "FavouritesFragment:SetBhajanAdapter-All_Array_Bhajan: ";
        MiscUtils.logArrayLength(fragment.bhajansArray, new StringBuilder(front), "Test");
    }

    /**
     * Sends liked "1" when b is true and "0" otherwise for the given BhajanId. The reply goes to
     * FavouritesLikeCallback.
     */
    public static void likeBhajan(FavouritesFragment fragment, boolean b, String bhajan) {
        // The API takes liked as a string flag, not a JSON boolean.
        String boolString = b ? "1" : "0";
        ApiService service = ApiClient2.getRetrofit().create(ApiService.class);
        JsonObject jsonObject = MiscUtils.newJsonObjectWithTwoProperties("BhajanId", bhajan, "liked", boolString);

        Log.d("Test", MiscUtils.newStringBuilder("CallLikeUnlikeAPI->body->").append(jsonObject.toString()).toString());
        // The user's auth token goes in with each request. The body is sent as JSON.
        service.likeUnlikeBhajan(PrefsHelper.getAuthToken(fragment.getContext()), "application/json", jsonObject)
                .enqueue(new FavouritesLikeCallback(fragment));
    }

    /**
     * Opens the sort dialog for the current tab, with the radio button for that tab's stored sort
     * already checked. Choices go to SortOrderListener, and Reset goes to ResetClickListener.
     */
    public static void showFilterDialog(FavouritesFragment fragment) {
        Dialog dialog = new Dialog(fragment.getContext());
        WindowManager.LayoutParams layoutParams = MiscUtils.configureDialog(dialog, R.layout.dialog_filter_for_favourites, true);

        MiscUtils.copyDialogWindowAttributes(dialog, layoutParams);
        // The dialog spans the full screen width and is only as tall as its content.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        TextView textReset = (TextView) MiscUtils.applyDialogParamsAndFindView(dialog, layoutParams, R.id.textReset);
        RadioGroup radioGroupOption = dialog.findViewById(R.id.radioGroup);
        RadioButton radioButtonAlphaAtoZ = dialog.findViewById(R.id.radioButtonAlphabeticalAToZ);
        RadioButton radioButtonRecent = dialog.findViewById(R.id.radioButtonRecent);
        RadioButton radioButtonAlphaZtoA = dialog.findViewById(R.id.radioButtonAlphabeticalZToA);
        // All three buttons start unchecked, so when the tab has no stored sort, for example after
        // a reset where both strings are "", no option shows as chosen.
        radioButtonAlphaAtoZ.setChecked(false);
        radioButtonAlphaZtoA.setChecked(false);
        radioButtonRecent.setChecked(false);

        // For example, albumSortType "alphabetical" with albumSortOrder "1" checks Z to A. The
        // pair "time" with "0" matches no branch and leaves everything unchecked.
        if (fragment.selectedTab == 1) {
            if (fragment.albumSortType.equals("alphabetical") && fragment.albumSortOrder.equals("0")) {
                radioButtonAlphaAtoZ.setChecked(true);
            } else if (fragment.albumSortType.equals("alphabetical") && fragment.albumSortOrder.equals("1")) {
                radioButtonAlphaZtoA.setChecked(true);
            } else if (fragment.albumSortType.equals("time") && fragment.albumSortOrder.equals("1")) {
                radioButtonRecent.setChecked(true);
            }
        }
        if (fragment.selectedTab == 2) {
            if (fragment.bhajanSortType.equals("alphabetical") && fragment.bhajanSortOrder.equals("0")) {
                radioButtonAlphaAtoZ.setChecked(true);
            } else if (fragment.bhajanSortType.equals("alphabetical") && fragment.bhajanSortOrder.equals("1")) {
                radioButtonAlphaZtoA.setChecked(true);
            } else if (fragment.bhajanSortType.equals("time") && fragment.bhajanSortOrder.equals("1")) {
                radioButtonRecent.setChecked(true);
            }
        }
        if (fragment.selectedTab == 3) {
            if (fragment.lyricsAlbumSortType.equals("alphabetical") && fragment.lyricsAlbumSortOrder.equals("0")) {
                radioButtonAlphaAtoZ.setChecked(true);
            } else if (fragment.lyricsAlbumSortType.equals("alphabetical") && fragment.lyricsAlbumSortOrder.equals("1")) {
                radioButtonAlphaZtoA.setChecked(true);
            } else if (fragment.lyricsAlbumSortType.equals("time") && fragment.lyricsAlbumSortOrder.equals("1")) {
                radioButtonRecent.setChecked(true);
            }
        }
        if (fragment.selectedTab == 4) {
            if (fragment.lyricsSortType.equals("alphabetical") && fragment.lyricsSortOrder.equals("0")) {
                radioButtonAlphaAtoZ.setChecked(true);
            } else if (fragment.lyricsSortType.equals("alphabetical") && fragment.lyricsSortOrder.equals("1")) {
                radioButtonAlphaZtoA.setChecked(true);
            } else if (fragment.lyricsSortType.equals("time") && fragment.lyricsSortOrder.equals("1")) {
                radioButtonRecent.setChecked(true);
            }
        }
        // The listener is attached only after the pre-check above, so setting the initial button
        // does not fire it and does not trigger a sort.
        radioGroupOption.setOnCheckedChangeListener(new SortOrderListener(fragment, dialog));

        // Reset gets both the fragment and the dialog, so the listener can act on the fragment and
        // close this dialog.
        textReset.setOnClickListener(new ResetClickListener(fragment, dialog));
        dialog.show();
    }

    /**
     * Opens a full-screen dialog that pages sideways through the images array, one item per page,
     * starting at position. The back button closes it.
     */
    public final void showLyricsDialog(JSONArray images, int position) {
        // Theme_Black_NoTitleBar gives the dialog a black background with no title bar. The layout
        // params set below make it fill the screen.
        Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar);
        WindowManager.LayoutParams layoutParams = MiscUtils.configureDialog(dialog, R.layout.dialog_invidual_lyrics, true);
        MiscUtils.copyDialogWindowAttributes(dialog, layoutParams);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        JSONObject object = new JSONObject();
        ViewGroup toolbar = (Toolbar) dialog.findViewById(R.id.toolbar);
        TextView toolbarText = (TextView) toolbar.findViewById(R.id.toolbar_Text);
        toolbarText.setText("Lyrics");
        FrameLayout backButton = (CardView) toolbar.findViewById(R.id.flat_image_view_back_button);
        NeumorphButton button = (NeumorphButton) toolbar.findViewById(R.id.flat_image_view2);
        // DismissClickListener gets the dialog, so the back card can close it.
        backButton.setOnClickListener(new DismissClickListener(this, dialog));
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rvList);
        object.optString("Album");
        // PagerSnapHelper snaps the horizontal list so that each swipe settles on exactly one
        // page.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        Log.d("Test", "arrayImages-" + images.length() + "\tposition-" + position);
        Log.d("Test", "arrayImages-" + images.toString());
        try {
            Log.d("Test", "objectLyrics-" + new JSONObject("").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The adapter reads activity, context, images and lyricsText while binding, so all four
        // are set before it is attached to the list.
        FullscreenImageAdapter adapter = new FullscreenImageAdapter();
        fullscreenAdapter = adapter;
        FragmentActivity activity = getActivity();
        Context context = getContext();
        adapter.activity = activity;
        // The toolbar title shows the lyrics name of the bound page
        adapter.lyricsText = toolbarText;
        adapter.context = context;
        adapter.images = images;
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // The horizontal orientation together with the snap helper above makes the list behave
        // like a pager.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(fullscreenAdapter);
        // The dialog opens on the page the user tapped instead of on the first item.
        recyclerView.scrollToPosition(position);
        dialog.show();
    }

    /**
     * Marks each favourite lyric with whether its file is already downloaded, sorts lyricsArray by
     * lyricsSortOption, and binds it to a two-column grid. The download flags are written into the
     * JSON objects held by lyricsArray itself.
     */
    public final void setupLyricsList() {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < lyricsArray.length(); i++) {
            jsonArray.put(lyricsArray.optJSONObject(i));
        }
        // The local lyrics database tells which albums of lyrics have downloaded files.
        LyricsDatabaseHelper lyricsDatabaseHelper = new LyricsDatabaseHelper(getContext());
        for (int i = 0; i < lyricsArray.length(); i++) {
            JSONObject object = lyricsArray.optJSONObject(i);
            ArrayList<LyricsRecord> lyricsRecords = lyricsDatabaseHelper.getLyricsByAlbumLyricsId(object.optString("AlbumLyricsId"));
            try {
                // Only lyrics with local records get isDownload and filePath. Every object,
                // downloaded or not, still gets from set to "init" below.
                if (lyricsRecords.size() != 0) {
                    // The defaults are written first, so an object whose files no longer match
                    // still ends with isDownload "false" and an empty filePath.
                    object.put("isDownload", "false");
                    object.put("filePath", "");

                    // Only the first record for this AlbumLyricsId is checked. Its zipPath is a
                    // comma-separated list, so a path that itself contains a comma is split in two
                    // and cannot match.
                    String individulaPath = lyricsRecords.get(0).zipPath;
                    String[] individulaPathArray = individulaPath.split(",");
                    for (int j = 0; j < individulaPathArray.length; j++) {

                        String pathForFile = individulaPathArray[j];
                        File file = new File(pathForFile);
                        String downloadPath = object.optString("Location");
                        object.optString("Location");
                        // The name to match is the last segment of Location. For example,
                        // "docs/abc/Song.pdf" gives "Song.pdf". A Location with no slash gives
                        // lastIndexOf -1, so the whole string is used.
                        String pdfName = downloadPath.substring(downloadPath.lastIndexOf("/") + 1);
                        Log.d("Test", "FavouritesFragment:filePath-" + pathForFile.contains(pdfName));
                        // A path counts only if its last segment equals that name and the file still
                        // exists on disk. The first such path wins.
                        if (pathForFile.substring(pathForFile.lastIndexOf("/") + 1).equals(pdfName) && file.exists()) {
                            try {
                                object.put("isDownload", "true");
                                object.put("filePath", pathForFile);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                    }
                }
                // FullscreenImageAdapter reads the from field along with isDownload when it
                // decides which download icon to show.
                object.put("from", "init");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d("Test", MiscUtils.newStringBuilder("FavouritesFragment: SetTreanding_top_lyrics-After-top_lyrics:")
                .append(lyricsArray.length()).append("\tlength=").append(lyricsArray.length()).toString());

        // The screen width in pixels sets the size of each lyrics card below.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int widthViewpager = displayMetrics.widthPixels;

        // Option 2 sorts by the Lyrics field, Z to A. Options 1 and 3 follow, and any other value
        // leaves the array as it is.
        if (lyricsSortOption == 2) {
            JSONArray sortedJsonArray = new JSONArray();

            ArrayList jsonValues = new ArrayList<>();
            // The counter advances only through the index that addArrayItemToListAndSum returns. The helper must
            // return a larger index on every call or this loop never ends.
            for (int i = 0; i < lyricsArray.length(); ) {
                i = MiscUtils.addArrayItemToListAndSum(lyricsArray, i, jsonValues, i, 1);
            }
            // Collections.sort is stable, so rows with equal keys keep their previous relative
            // order. If either element fails to parse, both keys stay "" and the pair compares as
            // equal.
            Collections.sort(jsonValues, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    String str1 = "";
                    String str2 = "";
                    try {
                        JSONObject first = new JSONObject(o1.toString());
                        JSONObject second = new JSONObject(o2.toString());
                        str1 = first.optString("Lyrics");
                        str2 = second.optString("Lyrics");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.d("Test", MiscUtils.concatFiveStrings("str1-", str1, "\tstr2-", str2, "\tcompae-").append(str1.compareTo(str2)).toString());
                    // The arguments are swapped to give descending order. For example, "Beta"
                    // comes before "Alpha".
                    return str2.compareTo(str1);
                }
            });

            // The copy-back loop is bounded by the old array's length, which equals the list size,
            // because sorting neither adds nor drops items.
            for (int i = 0; i < lyricsArray.length(); ) {
                i = MiscUtils.addArrayItemAndSum(jsonValues, i, sortedJsonArray, i, 1);
            }
            // The field now refers to the new array. The adapter built below uses this sorted
            // array.
            lyricsArray = sortedJsonArray;
        } else if (lyricsSortOption == 1) {
            JSONArray sortedJsonArray = new JSONArray();

            ArrayList jsonValues = new ArrayList<>();
            for (int i = 0; i < lyricsArray.length(); ) {
                i = MiscUtils.addArrayItemToListAndSum(lyricsArray, i, jsonValues, i, 1);
            }
            Collections.sort(jsonValues, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    String str1 = "";
                    String str2 = "";
                    try {
                        JSONObject first = new JSONObject(o1.toString());
                        JSONObject second = new JSONObject(o2.toString());
                        str1 = first.optString("Lyrics");
                        str2 = second.optString("Lyrics");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.d("Test", MiscUtils.concatFiveStrings("str1-", str1, "\tstr2-", str2, "\tcompae-").append(str1.compareTo(str2)).toString());
                    // This is a case-sensitive comparison on UTF-16 code units, so "Zeta" sorts
                    // before "apple": 'Z' is 90 and 'a' is 97.
                    return str1.compareTo(str2);
                }
            });

            for (int i = 0; i < lyricsArray.length(); ) {
                i = MiscUtils.addArrayItemAndSum(jsonValues, i, sortedJsonArray, i, 1);
            }
            lyricsArray = sortedJsonArray;

        } else if (lyricsSortOption == 3) {
            // Option 3 puts the newest first by comparing created_at as plain strings, in
            // descending order.
            JSONArray sortedJsonArray = new JSONArray();

            ArrayList jsonValues = new ArrayList<>();
            for (int i = 0; i < lyricsArray.length(); ) {
                i = MiscUtils.addArrayItemToListAndSum(lyricsArray, i, jsonValues, i, 1);
            }
            Collections.sort(jsonValues, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    String str1 = "";
                    String str2 = "";
                    try {
                        JSONObject first = new JSONObject(o1.toString());
                        JSONObject second = new JSONObject(o2.toString());
                        str1 = first.optString("created_at");
                        str2 = second.optString("created_at");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.d("Test", MiscUtils.concatFiveStrings("str1-", str1, "\tstr2-", str2, "\tcompae-").append(str1.compareTo(str2)).toString());
                    // Strings compare character by character, so this follows time only when every
                    // created_at value has the same fixed-width layout. For example, "9" sorts
                    // above "10" because '9' is greater than '1'.
                    return str2.compareTo(str1);
                }
            });

            for (int i = 0; i < lyricsArray.length(); ) {
                i = MiscUtils.addArrayItemAndSum(jsonValues, i, sortedJsonArray, i, 1);
            }
            lyricsArray = sortedJsonArray;

        }

        // Each card gets 80% of the screen width. For example, 1080 pixels gives 864.
        // FavouriteListener lets the adapter call back into this fragment.
        favouriteSongAdapter = new FavouriteSongAdapter(getContext(), "favourites",
                lyricsArray, (int) (widthViewpager * 0.8), new FavouriteListener(this)
        );

        recyclerViewLyrics.setAdapter(favouriteSongAdapter);
        // The two-column grid replaces the single-column manager that onCreateView set on this
        // list.
        recyclerViewLyrics.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The empty-list text shows in place of the grid when no favourite lyrics remain.
        if (lyricsArray.length() > 0) {
            recyclerViewLyrics.setVisibility(View.VISIBLE);
            noLyricsText.setVisibility(View.GONE);
        } else {
            recyclerViewLyrics.setVisibility(View.GONE);
            noLyricsText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The theme is applied before inflation, so the layout picks up its colours. The value "1"
        // selects the light theme, and any other value selects the dark one.
        String theme = PrefsHelper.getString(getContext(), "theme");
        if (theme.equals("1")) {
            getContext().setTheme(R.style.LightTheme);
        } else {
            getContext().setTheme(R.style.DarkTheme);
        }
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_favourites, container, false);

        // preferenceHelper has to exist before resetSort or refreshTab run, because both of them
        // toggle its loader.
        preferenceHelper = new PreferenceHelper(getContext());

        // Find the ScrollView and its child views
        scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
        fab1 = rootView.findViewById(R.id.fab);
        rgViewType = rootView.findViewById(R.id.rgOrderType);

        // Find the FrameLayout containing inflated layouts
        albumsContainer = (FrameLayout) rootView.findViewById(R.id.frameLayout_albums);
        bhajanContainer = (FrameLayout) rootView.findViewById(R.id.frameLayout_bhajan);
        lyricsContainer = (FrameLayout) rootView.findViewById(R.id.frameLayout_Lyrics);
        lyricsAlbumContainer = (FrameLayout) rootView.findViewById(R.id.frameLayout_Lyrics_album);

        recyclerViewAlbums = (RecyclerView) rootView.findViewById(R.id.recyclerview_albums);
        bhajanListView = (MyListView) rootView.findViewById(R.id.recyclerview_bhajan);
        recyclerViewLyrics = (RecyclerView) rootView.findViewById(R.id.recyclerview_lyrics);
        lyricsAlbumRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerview_lyrics_album);


        noAlbumsText = (TextView) rootView.findViewById(R.id.tvNo_albums);
        noBhajanText = (TextView) rootView.findViewById(R.id.tvNo_bhajan);
        noLyricsText = (TextView) rootView.findViewById(R.id.tvNo_lyrics);
        noLyricsAlbumText = (TextView) rootView.findViewById(R.id.tvNo_lyrics_album);

        albumsRadio = (RadioButton) rootView.findViewById(R.id.rBtnAlbums);
        bhajanRadio = (RadioButton) rootView.findViewById(R.id.rBtnBhajan);
        lyricsRadio = (RadioButton) rootView.findViewById(R.id.rBtnLyrics);
        lyricsAlbumRadio = (RadioButton) rootView.findViewById(R.id.rBtnLyricsAlbum);


        // Albums use a two-column grid, and the two lyrics lists start with one column.
        // setupLyricsList later switches the lyrics list to two columns.
        GridLayoutManager gridLayoutManagerAlbums = new GridLayoutManager(getContext(), 2);
        new GridLayoutManager(getContext(), 1);
        GridLayoutManager gridLayoutManagerLyrics = new GridLayoutManager(getContext(), 1);
        GridLayoutManager gridLayoutManagerLyricsAlbum = new GridLayoutManager(getContext(), 1);
        recyclerViewAlbums.setLayoutManager(gridLayoutManagerAlbums);
        recyclerViewLyrics.setLayoutManager(gridLayoutManagerLyrics);
        lyricsAlbumRecycler.setLayoutManager(gridLayoutManagerLyricsAlbum);

        // The floating button opens the sort dialog for whichever tab is selected.
        fab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog(FavouritesFragment.this);
            }
        });
        // The albums tab is shown first. Its grid stays hidden until setupAlbumList or refreshTab
        // sets the grid's visibility from albumsArray.
        albumsContainer.setVisibility(View.VISIBLE);
        bhajanContainer.setVisibility(View.GONE);
        lyricsContainer.setVisibility(View.GONE);
        lyricsAlbumContainer.setVisibility(View.GONE);
        recyclerViewAlbums.setVisibility(View.GONE);

        // Switching the segmented control is handled by OrderTypeChangeListener, which receives
        // this fragment.
        rgViewType.setOnCheckedChangeListener(new OrderTypeChangeListener(this));
        Log.d("Test", "getUserAccessToken-requested");
        // All the favourites are requested once per view creation. FavouritesResponseCallback
        // receives the reply with a reference to this fragment.
        ApiClient2.getRetrofit().create(ApiService.class)
                .getFavouriteLyrics(PrefsHelper.getAuthToken(getContext()), "application/json")
                .enqueue(new FavouritesResponseCallback(this));

        return rootView;
    }

    /**
     * "Reset" of the filter dialog: the selected tab drops its sort, and the favourites are fetched
     * again so the tab shows the server's order.
     */
    public final void resetSort() {
        // Only the current tab's sort is cleared, and the other tabs keep theirs. Setting the
        // option to 0 makes the setup methods skip sorting.
        if (selectedTab == 1) {
            albumSortOption = 0;
            albumSortType = albumSortOrder = "";
        } else if (selectedTab == 2) {
            bhajanSortOption = 0;
            bhajanSortType = bhajanSortOrder = "";
        } else if (selectedTab == 3) {
            lyricsAlbumSortOption = 0;
            lyricsAlbumSortType = lyricsAlbumSortOrder = "";
        } else if (selectedTab == 4) {
            lyricsSortOption = 0;
            lyricsSortType = lyricsSortOrder = "";
        }
        // The loader stays visible until refreshTab hides it.
        preferenceHelper.showLoader();
        ApiClient2.getRetrofit().create(ApiService.class)
                .getFavouriteLyrics(PrefsHelper.getAuthToken(getContext()), "application/json")
                .enqueue(new FavouritesResponseCallback(this));
    }

    /**
     * Forwards to openLyricsDescription. The position argument is not passed on.
     */
    public static void openLyricsFromItem(FavouritesFragment fragment, JSONObject object, int position) {
        fragment.openLyricsDescription(object);
    }

    /**
     * Forwards to showLyricsDialog with the page list and the start page. The object argument is
     * not passed on.
     */
    public static void openLyricsDialog(FavouritesFragment fragment, JSONObject object, JSONArray images, int position) {
        fragment.showLyricsDialog(images, position);
    }

    /**
     * The lyric travels to LyricsDescriptionActivity as JSON text under "data", with "from" set to
     * "alllyrics".
     */
    public final void openLyricsDescription(JSONObject object) {
        Intent intent = new Intent(getContext(), LyricsDescriptionActivity.class);
        intent.putExtra("data", object.toString());
        intent.putExtra("from", "alllyrics");
        startActivity(intent);
    }

    /**
     * Rebuilds the list for selectedTab, shows either that list or its empty text depending on
     * whether its array has rows, and shows only that tab's container. It does nothing beyond
     * hiding the loader when selectedTab is outside 1 to 4.
     */
    public final void refreshTab() {
        preferenceHelper.hideLoader();
        // Albums tab: the grid is rebuilt, and sorted if an option is set, before its visibility
        // is chosen.
        if (selectedTab == 1) {
            setupAlbumList();
            if (albumsArray.length() > 0) {
                recyclerViewAlbums.setVisibility(View.VISIBLE);
                noAlbumsText.setVisibility(View.GONE);
            } else {
                recyclerViewAlbums.setVisibility(View.GONE);
                noAlbumsText.setVisibility(View.VISIBLE);
            }
            albumsContainer.setVisibility(View.VISIBLE);
            bhajanContainer.setVisibility(View.GONE);
            lyricsContainer.setVisibility(View.GONE);
            lyricsAlbumContainer.setVisibility(View.GONE);
        } else if (selectedTab == 2) {
            // Bhajans tab: setBhajanAdapter also sets these same visibilities, and the lines below
            // repeat them.
            setBhajanAdapter();
            if (bhajansArray.length() > 0) {
                noBhajanText.setVisibility(View.GONE);
                bhajanListView.setVisibility(View.VISIBLE);
            } else {
                noBhajanText.setVisibility(View.VISIBLE);
                bhajanListView.setVisibility(View.GONE);
            }
            albumsContainer.setVisibility(View.GONE);
            bhajanContainer.setVisibility(View.VISIBLE);
            lyricsContainer.setVisibility(View.GONE);
            lyricsAlbumContainer.setVisibility(View.GONE);
        } else if (selectedTab == 3) {
            // Tab 3 shows the lyrics-album list in lyricsAlbumContainer.
            setupAlbumLyricsList();

            if (lyricsAlbumArray.length() > 0) {
                noLyricsAlbumText.setVisibility(View.GONE);
                lyricsAlbumRecycler.setVisibility(View.VISIBLE);
            } else {
                noLyricsAlbumText.setVisibility(View.VISIBLE);
                lyricsAlbumRecycler.setVisibility(View.GONE);
            }
            albumsContainer.setVisibility(View.GONE);
            bhajanContainer.setVisibility(View.GONE);
            lyricsAlbumContainer.setVisibility(View.VISIBLE);
            lyricsContainer.setVisibility(View.GONE);
        } else if (selectedTab == 4) {
            // Tab 4 shows the individual lyrics grid in lyricsContainer.
            setupLyricsList();
            if (lyricsArray.length() > 0) {
                noLyricsText.setVisibility(View.GONE);
                recyclerViewLyrics.setVisibility(View.VISIBLE);
            } else {
                noLyricsText.setVisibility(View.VISIBLE);
                recyclerViewLyrics.setVisibility(View.GONE);
            }
            albumsContainer.setVisibility(View.GONE);
            bhajanContainer.setVisibility(View.GONE);
            lyricsContainer.setVisibility(View.VISIBLE);
            lyricsAlbumContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Sorts bhajansArray by bhajanSortOption, rebuilds bhajanPlaylist from it, and attaches a new
     * list adapter whose handlers play a tapped bhajan or unlike it. The option values follow the
     * same scheme as the other tabs: 1 A to Z, 2 Z to A, 3 newest first, using the Bhajan and
     * created_at fields.
     */
    public final void setBhajanAdapter() {
        // Sorting happens before the playlist is built, so playlist order and row order stay the
        // same.
        if (bhajanSortOption == 2) {
            JSONArray sortedJsonArray = new JSONArray();

            ArrayList jsonValues = new ArrayList<>();
            for (int i = 0; i < bhajansArray.length(); ) {
                i = MiscUtils.addArrayItemToListAndSum(bhajansArray, i, jsonValues, i, 1);
            }
            Collections.sort(jsonValues, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    String str1 = "";
                    String str2 = "";
                    try {
                        JSONObject first = new JSONObject(o1.toString());
                        JSONObject second = new JSONObject(o2.toString());
                        str1 = first.optString("Bhajan");
                        str2 = second.optString("Bhajan");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.d("Test", MiscUtils.concatFiveStrings("str1-", str1, "\tstr2-", str2, "\tcompae-").append(str1.compareTo(str2)).toString());
                    return str2.compareTo(str1);
                }
            });

            for (int i = 0; i < bhajansArray.length(); ) {
                i = MiscUtils.addArrayItemAndSum(jsonValues, i, sortedJsonArray, i, 1);
            }
            bhajansArray = sortedJsonArray;
        } else if (bhajanSortOption == 1) {
            JSONArray sortedJsonArray = new JSONArray();

            ArrayList jsonValues = new ArrayList<>();
            for (int i = 0; i < bhajansArray.length(); ) {
                i = MiscUtils.addArrayItemToListAndSum(bhajansArray, i, jsonValues, i, 1);
            }
            Collections.sort(jsonValues, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    String str1 = "";
                    String str2 = "";
                    try {
                        JSONObject first = new JSONObject(o1.toString());
                        JSONObject second = new JSONObject(o2.toString());
                        str1 = first.optString("Bhajan");
                        str2 = second.optString("Bhajan");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.d("Test", MiscUtils.concatFiveStrings("str1-", str1, "\tstr2-", str2, "\tcompae-").append(str1.compareTo(str2)).toString());
                    return str1.compareTo(str2);
                }
            });

            for (int i = 0; i < bhajansArray.length(); ) {
                i = MiscUtils.addArrayItemAndSum(jsonValues, i, sortedJsonArray, i, 1);
            }
            bhajansArray = sortedJsonArray;

        } else if (bhajanSortOption == 3) {
            JSONArray sortedJsonArray = new JSONArray();

            ArrayList jsonValues = new ArrayList<>();
            for (int i = 0; i < bhajansArray.length(); ) {
                i = MiscUtils.addArrayItemToListAndSum(bhajansArray, i, jsonValues, i, 1);
            }
            Collections.sort(jsonValues, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    String str1 = "";
                    String str2 = "";
                    try {
                        JSONObject first = new JSONObject(o1.toString());
                        JSONObject second = new JSONObject(o2.toString());
                        str1 = first.optString("created_at");
                        str2 = second.optString("created_at");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.d("Test", MiscUtils.concatFiveStrings("str1-", str1, "\tstr2-", str2, "\tcompae-").append(str1.compareTo(str2)).toString());
                    return str2.compareTo(str1);
                }
            });

            for (int i = 0; i < bhajansArray.length(); ) {
                i = MiscUtils.addArrayItemAndSum(jsonValues, i, sortedJsonArray, i, 1);
            }
            bhajansArray = sortedJsonArray;

        }
        // A new list is made on each rebuild, so entries from an earlier sort or an earlier
        // removal do not carry over.
        bhajanPlaylist = new ArrayList<>();
        if (bhajansArray.length() > 0) {
            Log.d("Test", "FavouritesFragment:SetBhajanAdapter-array.length() > 0");
            JSONObject object;
            Log.d("Test", "FavouritesFragment:SetBhajanAdapter-" + bhajansArray.toString());
            for (int i = 0; i < bhajansArray.length(); i++) {
                object = bhajansArray.optJSONObject(i);
                Log.d("Test", MiscUtils.newStringBuilder("_object-").append(object.toString()).toString());
                // The stream URL is built from the host prefix and the row's Location field.
                String downloadPath = MiscUtils.buildStringFromJson(object, "Location", new StringBuilder().append(ApiClient2.host("https://www.media-host.example/")));
                if (!object.optString("Year").isEmpty()) {
                    Integer.parseInt(object.optString("Year"));
                }
                // Rows without a BhajanId are still listed but get no player entry. The tap
                // handler below allows for these gaps.
                if (!object.optString("BhajanId").isEmpty()) {
                    bhajanPlaylist.add(JcAudio.create(object.optString("Bhajan"), downloadPath));
                }
            }
            bhajanListView.setVisibility(View.VISIBLE);
            noBhajanText.setVisibility(View.GONE);
        } else {
            Log.d("Test", "FavouritesFragment:SetBhajanAdapter-else");
            bhajanListView.setVisibility(View.GONE);
            noBhajanText.setVisibility(View.VISIBLE);
        }

        // FavouriteBhajansAdapter receives -1 as its third argument, along with the handlers for
        // tap and unlike.
        bhajanAdapter = new FavouriteBhajansAdapter(getContext(), bhajansArray, -1, new FavouriteBhajansAdapter.OnItemClickListener() {
            public void onItemClick(JSONObject object, int position) {
                MiscUtils.logJsonWithIntAndSuffix(object, MiscUtils.newStringBuilder("FavouritesFragment:onImageItemClicked-itemCLick-"),
                        "\tposition-", position, "Test");
                FavouritesFragment.this.selectedItemId = object.optString("BhajanId");
                // The whole list and the tapped row are saved to preferences before playback
                // starts.
                PrefsHelper.savePlaylist(FavouritesFragment.this.getContext(), FavouritesFragment.this.bhajansArray.toString());
                PrefsHelper.saveCurrentBhajan(FavouritesFragment.this.getContext(), object.toString());
                // HomeActivity's player gets the new playlist and the queue shown for this list.
                HomeActivity.showPauseIcon();
                HomeActivity.setPlaylist(FavouritesFragment.this.bhajanPlaylist);
                HomeActivity.showQueue(FavouritesFragment.this.getContext(), FavouritesFragment.this.bhajansArray);

                JcPlayerView jcplayerVieww = HomeActivity.jcPlayerView;
                // The position is that of the tapped row in bhajansArray. The player's playlist,
                // built from bhajanPlaylist, skips rows with an empty BhajanId, so only the earlier
                // rows that were added are counted to find the matching playlist entry.
                int playlistIndex = 0;
                // Example: rows A (has id), B (empty id), C (has id). Tapping C at position 2
                // counts one earlier row with an id, so playlistIndex is 1, which is C's entry.
                for (int i = 0; i < position; i++) {
                    if (!FavouritesFragment.this.bhajansArray.optJSONObject(i).optString("BhajanId").isEmpty()) {
                        playlistIndex++;
                    }
                }
                // The index has to be below the player's playlist size. That holds only while the
                // player's list is the bhajanPlaylist passed to HomeActivity just above.
                jcplayerVieww.playAudio((JcAudio) jcplayerVieww.getMyPlaylist().get(playlistIndex));
            }

            public void onLikeClick(JSONObject object, int position) {
                // The row leaves the list at once (the empty text shows when none is left) and the
                // server is told.
                FavouritesFragment.this.bhajansArray.remove(position);
                // The rebuild sorts the list again and refreshes the empty text. The removal
                // happens first, so position still refers to the order on screen.
                FavouritesFragment.this.setBhajanAdapter();
                // liked "0" tells the server to drop this bhajan from favourites.
                likeBhajan(FavouritesFragment.this, false, object.optString("BhajanId"));
            }
        });
        bhajanListView.setAdapter(bhajanAdapter);
        // Single-choice mode lets the list mark one row as selected.
        bhajanListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    /**
     * Sorts albumsArray by albumSortOption (1 A to Z, 2 Z to A, 3 newest first, using the Album
     * and created_at fields) and attaches a new album adapter. The grid or the empty text is
     * chosen first. That works because sorting never changes the count.
     */
    public final void setupAlbumList() {
        if (albumsArray.length() > 0) {
            recyclerViewAlbums.setVisibility(View.VISIBLE);
            noAlbumsText.setVisibility(View.GONE);
        } else {
            recyclerViewAlbums.setVisibility(View.GONE);
            noAlbumsText.setVisibility(View.VISIBLE);
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Each album card is 43% of the screen width, so two fit in a row. For example, 1080
        // pixels gives 464, with the fraction dropped by the int cast.
        int albumWidth = (int) (displayMetrics.widthPixels * 0.43);

        // The comparators below use the same string rules as the lyrics sort: case-sensitive
        // names, and created_at compared as text.
        if (albumSortOption == 2) {
            JSONArray sortedJsonArray = new JSONArray();

            ArrayList jsonValues = new ArrayList<>();
            for (int i = 0; i < albumsArray.length(); ) {
                i = MiscUtils.addArrayItemToListAndSum(albumsArray, i, jsonValues, i, 1);
            }
            Collections.sort(jsonValues, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    String str1 = "";
                    String str2 = "";
                    try {
                        JSONObject first = new JSONObject(o1.toString());
                        JSONObject second = new JSONObject(o2.toString());
                        str1 = first.optString("Album");
                        str2 = second.optString("Album");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.d("Test", MiscUtils.concatFiveStrings("str1-", str1, "\tstr2-", str2, "\tcompae-").append(str1.compareTo(str2)).toString());
                    return str2.compareTo(str1);
                }
            });

            for (int i = 0; i < albumsArray.length(); ) {
                i = MiscUtils.addArrayItemAndSum(jsonValues, i, sortedJsonArray, i, 1);
            }
            albumsArray = sortedJsonArray;
        } else if (albumSortOption == 1) {
            JSONArray sortedJsonArray = new JSONArray();

            ArrayList jsonValues = new ArrayList<>();
            for (int i = 0; i < albumsArray.length(); ) {
                i = MiscUtils.addArrayItemToListAndSum(albumsArray, i, jsonValues, i, 1);
            }
            Collections.sort(jsonValues, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    String str1 = "";
                    String str2 = "";
                    try {
                        JSONObject first = new JSONObject(o1.toString());
                        JSONObject second = new JSONObject(o2.toString());
                        str1 = first.optString("Album");
                        str2 = second.optString("Album");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.d("Test", MiscUtils.concatFiveStrings("str1-", str1, "\tstr2-", str2, "\tcompae-").append(str1.compareTo(str2)).toString());
                    return str1.compareTo(str2);
                }
            });

            for (int i = 0; i < albumsArray.length(); ) {
                i = MiscUtils.addArrayItemAndSum(jsonValues, i, sortedJsonArray, i, 1);
            }
            albumsArray = sortedJsonArray;

        } else if (albumSortOption == 3) {
            JSONArray sortedJsonArray = new JSONArray();

            ArrayList jsonValues = new ArrayList<>();
            for (int i = 0; i < albumsArray.length(); ) {
                i = MiscUtils.addArrayItemToListAndSum(albumsArray, i, jsonValues, i, 1);
            }
            Collections.sort(jsonValues, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    String str1 = "";
                    String str2 = "";
                    try {
                        JSONObject first = new JSONObject(o1.toString());
                        JSONObject second = new JSONObject(o2.toString());
                        str1 = first.optString("created_at");
                        str2 = second.optString("created_at");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.d("Test", MiscUtils.concatFiveStrings("str1-", str1, "\tstr2-", str2, "\tcompae-").append(str1.compareTo(str2)).toString());
                    return str2.compareTo(str1);
                }
            });

            for (int i = 0; i < albumsArray.length(); ) {
                i = MiscUtils.addArrayItemAndSum(jsonValues, i, sortedJsonArray, i, 1);
            }
            albumsArray = sortedJsonArray;

        }
        // AlbumsListener gives the adapter's row handlers access to this fragment.
        albumAdapter = new AlbumsFavouritesAdapter(getContext(), albumWidth, albumsArray,
                new AlbumsListener(this) {
                });

        // The grid's layout manager was set in onCreateView. Only the adapter changes here.
        recyclerViewAlbums.setAdapter(albumAdapter);
    }

    /**
     * Sorts lyricsAlbumArray by lyricsAlbumSortOption, using the Album and created_at fields, and
     * attaches an adapter whose delete action unlikes an album of lyrics. Tapping an entry opens
     * its description screen.
     */
    public final void setupAlbumLyricsList() {
        if (lyricsAlbumSortOption == 2) {
            JSONArray sortedJsonArray = new JSONArray();

            ArrayList jsonValues = new ArrayList<>();
            for (int i = 0; i < lyricsAlbumArray.length(); ) {
                i = MiscUtils.addArrayItemToListAndSum(lyricsAlbumArray, i, jsonValues, i, 1);
            }
            Collections.sort(jsonValues, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    String str1 = "";
                    String str2 = "";
                    try {
                        JSONObject first = new JSONObject(o1.toString());
                        JSONObject second = new JSONObject(o2.toString());
                        str1 = first.optString("Album");
                        str2 = second.optString("Album");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.d("Test", MiscUtils.concatFiveStrings("str1-", str1, "\tstr2-", str2, "\tcompae-").append(str1.compareTo(str2)).toString());
                    return str2.compareTo(str1);
                }
            });

            for (int i = 0; i < lyricsAlbumArray.length(); ) {
                i = MiscUtils.addArrayItemAndSum(jsonValues, i, sortedJsonArray, i, 1);
            }
            lyricsAlbumArray = sortedJsonArray;
        } else if (lyricsAlbumSortOption == 1) {
            JSONArray sortedJsonArray = new JSONArray();

            ArrayList jsonValues = new ArrayList<>();
            for (int i = 0; i < lyricsAlbumArray.length(); ) {
                i = MiscUtils.addArrayItemToListAndSum(lyricsAlbumArray, i, jsonValues, i, 1);
            }
            Collections.sort(jsonValues, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    String str1 = "";
                    String str2 = "";
                    try {
                        JSONObject first = new JSONObject(o1.toString());
                        JSONObject second = new JSONObject(o2.toString());
                        str1 = first.optString("Album");
                        str2 = second.optString("Album");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.d("Test", MiscUtils.concatFiveStrings("str1-", str1, "\tstr2-", str2, "\tcompae-").append(str1.compareTo(str2)).toString());
                    return str1.compareTo(str2);
                }
            });

            for (int i = 0; i < lyricsAlbumArray.length(); ) {
                i = MiscUtils.addArrayItemAndSum(jsonValues, i, sortedJsonArray, i, 1);
            }
            lyricsAlbumArray = sortedJsonArray;

        } else if (lyricsAlbumSortOption == 3) {
            JSONArray sortedJsonArray = new JSONArray();

            ArrayList jsonValues = new ArrayList<>();
            for (int i = 0; i < lyricsAlbumArray.length(); ) {
                i = MiscUtils.addArrayItemToListAndSum(lyricsAlbumArray, i, jsonValues, i, 1);
            }
            Collections.sort(jsonValues, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    String str1 = "";
                    String str2 = "";
                    try {
                        JSONObject first = new JSONObject(o1.toString());
                        JSONObject second = new JSONObject(o2.toString());
                        str1 = first.optString("created_at");
                        str2 = second.optString("created_at");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.d("Test", MiscUtils.concatFiveStrings("str1-", str1, "\tstr2-", str2, "\tcompae-").append(str1.compareTo(str2)).toString());
                    return str2.compareTo(str1);
                }
            });

            for (int i = 0; i < lyricsAlbumArray.length(); ) {
                i = MiscUtils.addArrayItemAndSum(jsonValues, i, sortedJsonArray, i, 1);
            }
            lyricsAlbumArray = sortedJsonArray;

        }
        // AlbumLyricsAdapter receives the string "1" as its second argument, along with the array
        // and the action handlers.
        albumLyricsAdapter = new AlbumLyricsAdapter(getContext(), "1", lyricsAlbumArray, new AlbumLyricsAdapter.AlbumActionListener() {
            @Override
            public void onDeleteClick(JSONObject object, int position) {
                // The row is removed and the list is refreshed in place. No new adapter is built,
                // so no sort runs again.
                FavouritesFragment.this.lyricsAlbumArray.remove(position);
                FavouritesFragment.this.albumLyricsAdapter.notifyDataSetChanged();
                // When the last row goes, the empty text replaces the list.
                if (FavouritesFragment.this.lyricsAlbumArray.length() > 0) {
                    FavouritesFragment.this.noLyricsAlbumText.setVisibility(View.GONE);
                    FavouritesFragment.this.lyricsAlbumRecycler.setVisibility(View.VISIBLE);
                } else {
                    FavouritesFragment.this.noLyricsAlbumText.setVisibility(View.VISIBLE);
                    FavouritesFragment.this.lyricsAlbumRecycler.setVisibility(View.GONE);
                }
                FavouritesFragment fragment = FavouritesFragment.this;
                String album_lyricsId = object.optString("AlbumLyricsId");

                // The server call runs after the row is already gone from the screen, and its
                // reply goes to FavouritesLikeCallback.
                ApiService service = ApiClient2.getRetrofit().create(ApiService.class);
                // Unliking sends liked "0" for the album's AlbumLyricsId. FavouritesLikeCallback
                // handles the reply.
                JsonObject jsonObject = MiscUtils.newJsonObjectWithTwoProperties("AlbumLyricsId", album_lyricsId, "liked", "0");

                Log.d("Test", MiscUtils.newStringBuilder("CallLikeUnlikeAPI->body->").append(jsonObject.toString()).toString());
                service.likeUnlikeAlbumLyrics(PrefsHelper.getAuthToken(fragment.getContext()), "application/json", jsonObject)
                        .enqueue(new FavouritesLikeCallback(fragment));
            }

            @Override
            public void onSongClick(JSONObject object, int position) {
                // A tap opens the lyric's description screen.
                openLyricsFromItem(FavouritesFragment.this, object, position);
            }

            @Override
            public void onFilterChanged() {
                // This case shows NoInternetDialog. Cancelling it swaps in NoInternetFragment.
                new NoInternetDialog(FavouritesFragment.this.getContext(), new NoInternetDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        NoInternetFragment noInternetFragment = new NoInternetFragment();
                        FragmentManager fm = FavouritesFragment.this.getActivity().getSupportFragmentManager();
                        FragmentTransaction transaction = fm.beginTransaction();
                        // The fragment is told, through its arguments, that it opened because
                        // there was no internet.
                        MiscUtils.putArgumentsInFragment("from", "no internet", noInternetFragment);
                        // MiscUtils.reportFragmentView gets the transaction, the frame1 container
                        // and the fragment class to put there.
                        MiscUtils.reportFragmentView(transaction, R.id.frame1, noInternetFragment, NoInternetFragment.class);
                    }
                });
            }

            @Override
            public void onLikeClick(JSONObject object, int position) {
            }
        });

        new GridLayoutManager(getContext(), 1);
        // The list keeps the single-column manager that onCreateView set.
        lyricsAlbumRecycler.setAdapter(albumLyricsAdapter);
    }

    /**
     * The fragment's arguments are read, but nothing here uses them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * Re-checks the radio button of the current tab when the fragment comes back. Tab 3 maps to
     * the lyrics-album button and tab 4 to the lyrics button.
     */
    @Override
    public void onResume() {
        super.onResume();
        RadioButton radioButton;
        if (selectedTab == 1) {
            radioButton = albumsRadio;
        } else if (selectedTab == 2) {
            radioButton = bhajanRadio;
        } else if (selectedTab == 3) {
            radioButton = lyricsAlbumRadio;
        } else if (selectedTab == 4) {
            radioButton = lyricsRadio;
        } else {
            radioButton = albumsRadio;
        }
        // If that button is already checked, setChecked causes no check-change event, so the tab
        // is not rebuilt here.
        radioButton.setChecked(true);
    }

    /**
     * The lyrics list's listener: FavouriteSongAdapter and LikeButtonListener reach the fragment
     * through it.
     */
    public static class FavouriteListener implements FavouriteSongAdapter.FavouriteListener {
        public final FavouritesFragment this$0;

        public FavouriteListener(FavouritesFragment fragment) {
            this$0 = fragment;
        }
    }

    /**
     * The album list's listener: AlbumsFavouritesAdapter's row handlers reach the fragment through
     * it.
     */
    public static class AlbumsListener implements AlbumsFavouritesAdapter.AlbumClickListener {
        public final FavouritesFragment fragment;

        public AlbumsListener(FavouritesFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Pages through lyric items in showLyricsDialog. Each page shows the item's image, or a PDF
     * icon, and a download or downloaded marker. Binding a page also writes that page's Lyrics
     * name into the dialog toolbar.
     */
    public static class FullscreenImageAdapter extends RecyclerView.Adapter {
        public Activity activity;
        public JSONArray images;
        public Context context;
        public TextView lyricsText;

        /**
         * The toolbar title changes on every bind, so it shows the name of whichever page was
         * bound last.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            JSONObject object = images.optJSONObject(position);

            MiscUtils.logJsonObjectToString(object, MiscUtils.newStringBuilder("object-"), "Test");
            lyricsText.setText(object.optString("Lyrics"));
            // The image URL is the host prefix followed by the item's Location, the same way the
            // bhajan stream URLs are built.
            String downloadPath = MiscUtils.buildStringFromJson(object, "Location", new StringBuilder().append(ApiClient2.host("https://www.media-host.example/")));

            // A PDF is detected by a lowercase "pdf" at the end or an uppercase "PDF" anywhere.
            // For example, both "a.pdf" and "A.PDF" show the icon in place of the image.
            if (downloadPath.endsWith("pdf") || downloadPath.contains("PDF")) {
                imageViewHolder.pdfIcon.setVisibility(View.VISIBLE);
                imageViewHolder.image.setVisibility(View.GONE);

            } else {
                imageViewHolder.pdfIcon.setVisibility(View.GONE);
                imageViewHolder.image.setVisibility(View.VISIBLE);
                // An orange spinner with a 5-pixel stroke and a 30-pixel radius shows while the
                // image loads.
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(activity);
                circularProgressDrawable.setStrokeWidth(5.0F);
                circularProgressDrawable.setColorFilter(ContextCompat.getColor(activity, R.color.orange), PorterDuff.Mode.SRC_IN);
                circularProgressDrawable.setCenterRadius(30.0F);
                circularProgressDrawable.start();

                // Glide shows the spinner while loading and the app icon if loading fails. The
                // image skips the memory cache and is scaled to fit inside the view.
                BaseRequestOptions<RequestOptions> options = new RequestOptions();
                options.placeholder(circularProgressDrawable);
                options.error(R.drawable.app_icon);
                options.skipMemoryCache(true);
                options.fitCenter();
                Glide.with(activity).load(downloadPath).apply(options).into(imageViewHolder.image);

            }
            if (MiscUtils.logAndCompareIgnoreCase(object, "isDownload", MiscUtils.newStringBuilder("isDownload-"), "Test", "isDownload", "true")
                    && object.optString("from").equalsIgnoreCase("notify")) {
                imageViewHolder.downloadedIcon.setVisibility(View.VISIBLE);
                imageViewHolder.downloadButton.setVisibility(View.GONE);
            }
            // This check sets the final icon state. Any isDownload value equal to "true", ignoring
            // case, shows the downloaded icon. Every other value, including a missing one, shows
            // the download button.
            if (object.optString("isDownload").equalsIgnoreCase("true")) {
                imageViewHolder.downloadedIcon.setVisibility(View.VISIBLE);
                imageViewHolder.downloadButton.setVisibility(View.GONE);
            } else {
                imageViewHolder.downloadedIcon.setVisibility(View.GONE);
                imageViewHolder.downloadButton.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Every page uses the same row layout, which holds a zoomable image and three icons.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            new LinkedList<>();
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_fullscreen_image, parent, false);
            return new ImageViewHolder(view);
        }

        /**
         * One page per element of images. showLyricsDialog sets images before the adapter is
         * attached.
         */
        @Override
        public int getItemCount() {
            return images.length();
        }

        /**
         * All pages share the single view type 0, so any recycled holder can be reused for any
         * page.
         */
        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * Looks up the page's views once, so onBindViewHolder can toggle them without searching
         * again.
         */
        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public GestureImageView image;
            public ImageView downloadButton;
            public ImageView downloadedIcon;
            public ImageView pdfIcon;

            public ImageViewHolder(View itemView) {
                super(itemView);
                image = (GestureImageView) itemView.findViewById(R.id.imgDisplay);
                downloadButton = (ImageView) itemView.findViewById(R.id.imageview_download);
                downloadedIcon = (ImageView) itemView.findViewById(R.id.imageview_downloaded1);
                pdfIcon = (ImageView) itemView.findViewById(R.id.tvPDF);
            }
        }
    }
}
