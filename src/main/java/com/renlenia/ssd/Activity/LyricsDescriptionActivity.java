/*
 * Shows the lyrics of one album, passed as JSON in the "data" extra, in a horizontal list that
 * snaps one item per swipe, and tracks which lyric files are stored on the device. onResume binds
 * the views, starts shimmer placeholders and requests the album's lyrics, whose response is
 * handled by LyricsCallback; showLyricsList then builds the adapter and marks each lyric by
 * matching file names against the comma-separated ZipPath of the album's row in the local Lyrics
 * table. saveDownloadedLyrics appends a downloaded path to that row, or inserts the row on first
 * use, and refreshDownloadState switches between the download and downloaded icons. The
 * whole-album path starts with a download-count request, and callFinalDownload fetches and unpacks
 * a zip archive.
 */
package com.renlenia.ssd.Activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;
import com.renlenia.ssd.R;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import soup.neumorphism.NeumorphButton;

import unnamed.ApiClient2;
import unnamed.ApiService;
import unnamed.PrefsHelper;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.AllLyricsDownloadListener;
import unnamed.LyricsDownloadCountCallback;
import unnamed.LyricsDatabaseHelper;
import unnamed.DownloadUnzipper;
import unnamed.LyricsRecord;
import unnamed.LyricsImageDownloader;
import unnamed.LyricsLikeClickListener;
import unnamed.LikeCallback;
import unnamed.LyricDownloadListener;
import unnamed.LyricsCallback;
import unnamed.LyricsAdapter;
import unnamed.PreferenceHelper;
import unnamed.StoragePaths;
import unnamed.ZipDownloadListener;
import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Holds per-screen state in public fields so the listener and callback classes, which receive the
 * activity, can read and change it.
 */
public class LyricsDescriptionActivity extends AppCompatActivity {
    /**
     * Same array object that is handed to the adapter, so the isDownload and filePath flags
     * written by refreshDownloadState land in the adapter's data.
     */
    public JSONArray lyricsArray = new JSONArray();
    /**
     * Stays an empty object if the extra cannot be parsed, so every optString on it returns ""
     * instead of throwing.
     */
    public JSONObject albumInfo = new JSONObject();
    public String intentData = "";
    public RecyclerView lyricsRecycler;
    public LyricsAdapter lyricsAdapter;
    /**
     * Static, so shared across instances; onDestroy clears them only while they still hold this
     * instance's toolbar.
     */
    public static Toolbar toolbar;
    public static TextView toolbarText;
    public TextView headingText;
    public ImageView downloadButton;
    public View shimmerContainer;
    public ShimmerFrameLayout shimmerHeader, shimmerList;
    public int clickedPosition;
    public CardView backButtonCard;
    public NeumorphButton neumorphButton;
    public PreferenceHelper sessionHelper;
    public String albumLyricsId = "";
    public String albumName = "";
    public ImageView downloadedButton, likeButton;
    /**
     * Comes from the "from" extra; showLyricsList scrolls to a lyric only for "home" or "click",
     * and an item tap switches it to "click".
     */
    public String fromSource = "";
    /**
     * A one-element array so every LikeCallback and this activity share and change the same flag.
     */
    public final boolean[] dismissFlags = {false};
    /**
     * True only when every lyric of the album has an existing stored file; decides which of the
     * two download icons is visible.
     */
    public boolean finalAllDownload = false;

    /**
     * Index the list scrolls to after a reload; kept across onResume so the user returns to the
     * tapped item.
     */
    public int currentPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme must be set before setContentView so the layout inflates with it; "1" picks
        // the light theme and any other value the dark one.
        setTheme(PrefsHelper.getString(this, "theme").equals("1") ? R.style.LightTheme : R.style.DarkTheme);
        setContentView(R.layout.activity_lyrics_description);

        intentData = getIntent().getStringExtra("data");
        fromSource = getIntent().getStringExtra("from");
        Log.d("Test", "LyricsDescriptionActivity=from=" + fromSource);
        sessionHelper = new PreferenceHelper(this);

        // On a parse failure albumInfo keeps its empty value, and the later request goes out with
        // an empty AlbumLyricsId.
        try {
            albumInfo = new JSONObject(intentData);
            Log.d("Test", "objectLyrics=" + albumInfo.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        lyricsRecycler = findViewById(R.id.rvList);

        // The horizontal layout plus PagerSnapHelper makes each swipe settle on exactly one lyric
        // card.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        PagerSnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(lyricsRecycler);
        lyricsRecycler.setLayoutManager(layoutManager);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Views, listeners and the server request are all set up here rather than in onCreate, so
        // every return to this screen, for example from LyricsSliderActivity, refetches the lyrics
        // and recomputes the download state.
        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Get the TextView from the Toolbar
        toolbarText = toolbar.findViewById(R.id.toolbar_Text);
        toolbarText.setText("|| Devotional Lyrics 1||");
        // Get the Typeface
        Typeface typeface = Typeface.createFromAsset(getAssets(), "kellyslab_regular.otf");
        // Set the Typeface to the TextView

        toolbarText.setTypeface(typeface, Typeface.BOLD);

        // Initialize Views
        backButtonCard = toolbar.findViewById(R.id.flat_image_view_back_button);
        neumorphButton = toolbar.findViewById(R.id.flat_image_view2);

        // Set OnClickListener for the back button
        backButtonCard.setOnClickListener(v -> {
            // Call onBackPressed when back button is clicked
            onBackPressed();
        });

        lyricsRecycler = findViewById(R.id.rvList);
        downloadButton = findViewById(R.id.imageview_download);
        downloadedButton = findViewById(R.id.imageview_downloaded1);
        headingText = findViewById(R.id.tvHeading);
        likeButton = findViewById(R.id.imageview_like);
        shimmerContainer = findViewById(R.id.layoutShimmer);
        shimmerHeader = findViewById(R.id.shimmerLayout1);
        shimmerList = findViewById(R.id.shimmerLayout2);
        // The placeholders shimmer until hideLoading runs once the lyrics list is shown.
        shimmerContainer.setVisibility(View.VISIBLE);
        shimmerHeader.startShimmer();
        shimmerList.startShimmer();

        likeButton.setOnClickListener(new LyricsLikeClickListener(this));

        // Stored in a field because startDownloadForAllLyrics reads it from the activity when
        // building its request body.
        albumLyricsId = albumInfo.optString("AlbumLyricsId");

        albumName = albumInfo.optString("Album");
        headingText.setText(albumName);
        displayLyricsFromAlbum(albumInfo.optString("AlbumLyricsId"));
        // Listeners receive the activity itself, so they act on its current fields rather than on
        // copies.
        downloadButton.setOnClickListener(new AllLyricsDownloadListener(this));
    }

    // Downloads the album zip from the given server location and unpacks it into the storage root
    public static void callFinalDownload(LyricsDescriptionActivity activity, String location) {
        // The archive is fetched from the server-given location; the zip is saved as the album
        // name in zipFolder, so an album "Aarti" gives zipFolder + "Aarti.zip".
        String fileLocation = ApiClient2.host("https://www.devotionallyrics.example/") + location;
        String storezipFileLocation = StoragePaths.zipFolder + activity.albumName + ".zip";
        String downloadZipUrl = ApiClient2.host("https://devotionallyrics.example/") + "Lyrics/Akhand%20Dhuni%20Sahib%20(Hindi)/Akhand%20Dhuni%20Sahib%20(Hindi).zip";
        Log.d("Test","CallFinalDownload:fileLocation-"+fileLocation);
        Log.d("Test","CallFinalDownload:Utils.downloadZipUrl-"+downloadZipUrl);
        Log.d("Test","CallFinalDownload:StorezipFileLocation-"+storezipFileLocation);
        // Unpack target is the storage root with a trailing slash appended.
        String outputPath = StoragePaths.rootDir + "/";

        // The outcome is reported to a ZipDownloadListener that holds this activity.
        new DownloadUnzipper(activity, storezipFileLocation, outputPath, fileLocation, new ZipDownloadListener(activity));
    }

    /**
     * Asks the server for the album's download count. LyricsDownloadCountCallback continues the flow
     * from the response.
     */
    public static void startDownloadForAllLyrics(LyricsDescriptionActivity activity) {
        // The body sends the album id and the IsPDF flag as JSON strings, with the saved auth
        // token as a header value.
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("AlbumLyricsId", activity.albumLyricsId);
        jsonObject.addProperty("IsPDF", "0");

        Log.d("Test", "CallDownloadLyricsCount->body->" + jsonObject.toString());

        apiService.downloadLyricsCount(PrefsHelper.getAuthToken(activity), "application/json", jsonObject)
                .enqueue(new LyricsDownloadCountCallback(activity));
    }

    // Downloads a single lyric file from the server
    public static void downloadLyric(LyricsDescriptionActivity activity, JSONObject lyric, int position) {
        // Server host joined with the lyric's Location; the position and lyric object go to the
        // listener so the result can be tied back to that list item.
        String url = ApiClient2.host("https://www.devotionallyrics.example/") + lyric.optString("Location");
        new LyricsImageDownloader(activity, new LyricDownloadListener(activity, position, lyric)).execute(new String[]{url});
    }

    /**
     * Keeps one Lyrics row per album: ZipPath holds local paths joined by commas, and the
     * jsonObject column holds the album JSON whose "array" lists the downloaded lyric objects,
     * each with a "downloadPath". Only the first row returned for the album id is used.
     */
    public final void saveDownloadedLyrics(String fullUrl, JSONObject data) {
        LyricsDatabaseHelper downloadDatabaseHelper;
        downloadDatabaseHelper = new LyricsDatabaseHelper(LyricsDescriptionActivity.this);

        ArrayList<LyricsRecord> arrayList = downloadDatabaseHelper.getLyricsByAlbumLyricsId(data.optString("AlbumLyricsId"));
        Log.d("Test", "arrayList-" + arrayList.size());
        Long result = null;
        if (arrayList.size() > 0) {
            LyricsRecord m = arrayList.get(0);

            String path1 = m.zipPath;
            JSONObject objectTemp = new JSONObject();
            JSONArray jsonArrayTemp = new JSONArray();
            try {
                objectTemp = new JSONObject(m.jsonObject);
                Log.d("Test", "object1-before-" + objectTemp.toString());
                // The "array" list taken here belongs to objectTemp, so adding to it changes what
                // objectTemp.toString() later writes.
                jsonArrayTemp = objectTemp.optJSONArray("array");
                Log.d("Test", "object1-after-" + objectTemp.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            boolean alreadyStored = false;
            // Exact string match against each stored path; with ZipPath "a/1.jpg,a/2.jpg" and
            // fullUrl "a/2.jpg" the path counts as stored and nothing is written.
            String[] path = path1.split(",");
            Log.d("Test", "path1=" + path.length);
            for (String s : path) {
                Log.d("Test", "_p-" + s + "\ndata-" + fullUrl);
                if (s.equals(fullUrl)) {
                    alreadyStored = true;
                    break;
                }

            }
            Log.d("Test", "b-" + alreadyStored);
            if (!alreadyStored) {
                path1 = path1 + "," + fullUrl;
                try {
                    // Writes into the caller's lyric object too, so it carries its downloadPath
                    // afterwards.
                    data.put("downloadPath", fullUrl);
                    jsonArrayTemp.put(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The JSON and the ZipPath are written by two separate updates; a -1 result is
                // only logged, so one can succeed while the other fails.
                result = downloadDatabaseHelper.updateJsonObject(objectTemp.toString(), data.optString("AlbumLyricsId"));
                if (result != -1) {
                    Log.d("Test", "updateJsonImage Entry");
                    refreshDownloadState();
                } else {
                    Log.d("Test", "updateJsonImage Entry-failed");

                }
                result = downloadDatabaseHelper.updateZipPath(path1, data.optString("AlbumLyricsId"));
                if (result != -1) {
                    Log.d("Test", "updateImage Entry");
                    refreshDownloadState();
                } else {
                    Log.d("Test", "updateImage Entry-failed");

                }
            }
        } else {

            JSONObject object1 = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // album is the same object as albumInfo, so putting "array" into object1 also changes
            // albumInfo in memory.
            JSONObject album = albumInfo;

            try {
                data.put("downloadPath", fullUrl);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(data);
            try {
                object1 = album;
                object1.put("array", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String albumLyricsId = album.optString("AlbumLyricsId");
            // Falls back to the lyric's own AlbumLyricsId when the album JSON lacks one, so the
            // row still gets an id.
            if (album.optString("AlbumLyricsId").isEmpty()) {
                albumLyricsId = data.optString("AlbumLyricsId");
            }
            String Album = album.optString("Album");
            String AlbumLocation = album.optString("Location");
            String AlbumCoverImagePath = album.optString("AlbumCoverImagePath");
            String TotalLyrics = album.optString("TotalLyrics");
            String Downloads = album.optString("Downloads");
            String AlbumId = album.optString("AlbumId");
            String PDFLocation = album.optString("PDFLocation");
            String PDFDownloads = album.optString("PDFDownloads");

            String LyricsId = data.optString("LyricsId");
            String Lyrics = data.optString("Lyrics");
            // The lyric's "Downloads" goes to LyricsDownloads, kept apart from the album's
            // Downloads column.
            String LyricsDownloads = data.optString("Downloads");
            String LyricsLocation = data.optString("Location");
            String BhajanId = data.optString("BhajanId");
            String jsonObject = object1.toString();
            // A new row's ZipPath starts with a single path and no comma.
            String zipPath = fullUrl;
            Log.d("Test", "tempObj-" + object1.toString());
            SQLiteDatabase db = downloadDatabaseHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("AlbumLyricsId", albumLyricsId);
            cv.put("Album", Album);
            cv.put("Location", AlbumLocation);
            cv.put("AlbumCoverImagePath", AlbumCoverImagePath);
            cv.put("TotalLyrics", TotalLyrics);
            cv.put("Downloads", Downloads);
            cv.put("AlbumId", AlbumId);
            cv.put("PDFLocation", PDFLocation);
            cv.put("PDFDownloads", PDFDownloads);
            cv.put("LyricsId", LyricsId);
            cv.put("Lyrics", Lyrics);
            cv.put("LyricsDownloads", LyricsDownloads);
            cv.put("LyricsLocation", LyricsLocation);
            cv.put("BhajanId", BhajanId);
            cv.put("ZipPath", zipPath);
            cv.put("jsonObject", jsonObject);
            cv.put("extra1", "");
            cv.put("extra2", "");

            downloadDatabaseHelper.getReadableDatabase();
            // SQLiteDatabase.insert returns -1 on failure, which is only logged here.
            result = db.insert("Lyrics", null, cv);
            if (result != -1) {
                Log.d("Test", "Insert Entry");
                refreshDownloadState();
            } else {
                Log.d("Test", "Insert Entry-fail");
            }
        }

        // Runs on every call, so the icons are refreshed even when the path was already stored or
        // a write failed.
        refreshDownloadState();
        downloadDatabaseHelper.close();
    }

    /**
     * Re-checks the lyrics in lyricsArray against the stored row; it can only clear
     * finalAllDownload, never set it, so it confirms the result of showLyricsList.
     */
    public final void refreshDownloadState() {
        JSONArray jsonArray = lyricsArray;
        String storedAlbumLyricsId = albumInfo.optString("AlbumLyricsId");
        LyricsRecord obj;
        LyricsDatabaseHelper databaseHelper = new LyricsDatabaseHelper(this);
        ArrayList<LyricsRecord> arrayList = databaseHelper.getLyricsByAlbumLyricsId(storedAlbumLyricsId);
        databaseHelper.close();
        Log.d("Test", "arrayList-" + arrayList.size());
        hideLoading();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Stops at the first lyric whose downloaded file is missing
        for (int i = 0; i < jsonArray.length() && finalAllDownload; i++) {
            JSONObject jsonObject1 = jsonArray.optJSONObject(i);
            try {
                // With no stored row the lyric is left as it is.
                if (arrayList.size() == 0) {
                    continue;
                }
                // Reset first so a lyric whose file has been removed no longer shows as
                // downloaded.
                jsonObject1.put("isDownload", "false");
                jsonObject1.put("filePath", "");
                obj = arrayList.get(0);
                String path1 = obj.zipPath;
                String[] path = path1.split(",");
                for (String s : path) {
                    File file = new File(s);
                    String filePath = jsonObject1.optString("Location");
                    jsonObject1.optString("Location");
                    // A lyric is matched by the last segment of its Location, equal to the last
                    // segment of a stored path. "Lyrics/Album/12.jpg" gives "12.jpg". With no "/",
                    // lastIndexOf returns -1, so the whole Location is used. An empty Location
                    // gives "", which matches only a path ending in "/".
                    filePath = filePath.substring(filePath.lastIndexOf("/") + 1);
                    Log.d("Test", "filePath-i:" + i + " = > " + s.contains(filePath) + "\tfinalAllDownload:" + finalAllDownload);

                    // Unlike showLyricsList, there is no break after a match, so a later stored
                    // path with the same file name overwrites filePath.
                    if (s.substring(s.lastIndexOf("/") + 1).equals(filePath)) {
                        if (file.exists()) {
                            try {
                                jsonObject1.put("isDownload", "true");
                                jsonObject1.put("filePath", s);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            finalAllDownload = false;
                            break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d("Test", "finalAllDownload=" + finalAllDownload);
        // Exactly one of the two icons is visible at a time.
        if (finalAllDownload) {
            downloadedButton.setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.GONE);
        } else {
            downloadedButton.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restarts the placeholders for each request; the response goes to LyricsCallback, which holds
     * this activity.
     */
    private void displayLyricsFromAlbum(String albumLyricsId) {
        shimmerContainer.setVisibility(View.VISIBLE);
        shimmerHeader.startShimmer();
        shimmerList.startShimmer();
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("AlbumLyricsId", albumLyricsId);

        Log.d("Test", "CallLyricsFromAlbum->body->" + jsonObject.toString());

        apiService.getLyricsFromAlbum(PrefsHelper.getAuthToken(LyricsDescriptionActivity.this), "application/json", jsonObject)
                .enqueue(new LyricsCallback(this));
    }

    /**
     * Lets code holding only the activity reference stop the placeholders, for example after a
     * failed request.
     */
    public static void hideLoadingFor(LyricsDescriptionActivity activity) {
        activity.hideLoading();
    }

    /**
     * Takes the album's lyrics, marks each one's stored state, builds the adapter and scrolls to
     * the wanted item.
     */
    public final void showLyricsList(JSONArray albumArray) {
        lyricsArray = albumArray;
        String storedAlbumLyricsId = albumInfo.optString("AlbumLyricsId");

        LyricsRecord obj;
        LyricsDatabaseHelper databaseHelper = new LyricsDatabaseHelper(LyricsDescriptionActivity.this);
        ArrayList<LyricsRecord> arrayList = databaseHelper.getLyricsByAlbumLyricsId(storedAlbumLyricsId);
        databaseHelper.close();
        Log.d("Test", "arrayList-" + arrayList.size());
        hideLoading();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // For a 1080 px wide screen each card is 864 px wide, leaving part of the next card
        // visible.
        int width = metrics.widthPixels;
        int itemWidth = (int) (width * 0.8); // 80% of the screen width
        // finalAllDownload is set to true by any matching file that exists and to false by any
        // matching file that is missing, and any lyric left without a downloaded file clears it.
        // refreshDownloadState then re-checks it.
        boolean allLyricsStored = true;
        for (int i = 0; i < albumArray.length(); i++) {

            JSONObject jsonObject1 = albumArray.optJSONObject(i);
            try {
                // With no stored row the lyric gets only "from"="init" and no isDownload key; the
                // continue skips the allLyricsStored check, so finalAllDownload keeps its earlier
                // value.
                if (arrayList.size() == 0) {
                    jsonObject1.put("from", "init");
                    continue;
                }
                // Defaults set before the scan so lyrics with no matching path show as not
                // downloaded.
                jsonObject1.put("isDownload", "false");
                jsonObject1.put("filePath", "");
                obj = arrayList.get(0);
                String path1 = obj.zipPath;
                String[] path = path1.split(",");
                for (String s : path) {
                    File file = new File(s);
                    String filePath = jsonObject1.optString("Location");
                    jsonObject1.optString("Location");
                    filePath = filePath.substring(filePath.lastIndexOf("/") + 1);
                    Log.d("Test", "filePath-" + s.contains(filePath));

                    if (s.substring(s.lastIndexOf("/") + 1).equals(filePath)) {
                        if (file.exists()) {
                            try {
                                jsonObject1.put("isDownload", "true");
                                jsonObject1.put("filePath", s);
                                finalAllDownload = true;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Stops at the first stored path whose file exists; a missing match
                            // does not stop the scan, so a later path with the same name can still
                            // mark the lyric.
                            break;
                        } else {
                            finalAllDownload = false;
                        }
                    }
                }
                if (!jsonObject1.optString("isDownload").equals("true")) {
                    allLyricsStored = false;
                }
                jsonObject1.put("from", "init");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (!allLyricsStored) {
            finalAllDownload = false;
        }
        Log.d("Test", "finalAllDownload=" + finalAllDownload);
        lyricsArray = albumArray;
        // Image taps open LyricsSliderActivity with the position and the whole lyrics array as a
        // string; download taps start downloadLyric for that item.
        lyricsAdapter = new LyricsAdapter(LyricsDescriptionActivity.this, albumArray, itemWidth, new LyricsAdapter.LyricsItemListener() { public void onImageItemClicked(JSONObject jsonObject1, int position) {
            Log.d("Test", "LyricsSliderAdapter-onImageItemClicked-" + jsonObject1.toString());
            // Stored together with fromSource "click" so that the reload in onResume scrolls back
            // to this item.
            clickedPosition = position;
            currentPosition = position;
            fromSource = "click";
            Intent in = new Intent(LyricsDescriptionActivity.this, LyricsSliderActivity.class);
            in.putExtra("position", position);
            in.putExtra("data", albumArray.toString());
            LyricsDescriptionActivity.this.startActivity(in);
        }

            public void onDownloadItemClicked(JSONObject jsonObject1, int position) {
                downloadLyric(LyricsDescriptionActivity.this, jsonObject1, position);
            }
        });

        lyricsRecycler.setHasFixedSize(true);
        lyricsRecycler.setAdapter(lyricsAdapter);
        // Runs after the adapter is set so its flags and icon state follow the freshly marked
        // array.
        refreshDownloadState();

        if (fromSource.equals("home")) {
            // The LyricsId in the album JSON picks the lyric to open; the last match wins, and
            // with no match currentPosition keeps its value.
            String likeAlbumLyricsId = albumInfo.optString("LyricsId");
            for (int i = 0; i < albumArray.length(); i++) {

                JSONObject jsonObject1 = albumArray.optJSONObject(i);
                String lyricsBhajanId = jsonObject1.optString("LyricsId");
                if (likeAlbumLyricsId.equals(lyricsBhajanId)) {
                    currentPosition = i;
                }
            }
            Log.d("Test", "from.equals(\"home\")=position-" + currentPosition);
            lyricsRecycler.scrollToPosition(currentPosition);
        }
        if (fromSource.equals("click")) {
            Log.d("Test", "from.equals(\"click\")=position-" + currentPosition);
            lyricsRecycler.scrollToPosition(currentPosition);
        }
    }

    /**
     * true sends "1" and false "0"; the callback receives the icon view to update and the shared
     * dismissFlags.
     */
    public final void likeOrUnlike(boolean isLiked, String albumLyricsId, ImageView view) {
        String like = isLiked ? "1" : "0";
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("AlbumLyricsId", albumLyricsId);
        jsonObject.addProperty("liked", like);

        Log.d("Test", "CallLikeUnlikeAPI->body->" + jsonObject.toString());

        apiService.likeUnlike(PrefsHelper.getAuthToken(LyricsDescriptionActivity.this), "application/json", jsonObject)
                .enqueue(new LikeCallback(this, isLiked, view, dismissFlags));
    }

    /**
     * Both showLyricsList and refreshDownloadState call this, so it can run several times per
     * load; hiding views that are already hidden changes nothing.
     */
    public final void hideLoading() {
        // Stop shimmer effect and hide the container
        shimmerContainer.setVisibility(View.GONE);
        shimmerHeader.stopShimmer();
        shimmerList.stopShimmer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Compares references, so static fields already replaced by a newer instance's toolbar are
        // left alone.
        if (toolbar == findViewById(R.id.toolbar)) {
            toolbar = null;
            toolbarText = null;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up action takes the same path as the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // finish() closes the activity even when a registered back callback consumes the event.
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }
}
