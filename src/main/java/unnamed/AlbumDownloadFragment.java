/*
 * Shows one album and its bhajan list, built from a JSON object handed in as the "object"
 * argument. onCreate parses that argument into albumJson, so it has to run before onCreateView,
 * which reads it throughout. onCreateView themes and inflates the layout and dims HomeActivity's
 * shared bottom bar and toolbar. It fills the header from the album fields and loads the cover
 * with Glide. It then checks each bhajan against the album's stored download paths and feeds the
 * marked entries to both songList and the list adapter. Shimmer placeholders run from inflation
 * until the adapter is attached.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.jean.jcplayer.model.JcAudio;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;
import com.renlenia.ssd.UtilityClass.MyListView;
import com.renlenia.ssd.UtilityClass.RoundRectCornerImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public class AlbumDownloadFragment extends Fragment {

    public View rootView;
    public ShimmerFrameLayout shimmerLayout1,shimmerLayout2,shimmerLayout3,shimmerLayout4,shimmerLayout5,shimmerLayout6;
    public View shimmerContainer;
    public LinearLayout playButton, downloadButton, downloadedButton;
    public TextView albumNameText, songNameText2, songNameText3;
    public RoundRectCornerImageView albumImage;
    public PreferenceHelper downloadDatabase;
    public ImageView likeIcon, shareIcon;
    public FrameLayout likeLayout, shareLayout;
    public String albumId;
    /**
     * Built over the same dataArray that the click handler receives, so a row position indexes the
     * same bhajan object in both.
     */
    public AlbumDownloadBhajansAdapter bhajanAdapter;
    public MyListView bhajanList;
    /**
     * One JcAudio per bhajan, in list order, titled by "Bhajan" and pointing at "Location", which
     * is the local file path once a download is found.
     */
    public ArrayList<JcAudio> songList = new ArrayList<>();
    public String albumName = "";
    /**
     * Stays an empty object when no "object" argument is given or it fails to parse.
     */
    public JSONObject albumJson = new JSONObject();
    // The bhajan last started from this album's list.
    public String currentBhajanId = "";

    public AlbumDownloadFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments albumJson keeps its initial empty object.
        if (getArguments() != null) {
            String jsonObject = getArguments().getString("object");
            try {
                // A parse failure is only printed, and the empty albumJson stays in place.
                albumJson = new JSONObject(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        if(PrefsHelper.getString(getContext(), "theme").equals("1")) {
            getContext().setTheme(R.style.LightTheme);
        }
        else {
            getContext().setTheme(R.style.DarkTheme);
        }
        rootView =  inflater.inflate(R.layout.fragment_album_download, container, false);
        downloadDatabase = new PreferenceHelper(getContext());
        // The four bottom-bar labels and icons are static views on HomeActivity; all are set to
        // their inactive look, so none of the tabs appears selected on this screen.
        HomeActivity.homeText.setTextColor(getResources().getColor(R.color.text_color_deactive));
        HomeActivity.myMusicText.setTextColor(getResources().getColor(R.color.text_color_deactive));
        HomeActivity.searchText.setTextColor(getResources().getColor(R.color.text_color_deactive));
        HomeActivity.settingText.setTextColor(getResources().getColor(R.color.text_color_deactive));
        HomeActivity.homeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_deactive));
        HomeActivity.myMusicIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_music_deactive));
        HomeActivity.searchIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_search_dark_deactive));
        HomeActivity.settingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_settings_deactive));

        // The menu button gives way to a back button while this screen is shown.
        HomeActivity.menuButtonFrame.setVisibility(View.GONE);
        HomeActivity.backButtonFrame.setVisibility(View.VISIBLE);
        HomeActivity.notificationFrame.setVisibility(View.VISIBLE);
        HomeActivity.toolbarText.setText("|| Hymn Collection ||");
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),
                "kellyslab_regular.otf");
        HomeActivity.toolbarText.setTypeface(typeface, Typeface.BOLD);
        // Hides any open soft keyboard, using the container's window token.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
        playButton = (LinearLayout) rootView.findViewById(R.id.btnPlay);
        downloadButton = (LinearLayout) rootView.findViewById(R.id.btnDownload);
        downloadedButton = (LinearLayout) rootView.findViewById(R.id.btnDownloaded);
        albumImage = rootView.findViewById(R.id.ivAlbumsImage);
        albumNameText = rootView.findViewById(R.id.tvAlbumName);
        songNameText2 = rootView.findViewById(R.id.tvSongName2);
        songNameText3 = rootView.findViewById(R.id.tvSongName3);

        // Kept hidden until the list is known to hold at least one bhajan.
        playButton.setVisibility(View.INVISIBLE);

        // Like Feature Variables Initialization
        likeLayout = rootView.findViewById(R.id.frameLayout_like);
        likeIcon = rootView.findViewById(R.id.imageview_like);

        // Share Feature Variables Initialization
        shareLayout = rootView.findViewById(R.id.frameLayout_share);
        shareIcon = rootView.findViewById(R.id.imageview_share);

        bhajanList = rootView.findViewById(R.id.listBhajan);
        shimmerContainer = rootView.findViewById(R.id.layoutShimmer);
        shimmerLayout1 = rootView.findViewById(R.id.shimmerLayout1);
        shimmerLayout2 = rootView.findViewById(R.id.shimmerLayout2);
        shimmerLayout3 = rootView.findViewById(R.id.shimmerLayout3);
        shimmerLayout4 = rootView.findViewById(R.id.shimmerLayout4);
        shimmerLayout5 = rootView.findViewById(R.id.shimmerLayout5);
        shimmerLayout6 = rootView.findViewById(R.id.shimmerLayout6);
        // Placeholders stay visible while the list is assembled and are stopped after the adapter
        // is set.
        shimmerContainer.setVisibility(View.VISIBLE);
        shimmerLayout1.startShimmer();
        shimmerLayout2.startShimmer();
        shimmerLayout3.startShimmer();
        shimmerLayout4.startShimmer();
        shimmerLayout5.startShimmer();
        shimmerLayout6.startShimmer();

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The cover is a square 43% of the screen width, e.g. 1080 px wide gives (int) 464.4 = 464
        // px for both sides.
        int width = (int) (metrics.widthPixels * .43);
        albumImage.getLayoutParams().width = width;
        albumImage.getLayoutParams().height = width;

        shimmerContainer.setVisibility(View.VISIBLE);
        shimmerLayout1.startShimmer();
        shimmerLayout2.startShimmer();
        shimmerLayout3.startShimmer();
        shimmerLayout4.startShimmer();
        shimmerLayout5.startShimmer();
        shimmerLayout6.startShimmer();

        new LoaderHideThread(this);
        StringBuilder uriThumbnail = new StringBuilder().append(ApiClient2.host("https://www.hymn-collection.example/"));
        // The cover URL is AlbumCoverImagePath from albumJson appended after the host, with " "
        // and "%20" passed as the replacement pair.
        String getUriThumbnail = MiscUtils.buildUriFromJsonReplaced(albumJson,"AlbumCoverImagePath",uriThumbnail," ","%20");
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(getContext()).load(getUriThumbnail);

        thumbnailRequest.thumbnail(0.5f);
        // The app icon is shown if the cover fails to load.
        thumbnailRequest.apply(((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).error(R.drawable.app_icon)).into(albumImage);

        albumName = albumJson.optString("Album");
        albumNameText.setText(albumName);
        // Example: 12 bhajans, Downloads "500" and TotalSize "35 MB" give "12 Bhajans , 35 MB" on
        // the third line; with Year "2019" the second line reads "2019 | 12 Bhajans | 500+
        // Downloads".
        String bhajanCountString = albumJson.optJSONArray("bhajans").length() + " Bhajans";
        String downloads = albumJson.optString("Downloads") + "+ Downloads";
        String year = albumJson.optString("Year");
        String totalSize = albumJson.optString("TotalSize");
        songNameText3.setText(bhajanCountString + " , " + totalSize);
        // With no year, only the count and downloads go on the second line.
        if (year.isEmpty()) {
            songNameText2.setText(MiscUtils.concatThreeStringsPlain(bhajanCountString, " | ", downloads));
        } else {
            songNameText2.setText(year + " | " + bhajanCountString + " | " + downloads);
        }

        JSONArray allBhajans = albumJson.optJSONArray("bhajans");
        // Stays empty when the album has no stored download row, so the matching loop below finds
        // nothing and every bhajan keeps isDownload "false".
        String[] individulaPath = new String[0];

        AlbumDatabase db = new AlbumDatabase(getContext());
        // Only exactly one stored row counts as a downloaded album; its zipPath holds
        // comma-separated file paths.
        ArrayList<DownloadedAlbum> arrayList = db.getAlbumsById(albumJson.optString("AlbumId"));
        if (arrayList.size() == 1) {
            Log.d("Test", "CheckAlbumIsDownload-arrayList->size==1");

            String locations = arrayList.get(0).zipPath;
            individulaPath = locations.split(",");
            for (int i = 0; i < individulaPath.length; i++) {
                File file = new File(individulaPath[i]);
                boolean exists = file.exists();

            }
        }

        JSONArray dataArray = new JSONArray();

        // Embedded art is read only when the first bhajan's Location contains "SSDDownloads", that
        // is, when it points into the download folder.
        JSONObject dataObj5 = allBhajans.optJSONObject(0);
        String thumbnailUri = "";

        // An album without bhajans has no first entry to take the cover art from
        if(dataObj5 != null && dataObj5.optString("Location").contains("SSDDownloads")){
            String mediaUri = dataObj5.optString("Location");
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try{
                mediaMetadataRetriever.setDataSource(mediaUri);
            }catch(Exception e){
                // ignored: no embedded picture is read then
            }

            byte[] data = mediaMetadataRetriever.getEmbeddedPicture();
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                // ignored: the picture has already been read
            }

            Bitmap thumbnail;
            if(data != null){
                thumbnail = BitmapFactory.decodeByteArray(data,0, data.length);
                MiscUtils.logAppendBoolean(MiscUtils.newStringBuilder("AlbumDownloadFragment=isCheckImage=buildNotification:largeIcon="), thumbnail != null, "Test");
                if(thumbnail != null){
                    // Store the embedded song art in the media store and use its uri as album cover
                    Context context = getContext();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    // insertImage returns a content URI string for the saved bitmap, or null, in
                    // which case thumbnailUri stays "".
                    String path = android.provider.MediaStore.Images.Media.insertImage(context.getContentResolver(), thumbnail, "Title"+0, null);
                    if (path != null) {
                        Uri thumbnailUri2 =  Uri.parse(path);
                        try {
                            Log.d("Test","AlbumDownloadFragment=getImageUri=" + thumbnailUri2.toString());
                            // The loop below writes the same thumbnailUri into every bhajan, this
                            // first one included.
                            dataObj5.put("AlbumCoverImagePath",thumbnailUri2.toString());
                            thumbnailUri = thumbnailUri2.toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }else{
                Log.d("Test", "AlbumDownloadFragment=isCheckImage=buildNotification:largeIcon= (bitmap==null)");
            }
        }

        // Logs "" when no embedded art was stored.
        MiscUtils.logConcatStrings("finalThumbnailUrl=", thumbnailUri, "Test");

        for (int i = 0; i < allBhajans.length(); i++) {

            JSONObject object = allBhajans.optJSONObject(i);
            try {
                // These defaults are written before matching, so any isDownload value carried in
                // the input JSON is replaced.
                object.put("isDownload", "false");
                object.put("from", "init");
                object.put("AlbumCoverImagePath", thumbnailUri);
                String tasBhajanName = object.optString("Bhajan") + "." + "mp3";
                // The first stored path whose file name is "<Bhajan>.mp3" and whose file exists wins,
                // and its path replaces Location. A matching path whose file is gone leaves the
                // flag "false", and the search goes on.
                for (int inc = 0; inc < individulaPath.length; inc++) {
                    Log.d("Test", "CheckingSong->Bhajan->" + tasBhajanName + "\nindividulaPath[" + inc + "]->" + individulaPath[inc] + "\tboolean-" + individulaPath[inc].contains(tasBhajanName));
                    // The test is exact on the file name, so "Om.mp3" does not match ".../Om
                    // Jai.mp3", even though the log line above reports a contains check.
                    if (new File(individulaPath[inc]).getName().equals(tasBhajanName)) {
                        String forCheckPath = individulaPath[inc];
                        File file = new File(individulaPath[inc]);
                        boolean file_exists = file.exists();
                        if (file_exists) {
                            object.put("isDownload", "true");
                            object.put("Location", forCheckPath);
                            break;
                        } else {
                            object.put("isDownload", "false");
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            int currentYear = 0;
            if (!object.optString("Year").isEmpty()) {
                currentYear = Integer.parseInt(object.optString("Year"));
            }

            // songList and dataArray are filled in the same order, so index i names the same
            // bhajan in both.
            songList.add(JcAudio.create(object.optString("Bhajan"), object.optString("Location")));

            dataArray.put(object);
            Log.d("Test", "CheckingSong->object->After-" + object.toString());

        }

        // The play button appears only when the album has at least one bhajan.
        if (dataArray.length() > 0) {
            playButton.setVisibility(View.VISIBLE);
        } else {
            playButton.setVisibility(View.INVISIBLE);
        }

        bhajanAdapter = new AlbumDownloadBhajansAdapter(getContext(), dataArray, -1, new HomeClickHandler(this, dataArray));
        bhajanList.setAdapter(bhajanAdapter);
        // Single choice mode lets only one row be checked at a time.
        bhajanList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The list is ready here, so the placeholders are hidden and their animations stopped.
        shimmerContainer.setVisibility(View.GONE);
        shimmerLayout1.stopShimmer();
        shimmerLayout2.stopShimmer();
        shimmerLayout3.stopShimmer();
        shimmerLayout4.stopShimmer();
        shimmerLayout5.stopShimmer();
        shimmerLayout6.stopShimmer();
        return rootView;
    }

}
