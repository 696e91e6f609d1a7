/*
 * Shows lyrics items full screen, one page at a time, in a horizontal pager that starts at a
 * chosen index. The items arrive as a JSON array string in the data intent extra. onCreate parses
 * the extras, applies the saved theme, sets up the toolbar and hands the parsed array and this
 * activity to a LyricsAdapter. The adapter draws each page either as an embedded PDF viewer or as
 * a zoomable image, with like and download controls. The two static helpers serve the page
 * callbacks: one fetches an item's file and the other reports the download to the server.
 */
package com.renlenia.ssd.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import unnamed.LyricsImageDownloader;
import unnamed.LyricsSliderLikeClickListener;
import unnamed.LyricsSliderBackClickListener;
import unnamed.LyricsSliderCountCallback;
import unnamed.LyricsSliderDownloadCallback;
import unnamed.LyricsSliderDownloadClickListener;
import unnamed.LyricsSliderCallback;
import unnamed.LyricsWebViewClient;
import unnamed.MiscUtils;
import unnamed.PrefsHelper;
import unnamed.PreferenceHelper;
import unnamed.ApiClient2;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public class LyricsSliderActivity extends AppCompatActivity {

    /**
     * Horizontal list showing one page per screen; the PagerSnapHelper attached in onCreate makes
     * each fling stop on a single item.
     */
    public RecyclerView rvList;
    
    public LyricsAdapter adapter;

    /**
     * These are static so other classes can reach the current title bar; onDestroy clears them
     * only while they still belong to this instance.
     */
    public static Toolbar toolbar;
    public static TextView toolbarText;
    public CardView backButton;
    public NeumorphButton flatButton;

    /**
     * Raw JSON text from the data intent extra, parsed into images in onCreate.
     */
    public String data = "";
    public JSONArray images = new JSONArray();
    /**
     * Index of the page shown first, read from the position extra; it is 0 when the extra is
     * absent.
     */
    public int position = 0;
    public JSONObject lyrics = new JSONObject();
    public PreferenceHelper prefs;

    /**
     * Builds the file address by combining the base returned by ApiClient2.host with the item's
     * Location value, then starts a LyricsImageDownloader on it. The callback receives the
     * activity, the item and its page index, so the result can be tied back to that page.
     */
    public static void downloadLyricsFile(LyricsSliderActivity activity, JSONObject lyrics, int position) {

        String url = ApiClient2.host("https://www.app-content.example/");
        url = MiscUtils.buildStringFromJson(lyrics, "Location", new StringBuilder(url));

        LyricsImageDownloader downloadTask = new LyricsImageDownloader(activity, new LyricsSliderDownloadCallback(activity, lyrics, position));
        downloadTask.execute(url);
    }

    public static void reportDownloadCount(LyricsSliderActivity activity,JSONObject lyrics) {

        // optString returns an empty string when LyricsId is absent, so the request is still sent,
        // with an empty id.
        String lyricsId = lyrics.optString("LyricsId");
        ApiService mAPIService = ApiClient2.getRetrofit().create(ApiService.class);
        JsonObject bodyJson = MiscUtils.newJsonObjectWithProperty("LyricsId", lyricsId);

        Log.d("Test", "CallDownloadLyricsCount->body->" + bodyJson.toString());
        // enqueue runs the call in the background and delivers the reply to
        // LyricsSliderCountCallback. The auth token and JSON content type go as call arguments
        // next to the one-property body.
        mAPIService.callDownloadLyricsCount(PrefsHelper.getAuthToken(activity), "application/json", bodyJson).enqueue(new LyricsSliderCountCallback(activity));
    }

    @Override
    protected void onDestroy() {
        // Another instance may have replaced the static toolbar fields since this one was created.
        // Clearing them only when they still point at this layout's toolbar keeps the newer
        // screen's references intact.
        if (toolbar == findViewById(R.id.toolbar)) {
            toolbar = null;
            toolbarText = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String main_theme = PrefsHelper.getString(this, "theme");
        // The theme must be set before setContentView so the inflated views use it; any saved
        // value other than "1" gives the dark theme.
        setTheme(main_theme.equals("1") ? R.style.LightTheme : R.style.DarkTheme);

        setContentView(R.layout.activity_lyrics_slider);
        data = getIntent().getStringExtra("data");
        Log.d("Test", "data-" + data.toString());
        // If the extra is not a valid JSON array, the error is only logged and images stays the
        // empty array set at declaration, so the pager has zero pages.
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

        // The title and both buttons are looked up inside the toolbar rather than the whole
        // layout.
        toolbarText = toolbar.findViewById(R.id.toolbar_Text);
        toolbarText.setText("Lyrics");

        backButton = toolbar.findViewById(R.id.flat_image_view_back_button);
        flatButton = toolbar.findViewById(R.id.flat_image_view2);

        backButton.setOnClickListener(new LyricsSliderBackClickListener(this));

        rvList = (RecyclerView) findViewById(R.id.rvList);

        String title = lyrics.optString("Album");

        PagerSnapHelper recyclerHelper = new PagerSnapHelper();
        recyclerHelper.attachToRecyclerView(rvList);

        Log.d("Test", "arrayImages-" + images.length() + "\tposition-" + position);
        Log.d("Test", "arrayImages-" + images.toString());

        try {
            lyrics = new JSONObject(data);
            Log.d("Test", "objectLyrics-" + lyrics.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        // The adapter takes no constructor arguments. Every field it reads while binding
        // (activity, context, images) is assigned here before setAdapter, which is the order
        // binding needs.
        adapter = new LyricsAdapter();
        
        LyricsSliderCallback pageListener = new LyricsSliderCallback(LyricsSliderActivity.this);
        adapter.activity = LyricsSliderActivity.this;
        adapter.titleView = toolbarText;
        adapter.context = LyricsSliderActivity.this;
        adapter.listener = pageListener;
        adapter.images = images;
        // The manager ends up horizontal, so pages scroll sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setHasFixedSize(true);

        rvList.setAdapter(adapter);
        // Jumps straight to the requested page without animating through the ones before it.
        rvList.scrollToPosition(position);

    }


    /**
     * Binds each element of images to a full-screen page. It is created empty and filled through
     * its public fields by the activity. Every page uses a single row layout, because
     * getItemViewType returns 0 for all positions.
     */
    public static class LyricsAdapter extends RecyclerView.Adapter{

        public PreferenceHelper prefs;

        public JSONArray images ;
        public PageListener listener;
        public TextView titleView;
        public Context context;
        public Activity activity;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            // activity must already be set, because it is the context for this helper; each
            // created holder replaces the previous helper.
            prefs = new PreferenceHelper(activity);
            final View view;
            view = MiscUtils.inflateView(parent,R.layout.row_fullscreen_image_live,parent,false);

            return new PageViewHolder(view);

        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            final PageViewHolder mediaViewHolder = (PageViewHolder) holder;
            JSONObject object = images.optJSONObject(position);

            // The liked state is kept in a one-element array so the like click listener gets a
            // mutable flag that it shares with this binding.
            boolean[] isLiked = {false};

            Log.d("Test", "object-" + object.toString());


            String url = ApiClient2.host("https://www.app-content.example/");
            url = MiscUtils.buildStringFromJson(object, "Location", new StringBuilder(url));
            Log.d("Test", "object-"+ object.toString()+"\tpdf=="+url);

            // JavaScript is enabled for every page before the branch, so the embedded viewer page
            // can run its scripts.
            mediaViewHolder.pdfWebView.getSettings().setJavaScriptEnabled(true);
            // The test matches only two spellings. A Location ending in ".pdf" or ".PDF" takes the
            // web view path, while one ending in ".Pdf" falls through to the image path.
            if (url.endsWith("pdf") || url.endsWith("PDF")) {

                // Holders are recycled across positions, so each branch sets both the web view and
                // the image view. Otherwise a holder last used for the other kind of item would
                // keep showing the wrong view.
                mediaViewHolder.pdfWebView.setVisibility(View.VISIBLE);
                mediaViewHolder.photoView.setVisibility(View.GONE);
                mediaViewHolder.pdfWebView.setWebViewClient(new LyricsWebViewClient(this));
                // Only spaces are escaped here; this path feeds only the file intent below.
                String encodedPDFUrl = url.replaceAll(" ", "%20");
                // PDFs are rendered through the embedded Google Docs viewer; the whole document
                // URL is percent-encoded as the value of its url parameter.
                mediaViewHolder.pdfWebView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(url));

                File file = new File(encodedPDFUrl);
                Uri path = Uri.fromFile(file);
                Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
                pdfOpenintent.setDataAndType(path, "application/pdf");
                pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            } else {
                mediaViewHolder.pdfWebView.setVisibility(View.GONE);
                mediaViewHolder.photoView.setVisibility(View.VISIBLE);
                // The spinner is an orange ring 5 px wide with a 30 px radius. It is started here
                // and shown as Glide's placeholder until the image arrives; a failed load shows
                // the app icon instead.
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(activity);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setColorFilter(ContextCompat.getColor(activity, R.color.orange), PorterDuff.Mode.SRC_IN);
                circularProgressDrawable.setCenterRadius(30f);
                circularProgressDrawable.start();


                // skipMemoryCache makes each bind load again through Glide's disk cache or the
                // network instead of reusing a decoded bitmap from memory. fitCenter scales the
                // whole image to fit the page.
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


            // The if/else that follows sets both views again from isDownload alone, so its outcome
            // is what stays visible.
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
                // Both views are set in each branch because a recycled holder may still show the
                // previous item's download state.
                mediaViewHolder.downloadedIcon.setVisibility(View.GONE);
                mediaViewHolder.downloadButton.setVisibility(View.VISIBLE);
            }


            // The listener receives the adapter, the item and its position, so a download started
            // here can be matched to this page.
            mediaViewHolder.downloadContainer.setOnClickListener(new LyricsSliderDownloadClickListener(this, object, position));

            // Only a liked value of "1" counts as liked; a missing field reads as an empty string
            // and shows the plain heart.
            if(object.optString("liked").equalsIgnoreCase("1"))
            {
                isLiked[0] = true;
                mediaViewHolder.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg_red));
            }

            else
                mediaViewHolder.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg));

            // The heart is set again from the flag, and since the flag is set only in the block
            // above, the result matches that block.
            if(isLiked[0]) {
                mediaViewHolder.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg_red));
            }
            else {
                mediaViewHolder.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg));
            }

            // The listener shares the isLiked array and this holder, so a tap works on the same
            // flag and on this page's views.
            mediaViewHolder.likeButton.setOnClickListener(


                    new LyricsSliderLikeClickListener(this, object, isLiked, mediaViewHolder, position));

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
         * Looks up the page's views once per holder, so binding never searches the layout again;
         * the web view comes from the tvPDF id.
         */
        public class PageViewHolder extends RecyclerView.ViewHolder {

            public GestureImageView photoView;
            public FrameLayout downloadContainer;
            public ImageView downloadButton,downloadedIcon ,likeButton;
            public WebView pdfWebView;

            public PageViewHolder(final View view) {
                super(view);

                photoView = view.findViewById(R.id.imgDisplay);
                downloadButton = view.findViewById(R.id.imageview_download);
                downloadedIcon = view.findViewById(R.id.imageview_downloaded1);
                downloadContainer = view.findViewById(R.id.frameLayout_download);
                likeButton = view.findViewById(R.id.imageview_like);
                pdfWebView = view.findViewById(R.id.tvPDF);

            }

        }

        /**
         * Declares no methods and only types the listener field, which holds the
         * LyricsSliderCallback built in onCreate.
         */
        public interface PageListener {
        }
    }

}
