/*
 * Builds an album's detail screen from the album JSON passed as the "object" intent extra.
 * onCreate fills the header text and cover image, then looks up this album's stored entry in
 * AlbumDatabase to get its comma-separated list of downloaded file paths. Each bhajan object is
 * tagged with "isDownload" and, when its "<Bhajan>.mp3" file exists, a "Location". The first
 * downloaded file with embedded artwork is saved as a JPEG, and its file URI replaces
 * "AlbumCoverImagePath" for that song and every later one. The tagged objects feed both the
 * JcAudio playlist in songs and a single-choice BhajanListAdapter list.
 */
package com.renlenia.ssd.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.renlenia.ssd.R;
import com.renlenia.ssd.UtilityClass.MyListView;
import com.renlenia.ssd.UtilityClass.RoundRectCornerImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AlbumBackListener;
import unnamed.ApiClient2;
import unnamed.AlbumDatabase;
import unnamed.AlbumLoaderThread;
import com.example.jean.jcplayer.model.JcAudio;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.BhajanClickListener;
import unnamed.BhajanListAdapter;
import unnamed.DownloadedAlbum;
import unnamed.MiscUtils;
import unnamed.PlayClickListener;
import unnamed.PrefsHelper;
import unnamed.PreferenceHelper;
import unnamed.StoragePaths;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public class AlbumDownloadActivity extends AppCompatActivity {
    /**
     * objectExtra keeps the raw JSON text; albumName is filled from the "Album" key in onCreate.
     */
    public String objectExtra = "", albumName = "";
    /**
     * Static and shared; onDestroy clears it and toolbarText only while they still belong to the
     * activity being destroyed.
     */
    public static Toolbar toolbar;
    public static TextView toolbarText;
    public CardView backButton, playButton, downloadButton, downloadedButton;
    public RoundRectCornerImageView albumImage;
    public TextView albumNameText, songName2Text, songName3Text;
    public FrameLayout likeFrame, shareFrame;
    public ImageView likeImage, shareImage;
    public MyListView bhajanList;
    public PreferenceHelper sessionHelper;
    public BhajanListAdapter bhajanAdapter;
    public String albumTitle;
    /**
     * Stays an empty object when the extra does not parse, so the optString reads below return "".
     */
    public JSONObject albumJson = new JSONObject();
    /**
     * One JcAudio per bhajan, in list order, titled by "Bhajan" and pointing at "Location", which
     * is "" for songs not found on disk.
     */
    public ArrayList<JcAudio> songs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(PrefsHelper.getString(this, "theme").equals("1") ? R.style.LightTheme : R.style.DarkTheme);
        setContentView(R.layout.activity_album_download);
        objectExtra = getIntent().getStringExtra("object");
        try {
            // A parse failure is only logged; albumJson keeps its empty default.
            albumJson = new JSONObject(objectExtra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sessionHelper = new PreferenceHelper(this);

        setSupportActionBar(toolbar = findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarText = toolbar.findViewById(R.id.toolbar_Text);
        toolbarText.setText("|| Bhajan Sangrah ||");
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "kellyslab_regular.otf");
        toolbarText.setTypeface(custom_font, Typeface.BOLD);


        backButton = toolbar.findViewById(R.id.flat_image_view_back_button);
        backButton.setOnClickListener(new AlbumBackListener(this));


        playButton = findViewById(R.id.btnPlay);
        downloadButton = findViewById(R.id.btnDownload);
        downloadedButton = findViewById(R.id.btnDownloaded);
        albumImage = findViewById(R.id.ivAlbumsImage);
        albumNameText = findViewById(R.id.tvAlbumName);
        songName2Text = findViewById(R.id.tvSongName2);
        songName3Text = findViewById(R.id.tvSongName3);
        likeFrame = findViewById(R.id.frameLayout_like);
        likeImage = findViewById(R.id.imageview_like);
        shareFrame = findViewById(R.id.frameLayout_share);
        shareImage = findViewById(R.id.imageview_share);
        bhajanList = findViewById(R.id.rvBhajan);
        playButton.setOnClickListener(new PlayClickListener(this));

        // Started with this activity before songs, the list and bhajanAdapter are filled further
        // down in onCreate.
        new AlbumLoaderThread(this).start();

        // The builder starts with the host prefix from ApiClient2.host; MiscUtils appends the
        // album's "AlbumCoverImagePath" value, given the " " and "%20" pair.
        StringBuilder temp = new StringBuilder(ApiClient2.host("https://www.bhajanlibrary.example/"));
        String albumPicUri = MiscUtils.buildUriFromJsonReplaced(albumJson, "AlbumCoverImagePath", temp, " ", "%20");
        RequestBuilder<Drawable> fullRequest = Glide.with(this).load(albumPicUri);
        fullRequest.thumbnail(0.5F);
        // The app icon is shown while the cover loads.
        RequestOptions options = ((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).placeholder(R.drawable.app_icon);
        fullRequest.apply(options).into(albumImage);

        albumName = albumJson.optString("Album");
        albumNameText.setText(albumName);

        // With Year empty, 12 bhajans and Downloads "500", the line reads "12 Bhajans | 500+ Downloads".
        String downloads = albumJson.optString("Downloads") + "+ Downloads";
        String year = albumJson.optString("Year");
        String totalBhajan = albumJson.optJSONArray("bhajans").length() + " Bhajans";
        String totalSize = albumJson.optString("TotalSize");
        // Shows the count and the raw "TotalSize" text, e.g. "12 Bhajans , " followed by that
        // value.
        songName3Text.setText(totalBhajan + " , " + totalSize);
        if (year.isEmpty()) {
            songName2Text.setText(totalBhajan + " | " + downloads);
        } else {
            songName2Text.setText(year + " | " + totalBhajan + " | " + downloads);
        }

        JSONArray objects = albumJson.optJSONArray("bhajans");

        // Only the first bhajan is logged; it plays no part in the matching below.
        JSONObject object = objects.optJSONObject(0);
        MiscUtils.logJsonObjectToString(object, MiscUtils.newStringBuilder("objectThumbnail="), "Test");
        String[] individulaPath = new String[0];
        AlbumDatabase db = new AlbumDatabase(this);
        // Only an album with exactly one stored row counts as downloaded. With zero or several
        // rows individulaPath stays empty, so every song keeps "isDownload" "false".
        ArrayList<DownloadedAlbum> arrayList = db.getAlbumsById(albumJson.optString("AlbumId"));
        if (arrayList.size() == 1) {
            Log.d("Test", "CheckAlbumIsDownload-arrayList->size==1");
            // zipPath is one comma-separated string of absolute file paths.
            individulaPath = arrayList.get(0).zipPath.split(",");
            for (int i = 0; i < individulaPath.length; i++) {
                File f = new File(individulaPath[i]);
                f.exists();
            }
        }
        // Receives the same JSONObject instances as objects, changed in place.
        JSONArray finalArray = new JSONArray();
        // Empty until a cover is extracted; once set, no later song is opened for artwork.
        String albumCoverPath = "";
        for (int i = 0; i < objects.length(); i++) {
            JSONObject object11 = objects.optJSONObject(i);
            try {
                // Defaults written before matching, so a song with no matching path stays "false"
                // and gets no "Location".
                object11.put("isDownload", "false");
                object11.put("from", "init");

                // A song matches a stored path when the path's file name is "<Bhajan>.mp3".
                String bhajanName = object11.optString("Bhajan") + ".mp3";
                for (int j = 0; j < individulaPath.length; j++) {
                    // The contains() result is only logged; the decision below uses an exact
                    // file-name match.
                    boolean temBool = individulaPath[j].contains(bhajanName);
                    Log.d("Test", "CheckingSong->Bhajan->" + bhajanName + "\n" + "individulaPath[" + j + "]->" + individulaPath[j] + "\tboolean-" + temBool);

                    // An exact name match is needed, e.g. a path ending "/Aarti.mp3" matches
                    // Bhajan "Aarti" but not "Aarti 2". The first existing match wins through
                    // break; a matching path whose file is gone sets "false" and the search goes
                    // on.
                    if (new File(individulaPath[j]).getName().equals(bhajanName)) {
                        File f = new File(individulaPath[j]);
                        if (f.exists()) {
                            object11.put("isDownload", "true");
                            object11.put("Location", individulaPath[j]);
                            break;
                        } else {
                            object11.put("isDownload", "false");
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Extract the album cover from the first downloaded song that embeds one.
            if (albumCoverPath.isEmpty()) {
                // optString gives "" when "Location" is absent, so only songs matched to a path
                // containing "SSDDownloads" are read for artwork.
                if (object11.optString("Location").contains("SSDDownloads")) {
                    String url = object11.optString("Location");
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(url);
                    } catch (Exception e) {
                        // Ignore files the retriever cannot open.
                    }
                    Bitmap bitmap = null;
                    byte[] data;
                    try {
                        data = retriever.getEmbeddedPicture();
                    } finally {
                        try {
                            // Released in finally so the retriever is freed even when
                            // getEmbeddedPicture throws.
                            retriever.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (data != null) {
                        // decodeByteArray returns null for bytes it cannot decode, and the save
                        // step is then skipped.
                        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        MiscUtils.logAppendBoolean(MiscUtils.newStringBuilder("isCheckImage=buildNotification:largeIcon="), bitmap != null, "Test");
                    } else {
                        Log.d("Test", "isCheckImage=buildNotification:largeIcon=" + " (bitmap==null)");
                    }
                    if (bitmap != null) {
                        String albumPicturePath = "";
                        String fileName = "";
                        // The image is named after the album, e.g. "Bhajan Mala" gives "Bhajan
                        // Mala.jpg"; an existing file of that name is overwritten, since
                        // FileOutputStream truncates.
                        fileName = MiscUtils.appendTwoStrings(new StringBuilder(), albumName, ".jpg");
                        String ex_storage = Environment.getExternalStorageDirectory().getAbsolutePath();

                        String foldername = getString(R.string.app_name);
                        String path = StoragePaths.imageFolder;
                        File pictureFile = null;
                        File myDir = new File(path);
                        // mkdir creates only the last folder level, so the parent of
                        // StoragePaths.imageFolder must already exist.
                        if (!myDir.exists()) {
                            myDir.mkdir();
                        }
                        if (myDir.exists()) {
                            pictureFile = new File(myDir, fileName);
                            albumPicturePath = pictureFile.getAbsolutePath();
                            try {
                                FileOutputStream out = new FileOutputStream(pictureFile);
                                // Compress the bitmap and save in jpg format
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.close();
                                Toast.makeText(this, "Image Saved!", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Toast.makeText(this, "Error while saving image!", Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        } else {
                            // When the folder is still missing, one more mkdir is tried before
                            // writing the file.
                            Toast.makeText(this, "Failed to make folder!", Toast.LENGTH_SHORT).show();
                            if (!myDir.exists()) {
                                myDir.mkdir();
                                pictureFile = new File(myDir, fileName);
                                albumPicturePath = pictureFile.getAbsolutePath();
                                try {
                                    FileOutputStream out = new FileOutputStream(pictureFile);
                                    // Compress the bitmap and save in jpg format
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                    out.close();
                                    Toast.makeText(this, "Image Saved!", Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    Toast.makeText(this, "Error while saving image!", Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                            }
                        }
                        Uri contentUri = Uri.fromFile(pictureFile);
                        String q = contentUri.toString();
                        albumCoverPath = q;
                        MiscUtils.logConcatStrings("isCheckImage=buildNotification:pp=", q, "Test");
                    }
                }
            }
            // Applies to this song and every later one; songs before the first extracted cover
            // keep the server cover path.
            if (!albumCoverPath.isEmpty()) {
                try {
                    object11.put("AlbumCoverImagePath", albumCoverPath);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            songs.add(JcAudio.create(object11.optString("Bhajan"), object11.optString("Location")));
            finalArray.put(object11);
            String temp1 = object11.toString();
            temp1 = "CheckingSong->object->After-" + temp1;
            Log.d("Test", temp1);
        }
        // The adapter and the click listener share finalArray, so both see the same tagged song
        // objects.
        bhajanAdapter = new BhajanListAdapter(this, finalArray, -1, new BhajanClickListener(this, finalArray));
        bhajanList.setAdapter(bhajanAdapter);
        // Single choice lets the list mark one bhajan as selected.
        bhajanList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // findViewById returns this activity's own toolbar, so the statics are cleared only when
        // no newer instance has reassigned them.
        if (toolbar == findViewById(R.id.toolbar)) {
            toolbar = null;
            toolbarText = null;
        }
    }
}
