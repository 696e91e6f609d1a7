/*
 * Shows lyrics items full screen in a horizontal pager that opens at a chosen index; the items may
 * already be stored on the device. The items arrive as a JSON array string in the data intent
 * extra. onCreate parses the extras, applies the saved theme, sets up the toolbar and gives the
 * array and this activity to a LyricsDownloadAdapter. Each bound page shows either a zoomable
 * image loaded with Glide or a PDF icon that opens the file in an external viewer. The like and
 * download controls are hidden on every page.
 */
package com.renlenia.ssd.Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.google.gson.JsonObject;
import com.renlenia.ssd.R;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import soup.neumorphism.NeumorphButton;

import unnamed.ApiService;
import unnamed.LyricsCountCallback;
import unnamed.LyricsDownloadBackClickListener;
import unnamed.LyricsDownloadCallback;
import unnamed.LyricsDownloadClickListener;
import unnamed.LyricsDownloadLikeClickListener;
import unnamed.LyricsDownloadPageListener;
import unnamed.LyricsImageDownloader;
import unnamed.MiscUtils;
import unnamed.PrefsHelper;
import unnamed.PreferenceHelper;
import unnamed.ApiClient2;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public class LyricsSliderForDownloadActivity extends AppCompatActivity {
    
    /**
     * Pager list; the PagerSnapHelper attached in onCreate stops each fling on one page.
     */
    public RecyclerView recyclerView;

    public LyricsSliderForDownloadActivity.LyricsDownloadAdapter adapter;

    /**
     * These are static so other classes can reach the current title bar; onDestroy clears them
     * only while they still belong to this instance.
     */
    public static Toolbar toolbar;
    public static TextView toolbarText;
    public CardView backButton;
    public NeumorphButton flatButton;

    public String data = "";
    public JSONArray images = new JSONArray();
    /**
     * Index of the first page shown, from the position extra; it is 0 when the extra is absent.
     */
    public int position = 0;
    public JSONObject lyrics = new JSONObject();
    public PreferenceHelper prefs;

    /**
     * Builds the file address from the base returned by ApiClient2.host and the item's Location
     * value, then runs a LyricsImageDownloader on it. LyricsDownloadCallback receives this
     * activity, the item and its page index, so the result maps back to that page.
     */
    public static void downloadLyricsFile(LyricsSliderForDownloadActivity activity, JSONObject lyrics, int position) {

        String url = ApiClient2.host("https://www.app-content.example/");
        url = MiscUtils.buildStringFromJson(lyrics, "Location", new StringBuilder(url));

        LyricsImageDownloader downloadTask = new LyricsImageDownloader(activity, new LyricsDownloadCallback(activity, lyrics, position));
        downloadTask.execute(url);
    }

    public static void reportDownloadCount(LyricsSliderForDownloadActivity activity,JSONObject lyrics) {

        // optString gives an empty string when LyricsId is missing, and the request is still sent
        // with that empty id.
        String lyricsId = lyrics.optString("LyricsId");
        ApiService mAPIService = ApiClient2.getRetrofit().create(ApiService.class);
        JsonObject bodyJson = MiscUtils.newJsonObjectWithProperty("LyricsId", lyricsId);

        Log.d("Test", "CallDownloadLyricsCount->body->" + bodyJson.toString());
        // enqueue runs the call in the background and hands the reply to LyricsCountCallback. The
        // auth token and JSON content type travel as call arguments next to the body.
        mAPIService.callDownloadLyricsCount(PrefsHelper.getAuthToken(activity), "application/json", bodyJson).enqueue(new LyricsCountCallback(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String main_theme = PrefsHelper.getString(this, "theme");
        // The theme has to be applied before setContentView for the inflated views to use it; any
        // value other than "1" selects the dark theme.
        setTheme(main_theme.equals("1") ? R.style.LightTheme : R.style.DarkTheme);

        setContentView(R.layout.activity_lyrics_slider_for_download);
        data = getIntent().getStringExtra("data");
        Log.d("Test", "data-" + data.toString());
        // A malformed extra is only logged, and images keeps its empty initial array, so the pager
        // shows zero pages.
        try {
            images = new JSONArray(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        position = getIntent().getIntExtra("position", 0);

        prefs = new PreferenceHelper(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The title and both buttons are searched for inside the toolbar only.
        toolbarText = toolbar.findViewById(R.id.toolbar_Text);
        toolbarText.setText("Lyrics");

        backButton = toolbar.findViewById(R.id.flat_image_view_back_button);
        flatButton = toolbar.findViewById(R.id.flat_image_view2);

        backButton.setOnClickListener(new LyricsDownloadBackClickListener(this));

        recyclerView = (RecyclerView) findViewById(R.id.rvList);

        String title = lyrics.optString("Album");

        PagerSnapHelper recyclerHelper = new PagerSnapHelper();
        recyclerHelper.attachToRecyclerView(recyclerView);

        Log.d("Test", "arrayImages-" + images.length() + "\tposition-" + position);
        Log.d("Test", "arrayImages-" + images.toString());

        // Every adapter field read during binding is assigned before setAdapter, because the
        // adapter has no constructor to receive them.
        adapter = new LyricsSliderForDownloadActivity.LyricsDownloadAdapter();
        
        LyricsDownloadPageListener pageListener = new LyricsDownloadPageListener(LyricsSliderForDownloadActivity.this);
        adapter.activity = LyricsSliderForDownloadActivity.this;
        adapter.titleView = toolbarText;
        adapter.context = LyricsSliderForDownloadActivity.this;
        adapter.listener = pageListener;
        adapter.images = images;
        // The manager ends up horizontal, so pages move sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(adapter);
        // Opens directly on the requested page without scrolling through the earlier ones.
        recyclerView.scrollToPosition(position);

    }

    @Override
    protected void onDestroy() {
        // Clears the static toolbar fields only if they still refer to this layout's toolbar, so a
        // newer instance that replaced them keeps its references.
        if (toolbar == findViewById(R.id.toolbar)) {
            toolbar = null;
            toolbarText = null;
        }
        super.onDestroy();
    }


    /**
     * Binds each element of images to a full-screen page, using one row layout for all positions.
     * Its fields are public and are filled by the activity before the adapter is attached.
     */
    public static class LyricsDownloadAdapter extends RecyclerView.Adapter{

        public PreferenceHelper prefs;

        public JSONArray images ;
        public DownloadListener listener;
        public TextView titleView;
        public Context context;
        public Activity activity;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            // activity must be set before the first holder is created, because it is this helper's
            // context.
            prefs = new PreferenceHelper(activity);
            final View view;
            view = MiscUtils.inflateView(parent,R.layout.row_fullscreen_image,parent,false);

            return new DownloadViewHolder(view);

        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            final DownloadViewHolder mediaViewHolder = (DownloadViewHolder) holder;
            JSONObject object = images.optJSONObject(position);

            // A one-element array gives the like listener a mutable flag that it shares with this
            // binding.
            boolean[] isLiked = {false};

            Log.d("Test", "object-" + object.toString());


            // By default the address is the server base plus Location; for stored files it is
            // replaced just below.
            String url = ApiClient2.host("https://www.app-content.example/");
            url = MiscUtils.buildStringFromJson(object, "Location", new StringBuilder(url));


            Log.d("Test",  "object-"+ object.toString()+"\turl:"+object.optString("Location")+"\tcondition:"+object.optString("Location").toLowerCase().toString().contains("ssddownloads".toLowerCase().toString())   );

            // Downloaded files keep their stored location without the server prefix
            if (object.optString("Location").toLowerCase().toString().contains( "ssddownloads".toLowerCase().toString()))
            url = object.optString("Location");

            // The PDF test runs on the final address. For example, a stored Location such as
            // a/SSDDownloads/b.pdf gets the PDF icon, while b.Pdf matches neither spelling and
            // takes the image path.
            if (url.endsWith("pdf") || url.endsWith("PDF")) {

                // Holders are recycled, so each branch sets both the icon and the image view;
                // otherwise a reused holder could keep the other kind's view visible.
                mediaViewHolder.pdfIcon.setVisibility(View.VISIBLE);
                mediaViewHolder.photoView.setVisibility(View.GONE);

                // A URL with a scheme is passed as is; otherwise the string is taken as a file path
                // and shared through the FileProvider as a content: URI the viewer may read.
                File file = new File(url);
                Uri parsed = Uri.parse(url);
                // getUriForFile accepts only files under the paths configured for that authority
                // and throws IllegalArgumentException for any other path.
                Uri path = parsed.getScheme() != null ? parsed : FileProvider.getUriForFile(context, "com.renlenia.ssd.fileprovider", file);
                final Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
                pdfOpenintent.setDataAndType(path, "application/pdf");
                pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The read grant lets the receiving viewer open the content URI without any other
                // access to the app's files.
                pdfOpenintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // The viewer is started when the PDF icon is tapped. If no installed app handles
                // application/pdf, startActivity throws ActivityNotFoundException.
                mediaViewHolder.pdfIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            context.startActivity(pdfOpenintent);
                        } catch (ActivityNotFoundException e) {
                            Log.d("Test", "No PDF viewer: " + e);
                        }
                    }
                });

            } else {
                mediaViewHolder.photoView.setVisibility(View.VISIBLE);
                mediaViewHolder.pdfIcon.setVisibility(View.GONE);
                // Orange ring spinner, 5 px stroke and 30 px radius, shown as Glide's placeholder
                // until the image loads; a failed load shows the app icon.
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(activity);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setColorFilter(ContextCompat.getColor(activity, R.color.orange), PorterDuff.Mode.SRC_IN);
                circularProgressDrawable.setCenterRadius(30f);
                circularProgressDrawable.start();


                // skipMemoryCache forces each bind to load through the disk cache or the network
                // instead of memory; fitCenter fits the whole image on the page.
                BaseRequestOptions<RequestOptions> options2 = new RequestOptions()
                        .placeholder(circularProgressDrawable)
                        .error(R.drawable.app_icon)
                        .skipMemoryCache(true)
                        .fitCenter();

                Glide.with(activity)
                        .load(url)
                        .apply(options2)
                        .into(mediaViewHolder.photoView);
            }



            // The if/else below sets both views again from isDownload alone, so it decides which
            // view stays visible.
            if(MiscUtils.logAndCompareIgnoreCase(object,"isDownload",new StringBuilder("isDownload-"),"Test","isDownload","true") && object.optString("from").equalsIgnoreCase("notify"))
            {
                mediaViewHolder.downloadedIcon.setVisibility(View.VISIBLE);
                mediaViewHolder.downloadButton.setVisibility(View.GONE);
            }
            if(object.optString("isDownload").equalsIgnoreCase("true"))
            {
                mediaViewHolder.downloadedIcon.setVisibility(View.VISIBLE);
                mediaViewHolder.downloadButton.setVisibility(View.GONE);
            }
            else
            {
                // Both branches set both views because a recycled holder may still carry another
                // item's state.
                mediaViewHolder.downloadedIcon.setVisibility(View.GONE);
                mediaViewHolder.downloadButton.setVisibility(View.VISIBLE);
            }


            // The listener gets the adapter, the item and its position, so the download can be
            // matched back to this page.
            mediaViewHolder.downloadContainer.setOnClickListener(new LyricsDownloadClickListener(this, object, position));


            // Only a liked value of "1" counts; a missing field reads as an empty string and shows
            // the plain heart.
            if(object.optString("liked").equalsIgnoreCase("1"))
            {
                isLiked[0] = true;
                mediaViewHolder.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg_red));
            }

            else
                mediaViewHolder.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg));

            if(isLiked[0]) {
                mediaViewHolder.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg_red));
            }
            else {
                mediaViewHolder.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg));
            }
            // The like button and the download area are hidden on every page after being set up,
            // so neither listener attached here can be tapped while they stay hidden.
            mediaViewHolder.likeButton.setVisibility(View.GONE);
            mediaViewHolder.downloadContainer.setVisibility(View.GONE);

            mediaViewHolder.likeButton.setOnClickListener(


                    new LyricsDownloadLikeClickListener(this, object, isLiked, mediaViewHolder, position));

        }

        @Override
        public int getItemCount() {
            return images.length();
        }

        @Override
        public int getItemViewType(final int position) {
            return 0;
        }

        /**
         * Looks up the page's views once per holder; the PDF icon comes from the tvPDF id.
         */
        public class DownloadViewHolder extends RecyclerView.ViewHolder {

            public GestureImageView photoView;
            public FrameLayout downloadContainer;
            public ImageView downloadButton,downloadedIcon ,likeButton ,pdfIcon;


            public DownloadViewHolder(final View view) {
                super(view);

                photoView = view.findViewById(R.id.imgDisplay);
                downloadButton = view.findViewById(R.id.imageview_download);
                downloadedIcon = view.findViewById(R.id.imageview_downloaded1);
                downloadContainer = view.findViewById(R.id.frameLayout_download);
                likeButton = view.findViewById(R.id.imageview_like);
                pdfIcon = view.findViewById(R.id.tvPDF);

            }

        }

        /**
         * Declares no methods and only types the listener field, which holds the
         * LyricsDownloadPageListener built in onCreate.
         */
        public interface DownloadListener {
        }
    }


}
