/*
 * Shows one album: its cover, name, year, bhajan count and downloads, a bhajan list, and like,
 * share, download and play-all controls. onCreate reads AlbumId and from out of the arguments.
 * onCreateView restyles the host activity's shared toolbar and tab views, starts the shimmer
 * placeholders, wires the listeners and requests the album details asynchronously. The static
 * helpers receive the fragment and work on its public fields: populateAlbum fills the header and
 * list from albumJson, checkAlbumIsDownloaded chooses between the download and downloaded buttons,
 * and the others send like, download and cover requests. The helpers that read albumJson need it
 * to already hold the album with its bhajans array.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.jean.jcplayer.model.JcAudio;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;
import com.renlenia.ssd.UtilityClass.MyListView;
import com.renlenia.ssd.UtilityClass.RoundRectCornerImageView;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class AlbumDescriptionFragment extends Fragment {
    public View rootView;
    /**
     * Filled from the "AlbumId" argument in onCreate, which runs before onCreateView, and sent as
     * AlbumId in the details and download-url requests. It stays empty when no arguments were
     * passed.
     */
    public String albumId = "";
    public String from = "";


    /**
     * Set by populateAlbum from the "Album" key. startFinalDownload builds both the zip file name
     * and the extract folder from it, so it must be filled before a download starts.
     */
    public String albumName = "";

    /**
     * Read only through opt methods, so a missing key gives an empty string or null rather than a
     * JSONException. The like request, cover download, download check and populateAlbum take their
     * AlbumId and paths from here, not from albumId.
     */
    public JSONObject albumJson = new JSONObject();
    public String baseUrl = "";

    public MyListView bhajanList;
    public ImageView shareImage, likeImage;
    public FrameLayout shareFrame, likeFrame;

    public RoundRectCornerImageView albumImage;
    public TextView albumNameText, songName2Text, songName3Text;
    public LinearLayout playButton,  downloadButton, downloadedButton;
    /**
     * Chooses the icon in updateLikeIcon: true shows the red heart, false the plain one.
     */
    public boolean liked = false;
    public PreferenceHelper loadingHelper;

    public View shimmerContainer;
    public ShimmerFrameLayout shimmerLayout1, shimmerLayout2, shimmerLayout3, shimmerLayout4, shimmerLayout5, shimmerLayout6;


    /**
     * populateAlbum appends one entry per bhajan without clearing, in the same loop as the list
     * rows. Index i here and row i of the adapter's playList therefore refer to the same bhajan,
     * and each extra populateAlbum call adds every bhajan again.
     */
    public ArrayList<JcAudio> songs = new ArrayList<JcAudio>();
    public AlbumDescriptionBhajansAdapter bhajanAdapter;

    /**
     * Empty until playerUpdater first sees a current audio whose title is not the text "null";
     * after that it keeps that first title.
     */
    public String currentSongTitle = "";
    public String songTitle;
    public String selectedBhajanId = "";

    /**
     * Once playerUpdater is posted, it reposts itself every 1000 ms on this handler until onPause
     * removes it.
     */
    public Handler handler = new Handler();
    public Runnable playerUpdater = new Runnable() {
        @Override
        public void run() {
            // Reposting before any check keeps the one-second loop alive on every path, including
            // when the player view or its current audio is null.
            handler.postDelayed(this, 1000);

            Log.d("Test", "player.player()=" + (HomeActivity.jcPlayerView != null));

            if (HomeActivity.jcPlayerView != null) {
                if (HomeActivity.jcPlayerView.getCurrentAudio() != null) {
                    JcAudio jcAudio = HomeActivity.jcPlayerView.getCurrentAudio();
                    Log.d("Test", "jcAudio.getTitle()=" + HomeActivity.jcPlayerView.getCurrentAudio());
                    Log.d("Test", "jcAudio.getTitle()=" + jcAudio.title);

                    // A title equal to the literal string "null" is treated as no song, so the
                    // list is not refreshed for it.
                    if (!jcAudio.title.equals("null")) {
                        if (currentSongTitle.isEmpty()) {
                            //Its First time
                            currentSongTitle = jcAudio.title;

                        } else {
                            if (!jcAudio.title.equals("null")) {
                            }
                        }
                        // Refreshes the rows on every tick while a titled audio is current.
                        // bhajanAdapter must already be set by populateAlbum, or this throws a
                        // NullPointerException.
                        bhajanAdapter.notifyDataSetChanged();
                    }
                }

            }
        }
    };

    public AlbumDescriptionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A stored theme of "1" selects the light style; any other value, including an empty one,
        // selects the dark style.
        if (PrefsHelper.getString(getContext(), "theme").equals("1")) {
            getContext().setTheme(R.style.LightTheme);
        } else {
            getContext().setTheme(R.style.DarkTheme);
        }
        rootView = inflater.inflate(R.layout.fragment_album_description, container, false);
        loadingHelper = new PreferenceHelper(getContext());
        // These HomeActivity views are static fields, so the activity must have created them
        // before this view is built. All four tabs are dimmed and the back button takes the menu
        // button's place.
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
        HomeActivity.toolbarText.setText("|| Music Library ||");
        // The font is loaded from the app assets on every view creation. populateAlbum may later
        // replace both the title and the font for one album name.
        Typeface custom_font = Typeface.createFromAsset(getContext().getAssets(), "kellyslab_regular.otf");

        HomeActivity.toolbarText.setTypeface(custom_font, Typeface.BOLD);
        // Hides the soft keyboard with the container's window token, so container must not be null
        // here.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
        playButton = rootView.findViewById(R.id.btnPlay);
        downloadButton = rootView.findViewById(R.id.btnDownload);
        downloadedButton = rootView.findViewById(R.id.btnDownloaded);

        albumImage = rootView.findViewById(R.id.ivAlbumsImage);
        albumNameText = rootView.findViewById(R.id.tvAlbumName);
        songName2Text = rootView.findViewById(R.id.tvSongName2);
        songName3Text = rootView.findViewById(R.id.tvSongName3);
        likeFrame = rootView.findViewById(R.id.frameLayout_like);
        likeImage = rootView.findViewById(R.id.imageview_like);
        shareFrame = rootView.findViewById(R.id.frameLayout_share);
        shareImage = rootView.findViewById(R.id.imageview_share);
        bhajanList = rootView.findViewById(R.id.listBhajan);
        playButton.setVisibility(View.INVISIBLE);
        shimmerContainer = rootView.findViewById(R.id.layoutShimmer);
        shimmerLayout1 = rootView.findViewById(R.id.shimmerLayout1);
        shimmerLayout2 = rootView.findViewById(R.id.shimmerLayout2);
        shimmerLayout3 = rootView.findViewById(R.id.shimmerLayout3);
        shimmerLayout4 = rootView.findViewById(R.id.shimmerLayout4);
        shimmerLayout5 = rootView.findViewById(R.id.shimmerLayout5);
        shimmerLayout6 = rootView.findViewById(R.id.shimmerLayout6);
        // The placeholders keep shimmering until hideShimmer stops them; both populateAlbum and
        // hideLoading call it.
        shimmerContainer.setVisibility(View.VISIBLE);
        shimmerLayout1.startShimmer();
        shimmerLayout2.startShimmer();
        shimmerLayout3.startShimmer();
        shimmerLayout4.startShimmer();
        shimmerLayout5.startShimmer();
        shimmerLayout6.startShimmer();

        likeImage.setOnClickListener(new ToggleClickListener(this));

        shimmerContainer.setVisibility(View.VISIBLE);
        shimmerLayout1.startShimmer();
        shimmerLayout2.startShimmer();
        shimmerLayout3.startShimmer();
        shimmerLayout4.startShimmer();
        shimmerLayout5.startShimmer();
        shimmerLayout6.startShimmer();

        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        JsonObject body = new JsonObject();
        body.addProperty("AlbumId", albumId);
        Log.d("Test", "CallApi->body->" + body.toString());
        // The details request is keyed by albumId and carries the stored auth token. It is
        // enqueued, so this view is returned before any album data is shown, and LikeApiCallback
        // is given this fragment for the response.
        apiService.getAlbumDetails(PrefsHelper.getAuthToken(getContext()), "application/json", body).enqueue(new LikeApiCallback(this));

        downloadButton.setOnClickListener(new DownloadClickListener(this));
        playButton.setOnClickListener(new PlayAllClickListener(this));

        shareImage.setOnClickListener(new ShareClickListener(this));

        return rootView;
    }

    /**
     * Sends the given liked string together with the AlbumId from albumJson, and hands the
     * response to LikeStatusCallback with the same fragment. The icon is not changed here;
     * updateLikeIcon does that from the liked field.
     */
    public static void likeUnlikeAlbum(AlbumDescriptionFragment fragment, String liked) {
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        JsonObject body = new JsonObject();
        body.addProperty("AlbumId", fragment.albumJson.optString("AlbumId"));
        body.addProperty("liked", liked);
        Log.d("Test", "CallLikeUnlikeAPI->body->" + body.toString());
        apiService.setAlbumLiked(PrefsHelper.getAuthToken(fragment.getContext()), "application/json", body).enqueue(new LikeStatusCallback(fragment));
    }

    /**
     * Reads only the liked field, so set that field before calling it.
     */
    public static void updateLikeIcon(AlbumDescriptionFragment fragment) {
        if (fragment.liked) {
            fragment.likeImage.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_favorite_svg_red));
        } else {
            fragment.likeImage.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_favorite_svg));
        }
    }

    /**
     * For albumName "Hymns" and path "files/h.zip", the source is the host plus "files/h.zip", the
     * zip path is StoragePaths.zipFolder + "Hymns.zip" and the folder is
     * StoragePaths.extractFolder + "Hymns/". The DownloadUnzipper is not kept, and
     * ZipDownloadCallback is given the fragment.
     */
    public static void startFinalDownload(AlbumDescriptionFragment fragment, String path) {
        String fileLocation = ApiClient2.host("https://www.music-library.example/") + path;
        String zipFileLocation = StoragePaths.zipFolder + fragment.albumName + ".zip";
        Log.d("Test", "CallFinalDownload:fileLocation-" + fileLocation);
        Log.d("Test", "CallFinalDownload:StorezipFileLocation-" + zipFileLocation);
        String albumFolder = StoragePaths.extractFolder + fragment.albumName + "/";
        new DownloadUnzipper(fragment.getContext(), zipFileLocation, albumFolder, fileLocation, new ZipDownloadCallback(fragment));
    }

    /**
     * The cover URL is the host plus AlbumCoverImagePath, without the space encoding populateAlbum
     * applies. CoverImageListener is given this fragment.
     */
    public static void downloadCoverImage(AlbumDescriptionFragment fragment) {
        String imageUrl = ApiClient2.host("https://www.music-library.example/") + fragment.albumJson.optString("AlbumCoverImagePath");
        new LyricsImageDownloader(fragment.getContext(), new CoverImageListener(fragment)).execute(new String[]{imageUrl});
    }

    /**
     * Shows the downloaded state only when exactly one stored record matches the AlbumId; no
     * record or several records show the enabled download button. The record's zipPath is a
     * comma-separated list of file paths, and albumJson must hold a bhajans array.
     */
    public static void checkAlbumIsDownloaded(AlbumDescriptionFragment fragment) {
        AlbumDatabase database = new AlbumDatabase(fragment.getContext());
        ArrayList<DownloadedAlbum> arrayList = database.getAlbumsById(fragment.albumJson.optString("AlbumId"));
        JSONArray _alArray = fragment.albumJson.optJSONArray("bhajans");
        Log.d("Test", "CheckAlbumIsDownload-arrayList->" + arrayList.size());

        if (arrayList.size() == 1) {
            Log.d("Test", "CheckAlbumIsDownload-arrayList->size==1");
            String ZipPath = arrayList.get(0).zipPath;
            Log.d("Test", "CheckAlbumIsDownload-ZipPath-" + ZipPath);
            String[] individulaPath = ZipPath.split(",");
            Log.d("Test", "CheckAlbumIsDownload-individulaPath-" + individulaPath.length);
            // Counts the stored paths that are not marked as failed; isDownloaded turns true when one of them is missing
            int downloadedCount = 0;
            boolean isDownloaded = false;
            for (int i = 0; i < individulaPath.length; i++) {
                String filePath = individulaPath[i];

                if (!filePath.contains("fail")) {
                    downloadedCount++;
                    File file = new File(filePath);
                    Log.d("Test", "CheckAlbumIsDownload-filePath-" + filePath + "\tfile.exists()=" + file.exists());
                    if (!file.exists()) {
                        isDownloaded = true;
                    }
                }
            }
            Log.d("Test", "CheckAlbumIsDownload-_alArray.length()->" + _alArray.length() + "\tindividulaPath.length-" + individulaPath.length);
            // Example: with 3 bhajans and paths "a.mp3,b.mp3,c.mp3" all on disk, downloadedCount
            // is 3 and isDownloaded stays false, so the downloaded button shows. If one entry
            // contains "fail" the count drops to 2, and if a counted file is missing isDownloaded
            // turns true; either case keeps the download button.
            if (individulaPath.length != 0 && _alArray.length() == downloadedCount && !isDownloaded) {
                //Download Complete
                fragment.downloadButton.setEnabled(false);
                fragment.downloadedButton.setVisibility(View.VISIBLE);
                fragment.downloadButton.setVisibility(View.GONE);
            } else {
                fragment.downloadButton.setEnabled(true);
                fragment.downloadedButton.setVisibility(View.GONE);
                fragment.downloadButton.setVisibility(View.VISIBLE);
            }
            Log.d("Test", "isDownloaded-" + isDownloaded);
        } else {
            Log.d("Test", "CheckAlbumIsDownload-arrayList->size!=1");
            fragment.downloadButton.setEnabled(true);
            fragment.downloadedButton.setVisibility(View.GONE);
            fragment.downloadButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the header and the bhajan list from albumJson, then hides the shimmer. It assumes
     * albumJson holds a bhajans array of objects and that the fragment's views already exist.
     */
    public static void populateAlbum(AlbumDescriptionFragment fragment) {

        new SplashDelayThread(fragment);

        // Only spaces are encoded: "covers/My Album.jpg" becomes "covers/My%20Album.jpg", and
        // other characters are left as they are.
        String fileLocation2 = (ApiClient2.host("https://www.music-library.example/") + fragment.albumJson.optString("AlbumCoverImagePath")).replace(" ", "%20");

        // Loads a half-size thumbnail first and shows the app icon if loading fails.
        Glide.with(fragment.getContext()).load(fileLocation2).thumbnail(0.5f).apply(((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).error(R.drawable.app_icon)).into(fragment.albumImage);

        fragment.albumName = fragment.albumJson.optString("Album");
        // Only the exact name "Satsang" replaces the toolbar title and switches to a normal-weight
        // font. Other albums keep the title and the bold font set in onCreateView.
        if (fragment.albumName.equals("Satsang")) {
            HomeActivity.toolbarText.setText(fragment.albumName);
            Typeface custom_font = Typeface.createFromAsset(fragment.getContext().getAssets(), "josefin.ttf");

            HomeActivity.toolbarText.setTypeface(custom_font, Typeface.NORMAL);
        }

        fragment.albumNameText.setText(fragment.albumName);
        String downloads = fragment.albumJson.optString("Downloads") + "+ Downloads";
        String albumYear = fragment.albumJson.optString("Year");
        String totalSong = fragment.albumJson.optJSONArray("bhajans").length() + " Bhajans";
        fragment.albumJson.optString("TotalSize");
        // Example: Year "2019", 12 bhajans and Downloads "500" give "2019 | 12 Bhajans | 500+
        // Downloads". With an empty year the text starts at "12 Bhajans".
        if (albumYear.isEmpty()) {
            fragment.songName2Text.setText(totalSong + " | " + downloads);
        } else {
            fragment.songName2Text.setText(albumYear + " | " + totalSong + " | " + downloads);
        }
        fragment.songName3Text.setVisibility(View.GONE);
        JSONArray _alArray = fragment.albumJson.optJSONArray("bhajans");

        String[] individulaPath = new String[0];
        AlbumDatabase database = new AlbumDatabase(fragment.getContext());
        ArrayList<DownloadedAlbum> arrayList = database.getAlbumsById(fragment.albumJson.optString("AlbumId"));

        // With no record or several records, individulaPath stays empty and every bhajan below
        // keeps isDownload "false".
        if (arrayList.size() == 1) {///Album is already download
            Log.d("Test", "CheckAlbumIsDownload-arrayList->size==1");
            individulaPath = arrayList.get(0).zipPath.split(",");
            for (int i = 0; i < individulaPath.length; i++) {
                String filePath = individulaPath[i];
                new File(filePath).exists();
            }
        }

        final JSONArray playList = new JSONArray();
        for (int i = 0; i < _alArray.length(); i++) {
            JSONObject object = _alArray.optJSONObject(i);
            String bhajanBhajan = object.optString("Bhajan");


            String songLocation = MiscUtils.buildStringFromJson(object, "Location", new StringBuilder(ApiClient2.host("https://www.music-library.example/")));
            String Year = object.optString("Year");

            if (!Year.isEmpty()) {
                Integer.parseInt(Year);
            }

            // replaceAll takes a regex, but a single space matches only spaces, so this acts like
            // the plain replace used for the cover URL.
            songLocation = songLocation.replaceAll(" ", "%20");



            // Added before the download check, so songs gets one entry per bhajan even when the
            // JSON updates below throw.
            fragment.songs.add(JcAudio.create(object.optString("Bhajan"), songLocation));

            try {
                // Each bhajan starts as not downloaded before it is matched against the stored
                // paths. The flags are strings, not booleans.
                object.put("isDownload", "false");
                object.put("from", "init");

                // Mark the bhajan as downloaded when a stored path for it exists on disk
                String bhajan = bhajanBhajan + ".mp3";
                // Matching is by the whole file name "<Bhajan>.mp3" of each stored path, so
                // "Om.mp3" does not match a path ending in "Hari Om.mp3".
                for (int j = 0; j < individulaPath.length; j++) {

                    Log.d("Test", "CheckingSong->Bhajan->" + bhajan + "\nindividulaPath[" + j + "]->" + individulaPath[j] + "\tboolean-" + individulaPath[j].contains(bhajan));
                    // A name match with an existing file sets "true" and stops the search. A match
                    // whose file is missing sets "false" and goes on to later paths with the same
                    // name.
                    if (new File(individulaPath[j]).getName().equals(bhajan)) {
                        File file = new File(individulaPath[j]);
                        if (file.exists()) {
                            object.put("isDownload", "true");
                            break;
                        } else {
                            object.put("isDownload", "false");
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            playList.put(object);


            Log.d("Test", "CheckingSong->object->After-" + object.toString());

        }

        Log.d("Test", "mAllSongs-jcAudios-" + fragment.songs.size());


        // Play-all shows only when the album has at least one bhajan.
        if (playList.length() > 0) {
            fragment.playButton.setVisibility(View.VISIBLE);
        } else {
            fragment.playButton.setVisibility(View.INVISIBLE);
        }

        // The same playList object goes to the adapter and twice to ResponseItemsHandler, so a
        // change made through any one of them is seen by all.
        fragment.bhajanAdapter = new AlbumDescriptionBhajansAdapter(fragment.getContext(), playList, -1, new ResponseItemsHandler(fragment, playList, playList));
        fragment.bhajanList.setAdapter(fragment.bhajanAdapter);
        fragment.bhajanList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        fragment.hideShimmer();
    }

    public static void hideLoading(AlbumDescriptionFragment fragment) {
        fragment.hideShimmer();
    }

    /**
     * Needs the views found in onCreateView; calling it earlier throws a NullPointerException on
     * shimmerContainer.
     */
    public final void hideShimmer() {
        shimmerContainer.setVisibility(View.GONE);
        shimmerLayout1.stopShimmer();
        shimmerLayout2.stopShimmer();
        shimmerLayout3.stopShimmer();
        shimmerLayout4.stopShimmer();
        shimmerLayout5.stopShimmer();
        shimmerLayout6.stopShimmer();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, albumId and from keep their empty defaults. When a key is absent,
        // getString returns null, which replaces the default.
        if (getArguments() != null) {
            albumId = getArguments().getString("AlbumId");
            from = getArguments().getString("from");

            Log.d("Test", "AlbumId->" + albumId + "\tfrom->" + from);
        }
    }

    /**
     * Asks for the album's download location using albumId and the stored token. FileUrlCallback
     * is given this fragment to handle the reply.
     */
    public final void requestDownloadUrl() {
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        JsonObject body = new JsonObject();
        body.addProperty("AlbumId", albumId);
        Log.d("Test", "CallDownloadURL->body->" + body.toString());
        apiService.getDownloadUrl(PrefsHelper.getAuthToken(getContext()), "application/json", body).enqueue(new FileUrlCallback(this));
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the one-second player poll while the fragment is paused; only the pending run is
        // removed.
        handler.removeCallbacks(playerUpdater);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("Test", "onResume");

    }

}
