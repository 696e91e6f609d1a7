/*
 * Shows an album's offline lyrics entries in a two-column grid. onCreate parses the JSON passed in
 * the "data" intent extra, uses its album name as the heading and its "allOffline" array as the
 * list's data. It builds LyricsDownloadAdapter from that array, 80% of the screen width and an
 * image click listener holding this activity. The toolbar and its title are static fields, so
 * onDestroy clears them only while they still belong to this instance.
 */
package com.renlenia.ssd.Activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenia.ssd.R;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import soup.neumorphism.NeumorphButton;

import androidx.appcompat.app.AppCompatActivity;
import unnamed.LyricsBackClickListener;
import unnamed.LyricsDownloadAdapter;
import unnamed.LyricsImageClickListener;
import unnamed.PrefsHelper;

public class LyricsAlbumDownloadActivity extends AppCompatActivity {
    public LyricsDownloadAdapter adapter;
    public static Toolbar toolbar;
    public static TextView toolbarText;
    public TextView headingText;
    public RecyclerView listView;
    public ImageView downloadImage, downloadedImage, likeImage;
    public CardView backButton;
    public NeumorphButton actionButton;
    public String dataString = "", albumName = "";

    /**
     * Both start as empty objects, so the opt lookups below still work when parsing fails, giving
     * a blank album name and an empty list.
     */
    public JSONObject lyricsJson = new JSONObject();
    public JSONArray offlineArray = new JSONArray();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(PrefsHelper.getString(this, "theme").equals("1") ? R.style.LightTheme : R.style.DarkTheme);
        setContentView(R.layout.activity_lyrics_album_download);

        new LinkedList<>();

        dataString = getIntent().getStringExtra("data");
        try {
            // A malformed extra is only printed, and lyricsJson then stays the empty object it
            // started as.
            lyricsJson = new JSONObject(dataString);
            Log.d("Test", "objectLyrics=" + lyricsJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        listView = (RecyclerView) findViewById(R.id.rvList);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        // The snap helper settles the nearest item into alignment when scrolling stops.
        LinearSnapHelper dividerItemDecoration = new LinearSnapHelper();
        dividerItemDecoration.attachToRecyclerView(listView);

        // Lays the entries out two per row.
        final GridLayoutManager manager = new GridLayoutManager(this, 2);
        listView.setLayoutManager(manager);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbarText = toolbar.findViewById(R.id.toolbar_Text);
        toolbarText.setText("|| Example Album ||");
        // The font file must exist in the app's assets; Typeface.createFromAsset throws if it
        // cannot be found.
        Typeface type = Typeface.createFromAsset(getAssets(), "kellyslab_regular.otf");
        toolbarText.setTypeface(type, Typeface.BOLD);

        backButton = toolbar.findViewById(R.id.flat_image_view_back_button);
        actionButton = toolbar.findViewById(R.id.flat_image_view2);
        backButton.setOnClickListener(new LyricsBackClickListener(this));

        listView = (RecyclerView) findViewById(R.id.rvList);
        downloadImage = (ImageView) findViewById(R.id.imageview_download);
        downloadedImage = (ImageView) findViewById(R.id.imageview_downloaded1);
        headingText = (TextView) findViewById(R.id.tvHeading);
        likeImage = (ImageView) findViewById(R.id.imageview_like);

        String lyricsObject = lyricsJson.optString("AlbumLyricsId");
        albumName = lyricsJson.optString("Album");
        // optString gives an empty string when "Album" is missing, so the heading is simply blank
        // instead of failing.
        headingText.setText(albumName);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        offlineArray = lyricsJson.optJSONArray("allOffline");
        // optJSONArray returns null when the key is missing or not an array, so the adapter always
        // receives a non-null array.
        if (offlineArray == null) offlineArray = new JSONArray();
        Log.d("Test", "FINAL_ARRAY_LYRICS=" + offlineArray.toString());
        LyricsImageClickListener imageClickListener = new LyricsImageClickListener(this);
        // Item width is 80% of the screen width truncated to an int: a 1080-pixel-wide screen
        // gives 864.
        adapter = new LyricsDownloadAdapter(this, offlineArray, (int) (width * 0.8), imageClickListener);
        // Tells RecyclerView its own size does not depend on adapter contents, so item changes do
        // not trigger a relayout of the list itself.
        listView.setHasFixedSize(true);
        listView.setAdapter(adapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A later instance may have overwritten the static toolbar. Comparing it with this
        // activity's own view clears the statics only if they are still this screen's, leaving a
        // newer screen's references intact.
        if (toolbar == findViewById(R.id.toolbar)) {
            toolbar = null;
            toolbarText = null;
        }
    }
}
