/*
 * Shows the user's downloaded content in four tabs: albums, bhajans, lyrics albums and single
 * lyrics. Each tab is built from two local SQLite stores and from JSON lists cached in default
 * shared preferences. Each load method rebuilds its tab's JSONArray field, keeps only entries
 * whose files or counts check out, sorts the entries by a name key using that tab's ascending
 * flag, and then creates a fresh adapter over the sorted array. The static helpers take the
 * fragment as their first argument and change its fields directly. The delete dialog sends each
 * confirmation to a method that removes files, rewrites the comma-joined zipPath column, and then
 * updates the in-memory list and its adapter. selectedTab (1 to 4) decides which flags, sort pairs
 * and frames the sort dialog and refreshList touch. onCreateView must bind every view before any
 * load method runs, because each load method writes visibility and adapters onto those views.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.example.jean.jcplayer.model.JcAudio;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.LyricsAlbumDownloadActivity;
import com.renlenia.ssd.Activity.LyricsSliderActivity;
import com.renlenia.ssd.R;
import com.renlenia.ssd.UtilityClass.MyListView;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import soup.neumorphism.NeumorphButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * A simple {@link Fragment} subclass.
 */
public class DownloadFragment extends Fragment {

    /**
     * rootView is the inflated fragment layout. shimmerContainer wraps the six shimmer
     * placeholders that showShimmer and hideShimmer switch on and off together.
     */
    public View rootView,
            shimmerContainer;
    public ScrollView scrollView;
    public TextView noAlbumsText,
            noBhajansText,
            noLyricsAlbumsText,
            noLyricsText;
    /**
     * The tab selector; onCreateView attaches a FilterRadioListener to it after the first loads
     * have run.
     */
    public SegmentedGroup orderGroup;
    public ShimmerFrameLayout shimmerOne,
            shimmerTwo,
            shimmerThree,
            shimmerFour,
            shimmerFive,
            shimmerSix;
    /**
     * albumsList and lyricsList use two-column grids and lyricsAlbumsList uses a one-column grid,
     * all set in onCreateView.
     */
    public RecyclerView albumsList,
            lyricsAlbumsList,
            lyricsList;
    /**
     * The bhajans tab is a list view rather than a RecyclerView, so it needs no layout manager,
     * and loadBhajansAdapter sets single-choice mode on it.
     */
    public MyListView bhajansList;

    /**
     * Exactly one of these four frames is made visible at a time, by onCreateView for the first
     * display and by refreshList afterwards.
     */
    public FrameLayout albumsFrame,
            bhajansFrame,
            lyricsAlbumsFrame,
            lyricsFrame;
    /**
     * onResume checks one of these radios to match selectedTab when the fragment comes back to the
     * foreground.
     */
    public RadioButton albumsRadio,
            bhajansRadio,
            lyricsAlbumsRadio,
            lyricsRadio;
    public FloatingActionButton fab;

    /**
     * Tab index used throughout: 1 albums, 2 bhajans, 3 lyrics albums, 4 lyrics. applySortOrder,
     * showFilterDialog and refreshList ignore any other value, while onResume treats any other
     * value as albums.
     */
    public int selectedTab = 1;


    /**
     * The load methods replace these arrays with new objects rather than clearing them. Only
     * loadLyricsAlbums appends to the existing lyricsAlbumsJson, so its caller must reset that
     * array first. After every reload, row i of an adapter is entry i of the matching array, and
     * the delete methods rely on that when they remove by index.
     */
    public JSONArray albumsJson = new JSONArray(),         //This array for store ALBUM list.
            bhajansJson = new JSONArray(),          //This array for store BHAJAN list.
            lyricsJson = new JSONArray(),           //This array for store LYRICS list.
            lyricsAlbumsJson = new JSONArray();     //This array for store LYRICS ALBUM list.

    /**
     * Set by applySortOrder: the type is "alphabetical" and the order is "0" for A to Z or "1" for
     * Z to A. The pair is then copied into the current tab's own sort pair below.
     */
    public String
            sortType = "",          //This variable is used for sorting type which is currently applied.
            sortOrder = "";


    /**
     * Each adapter is recreated by its load method, so after a reload the field always points at
     * the adapter that is attached to the list.
     */
    public AlbumLyricsAdapter lyricsAlbumAdapter;                                      //This variable for lyrics album adapter. ALBUM TYPE - FOR LYRICS

    public AlbumsAdapter albumAdapter;                                                 //This variable for Albums adapter. ALBUM TYPE - FOR BHAJAN

    public DownloadAlbumAdapter bhajanAdapter;                                         //This variable for bhajan adapter.
    /**
     * Built anew on every call to showLyricsViewer and filled through its public fields, because
     * its constructor takes no arguments.
     */
    public ImagePagerAdapter imagePagerAdapter;                                        //This variable for individual lyrics preview. Create when user click on lyrics

    public DownloadLyricsAdapter lyricsAdapter;                                        //This variable for lyrics adapter.


    /**
     * Created in onCreateView from the fragment's context; no shown method reads it.
     */
    public PreferenceHelper prefs;


    /**
     * Per-tab copies of sortType and sortOrder. showFilterDialog uses them only to pre-check the
     * matching radio button; the actual sorting reads the boolean flags below.
     */
    public String albumSortType = "alphabetical",              //This is used for sorting which is applied on album
            albumSortOrder = "0",
            bhajanSortType = "alphabetical",            //This is used for sorting which is applied on bhajan
            bhajanSortOrder = "0",
            lyricsAlbumSortType = "alphabetical",       //This is used for sorting which is applied on lyrics album
            lyricsAlbumSortOrder = "0",
            lyricsSortType = "alphabetical",            //This is used for sorting which is applied on lyrics
            lyricsSortOrder = "0",
            searchQuery;


    //Audio items of the downloaded bhajans.
    public ArrayList<JcAudio> bhajanItems = new ArrayList<>();

    //This variable is used for album sorting order in Album tab.
    public boolean albumsAscending = true;

    //This variable is used for bhajan sorting order in bhajan tab.
    public boolean bhajansAscending = true;

    //This variable is used for album sorting order in Lyrics tab.
    public boolean lyricsAlbumsAscending = true;

    //This variable is used for lyrics sorting order in Lyrics tab.
    public boolean lyricsAscending = true;

    // The bhajan last started from the bhajans tab.
    public String currentBhajanId = "";
    public boolean isPlaying = false;

    public boolean hasLoaded = false,
            hasPendingRefresh = false;


    /**
     * Fragments are recreated by the framework through a public no-argument constructor, so this
     * constructor must stay and must stay empty of required setup.
     */
    public DownloadFragment() {
        // Required empty public constructor
    }

    @SuppressLint("SetTextI18n")
    public static void showDeleteDialog(final DownloadFragment _ff, final JSONObject _object, final int _index, final int _typeView) {

        final Dialog dialog = new Dialog(_ff.getContext());
        // The layout parameters are configured and copied from the dialog window first. Width and
        // height are then overwritten before they are applied together with the view lookup on the
        // next call.
        WindowManager.LayoutParams layoutParams = MiscUtils.configureDialog(dialog, R.layout.dialog_delete_playlist, false);
        MiscUtils.copyDialogWindowAttributes(dialog, layoutParams);

        int width = LinearLayout.LayoutParams.MATCH_PARENT;

        int height = LinearLayout.LayoutParams.WRAP_CONTENT;

        // MATCH_PARENT width with WRAP_CONTENT height gives a full-width dialog that is only as
        // tall as its message and two buttons.
        layoutParams.width = width;
        layoutParams.height = height;

        TextView tvLabel = (TextView) MiscUtils.applyDialogParamsAndFindView(dialog, layoutParams, R.id.tvLabel);


        String strMsg = "";

        if (_typeView == 1) { //For Lyrics album

            strMsg = "Dear User, are you sure you want to delete this Lyrics Album?";
        } else if (_typeView == 2) {  //For Download Album
            strMsg = "Dear User, are you sure you want to delete this Album?";
        } else if (_typeView == 3) { //For lyrics
            strMsg = "Dear User, are you sure you want to delete this Lyrics?";
        } else if (_typeView == 4) { //For bhajan
            strMsg = "Dear User, are you sure you want to delete this Bhajan?";
        }

        // An unknown _typeView leaves strMsg empty, so the label is blank.
        tvLabel.setText(strMsg);


        TextView tvOk = dialog.findViewById(R.id.tvOk), tvCancel = dialog.findViewById(R.id.tvCancel);


        // Cancel only dismisses; nothing has been changed at that point.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        // Each branch runs its delete first and dismisses afterwards. If the delete throws, the
        // dialog stays on screen.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (_typeView == 1) {
                    //for Download Lyrics Album
                    deleteAlbumLyricsEntry(_ff, _object, _index);
                    dialog.dismiss();
                } else if (_typeView == 2) {
                    deleteAlbum(_ff, _object, _index);
                    dialog.dismiss();
                } else if (_typeView == 3) { //For lyrics
                    removeLyricFromAlbum(_ff, _object, _index);
                    dialog.dismiss();
                } else if (_typeView == 4) { //For bhajan
                    deleteBhajanFromAlbum(_ff, _object, _index);
                    dialog.dismiss();
                }

            }
        });


        dialog.show();

    }

    public static void downloadLyricsFile(DownloadFragment _ff, final JSONObject _arrayJson, final int _index) {

        String URL = ApiClient2.host("https://www.media-host.example/") + new StringBuilder().append(_arrayJson.optString("Location")).toString();
        LyricsImageDownloader newtask = new LyricsImageDownloader(_ff.getContext(), new DownloadsLyricsFileCallback(_ff, _arrayJson, _index));
        newtask.execute(URL);

    }

    public static void reportDownloadCount(final DownloadFragment _ff, final JSONObject _arrayJson) {

        // A missing LyricsId becomes an empty string, which is still sent.
        String lyricsId = _arrayJson.optString("LyricsId");

        _ff.showShimmer();

        //create service object
        ApiService service = ApiClient2.getRetrofit().create(ApiService.class);

        // Creating Json object
        JsonObject json = new JsonObject();
        json.addProperty("LyricsId", lyricsId);

        // Logs the exact body that is about to be sent.
        Log.d("DownloadFragment", "FavouritesFragment:CallDownloadLyricsCount->body->" + json.toString());

        service.downloadLyricsCount(PrefsHelper.getAuthToken(_ff.getContext()), "application/json", json)
                .enqueue(new DownloadsLyricsCountCallback(_ff));
    }

    public static void deleteAlbumLyricsEntry(DownloadFragment _ff, JSONObject _obj, int _index) {
        // Deletes a whole lyrics album from local storage. If exactly one database row has this
        // AlbumLyricsId, it first takes the lyric named by _obj's Lyrics out of the row's array,
        // deletes the matching image files and writes the trimmed paths and JSON back. It then
        // deletes the row in every case. Finally it removes row _index from lyricsAlbumsJson and
        // reloads the lyrics tab, so that album's lyrics disappear from tab 4 as well.
        LyricsDatabaseHelper sort = new LyricsDatabaseHelper(_ff.getContext());

        //try to update JSON field
        JSONObject sortToUpdeate = new JSONObject();


        //sql lite query

        ArrayList<LyricsRecord> arrayList = sort.getLyricsByAlbumLyricsId(_obj.optString("AlbumLyricsId"));


        // The file and JSON step runs only when exactly one row matches. With zero or several rows
        // it is skipped, but the row delete further down still runs.
        if (arrayList.size() == 1) {

            try {
                Log.d("Test", "CallDeleteLyricsAlbumLyrics-arrayList->size==1");
                LyricsRecord sortRecord = arrayList.get(0);
                // A row whose stored JSON does not parse lands in the JSONException catch below.
                // That skips only the file step, not the row delete.
                sortToUpdeate = new JSONObject(sortRecord.jsonObject);

                //delete object from Array and local albums and also entry in local db

                //old track path
                String zipPath = sortRecord.zipPath;

                String songName = _obj.optString("Lyrics");
                String bhajanName = "";

                // Files are matched on the lyric's title plus ".jpg". Example: Lyrics "Om" gives
                // "Om.jpg".
                bhajanName = _obj.optString("Lyrics") + ".jpg";
                Log.d("Test", "CallDeleteLyricsAlbumLyrics-ZipPath-" + zipPath);
                Log.d("Test", "CallDeleteLyricsAlbumLyrics-Bhajan-" + bhajanName);
                {


                    // zipPath holds the album's local file paths joined by commas. Example:
                    // "/d/Om.jpg,/d/Ram.jpg" splits into two paths.
                    String individulaPath[] = zipPath.split(",");

                    JSONArray newArray = new JSONArray();
                    // The row's JSON must contain an "array" key, because its length is read
                    // directly in the loop.
                    JSONArray oldArray = sortToUpdeate.optJSONArray("array");
                    for (int i = 0; i < oldArray.length(); i++) {
                        JSONObject oo = oldArray.optJSONObject(i);
                        // Every entry whose Lyrics equals the deleted title is dropped, so two
                        // entries with the same title both go.
                        if (!_obj.optString("Lyrics").equals(oo.optString("Lyrics"))) {
                            newArray.put(oo);
                        }

                    }
                    sortToUpdeate.put("array", newArray);
                    Log.d("Test", "CallDeleteLyricsAlbumLyrics=" + "newFinalArray=" + newArray.length() + "\t" + "oldArray=" + oldArray.length());

                    String newPath = "";


                    Log.d("Test", "CallDeleteLyricsAlbumLyrics-individulaPath-" + individulaPath.length);
                    // Rebuilds the path list without the deleted files. With the paths above and
                    // Lyrics "Om", /d/Om.jpg is deleted and newPath becomes "/d/Ram.jpg".
                    for (int temp = 0; temp < individulaPath.length; temp++) {

                        Log.d("Test", "Match:\n" +
                                "individulaPath[" + temp + "]=" + individulaPath[temp] + "\n" +
                                "Bhajan:" + bhajanName + "\n" +
                                individulaPath[temp].contains(bhajanName));

                        String onePat = "";

                        onePat = individulaPath[temp];


                        // This is a substring test, so "Om.jpg" also matches "/d/Hari Om.jpg", and
                        // that file is deleted too.
                        if (individulaPath[temp].contains(bhajanName)) {


                            //now delete this file

                            boolean deleted = false;
                            File file = new File(individulaPath[temp]);

                            // The result of the delete is not checked. A path that matched is left
                            // out of newPath even if the file could not be removed.
                            deleted = file.delete();


                        } else {
                            //now separate array by ','

                            if (newPath.isEmpty()) {
                                newPath = onePat;
                            } else {

                                // The comma is only added between kept paths, so newPath never
                                // starts or ends with a comma.
                                newPath += "," + onePat;
                            }
                        }
                    }

                    String[] individulaPath1 = newPath.split(",");


                    long numberRowInserted;
                    // Stores the trimmed path list on the row keyed by AlbumLyricsId.
                    numberRowInserted = sort.updateZipPath(
                            newPath,
                            _obj.optString("AlbumLyricsId"));
                    // lyricsJson is rebuilt by loadLyrics after the row delete below.
                    if (numberRowInserted != -1) {
                        Log.d("Test", "CallMethod->updateZipPath Entry");

                    }


                    //store the updated lyrics json in the database
                    long numberRowInserted1 = 0;

                    String finalJson = sortToUpdeate.toString();
                    String ObjId = _obj.optString("AlbumLyricsId");

                    // The trimmed JSON is written straight through SQLiteDatabase into the Lyrics
                    // table, together with extra1 from PrefsHelper.currentValue().
                    SQLiteDatabase database = sort.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("jsonObject", finalJson);
                    values.put("extra1", PrefsHelper.currentValue());
                    numberRowInserted1 = database.update("Lyrics", values, "AlbumLyricsId = ?", new String[]{ObjId});
                    if (numberRowInserted1 != -1) {
                        Log.d("Test", "CallMethod->updateJSON Entry");
                    }


                    Log.d("Test", "CallDeleteLyricsAlbumLyrics=" +
                            "ZipPath=" + zipPath + "\t" +
                            "newPath:" + newPath);
                    Log.d("Test", "CallDeleteLyricsAlbumLyrics=" +
                            "individulaPath=" + individulaPath.length + "\t" +
                            "individulaPath1:" + individulaPath1.length);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


        // Reached in every case, whatever the row count and whether or not parsing succeeded, and
        // removes every row with this AlbumLyricsId.
        SQLiteOpenHelper dbHelper = new LyricsDatabaseHelper(_ff.getContext());
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long numberRowInserted = 0;//0 means false.
        String AlbumId = _obj.optString("AlbumLyricsId");
        if ((numberRowInserted = database.delete("Lyrics", "AlbumLyricsId = ?", new String[]{AlbumId})) != -1) {
            Log.d("Test", "CallDeleteLyricsAlbum->updateZipPath Entry");

            // Removing by _index relies on the adapter's rows matching lyricsAlbumsJson positions.
            // notifyDataSetChanged then redraws the tab.
            _ff.lyricsAlbumsJson.remove(_index);
            _ff.lyricsAlbumAdapter.notifyDataSetChanged();

            // Rebuilds lyricsJson and its adapter from the remaining rows, so the single-lyrics
            // tab drops this album's items.
            _ff.loadLyrics();

        }


    }

    public static void deleteAlbum(DownloadFragment _ff, JSONObject _obj, int _index) {
        //local db
        AlbumDatabase sort = new AlbumDatabase(_ff.getContext());
        //sql lite query

        ArrayList<DownloadedAlbum> arrayList = sort.getAlbumsById(_obj.optString("AlbumId"));

        if (arrayList.size() == 1) {

            Log.d("Test", "CallDeleteAlbum=CheckAlbumIsDownload-arrayList->size==1");
            DownloadedAlbum sortRecord = arrayList.get(0);


            //delete object from Array and local albums and also entry in local db

            //old track path
            String zipPath = sortRecord.zipPath;

            String bhajanName = "";

            // Example: Bhajan "Om" gives "Om.mp3". The test below is a substring test, so "/a/Hari
            // Om.mp3" matches as well.
            bhajanName = _obj.optString("Bhajan") + ".mp3";
            Log.d("Test", "CallDeleteAlbum-ZipPath-" + zipPath);
            {


                // Splits the comma-joined file list stored on the album row.
                String individulaPath[] = zipPath.split(",");

                Log.d("Test", "CallDeleteAlbum-individulaPath-" + individulaPath.length);
                String newPath = "";
                for (int temp = 0; temp < individulaPath.length; temp++) {

                    Log.d("Test", "Match:\n" +
                            "individulaPath[" + temp + "]=" + individulaPath[temp] + "\n" +
                            "Bhajan:" + bhajanName + "\n" +
                            individulaPath[temp].contains(bhajanName));

                    String onePat = "";

                    onePat = individulaPath[temp];


                    // Unlike deleteBhajanFromAlbum, which compares whole file names, this compares
                    // with contains.
                    if (individulaPath[temp].contains(bhajanName)) {


                        //now delete this file

                        boolean deleted = false;
                        File file = new File(individulaPath[temp]);
                        deleted = file.delete();
                    } else {
                        //now separate array by ','
                        if (newPath.isEmpty()) {
                            newPath = onePat;
                        } else {
                            newPath += "," + onePat;
                        }
                    }
                }

                long numberRowInserted;

                SQLiteOpenHelper dbHelper = new AlbumDatabase(_ff.getContext());
                SQLiteDatabase database = dbHelper.getWritableDatabase();
                String AlbumId = _obj.optString("AlbumId");
                // The row is removed outright, so the rebuilt path list is only logged.
                if ((numberRowInserted = database.delete("Album", "AlbumId = ?", new String[]{AlbumId})) != -1) {
                    Log.d("Test", "CallDeleteAlbum->updateZipPath Entry");

                    // _index must be the album's row in albumsJson, which is the adapter's order
                    // after sorting.
                    _ff.albumsJson.remove(_index);
                    _ff.albumAdapter.notifyDataSetChanged();

                    // Reloads the bhajans tab from the database, because the deleted album's
                    // bhajans must leave it too.
                    _ff.loadBhajans();

                }


                Log.d("Test", "CallDeleteAlbum=" +
                        "ZipPath=" + zipPath + "\t" +
                        "newPath:" + newPath);

            }

        }
    }

    public static void removeLyricFromAlbum(DownloadFragment _ff, JSONObject _obj, int _index) {
        //local db
        LyricsDatabaseHelper sort = new LyricsDatabaseHelper(_ff.getContext());

        //try to update JSON field
        JSONObject sortToUpdeate = new JSONObject();


        //sql lite query

        ArrayList<LyricsRecord> arrayList = sort.getLyricsByAlbumLyricsId(_obj.optString("AlbumLyricsId"));


        // Unlike deleteAlbumLyricsEntry, the database row is kept here, and only its zip path and
        // album JSON are written back.
        if (arrayList.size() == 1) {

            try {
                Log.d("Test", "CallDeleteLyricsAlbumLyrics-arrayList->size==1");
                LyricsRecord sortRecord = arrayList.get(0);
                // Parsing failures of the stored JSON are caught below and leave files, row and
                // list untouched.
                sortToUpdeate = new JSONObject(sortRecord.jsonObject);

                //delete object from Array and local albums and also entry in local db

                //old track path
                String zipPath = sortRecord.zipPath;

                String songName = _obj.optString("Lyrics");
                String bhajanName = "";

                bhajanName = _obj.optString("Lyrics") + ".jpg";
                Log.d("Test", "CallDeleteLyricsAlbumLyrics-ZipPath-" + zipPath);
                Log.d("Test", "CallDeleteLyricsAlbumLyrics-Bhajan-" + bhajanName);
                {


                    String individulaPath[] = zipPath.split(",");

                    JSONArray newArray = new JSONArray();
                    // The row's JSON must contain "array", since its length is read directly.
                    JSONArray oldArray = sortToUpdeate.optJSONArray("array");
                    for (int i = 0; i < oldArray.length(); i++) {
                        JSONObject oo = oldArray.optJSONObject(i);
                        // Every entry carrying the same title is dropped from the stored array,
                        // not just the first one.
                        if (!_obj.optString("Lyrics").equals(oo.optString("Lyrics"))) {
                            newArray.put(oo);
                        }

                    }
                    sortToUpdeate.put("array", newArray);
                    Log.d("Test", "CallDeleteLyricsAlbumLyrics=" + "newFinalArray=" + newArray.length() + "\t" + "oldArray=" + oldArray.length());

                    String newPath = "";


                    Log.d("Test", "CallDeleteLyricsAlbumLyrics-individulaPath-" + individulaPath.length);
                    for (int temp = 0; temp < individulaPath.length; temp++) {

                        Log.d("Test", "Match:\n" +
                                "individulaPath[" + temp + "]=" + individulaPath[temp] + "\n" +
                                "Bhajan:" + bhajanName + "\n" +
                                individulaPath[temp].contains(bhajanName));

                        String onePat = "";

                        onePat = individulaPath[temp];


                        // Compares the whole file name. Example: Lyrics "Om" deletes "/d/Om.jpg"
                        // but keeps "/d/Hari Om.jpg".
                        if (new File(individulaPath[temp]).getName().equals(bhajanName)) {


                            //now delete this file

                            boolean deleted = false;
                            File file = new File(individulaPath[temp]);

                            // A failed delete is not checked; the path is still left out of the
                            // new list.
                            deleted = file.delete();


                        } else {
                            //now separate array by ','

                            if (newPath.isEmpty()) {
                                newPath = onePat;
                            } else {

                                newPath += "," + onePat;
                            }
                        }
                    }

                    String[] individulaPath1 = newPath.split(",");


                    long numberRowInserted;
                    // Writes the kept paths back, keyed by the album's AlbumLyricsId.
                    numberRowInserted = sort.updateZipPath(
                            newPath,
                            _obj.optString("AlbumLyricsId"));
                    if (numberRowInserted != -1) {
                        Log.d("Test", "CallMethod->updateZipPath Entry");
                        // _index is the lyric's row in lyricsJson, which loadLyrics sorted, so it
                        // matches the adapter row that was tapped.
                        _ff.lyricsJson.remove(_index);
                        _ff.lyricsAdapter.notifyDataSetChanged();

                        // The JSON update comes after the list change. If the zip path update
                        // reports -1, neither the list nor the stored JSON changes.
                        sort.updateJsonObject(sortToUpdeate.toString(), _obj.optString("AlbumLyricsId"));

                    }


                    Log.d("Test", "CallDeleteLyricsAlbumLyrics=" +
                            "ZipPath=" + zipPath + "\t" +
                            "newPath:" + newPath);
                    Log.d("Test", "CallDeleteLyricsAlbumLyrics=" +
                            "individulaPath=" + individulaPath.length + "\t" +
                            "individulaPath1:" + individulaPath1.length);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    public static void deleteBhajanFromAlbum(DownloadFragment _ff, JSONObject _obj, int _index) {
        //local db
        AlbumDatabase sort = new AlbumDatabase(_ff.getContext());
        //sql lite query

        ArrayList<DownloadedAlbum> arrayList = sort.getAlbumsById(_obj.optString("AlbumId"));

        if (arrayList.size() == 1) {

            Log.d("Test", "CallDeleteBhajan=CheckAlbumIsDownload-arrayList->size==1");
            DownloadedAlbum sortRecord = arrayList.get(0);


            //delete object from Array and local albums and also entry in local db

            //old track path
            String zipPath = sortRecord.zipPath;

            String bhajanName = "";

            // Example: Bhajan "Om" gives "Om.mp3", matched against whole file names below.
            bhajanName = _obj.optString("Bhajan") + ".mp3";
            Log.d("Test", "CheckAlbumIsDownload-ZipPath-" + zipPath);
            {


                String individulaPath[] = zipPath.split(",");

                Log.d("Test", "CheckAlbumIsDownload-individulaPath-" + individulaPath.length);
                String newPath = "";
                for (int temp = 0; temp < individulaPath.length; temp++) {

                    Log.d("Test", "Match:\n" +
                            "individulaPath[" + temp + "]=" + individulaPath[temp] + "\n" +
                            "Bhajan:" + bhajanName + "\n" +
                            individulaPath[temp].contains(bhajanName));

                    String onePat = "";

                    onePat = individulaPath[temp];


                    // Whole-name match: "/a/Om.mp3" is deleted while "/a/Hari Om.mp3" is kept.
                    if (new File(individulaPath[temp]).getName().equals(bhajanName)) {


                        //now delete this file

                        boolean deleted = false;
                        File file = new File(individulaPath[temp]);

                        deleted = file.delete();


                    } else {
                        //now separate array by ','

                        if (newPath.isEmpty()) {
                            newPath = onePat;
                        } else {

                            newPath += "," + onePat;
                        }
                    }
                }

                String[] individulaPath1 = newPath.split(",");


                long numberRowInserted;
                // Stores the kept paths on the row keyed by AlbumId.
                numberRowInserted = sort.updateZipPath(
                        newPath,
                        _obj.optString("AlbumId"));
                if (numberRowInserted != -1) {
                    Log.d("Test", "CallDeleteBhajan->updateZipPath Entry");
                    // _index is the bhajan's row in the sorted bhajansJson that the list adapter
                    // shows.
                    _ff.bhajansJson.remove(_index);
                    _ff.bhajanAdapter.notifyDataSetChanged();

                }


                Log.d("Test", "CallDeleteBhajan=" +
                        "ZipPath=" + zipPath + "\t" +
                        "newPath:" + newPath);
                Log.d("Test", "individulaPath=" + individulaPath.length + "\t" +
                        "individulaPath1:" + individulaPath1.length);

            }

        }
    }

    public static void applySortOrder(DownloadFragment _ff, String strLabel) {
        // Applies a sort picked in the filter dialog to the current tab. It starts the shimmer,
        // sets that tab's ascending flag and the shared sortType/sortOrder, copies the pair into
        // the tab's own fields, scrolls to the top and reloads the tab through refreshList, which
        // hides the shimmer again. Only the two alphabetical labels are recognised. Any other
        // label leaves the flags unchanged, copies the previous pair into the tab, and refreshes
        // only if an alphabetical pair had already been applied.
        _ff.showShimmer();
        //Alphabetical (A to Z)
        if (strLabel.equals("Alphabetical (A to Z)")) {
            if (_ff.selectedTab == 1) {

                _ff.albumsAscending = true;


            } else if (_ff.selectedTab == 2) {

                _ff.bhajansAscending = true;


            } else if (_ff.selectedTab == 3) {

                _ff.lyricsAlbumsAscending = true;

            } else if (_ff.selectedTab == 4) {

                _ff.lyricsAscending = true;

            }

            _ff.sortType = "alphabetical";
            // "0" marks A to Z; showFilterDialog reads it back to pre-check the radio.
            _ff.sortOrder = "0";
        }

        //Alphabetical (Z to A)
        else if (strLabel.equals("Alphabetical (Z to A)")) {
            if (_ff.selectedTab == 1) {

                _ff.albumsAscending = false;

            } else if (_ff.selectedTab == 2) {

                _ff.bhajansAscending = false;

            } else if (_ff.selectedTab == 3) {

                _ff.lyricsAlbumsAscending = false;

            } else if (_ff.selectedTab == 4) {

                _ff.lyricsAscending = false;

            }

            _ff.sortType = "alphabetical";
            // "1" marks Z to A.
            _ff.sortOrder = "1";
        }


        // Stores the pair on the current tab, so each tab remembers its own choice when the dialog
        // opens again.
        if (_ff.selectedTab == 1) {
            _ff.albumSortType = _ff.sortType;
            _ff.albumSortOrder = _ff.sortOrder;
        } else if (_ff.selectedTab == 2) {
            _ff.bhajanSortType = _ff.sortType;
            _ff.bhajanSortOrder = _ff.sortOrder;
        } else if (_ff.selectedTab == 3) {
            _ff.lyricsAlbumSortType = _ff.sortType;
            _ff.lyricsAlbumSortOrder = _ff.sortOrder;
        } else if (_ff.selectedTab == 4) {
            _ff.lyricsSortType = _ff.sortType;
            _ff.lyricsSortOrder = _ff.sortOrder;
        }


        // Scrolls back to the top so the reordered list is seen from its first row.
        _ff.scrollView.fullScroll(ScrollView.FOCUS_UP);
        //now refresh the data

        if (((_ff.sortType.equals("alphabetical") && _ff.sortOrder.equals("0"))) || (_ff.sortType.equals("alphabetical") && _ff.sortOrder.equals("1"))) {
            _ff.refreshList();
        }
    }

    public static void showFilterDialog(final DownloadFragment _ff) {


        final Dialog dialog = new Dialog(_ff.getContext());
        // The dialog's size is set to full width and content height before its views are looked
        // up.
        WindowManager.LayoutParams layoutParams = MiscUtils.configureDialog(dialog, R.layout.dialog_filter_for_alllyrics, true);
        MiscUtils.copyDialogWindowAttributes(dialog, layoutParams);

        int dialogWidth = LinearLayout.LayoutParams.MATCH_PARENT;
        int dialogHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.width = dialogWidth;
        layoutParams.height = dialogHeight;

        //uibind
        final TextView textReset = (TextView) MiscUtils.applyDialogParamsAndFindView(dialog, layoutParams, R.id.textReset);
        final RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);
        final RadioButton radioButtonAlphabeticalAToZ = dialog.findViewById(R.id.radioButtonAlphabeticalAToZ), radioButtonAlphabeticalZToA = dialog.findViewById(R.id.radioButtonAlphabeticalZToA);
        // Both radios are cleared first, so a tab with no saved alphabetical pair opens with
        // neither one checked.
        radioButtonAlphabeticalAToZ.setChecked(false);
        radioButtonAlphabeticalZToA.setChecked(false);

        // Each tab block reads only that tab's own pair, so switching tabs shows that tab's own
        // choice.
        if (_ff.selectedTab == 1) {


            if (_ff.albumSortType.equals("alphabetical") && _ff.albumSortOrder.equals("0")) {
                radioButtonAlphabeticalAToZ.setChecked(true);
            } else if (_ff.albumSortType.equals("alphabetical") && _ff.albumSortOrder.equals("1")) {
                radioButtonAlphabeticalZToA.setChecked(true);
            }
        }


        if (_ff.selectedTab == 2) {

            if (_ff.bhajanSortType.equals("alphabetical") && _ff.bhajanSortOrder.equals("0")) {
                radioButtonAlphabeticalAToZ.setChecked(true);
            } else if (_ff.bhajanSortType.equals("alphabetical") && _ff.bhajanSortOrder.equals("1")) {
                radioButtonAlphabeticalZToA.setChecked(true);
            }
        }

        if (_ff.selectedTab == 3) {


            if (_ff.lyricsAlbumSortType.equals("alphabetical") && _ff.lyricsAlbumSortOrder.equals("0")) {
                radioButtonAlphabeticalAToZ.setChecked(true);
            } else if (_ff.lyricsAlbumSortType.equals("alphabetical") && _ff.lyricsAlbumSortOrder.equals("1")) {
                radioButtonAlphabeticalZToA.setChecked(true);
            }
        }

        if (_ff.selectedTab == 4) {


            if (_ff.lyricsSortType.equals("alphabetical") && _ff.lyricsSortOrder.equals("0")) {
                radioButtonAlphabeticalAToZ.setChecked(true);
            } else if (_ff.lyricsSortType.equals("alphabetical") && _ff.lyricsSortOrder.equals("1")) {
                radioButtonAlphabeticalZToA.setChecked(true);
            }
        }


        // The listener is attached after the pre-check above, so opening the dialog does not
        // itself trigger a sort. Tapping the option that is already checked fires no change, so it
        // neither sorts nor closes the dialog.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.radioButtonAlphabeticalAToZ) {
                    applySortOrder(_ff, "Alphabetical (A to Z)");
                    dialog.dismiss();
                } else if (checkedId == R.id.radioButtonAlphabeticalZToA) {
                    applySortOrder(_ff, "Alphabetical (Z to A)");
                    dialog.dismiss();
                }

            }


        });

        // Reset only closes the dialog and scrolls to the top; no sort field or flag is changed.
        textReset.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View aView) {
                        dialog.dismiss();
                        _ff.scrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                }
        );

        dialog.show();


    }

    //This method is used for show all lyrics in slider. It is called for preview individual lyrics
    public final void showLyricsViewer(final JSONArray arrayImages, int position) {
        // Shows the given lyrics as full-screen, swipeable pages, opened at position. Each page
        // displays one entry's downloadPath as an image or as a PDF shortcut. The platform's black
        // no-title theme and the MATCH_PARENT size below make the dialog cover the whole window.
        final Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar);
        WindowManager.LayoutParams layoutParams = MiscUtils.configureDialog(dialog, R.layout.dialog_invidual_lyrics, true);
        MiscUtils.copyDialogWindowAttributes(dialog, layoutParams);

        int dialogWidth = LinearLayout.LayoutParams.MATCH_PARENT;
        int dialogHeight = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.width = dialogWidth;
        layoutParams.height = dialogHeight;

        JSONArray albumJson = new JSONArray();

        //uibind
        JSONObject objImage = new JSONObject();

        Toolbar toolbar = dialog.findViewById(R.id.toolbar);
        // The toolbar text view is handed to the adapter, which replaces "Lyrics" with the title
        // of each page it binds.
        final TextView toolbar_Text = (TextView) toolbar.findViewById(R.id.toolbar_Text);
        toolbar_Text.setText("Lyrics");
        CardView flat_image_view_back_button = (CardView) toolbar.findViewById(R.id.flat_image_view_back_button);
        NeumorphButton flat_image_view2 = (NeumorphButton) toolbar.findViewById(R.id.flat_image_view2);


        // The back card only closes the dialog; nothing else is kept from the viewer.
        flat_image_view_back_button.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View aView) {
                        dialog.dismiss();

                    }
                }
        );

        RecyclerView rvList = dialog.findViewById(R.id.rvList);
        String toolbarTitle = objImage.optString("Album");


        // PagerSnapHelper makes each fling settle on exactly one item, so the horizontal list
        // behaves like a pager.
        new PagerSnapHelper().attachToRecyclerView(rvList);

        Log.d("DownloadFragment", "arrayImages-" + arrayImages.length() + "\tposition-" + position);
        Log.d("DownloadFragment", "arrayImages-" + arrayImages.toString());
        JSONObject object = new JSONObject();
        try {
            object = new JSONObject("");
            Log.d("DownloadFragment", "objectLyrics-" + object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The adapter is filled through its public fields because its constructor takes no
        // arguments. activity, context and titleText must all be set before the RecyclerView binds
        // rows, since onCreateViewHolder and onBindViewHolder read them.
        imagePagerAdapter = new ImagePagerAdapter();
        imagePagerAdapter.activity = getActivity();
        imagePagerAdapter.titleText = toolbar_Text;
        imagePagerAdapter.context = getContext();
        imagePagerAdapter.listener = new ImagePagerAdapter.ItemListener() {
        };
        //set data
        imagePagerAdapter.data = arrayImages;

        //provide layout manager

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(layoutManager);
        // The page size does not depend on the content, so the RecyclerView can skip remeasuring
        // itself when the data changes.
        rvList.setHasFixedSize(true);
        //set adapter
        rvList.setAdapter(imagePagerAdapter);


        // Jumps straight to the chosen page without animating through the earlier ones.
        rvList.scrollToPosition(position);

        dialog.show();


    }

    //This method is used for initialize all album in the list.
    public final void loadAlbums() {

        //this code is used if file is not exists then we are remove album object which have not files
        albumsJson = new JSONArray();
        //sql lite query
        AlbumDatabase sort = new AlbumDatabase(getContext());
        // Reads every album row from the local album database; each row holds the album's JSON and
        // its comma-joined file paths.
        ArrayList<DownloadedAlbum> arrayList = sort.getAllAlbums();
        MiscUtils.logListSize(arrayList, new StringBuilder("SetAlbumAdapter-arrayList: "), "DownloadFragment");

        for (int i = 0; i < arrayList.size(); i++) {
            DownloadedAlbum sortRecord = arrayList.get(i);

            try {
                // A row whose JSON fails to parse is logged by the catch below and skipped.
                JSONObject object = new JSONObject(sortRecord.jsonObject);
                JSONArray arrayBhajanCopyObject = new JSONArray();

                // A row without a bhajans array is never listed in the Albums tab.
                if (object.has("bhajans")) {//check if object has field array or not

                    JSONArray bhajanArray = object.optJSONArray("bhajans");
                    int length1 = bhajanArray.length();
                    int length2 = 0;

                    Log.d("DownloadFragment", "SetAlbumAdapter-:" + object.has("ZipPath") + "\tObj-" + sortRecord.albumId);
                    boolean isAllFile = true;
                    // The path count is taken only when the JSON has TotalBhajans. Otherwise
                    // length2 stays 0 and the album is kept only if its bhajans array is empty.
                    if (object.has("TotalBhajans")) {
                        String zipPath = sortRecord.zipPath;
                        // Example: bhajans of length 2 and zipPath "/a/1.mp3,/a/2.mp3" with both
                        // files present give length1 == length2 == 2, so the album is kept. If
                        // /a/2.mp3 is missing, isAllFile turns false and the album is dropped.
                        String individulaPath[] = zipPath.split(",");
                        length2 = individulaPath.length;

                        for (int temp = 0; temp < individulaPath.length; temp++) {
                            //create file object
                            String filePath = individulaPath[temp];
                            File file = new File(filePath);
                            Log.d("DownloadFragment", "SetBhajanAdapter-filePath-" + filePath + "\tfile.exists()=" + file.exists());
                            if (!file.exists()) {
                                isAllFile = false;
                            }

                            // Location is overwritten on every pass, so it ends up holding the
                            // last path in the list.
                            object.put("Location", filePath);
                        }


                    }
                    // An album is listed only when the counts agree and every file exists, so a
                    // partly deleted album drops out.
                    if (length1 == length2 && isAllFile) {
                        albumsJson.put(object);
                    }

                    Log.d("DownloadFragment", "SetAlbumAdapter-length1:" + length1 + "\t" +
                            "length2:" + length2 + "\t" +
                            "isAllFile:" + isAllFile);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        MiscUtils.logArrayLength(albumsJson, new StringBuilder("SetAlbumAdapter-All_Array_Albums: "), "DownloadFragment");
        for (int xx = 0; xx < albumsJson.length(); xx++) {
            Log.d("DownloadFragment", "loop-" + xx + "\t->\t" +
                    albumsJson.optJSONObject(xx).toString());
        }

        // Chooses between the list and the "no albums" text according to how many albums passed
        // the checks.
        if (albumsJson.length() > 0) {

            albumsList.setVisibility(View.VISIBLE);
            noAlbumsText.setVisibility(View.GONE);


        } else {

            albumsList.setVisibility(View.GONE);
            noAlbumsText.setVisibility(View.VISIBLE);

        }

        //test code
        Log.d("Test", "All_Array_Albums=" + albumsJson.toString());
        // Every listed album has a bhajans array, because of the check above, so this logging loop
        // does not meet a null.
        for (int rr = 0; rr < albumsJson.length(); rr++) {
            JSONObject objj = albumsJson.optJSONObject(rr);

            JSONArray bhajansArray = objj.optJSONArray("bhajans");
            MiscUtils.logArrayLength(bhajansArray, new StringBuilder("bhajans="), "Test");
            for (int ss = 0; ss < bhajansArray.length(); ss++) {
                JSONObject o1 = bhajansArray.optJSONObject(ss);
                Log.d("Test", "o1: " + o1.toString());

            }
        }
        //adapter loaded from here

        //get device configuration
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Cards take 43% of the screen width. Example: 1080 px wide gives (int)(1080 × 0.43) = 464
        // px.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        //set 43% of device width to albumCard
        int albumWidth = (int) (displayMetrics.widthPixels * 0.43);


        // Sorts by the Album key with String.compareTo, which is case-sensitive: every upper-case
        // letter comes before every lower-case one, so ascending puts "Zen" ahead of "abc". An
        // entry without Album compares as an empty string and comes first in ascending order.
        if (!albumsAscending) {


            //sorting Z To A
            JSONArray preDefineArray = albumsJson;
            JSONArray tempArray = new JSONArray();

            ArrayList<JSONObject> jsonValues = new ArrayList<JSONObject>();
            for (int i = 0; i < preDefineArray.length(); i++) {
                jsonValues.add(preDefineArray.optJSONObject(i));
            }

            Collections.sort(jsonValues, (new Comparator<JSONObject>() {
                private static final String KEY_NAME = "Album";

                @Override
                public int compare(JSONObject a, JSONObject b) {


                    String valA = "";
                    String valB = "";

                    try {


                        try {
                            // Each comparison reparses both objects from their text and reads
                            // Album from the copies; the original objects are not changed.
                            valA = new JSONObject(a.toString()).optString(KEY_NAME);
                            valB = new JSONObject(b.toString()).optString(KEY_NAME);
                        } catch (Exception ee) {
                            try {
                                ee.printStackTrace();
                            } catch (Exception ee2) {
                                ee2.printStackTrace();
                            }
                        }

                        //descending
                        Log.d("Test", "str1-" + valA + "\tstr2-" + valB + "\t" + "compae-" + valA.compareTo(valB));
                        // Swapping the operands reverses the order, giving Z to A.
                        return valB.compareTo(valA);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                    return valA.compareTo(valB);

                }
            }));


            // Copies the sorted objects into a new array in their new order, which then replaces
            // albumsJson.
            for (int i = 0; i < preDefineArray.length(); i++) {
                tempArray.put(jsonValues.get(i));
            }


            albumsJson = tempArray;
        } else {

            //sorting A To Z

            JSONArray preDefineArray = albumsJson;
            JSONArray tempArray = new JSONArray();

            ArrayList<JSONObject> jsonValues = new ArrayList<JSONObject>();
            for (int i = 0; i < preDefineArray.length(); i++) {
                jsonValues.add(preDefineArray.optJSONObject(i));
            }

            Collections.sort(jsonValues, (new Comparator<JSONObject>() {
                private static final String KEY_NAME = "Album";

                @Override
                public int compare(JSONObject a, JSONObject b) {

                    String valA = "";
                    String valB = "";

                    try {


                        try {
                            valA = new JSONObject(a.toString()).optString(KEY_NAME);
                            valB = new JSONObject(b.toString()).optString(KEY_NAME);
                        } catch (Exception ee) {
                            try {
                                ee.printStackTrace();
                            } catch (Exception ee2) {
                                ee2.printStackTrace();
                            }
                        }

                        //ascending
                        Log.d("Test", "str1-" + valA + "\tstr2-" + valB + "\t" + "compae-" + valA.compareTo(valB));
                        // Natural string order, giving A to Z.
                        return valA.compareTo(valB);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return valA.compareTo(valB);

                }
            }));


            for (int i = 0; i < preDefineArray.length(); i++) {
                tempArray.put(jsonValues.get(i));
            }


            albumsJson = tempArray;

        }


        // The new adapter is given the sorted array itself, so row i is albumsJson entry i, which
        // deleteAlbum relies on. DownloadHandler receives the fragment so that row actions can
        // reach it.
        albumAdapter = new AlbumsAdapter(getContext(), albumWidth, albumsJson,
                new DownloadHandler(this));
        albumsList.setAdapter(albumAdapter);


    }

    //This method is used for initialize all bhajan in the list.
    public final void loadBhajans() {

        //only bhajans whose files exist are added to the list
        bhajansJson = new JSONArray();

        //sql lite query

        AlbumDatabase sort = new AlbumDatabase(getContext());
        // Reads every album row again; the bhajans tab lists single tracks taken from all albums.
        ArrayList<DownloadedAlbum> arrayList = sort.getAllAlbums();
        MiscUtils.logListSize(arrayList, new StringBuilder("SetBhajanAdapter-arrayList: "), "DownloadFragment");

        for (int i = 0; i < arrayList.size(); i++) {

            DownloadedAlbum sortRecord = arrayList.get(i);
            try {
                JSONObject object = new JSONObject(sortRecord.jsonObject);

                // Copies the row's createDate into the album JSON.
                object.put("createDate", sortRecord.createDate);
                JSONArray arrayBhajanCopyObject = new JSONArray();

                Log.d("DownloadFragment", "===============================" + (i + 1) + "===============================" + object.has("bhajans") + "\tLength:" + bhajansJson.length());
                // There are two sources of bhajans. A row with a bhajans array is matched by file
                // name against that array. A row without one is matched against the app-wide
                // "AllBhajan" list saved in shared preferences.
                if (object.has("bhajans")) {//check if object has field array or not

                    JSONArray bhajanArray = object.optJSONArray("bhajans");

                    int length1 = bhajanArray.length();
                    int length2 = 0;

                    Log.d("DownloadFragment", "SetBhajanAdapter-:" + object.has("ZipPath") + "\tObj-" + object.toString());
                    {

                        String zipPath = sortRecord.zipPath;
                        // Every path is tested against every bhajan, so the work grows with paths
                        // × bhajans for each album.
                        String individulaPath[] = zipPath.split(",");


                        for (int temp = 0; temp < individulaPath.length; temp++) {
                            for (int bb = 0; bb < bhajanArray.length(); bb++) {
                                JSONObject ob = bhajanArray.optJSONObject(bb);
                                String individualBhajan = ob.optString("Bhajan");
                                individualBhajan += ".mp3";

                                Log.d("DownloadFragment", "SetBhajanAdapter:" +
                                        "Match:\n" +

                                        "individulaPath[" + temp + "]=" + individulaPath[temp] + "\n" +
                                        "Bhajan:" + individualBhajan);

                                // Each path is tested against every bhajan name by its whole file
                                // name, so the title "Om" does not match ".../Hari Om.mp3". A
                                // bhajan whose file name appears in two paths is added twice. Each
                                // added object gets the matching path as Location.
                                if (new File(individulaPath[temp]).getName().equals(individualBhajan)) {

                                    String filePath = individulaPath[temp];
                                    File file = new File(filePath);
                                    Log.d("DownloadFragment", "SetBhajanAdapter-filePath-" + filePath + "\tfile.exists()=" + file.exists());
                                    // Only files that are present on the device are listed. The
                                    // matched object is the same one held in the album's array,
                                    // and it gets its Location set.
                                    if (file.exists()) {
                                        ob.put("Location", filePath);


                                        bhajansJson.put(ob);
                                    }

                                }


                            }


                        }


                    }
                    Log.d("DownloadFragment", "SetBhajanAdapter-length1:" + length1 + "\t" +
                            "length2:" + length2);

                } else { //match the local files against the saved bhajan list

                    {
                        String zipPath = sortRecord.zipPath;
                        String individulaPath[] = zipPath.split(",");
                        Log.d("DownloadFragment", "SetBhajanAdapter-individulaPath-" + individulaPath.length);
                        for (int temp = 0; temp < individulaPath.length; temp++) {
                            //create file object
                            String filePath = individulaPath[temp];
                            File file = new File(filePath);
                            Log.d("DownloadFragment", "SetBhajanAdapter-filePath-" + filePath + "\tfile.exists()=" + file.exists());
                            if (file.exists()) {

                                // The saved list is parsed again for every existing file. If the
                                // saved value is not a JSON array, a JSONException ends this
                                // album's processing at the catch below.
                                JSONArray jsonArray = new JSONArray(PreferenceManager.getDefaultSharedPreferences(getContext()).getString("AllBhajan", ""));
                                Log.d("DownloadFragment", "INIT_ALL_BHAJAN_SAVE=" + jsonArray.length());


                                for (int kk = 0; kk < jsonArray.length(); kk++) {
                                    JSONObject innerJson = jsonArray.optJSONObject(kk);

                                    String innerLocation = innerJson.optString("Location");
                                    // Only the last path segment is compared, without "%20" as
                                    // BhajanDownloader names the file: "/x/My%20song.mp3" becomes
                                    // "Mysong.mp3". A value with no "/" is kept whole,
                                    // because lastIndexOf gives -1 and the substring starts at 0.
                                    innerLocation = innerLocation.substring(innerLocation.lastIndexOf("/") + 1).replace("%20", "");

                                    String copyLocationLower = filePath;
                                    // Only the file name of the local path is kept. Example:
                                    // "/x/Mysong.mp3" becomes "Mysong.mp3" and is then compared
                                    // case-sensitively with the cleaned saved name.
                                    copyLocationLower = copyLocationLower.substring(copyLocationLower.lastIndexOf("/") + 1);
                                    //compare this two location and if it's match then add in bhajanArray

                                    if (copyLocationLower.equals(innerLocation)) {

                                        //now add in array


                                        Log.d("DownloadFragment", "Location:" + innerLocation + "\tfilePath:" + copyLocationLower);

                                        innerJson.put("Location", filePath);

                                        // Each saved entry is a freshly parsed object, so each
                                        // match adds a new object. break stops at the first saved
                                        // entry that matches this file.
                                        bhajansJson.put(innerJson);
                                        Log.d("DownloadFragment", "itsMatch");
                                        break;
                                    }
                                }


                            }


                        }
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


        // Second pass: for bhajans stored under a path containing "SSDDownloads", it pulls the
        // cover art embedded in the audio file and saves it as an image.
        for (int kk = 0; kk < bhajansJson.length(); kk++) {

            try {
                Log.d("Test", "isCheckImage");
                JSONObject jsonObject = bhajansJson.optJSONObject(kk);
                String templateBhajan = jsonObject.optString("Location");


                boolean isImageNeedToFind = false;
                if (jsonObject.optString("Location").contains("SSDDownloads")) {
                    isImageNeedToFind = true;
                }
                if (isImageNeedToFind) {


                    String audioPath = jsonObject.optString("Location");

                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();

                    try {
                        // If the data source cannot be set, the failure is ignored here and the
                        // code goes on to ask for the embedded picture.
                        mediaMetadataRetriever.setDataSource(audioPath);
                    } catch (Exception e) {


                    }


                    //extract album cover image locally
                    byte[] data = mediaMetadataRetriever.getEmbeddedPicture();
                    // The retriever is released as soon as the picture bytes are read, before any
                    // decoding.
                    mediaMetadataRetriever.release();
                    if (data != null) {

                        // decodeByteArray returns null when the bytes are not an image format it
                        // can read, and that case is logged instead of saved.
                        Bitmap bitmapGlide =
                                BitmapFactory.decodeByteArray(data, 0, data.length);


                        boolean hasCover = (bitmapGlide != null);


                        Log.d("Test", "SetBhajanAdapter=isCheckImage=buildNotification:largeIcon=" + hasCover);

                        if (hasCover) {

                            // The cover is named after the album, so every bhajan of one album
                            // writes to the same file, and the last one written wins.
                            String coverFileName = jsonObject.optString("Album") + ".jpg";

                            String destFile = saveAlbumCover(coverFileName, bitmapGlide);
                            Log.d("Test", "SetBhajanAdapter=getImageUri=file=pp: " + destFile);

                            // Stores the file: URI string returned by saveAlbumCover on the bhajan
                            // entry.
                            jsonObject.put("AlbumCoverImagePath", destFile);
                        }


                    } else {

                        Log.d("Test", "SetBhajanAdapter=isCheckImage=buildNotification:largeIcon= (bitmap==null)");
                    }


                }

            } catch (Exception e) {
                e.printStackTrace();
                // Any exception ends the cover pass, so the bhajans after it get no cover path.
                break;
            }

        }


        JSONArray preDefineArray = new JSONArray();

        ArrayList<JSONObject> jsonValues = new ArrayList<JSONObject>();
        for (int i = 0; i < bhajansJson.length(); i++) {
            jsonValues.add(bhajansJson.optJSONObject(i));
        }

        // Sorting, the playlist and the adapter are all built from the finished bhajansJson in
        // loadBhajansAdapter.
        loadBhajansAdapter();

        MiscUtils.logArrayLength(bhajansJson, new StringBuilder("SetBhajanAdapter-All_Array_Albums: "), "DownloadFragment");
    }

    //This method is used for initialize all lyrics in the list.
    public final void loadLyrics() {
        // Replaced rather than cleared, so an adapter built earlier keeps the old array until it
        // is replaced below.
        lyricsJson = new JSONArray();

        LyricsDatabaseHelper sort = new LyricsDatabaseHelper(getContext());

        // Every lyrics-album row contributes to the single-lyrics tab.
        ArrayList<LyricsRecord> arrayList = sort.getAllLyricsAlbums();
        MiscUtils.logListSize(arrayList, new StringBuilder("SetLyricsAdapter-arrayList: "), "DownloadFragment");

        for (int i = 0; i < arrayList.size(); i++) {
            LyricsRecord sortRecord = arrayList.get(i);

            try {
                JSONObject object = new JSONObject(sortRecord.jsonObject);

                Log.d("DownloadFragment", "SetLyricsAdapter-:" + object.has("ZipPath") + "\tObj-" + sortRecord.albumLyricsId + "\tObj-" + object.has("array"));
                Log.d("DownloadFragment", "DownloadFragment= SetLyricsAdapter: object=" + object.toString());


                // A row with an array contributes each nested lyric, an empty array contributes
                // nothing, and a row without an array contributes its own JSON as one item.
                if (object.has("array")) {//check if object has field array or not

                    JSONArray bhajanArray = object.optJSONArray("array");
                    int length1 = bhajanArray.length();
                    Log.d("DownloadFragment", "array-" + bhajanArray.length());
                    if (length1 > 0) {

                        for (int bb = 0; bb < bhajanArray.length(); bb++) {
                            JSONObject ob = bhajanArray.optJSONObject(bb);


                            lyricsJson.put(ob);


                        }
                    }
                } else {
                    lyricsJson.put(object);

                }


            } catch (Exception e) {
                // Any exception, such as JSON that does not parse, skips only that row.
                e.printStackTrace();
            }

        }


        Log.d("DownloadFragment", "SetLyricsAdapter-All_Array_Lyrics-" + lyricsJson.length());

        //get device configuration
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Full screen width; the lyrics cards below take 80% of it. Example: 1080 px gives
        // (int)(1080 × 0.8) = 864 px.
        int albumWidth = displayMetrics.widthPixels;

        if (!lyricsAscending) {

            //sorting Z To A
            JSONArray preDefineArray = lyricsJson;
            JSONArray tempArray = new JSONArray();

            ArrayList<JSONObject> jsonValues = new ArrayList<JSONObject>();
            for (int i = 0; i < preDefineArray.length(); i++) {
                jsonValues.add(preDefineArray.optJSONObject(i));
            }

            // Sorts by the Lyrics key using case-sensitive String.compareTo, with the operands
            // swapped for Z to A.
            Collections.sort(jsonValues, (new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {

                    String valA = "";
                    String valB = "";

                    try {
                        try {
                            JSONObject a1 = new JSONObject(a.toString());
                            JSONObject b1 = new JSONObject(b.toString());

                            String lyrics1 = a1.optString("Lyrics");
                            String lyrics2 = b1.optString("Lyrics");


                            valA = lyrics1;
                            valB = lyrics2;

                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();

                    }


                    Log.d("Test", "str1-" + valA + "\t" + "str2-" + valB + "\t" + "compae-" + valA.compareTo(valB));

                    //for descending order
                    return valB.compareTo(valA);


                }
            }));


            // The sorted objects are copied into a new array that replaces lyricsJson, so adapter
            // rows follow the sorted order.
            for (int i = 0; i < preDefineArray.length(); i++) {
                tempArray.put(jsonValues.get(i));
            }


            lyricsJson = tempArray;
        } else {
            //A to Z

            JSONArray preDefineArray = lyricsJson;
            JSONArray tempArray = new JSONArray();

            ArrayList<JSONObject> jsonValues = new ArrayList<JSONObject>();
            for (int i = 0; i < preDefineArray.length(); i++) {
                jsonValues.add(preDefineArray.optJSONObject(i));
            }

            Collections.sort(jsonValues, (new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {

                    String valA = "";
                    String valB = "";

                    try {
                        try {
                            JSONObject a1 = new JSONObject(a.toString());
                            JSONObject b1 = new JSONObject(b.toString());


                            String lyrics1 = a1.optString("Lyrics");
                            String lyrics2 = b1.optString("Lyrics");


                            valA = lyrics1;
                            valB = lyrics2;

                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                    Log.d("Test", "str1-" + valA + "\t" + "str2-" + valB + "\t" + "compae-" + valA.compareTo(valB));

                    //for ascending order
                    return valA.compareTo(valB);


                }
            }));


            for (int i = 0; i < preDefineArray.length(); i++) {
                tempArray.put(jsonValues.get(i));
            }


            lyricsJson = tempArray;

        }
        //lyrics card takes 80% of device width
        int lyricsWidth = (int) (albumWidth * 0.8);
        // Row positions in this adapter are lyricsJson indexes, and removeLyricFromAlbum removes
        // by that index. The listener is handed the fragment so that row actions can reach it.
        lyricsAdapter = new DownloadLyricsAdapter(getContext(), "download", lyricsJson, lyricsWidth, new LyricsItemListener(this) {


            @Override
            public void onImageItemClicked(JSONObject object, int index) {
                Log.d("DownloadFragment", "LyricsSliderAdapter-onImageItemClicked-" + object.toString());

                Intent i = new Intent(DownloadFragment.this.getContext(), LyricsSliderActivity.class);

                try {
                    // Copies LyricsLiked into liked on the row object itself, so the change stays
                    // in lyricsJson.
                    object.put("liked", object.optString("LyricsLiked"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                i.putExtra("position", index);
                JSONArray ar_LyricsObjct = new JSONArray();
                ar_LyricsObjct.put(object);
                i.putExtra("data", ar_LyricsObjct.toString());
                // The viewer receives a one-element array that holds only the tapped lyric.
                openImageViewer(DownloadFragment.this, object, ar_LyricsObjct, index);

            }
        });


        lyricsList.setAdapter(lyricsAdapter);

        // Chooses between the list and the "no lyrics" text from the final count.
        if (lyricsJson.length() > 0) {

            lyricsList.setVisibility(View.VISIBLE);
            noLyricsText.setVisibility(View.GONE);


        } else {
            lyricsList.setVisibility(View.GONE);

            noLyricsText.setVisibility(View.VISIBLE);

        }

    }

    //This method is used for initialize all lyrics album in the list.
    public final void loadLyricsAlbums() {
        try {
            // Lists a lyrics album only when it appears in the saved "AllAlbumLyrics" preference
            // list and its local row holds exactly TotalLyrics entries, and more than zero.
            // Entries are appended to lyricsAlbumsJson, so a caller must reset it first, as
            // refreshList does. If the saved list does not parse, the catch at the end skips
            // straight to sorting.
            JSONArray arrayAlbumLyrics = new JSONArray(PreferenceManager.getDefaultSharedPreferences(getContext()).getString("AllAlbumLyrics", ""));
            Log.d("Test", "SetLyricsAlbumAdapter:" + arrayAlbumLyrics.length());

            LyricsDatabaseHelper sort = new LyricsDatabaseHelper(getContext());

            // The same rows that loadLyrics reads, here joined by AlbumLyricsId with the saved
            // album list.
            ArrayList<LyricsRecord> arrayList = sort.getAllLyricsAlbums();
            Log.d("Test", "SetLyricsAlbumAdapter:arrayList:" + arrayList.size());

            for (int i = 0; i < arrayList.size(); i++) {
                JSONObject o = new JSONObject();
                LyricsRecord sortRecord = arrayList.get(i);

                try {

                    String jsonObject = sortRecord.jsonObject;
                    String albumLyricsId = sortRecord.albumLyricsId;

                    for (int a = 0; a < arrayAlbumLyrics.length(); a++) {
                        JSONObject sortRecordx = arrayAlbumLyrics.optJSONObject(a);
                        String albumLyricsId2 = sortRecordx.optString("AlbumLyricsId");

                        if (albumLyricsId.equals(albumLyricsId2)) {
                            // TotalLyrics must be a whole-number string. Anything else throws
                            // NumberFormatException, which the inner catch takes, and that row is
                            // skipped.
                            int totalLyrics = Integer.parseInt(sortRecordx.optString("TotalLyrics"));

                            JSONObject object = new JSONObject(jsonObject);


                            if (object.has("array")) {//check if object has field array or not

                                JSONArray lyricsArray = object.optJSONArray("array");
                                int length1 = lyricsArray.length();
                                int length2 = totalLyrics;


                                Log.d("Test", "AlbumLyricsId=" + albumLyricsId2 + "\t" +
                                        "array-" + lyricsArray.length() + "\t" +
                                        "TotalLyrics=" + totalLyrics);

                                if (length1 > 0) {


                                    //the album is offline only when all of its lyrics are stored locally

                                    if (length1 == length2) {
                                        // The listed object is the saved preference entry, which
                                        // gets the local lyrics array under allOffline.
                                        // launchAlbumDownloadActivity requires that key.
                                        sortRecordx.put("allOffline", lyricsArray);
                                        Log.d("Test", "initObj=" + sortRecordx.toString());
                                        lyricsAlbumsJson.put(sortRecordx);

                                    }


                                    for (int bb = 0; bb < lyricsArray.length(); bb++) {
                                        JSONObject ob = lyricsArray.optJSONObject(bb);


                                    }
                                }
                            }

                        }


                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        MiscUtils.logArrayLength(lyricsAlbumsJson, new StringBuilder("SetLyricsAlbumAdapter:All_Array_Lyrics_Album:"), "Test");


        // Sorts by the Album key with case-sensitive String.compareTo, with the operands swapped
        // for Z to A.
        if (!lyricsAlbumsAscending) {
            //sorting Z To A
            JSONArray preDefineArray = lyricsAlbumsJson;
            JSONArray tempArray = new JSONArray();

            ArrayList<JSONObject> jsonValues = new ArrayList<JSONObject>();
            for (int i = 0; i < preDefineArray.length(); i++) {
                jsonValues.add(preDefineArray.optJSONObject(i));
            }

            Collections.sort(jsonValues, (new Comparator<JSONObject>() {
                private static final String KEY_NAME = "Album";

                @Override
                public int compare(JSONObject a, JSONObject b) {

                    String valA = "";
                    String valB = "";

                    try {


                        try {
                            valA = new JSONObject(a.toString()).optString(KEY_NAME);
                            valB = new JSONObject(b.toString()).optString(KEY_NAME);
                        } catch (Exception ee) {
                            try {
                                ee.printStackTrace();
                            } catch (Exception ee2) {
                                ee2.printStackTrace();
                            }
                        }

                        //descending
                        Log.d("Test", "str1-" + valA + "\tstr2-" + valB + "\t" + "compae-" + valA.compareTo(valB));
                        return valB.compareTo(valA);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return valA.compareTo(valB);

                }
            }));


            // The sorted copy replaces lyricsAlbumsJson, so adapter rows match the indexes that
            // deleteAlbumLyricsEntry removes.
            for (int i = 0; i < preDefineArray.length(); i++) {
                tempArray.put(jsonValues.get(i));
            }


            lyricsAlbumsJson = tempArray;
        } else {

            //sorting A To Z
            JSONArray preDefineArray = lyricsAlbumsJson;
            JSONArray tempArray = new JSONArray();

            ArrayList<JSONObject> jsonValues = new ArrayList<JSONObject>();
            for (int i = 0; i < preDefineArray.length(); i++) {
                jsonValues.add(preDefineArray.optJSONObject(i));
            }

            Collections.sort(jsonValues, (new Comparator<JSONObject>() {
                private static final String KEY_NAME = "Album";

                @Override
                public int compare(JSONObject a, JSONObject b) {


                    String valA = "";
                    String valB = "";

                    try {


                        try {
                            valA = new JSONObject(a.toString()).optString(KEY_NAME);
                            valB = new JSONObject(b.toString()).optString(KEY_NAME);
                        } catch (Exception ee) {
                            try {
                                ee.printStackTrace();
                            } catch (Exception ee2) {
                                ee2.printStackTrace();
                            }
                        }

                        //ascending
                        Log.d("Test", "str1-" + valA + "\tstr2-" + valB + "\t" + "compae-" + valA.compareTo(valB));
                        return valA.compareTo(valB);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                    return valA.compareTo(valB);

                }
            }));


            for (int i = 0; i < preDefineArray.length(); i++) {
                tempArray.put(jsonValues.get(i));
            }


            lyricsAlbumsJson = tempArray;
        }

        lyricsAlbumAdapter = new AlbumLyricsAdapter(getContext(), "0", lyricsAlbumsJson, new AlbumLyricsAdapter.AlbumActionListener() {
            @Override
            public void onSongClick(JSONObject object, int index) {
                // Opening an album hands its allOffline lyrics to LyricsAlbumDownloadActivity.
                openAlbumDownload(DownloadFragment.this, object, index);

            }

            @Override
            public void onLikeClick(JSONObject object, int index) {
                // This callback opens the delete confirmation for a whole lyrics album (type 1),
                // which deletes the database row on OK.
                showDeleteDialog(DownloadFragment.this, object, index, 1);

            }

            @Override
            public void onDeleteClick(JSONObject object, int index) {
                // Removes the row only from the in-memory list; the database is not touched, so
                // the next loadLyricsAlbums shows the album again.
                lyricsAlbumsJson.remove(index);
                lyricsAlbumAdapter.notifyDataSetChanged();

                // Switches to the "no lyrics albums" text once the last row is gone.
                if (lyricsAlbumsJson.length() > 0) {
                    noLyricsAlbumsText.setVisibility(View.GONE);
                    lyricsAlbumsList.setVisibility(View.VISIBLE);
                } else {
                    noLyricsAlbumsText.setVisibility(View.VISIBLE);
                    lyricsAlbumsList.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFilterChanged() {

                // Shows the no-connection dialog. Cancelling it replaces frame1 with a
                // NoInternetFragment whose "from" argument is "no internet".
                new NoInternetDialog(getContext(), new NoInternetDialog.CancelListener() {
                    @Override
                    public void onCancel() {

                        NoInternetFragment fragm = new NoInternetFragment();
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        MiscUtils.putArgumentsInFragment("from", "no internet", fragm);
                        MiscUtils.reportFragmentView(transaction, R.id.frame1, fragm, NoInternetFragment.class);


                    }
                });
            }


        });


        lyricsAlbumsList.setAdapter(lyricsAlbumAdapter);

    }

    public final void loadBhajansAdapter() {


        // Builds the bhajans tab from bhajansJson as it already stands. It sets visibility, sorts
        // by the Bhajan key, rebuilds the playlist and attaches a new adapter. It does not read
        // the database, so refreshList on tab 2 only re-sorts.
        MiscUtils.logArrayLength(bhajansJson, new StringBuilder("SetBhajanAdapter-All_Array_Bhajan"), "DownloadFragment");

        if (bhajansJson.length() > 0) {

            Log.d("DownloadFragment", "SetBhajanAdapter-array.length() > 0");
            MiscUtils.logArrayLength(bhajansJson, new StringBuilder("SetBhajanAdapter-"), "DownloadFragment");
            for (int x = 0; x < bhajansJson.length(); x++) {

                JSONObject object = bhajansJson.optJSONObject(x);

                Log.d("DownloadFragment", "_object-" + object.toString());
                String filePath = object.optString("Location");

                Log.d("Test", "duration=error:" + object.toString());

                int viewYear = 0;
                if (!object.optString("Year").isEmpty()) {
                    // Year must be empty or a whole-number string, because parseInt throws on
                    // anything else and nothing here catches it.
                    viewYear = Integer.parseInt(object.optString("Year"));
                }

                //add audio url to audio item to later on play it
                MediaPlayer mediaPlayer = new MediaPlayer();
                mediaPlayer.release();

                JcAudio item = JcAudio.create(object.optString("Bhajan"), filePath);

            }
            // Visibility is decided from the count before sorting; the count does not change
            // during sorting.
            bhajansList.setVisibility(View.VISIBLE);
            noBhajansText.setVisibility(View.GONE);


        } else {
            Log.d("DownloadFragment", "SetBhajanAdapter-else");

            bhajansList.setVisibility(View.GONE);
            noBhajansText.setVisibility(View.VISIBLE);

        }

        // Sorts by the Bhajan key with case-sensitive String.compareTo, with the operands swapped
        // for Z to A.
        if (!bhajansAscending) {
            //sorting Z To A
            JSONArray preDefineArray = bhajansJson;
            JSONArray tempArray = new JSONArray();

            ArrayList<JSONObject> jsonValues = new ArrayList<JSONObject>();
            for (int i = 0; i < preDefineArray.length(); i++) {
                jsonValues.add(preDefineArray.optJSONObject(i));
            }

            Collections.sort(jsonValues, (new Comparator<JSONObject>() {

                @Override
                public int compare(JSONObject a, JSONObject b) {

                    String valA = "";
                    String valB = "";

                    try {


                        try {
                            JSONObject a1 = new JSONObject(a.toString());
                            JSONObject b1 = new JSONObject(b.toString());


                            String lyrics1 = a1.optString("Bhajan");
                            String lyrics2 = b1.optString("Bhajan");


                            valA = lyrics1;
                            valB = lyrics2;


                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //descending
                    Log.d("Test", "str1-" + valA + "\tstr2-" + valB + "\t" + "compae-" + valA.compareTo(valB));
                    return valB.compareTo(valA);

                }
            }));


            for (int i = 0; i < preDefineArray.length(); i++) {
                tempArray.put(jsonValues.get(i));
            }


            bhajansJson = tempArray;
        } else {

            //sorting A To Z
            JSONArray preDefineArray = bhajansJson;
            JSONArray tempArray = new JSONArray();

            ArrayList<JSONObject> jsonValues = new ArrayList<JSONObject>();
            for (int i = 0; i < preDefineArray.length(); i++) {
                jsonValues.add(preDefineArray.optJSONObject(i));
            }

            Collections.sort(jsonValues, (new Comparator<JSONObject>() {

                @Override
                public int compare(JSONObject a, JSONObject b) {


                    String valA = "";
                    String valB = "";

                    try {


                        try {
                            JSONObject a1 = new JSONObject(a.toString());
                            JSONObject b1 = new JSONObject(b.toString());


                            String lyrics1 = a1.optString("Bhajan");
                            String lyrics2 = b1.optString("Bhajan");


                            valA = lyrics1;
                            valB = lyrics2;


                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //ascending
                    Log.d("Test", "str1-" + valA + "\tstr2-" + valB + "\t" + "compae-" + valA.compareTo(valB));
                    return valA.compareTo(valB);


                }
            }));


            for (int i = 0; i < preDefineArray.length(); i++) {
                tempArray.put(jsonValues.get(i));
            }


            // The sorted copy replaces bhajansJson before the playlist and adapter are built from
            // it.
            bhajansJson = tempArray;

        }

        // The playlist is made anew from the sorted list, so playlist item i is the row shown at i.
        // refreshList on tab 2 calls this method again.
        bhajanItems = new ArrayList<>();
        for (int x = 0; x < bhajansJson.length(); x++) {
            bhajanItems.add(JcAudio.create(bhajansJson.optJSONObject(x).optString("Bhajan"), bhajansJson.optJSONObject(x).optString("Location")));
        }

        // The adapter receives the sorted array, so deleteBhajanFromAlbum's _index matches the row
        // that was tapped.
        bhajanAdapter = new DownloadAlbumAdapter(getContext(), "1", "1", bhajansJson, new DownloadFragmentListener(this) {


        });

        bhajansList.setAdapter(bhajanAdapter);


        // Single choice keeps at most one bhajan row checked at a time.
        bhajansList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        if (PrefsHelper.getString(getContext(), "theme").equals("1")) {
            // The theme is set on the context before inflating so that the inflated views take its
            // attributes. A saved "theme" of "1" gives the light theme and any other value gives
            // the dark theme.
            getContext().setTheme(R.style.LightTheme);
        } else {
            getContext().setTheme(R.style.DarkTheme);
        }

        // Passing false leaves attaching the view to the container to the fragment framework.
        rootView = inflater.inflate(R.layout.fragment_download, container, false);


        prefs = new PreferenceHelper(getContext());
        fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        scrollView = rootView.findViewById(R.id.scrollView);
        orderGroup = rootView.findViewById(R.id.rgOrderType);

        //tab
        albumsFrame = rootView.findViewById(R.id.frameLayout_albums);
        bhajansFrame = rootView.findViewById(R.id.frameLayout_bhajan);
        lyricsAlbumsFrame = rootView.findViewById(R.id.frameLayout_Lyrics_album);
        lyricsFrame = rootView.findViewById(R.id.frameLayout_Lyrics);

        //Lists
        albumsList = rootView.findViewById(R.id.recyclerview_albums);
        bhajansList = rootView.findViewById(R.id.recyclerview_bhajan);
        lyricsAlbumsList = rootView.findViewById(R.id.recyclerview_lyrics_album);
        lyricsList = rootView.findViewById(R.id.recyclerview_lyrics);

        //No data found text
        noAlbumsText = rootView.findViewById(R.id.tvNo_albums);
        noBhajansText = rootView.findViewById(R.id.tvNo_bhajan);
        noLyricsAlbumsText = rootView.findViewById(R.id.tvNo_lyrics_album);
        noLyricsText = rootView.findViewById(R.id.tvNo_lyrics);

        albumsRadio = rootView.findViewById(R.id.rBtnAlbums);
        bhajansRadio = rootView.findViewById(R.id.rBtnBhajan);
        lyricsAlbumsRadio = rootView.findViewById(R.id.rBtnLyricsAlbum);
        lyricsRadio = rootView.findViewById(R.id.rBtnLyrics);


        //shimmer initialize
        shimmerContainer = rootView.findViewById(R.id.layoutShimmer);
        shimmerOne = rootView.findViewById(R.id.shimmerLayout1);
        shimmerTwo = rootView.findViewById(R.id.shimmerLayout2);
        shimmerThree = rootView.findViewById(R.id.shimmerLayout3);
        shimmerFour = rootView.findViewById(R.id.shimmerLayout4);
        shimmerFive = rootView.findViewById(R.id.shimmerLayout5);
        shimmerSix = rootView.findViewById(R.id.shimmerLayout6);


        // Placeholders run from the start; refreshList or hideShimmerFor stops them.
        shimmerContainer.setVisibility(View.VISIBLE);
        shimmerOne.startShimmer();
        shimmerTwo.startShimmer();
        shimmerThree.startShimmer();
        shimmerFour.startShimmer();
        shimmerFive.startShimmer();
        shimmerSix.startShimmer();


        //Layout initialize
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getContext(), 2);
        LinearLayoutManager layoutManager2 = new GridLayoutManager(getContext(), 1);


        // Albums use a two-column grid.
        albumsList.setLayoutManager(gridLayoutManager);

        lyricsList.setLayoutManager(gridLayoutManager2);
        // Lyrics use two columns and lyrics albums one, through a one-column GridLayoutManager.
        lyricsAlbumsList.setLayoutManager(layoutManager2);

        fab.setOnClickListener(new FabClickListener(this));
        // Only the albums and bhajans tabs are filled at creation. The two lyrics tabs are first
        // filled when refreshList runs for tab 3 or 4, or when a delete calls loadLyrics.
        loadAlbums();


        loadBhajans();

        //this is for first time  set album tab selected
        albumsFrame.setVisibility(View.VISIBLE);
        bhajansFrame.setVisibility(View.GONE);
        lyricsAlbumsFrame.setVisibility(View.GONE);
        lyricsFrame.setVisibility(View.GONE);
        albumsList.setVisibility(View.VISIBLE);

        // The listener is attached last, so the loads above do not trigger it, but onResume's
        // setChecked calls reach it whenever they change the checked button.
        orderGroup.setOnCheckedChangeListener(new FilterRadioListener(this));

        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Puts the tab selector back on the saved tab after the fragment returns; any value
        // outside 1 to 4 falls back to albums.
        switch (selectedTab) {
            case 1:
                albumsRadio.setChecked(true);
                break;
            case 2:
                bhajansRadio.setChecked(true);

                break;
            case 3:
                lyricsAlbumsRadio.setChecked(true);
                break;
            case 4:
                lyricsRadio.setChecked(true);
                break;
            default:
                albumsRadio.setChecked(true);
                break;
        }


        // Shows the placeholders while both server lists load. Each resume sends both requests
        // again, and the callbacks receive the fragment so they can update it.
        showShimmer();

        //create service object
        ApiService service = ApiClient2.getRetrofit().create(ApiService.class);

        //update the record
        service.fetchAlbums(PrefsHelper.getAuthToken(getContext()), "application/json").enqueue(new AlbumsCallback(this));

        showShimmer();

        //create service object
        ApiService service2 = ApiClient2.getRetrofit().create(ApiService.class);

        //update the record
        service2.fetchLyricsAlbums(PrefsHelper.getAuthToken(getContext()), "application/json").enqueue(new LyricsAlbumsCallback(this));

    }

    /**
     * Static entry used by the lyrics row listener. The object argument is not used; only the
     * array and the position reach the viewer.
     */
    public static void openImageViewer(DownloadFragment _ff, JSONObject object, JSONArray arrayLyrics, int position) {
        _ff.showLyricsViewer(arrayLyrics, position);
    }

    /**
     * Static entry used by the lyrics-album adapter; only the object reaches the activity launch.
     */
    public static void openAlbumDownload(DownloadFragment _ff, JSONObject object, int position) {
        _ff.launchAlbumDownloadActivity(object);
    }

    /**
     * Lets code that holds only the fragment, such as network callbacks, stop the placeholders.
     */
    public static void hideShimmerFor(DownloadFragment ff) {
        ff.hideShimmer();


    }

    /**
     * Saves a bitmap as a JPEG named name inside StoragePaths.imageFolder and returns the file as
     * a file: URI string. An existing file with the same name is overwritten.
     */
    public String saveAlbumCover(String name, Bitmap bitmap) {

        String root = Environment.getExternalStorageDirectory().getAbsolutePath();

        String app_folder_name = getString(R.string.app_name);
        File myDir = new File(StoragePaths.imageFolder);

        if (!myDir.exists()) {
            // mkdir creates only the last folder level, so the parent folders must already exist.
            myDir.mkdir();
        }


        File file = null;

        if (myDir.exists()) {


            file = new File(myDir, name);
            file.getAbsolutePath();

            try {
                FileOutputStream out = new FileOutputStream(file);
                // Quality 100 keeps the highest JPEG quality; the format is always JPEG, whatever
                // extension name has.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            if (myDir.exists()) {
                //do nothing
                file = null;
            } else {

                myDir.mkdir();


                file = new File(myDir, name);
                file.getAbsolutePath();

                try {
                    FileOutputStream out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        // Uri.fromFile gives a file: URI string for the absolute path, which loadBhajans stores as
        // AlbumCoverImagePath.
        return Uri.fromFile(file).toString();
    }

    /**
     * Starts LyricsAlbumDownloadActivity for a fully downloaded lyrics album. objData must carry
     * an allOffline array, which loadLyricsAlbums sets. Each lyric's Location is overwritten with
     * its local downloadPath so the activity reads files on the device, and the album goes out as
     * a JSON string with from set to "download".
     */
    public final void launchAlbumDownloadActivity(JSONObject objData) {

        Log.d("Test", "allOffline=" + objData.toString());
        Intent i = new Intent(getContext(), LyricsAlbumDownloadActivity.class);

        JSONArray ar_LyricsObjct = objData.optJSONArray("allOffline");

        for (int temp = 0; temp < ar_LyricsObjct.length(); temp++) {
            JSONObject obj3 = ar_LyricsObjct.optJSONObject(temp);
            try {
                // The lyric objects are changed in place, so the row object in lyricsAlbumsJson
                // carries the new Location values as well.
                obj3.put("Location", obj3.optString("downloadPath"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            objData.put("allOffline", ar_LyricsObjct);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The whole album is passed as text, because an Intent extra holds a String but not a
        // JSONObject.
        i.putExtra("data", objData.toString());
        i.putExtra("from", "download");


        // startActivity on a fragment requires it to be attached to an activity at that moment.
        startActivity(i);


    }

    /**
     * Reloads the current tab and shows only its frame. It hides the placeholders first, which
     * ends those started by applySortOrder. Tab 1 rereads the album database, tab 2 only re-sorts
     * bhajansJson, and tabs 3 and 4 rebuild from the lyrics database. Any other selectedTab only
     * hides the placeholders.
     */
    public final void refreshList() {
        hideShimmer();
        if (selectedTab == 1) {

            loadAlbums();
            if (albumsJson.length() > 0) {

                albumsList.setVisibility(View.VISIBLE);
                noAlbumsText.setVisibility(View.GONE);


            } else {

                albumsList.setVisibility(View.GONE);
                noAlbumsText.setVisibility(View.VISIBLE);

            }


            albumsFrame.setVisibility(View.VISIBLE);
            bhajansFrame.setVisibility(View.GONE);
            lyricsAlbumsFrame.setVisibility(View.GONE);
            lyricsFrame.setVisibility(View.GONE);
        } else if (selectedTab == 2) {

            // Tab 2 re-sorts the bhajans already in memory; a fresh read from the database happens
            // only through loadBhajans.
            loadBhajansAdapter();

            if (bhajansJson.length() > 0) {

                noBhajansText.setVisibility(View.GONE);
                bhajansList.setVisibility(View.VISIBLE);


            } else {


                noBhajansText.setVisibility(View.VISIBLE);

                bhajansList.setVisibility(View.GONE);

            }


            albumsFrame.setVisibility(View.GONE);
            bhajansFrame.setVisibility(View.VISIBLE);
            lyricsFrame.setVisibility(View.GONE);
            lyricsAlbumsFrame.setVisibility(View.GONE);


        } else if (selectedTab == 3) {
            // loadLyricsAlbums appends, so the array is reset here to avoid listing every album
            // twice.
            lyricsAlbumsJson = new JSONArray();
            loadLyricsAlbums();
            if (lyricsAlbumsJson.length() > 0) {

                noLyricsAlbumsText.setVisibility(View.GONE);
                lyricsAlbumsList.setVisibility(View.VISIBLE);

            } else {


                noLyricsAlbumsText.setVisibility(View.VISIBLE);
                lyricsAlbumsList.setVisibility(View.GONE);

            }


            albumsFrame.setVisibility(View.GONE);
            bhajansFrame.setVisibility(View.GONE);
            lyricsAlbumsFrame.setVisibility(View.VISIBLE);
            lyricsFrame.setVisibility(View.GONE);


        } else if (selectedTab == 4) {
            // loadLyrics replaces lyricsJson itself, so no reset is needed here.
            loadLyrics();
            if (lyricsJson.length() > 0) {

                noLyricsText.setVisibility(View.GONE);
                lyricsList.setVisibility(View.VISIBLE);

            } else {


                noLyricsText.setVisibility(View.VISIBLE);
                lyricsList.setVisibility(View.GONE);

            }


            albumsFrame.setVisibility(View.GONE);
            bhajansFrame.setVisibility(View.GONE);
            lyricsFrame.setVisibility(View.VISIBLE);
            lyricsAlbumsFrame.setVisibility(View.GONE);


        }


    }

    /**
     * Shows the container and starts all six placeholders together; calling it again while they
     * are already running does no harm.
     */
    public final void showShimmer() {
        shimmerContainer.setVisibility(View.VISIBLE);
        shimmerOne.startShimmer();
        shimmerTwo.startShimmer();
        shimmerThree.startShimmer();
        shimmerFour.startShimmer();
        shimmerFive.startShimmer();
        shimmerSix.startShimmer();
    }

    /**
     * Hides the container and stops all six animations, so nothing keeps animating while it is not
     * visible.
     */
    public final void hideShimmer() {
        shimmerContainer.setVisibility(View.GONE);
        shimmerOne.stopShimmer();
        shimmerTwo.stopShimmer();
        shimmerThree.stopShimmer();
        shimmerFour.stopShimmer();
        shimmerFive.stopShimmer();
        shimmerSix.stopShimmer();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

        }

    }


    /**
     * Pager adapter for showLyricsViewer: one full-screen row per lyric, shown as a zoomable image
     * or, for PDF files, as an icon that opens an external viewer. Its fields are set directly by
     * the outer class, whose private constructor keeps creation inside DownloadFragment.
     */
    public static class ImagePagerAdapter extends RecyclerView.Adapter {

        public Activity activity;

        public JSONArray data;
        public PreferenceHelper prefs;
        public Context context;
        public TextView titleText;

        public ItemListener listener;

        public interface ItemListener {
        }

        private ImagePagerAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            // prefs is recreated from activity on every holder creation, so activity must be set
            // before the first layout pass.
            prefs = new PreferenceHelper(activity);
            final View itemView;

            itemView = MiscUtils.inflateView(parent, R.layout.row_fullscreen_image, parent, false);
            // Each holder finds its child views once, in its constructor.
            return new ImageViewHolder(itemView);

        }


        @Override
        public int getItemCount() {
            // data must be set before the adapter is attached, since the count is read straight
            // from it.
            return data.length();
        }


        /**
         * Holds one page's views. The bottom bar and the download frame are hidden when the holder
         * is made, and binding only switches the icons inside that frame.
         */
        public class ImageViewHolder extends RecyclerView.ViewHolder {

            public GestureImageView imageView;

            public LinearLayout bottomBar;
            public FrameLayout downloadFrame;
            public ImageView downloadIcon, downloadedIcon;
            public ImageView pdfIcon;


            public ImageViewHolder(View itemView) {
                super(itemView);

                identifyImageView(itemView);
                identifyBottomView(itemView);
                identifyDownloadView(itemView);


            }

            private void identifyImageView(View view) {
                imageView = view.findViewById(R.id.imgDisplay);
            }

            private void identifyBottomView(View itemView) {
                bottomBar = itemView.findViewById(R.id.LinearBottom);
                // Hidden at creation, and no bind reopens it.
                bottomBar.setVisibility(View.GONE);
            }

            private void identifyDownloadView(View itemView) {
                downloadFrame = itemView.findViewById(R.id.frameLayout_download);
                // The frame stays hidden, so the icon switching below is not seen on screen.
                downloadFrame.setVisibility(View.GONE);

                downloadIcon = itemView.findViewById(R.id.imageview_download);
                downloadedIcon = itemView.findViewById(R.id.imageview_downloaded1);
                pdfIcon = itemView.findViewById(R.id.tvPDF);

            }


        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final ImageViewHolder viewHolder = (ImageViewHolder) holder;


            JSONObject object = data.optJSONObject(position);

            // The shared toolbar shows the Lyrics title of the page bound most recently.
            titleText.setText(object.optString("Lyrics"));


            String filePath = object.optString("downloadPath");
            Log.d("DownloadFragment", "object-" + object.toString() +
                    "\tpdf1==" + filePath.endsWith("pdf"));

            // Only an ending of lower-case "pdf" or upper-case "PDF" counts as PDF. The external
            // viewer is started when the PDF icon is tapped, with the file shared through the
            // FileProvider as a content: URI the viewer may read.
            if (filePath.endsWith("pdf") || filePath.endsWith("PDF")) {

                viewHolder.pdfIcon.setVisibility(View.VISIBLE);
                viewHolder.imageView.setVisibility(View.GONE);

                // getUriForFile needs an authority that matches a provider declared by the app and
                // a path that the provider covers; otherwise it throws IllegalArgumentException.
                Uri path = FileProvider.getUriForFile(context, "com.renlenia.ssd.fileprovider", new File(filePath));
                final Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
                pdfOpenintent.setDataAndType(path, "application/pdf");
                // setFlags replaces all earlier flags, so the read grant has to be added after it,
                // not before.
                pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                pdfOpenintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                viewHolder.pdfIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starting the activity from the adapter's context lets the external app
                        // read the shared PDF.
                        context.startActivity(pdfOpenintent);
                    }
                });


            } else {

                viewHolder.imageView.setVisibility(View.VISIBLE);
                viewHolder.pdfIcon.setVisibility(View.GONE);

                // A spinning orange ring is shown as the placeholder while Glide loads the file.
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(activity);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setColorFilter(ContextCompat.getColor(activity, R.color.orange), PorterDuff.Mode.SRC_IN);
                circularProgressDrawable.setCenterRadius(30f);
                circularProgressDrawable.start();


                BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
                requestOptions.placeholder(circularProgressDrawable);
                // If the file cannot be loaded, the app icon is shown instead.
                requestOptions.error(R.drawable.app_icon);
                // Bypasses Glide's memory cache, so each bind decodes the file at that path again.
                requestOptions.skipMemoryCache(true);
                requestOptions.fitCenter();


                // Glide is tied to the activity's lifecycle and loads the local path straight into
                // the zoomable view.
                Glide.with(activity).load(filePath).apply(requestOptions).into(viewHolder.imageView);


            }


            // When isDownload is "true" and from is "notify", ignoring case, the downloaded icon
            // replaces the download icon.
            if (MiscUtils.logAndCompareIgnoreCase(object, "isDownload", new StringBuilder("isDownload-"), "DownloadFragment", "isDownload", "true")
                    && object.optString("from").equalsIgnoreCase("notify")) {

                viewHolder.downloadedIcon.setVisibility(View.VISIBLE);
                viewHolder.downloadIcon.setVisibility(View.GONE);

            }
            //if file is already download then we need to display it.
            if (object.optString("isDownload").equalsIgnoreCase("true")) {
                viewHolder.downloadedIcon.setVisibility(View.VISIBLE);
                viewHolder.downloadIcon.setVisibility(View.GONE);

            } else {
                // Any other isDownload value, including a missing one, shows the download icon.
                viewHolder.downloadedIcon.setVisibility(View.GONE);
                viewHolder.downloadIcon.setVisibility(View.VISIBLE);
            }


            viewHolder.downloadFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    JSONObject object = data.optJSONObject(position);


                }
            });


        }


        @Override
        public int getItemViewType(int position) {
            // Every page uses the same row layout, so there is only one view type.
            return 0;
        }
    }


    /**
     * The lyrics tab's row listener: its delete button reaches the fragment through it.
     */
    public abstract static class LyricsItemListener implements DownloadLyricsAdapter.DownloadLyricsListener {
        /**
         * Kept so that subclasses, such as the one made in loadLyrics, can reach the fragment.
         */
        public final DownloadFragment fragment;

        public LyricsItemListener(DownloadFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * The bhajans tab's row listener: DownloadAlbumAdapter reaches the fragment through it.
     */
    public static class DownloadFragmentListener implements DownloadAlbumAdapter.AlbumSelectionListener {
        /**
         * The fragment this listener was made for; loadBhajansAdapter passes the fragment that
         * builds the adapter.
         */
        public final DownloadFragment fragment;

        public DownloadFragmentListener(DownloadFragment fragment) {
            this.fragment = fragment;
        }
    }
}
