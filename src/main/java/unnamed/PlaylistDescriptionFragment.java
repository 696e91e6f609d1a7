/*
 * Shows one playlist: its name, up to four album covers, play and download totals, and the list of
 * its bhajans with a play button. onCreate parses the selected playlist JSON and reads the album
 * id and source from the arguments. onCreateView applies the saved theme, dims every tab of the
 * host activity, starts shimmer placeholders and sends a getPlaylist request whose reply goes to a
 * PlaylistCallback holding this fragment. populateView turns bhajanArray into the covers, summary
 * line, JcAudio queue and list adapter, then stops the shimmer. Listeners, the delete dialog and
 * the callback all receive the fragment and work on its public fields.
 */
package unnamed;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

public class PlaylistDescriptionFragment extends Fragment {

    public TextView  albumNameView, summaryText;
    public LinearLayout playButton;
    public LinearLayout downloadButton, downloadedButton;
    public ImageView albumImage1 , albumImage2, albumImage3, albumImage4;
    public MyListView   bhajanList;
    public String title;
    /**
     * Replaced in onCreate by the "AlbumId" argument; Bundle.getString gives null when that key is
     * absent.
     */
    public String albumId="";


    /**
     * Set from the "from" argument; within this file it is only logged.
     */
    public String source=""  ;

    public DownloadBhajanAlbumAdapter bhajanAdapter;
    /**
     * The playlist passed in the "Bhajan" argument; its "playlistName" is shown at once and its
     * "playlistId" goes into the request.
     */
    public JSONObject selectedBhajan =new JSONObject();
    // The bhajan last started from this playlist.
    public String currentBhajanId = "";
    /**
     * populateView reads this and then replaces it with a fresh array holding the same objects in
     * the same order.
     */
    public JSONArray  bhajanArray =new JSONArray();
    public JSONObject albumInfo=new JSONObject();
    /**
     * Rebuilt by populateView so that index i is the audio for bhajanArray index i.
     */
    public ArrayList<JcAudio> bhajanItems = new ArrayList();
    public View mShimmerViewContainer;
    public ShimmerFrameLayout shimmerAlbumCard;
    public ShimmerFrameLayout shimmerMyPlaylist;
    public String album="";
    public View rootView;
    public PlaylistDescriptionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Theme "1" is light and any other value is dark; the theme is set on the context before
        // inflate because inflation resolves theme attributes at that point.
        if (PrefsHelper.getString(getContext(),"theme").equals("1")){
            getContext().setTheme(R.style.LightTheme);

        }else {
            getContext().setTheme(R.style.DarkTheme);
        }
        View view = inflater.inflate(R.layout.fragment_playlist_description, container, false);
        rootView = view;
        // The playlist screen is not one of the tabs, so all five tab labels and icons show as
        // inactive and the back button replaces the menu button.
        HomeActivity.toolbarText.setText("Playlist");
        HomeActivity.homeText.setTextColor(getResources().getColor(R.color.text_color_deactive));
        HomeActivity.myMusicText.setTextColor(getResources().getColor(R.color.text_color_deactive));
        HomeActivity.searchText.setTextColor(getResources().getColor(R.color.text_color_deactive));
        HomeActivity.playlistText.setTextColor(getResources().getColor(R.color.text_color_deactive));
        HomeActivity.settingText.setTextColor(getResources().getColor(R.color.text_color_deactive));
        getContext();
        new LinkedList<>();
        HomeActivity.homeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_deactive));
        HomeActivity.myMusicIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_music_deactive));
        HomeActivity.searchIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_search_dark_deactive));
        HomeActivity. playlistIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_playlist_deactive));
        HomeActivity.settingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_settings_deactive));
        HomeActivity.menuButtonFrame.setVisibility(View.GONE);
        HomeActivity.backButtonFrame.setVisibility(View.VISIBLE);
        HomeActivity.notificationFrame.setVisibility(View.INVISIBLE);
        playButton = view.findViewById(R.id.btnPlay);
        downloadButton = view.findViewById(R.id.btnDownload);
        downloadedButton = view.findViewById(R.id.btnDownloaded);
        albumNameView = view.findViewById(R.id.tvAlbumName);
        summaryText = view.findViewById(R.id.tvSongName2);
        albumImage1 = view.findViewById(R.id.ivAlbumsImage1);
        albumImage2 = view.findViewById(R.id.ivAlbumsImage2);
        albumImage3 = view.findViewById(R.id.ivAlbumsImage3);
        albumImage4 = view.findViewById(R.id.ivAlbumsImage4);
        bhajanList = view.findViewById(R.id.listBhajan);
        mShimmerViewContainer = view.findViewById(R.id.layoutShimmer);
        shimmerAlbumCard = view.findViewById(R.id.shimmerLayout2);
        shimmerMyPlaylist = view.findViewById(R.id.shimmerLayout6);
        // Placeholders stay visible until hideShimmer or populateView stops them.
        mShimmerViewContainer.setVisibility(View.VISIBLE);
        shimmerAlbumCard.startShimmer();
        shimmerMyPlaylist.startShimmer();
        albumNameView.setText(selectedBhajan.optString("playlistName"));
        mShimmerViewContainer.setVisibility(View.VISIBLE);
        shimmerAlbumCard.startShimmer();
        ApiService apiService = (ApiService) MiscUtils.stopShimmerAndResolve(shimmerMyPlaylist, ApiService.class);
        JsonObject requestBody = new JsonObject();
        Log.d("Test", MiscUtils.putOptStringProperty(selectedBhajan, "playlistId", requestBody, "playlistId", "getPlayList->body->").append(requestBody.toString()).toString());
        // The reply arrives later on PlaylistCallback, which holds this fragment, so every view
        // populateView touches has already been looked up above before the request goes out.
        apiService.getPlaylist(PrefsHelper.getAuthToken(getContext()), "application/json", requestBody).enqueue(new PlaylistCallback(this));
        downloadButton.setOnClickListener(new SettingsClickListener(this));
        playButton.setOnClickListener(new PlayClickListener(this));

        return view;
    }

    /**
     * Hides the placeholder container and stops both shimmers without touching the list;
     * populateView repeats these same steps itself.
     */
    public static void hideShimmer(PlaylistDescriptionFragment fragment) {
        fragment.mShimmerViewContainer.setVisibility(View.GONE);
        fragment.shimmerAlbumCard.stopShimmer();
        fragment.shimmerMyPlaylist.stopShimmer();
    }

    /**
     * Asks before deleting one bhajan. Only ConfirmDeleteListener receives data and position.
     */
    public static void showDeleteDialog(PlaylistDescriptionFragment fragment, JSONObject data, int position) {
        final Dialog openDialog = new Dialog(fragment.getContext());
        WindowManager.LayoutParams lp = MiscUtils.configureDialog(openDialog, R.layout.dialog_delete_playlist, false);
        MiscUtils.copyDialogWindowAttributes(openDialog, lp);
        // Width fills the screen and height wraps the content; lp is changed here before the next
        // step passes it to applyDialogParamsAndFindView.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ((TextView) MiscUtils.applyDialogParamsAndFindView(openDialog, lp, R.id.tvLabel)).setText("Dear User, are you sure you want to delete this Bhajan from Playlist?");
        TextView bt_confirm = openDialog.findViewById(R.id.tvOk);
        ((TextView) openDialog.findViewById(R.id.tvCancel)).setOnClickListener(new CancelDeleteListener(fragment, openDialog));
        bt_confirm.setOnClickListener(new ConfirmDeleteListener(fragment, openDialog, data, position));
        openDialog.show();
    }


    /**
     * Rebuilds every data-driven part of the screen in one pass; each run clears and refills
     * bhajanItems and creates a new adapter, so it can run again after bhajanArray changes.
     */
    public static void populateView(PlaylistDescriptionFragment fragment) {



        JSONArray tempArray = fragment.bhajanArray;
        int resultSize = 1;
        JSONArray tempArray2 = new JSONArray();
        // Keep only the first entry of each album
        for (int i = 0; i < tempArray.length(); i++) {
            // Entries are compared by their AlbumId string, so AlbumIds A, B, A, C give A, B, C;
            // entries with no AlbumId all read as "" and collapse into the first such entry.
            boolean isContain = true;
            JSONObject object = tempArray.optJSONObject(i);
            if (tempArray2.length() != 0) {
                for (int j = 0; j < tempArray2.length(); j++) {
                    if (tempArray2.optJSONObject(j).optString("AlbumId").equals(object.optString("AlbumId"))) {
                        isContain = false;
                    }
                }
                if (isContain) {
                    tempArray2.put(object);
                }
            } else {
                tempArray2.put(object);
            }
        }
        Log.d("Test", MiscUtils.newStringBuilder("tempArray2=").append(tempArray2.length()).toString());
        JSONArray tempArray3 = new JSONArray();
        // With fewer than four albums, all of them are shown in their order; from four albums up,
        // four are drawn at random.
        if (tempArray2.length() < 4) {
            tempArray3 = tempArray2;
        } else {
            // Pick four distinct albums at random
            do {
                Random random = new Random();
                int low = 0;
                Random random2 = new Random();
                int high = tempArray2.length() - 1;
                // Yields an index from 0 to length-1; with six albums, nextInt(6) gives 0 to 5. A
                // repeat is drawn again, and the loop ends because the dedup above leaves at least
                // four distinct AlbumIds.
                int randomNums = random2.nextInt(high - low + 1) + low;
                if (tempArray3.length() != 0) {
                    int np = 1;
                    for (int j = 0; j < tempArray3.length(); j++) {
                        if (tempArray2.optJSONObject(randomNums).optString("AlbumId").equals(tempArray3.optJSONObject(j).optString("AlbumId"))) {
                            np = 0;
                        }
                    }
                    if (np != 0) {
                        tempArray3.put(tempArray2.optJSONObject(randomNums));
                    }
                } else {
                    tempArray3.put(tempArray2.optJSONObject(randomNums));
                }
            } while (tempArray3.length() < 4);
        }
        Priority priorityNormal = Priority.HIGH;
        DecodeFormat hightDecodeFormat = DecodeFormat.PREFER_ARGB_8888;
        // Slots fill from the fourth down by index, so with two covers only albumImage2 and
        // albumImage1 get a load and the others are left as they are.
        if (tempArray3.length() > 3) {
            // Each URL is the media host plus BhajanCoverImagePath, with spaces turned into %20;
            // the app icon is the error image, and covers are center-cropped in ARGB_8888 at HIGH
            // priority.
            RequestBuilder requestBuilder = Glide.with(fragment.getContext()).load(MiscUtils.buildUriFromArrayItem(tempArray3, 3, "BhajanCoverImagePath", MiscUtils.newStringBuilder(ApiClient2.host("https://www.media-host.example/"))).replaceAll(" ", "%20")).apply(((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).error(R.drawable.app_icon).centerCrop().format(hightDecodeFormat).priority(priorityNormal));
            requestBuilder.thumbnail(0.1f);
            requestBuilder.into(fragment.albumImage4);
        }
        if (tempArray3.length() > 2) {
            RequestBuilder requestBuilder2 = Glide.with(fragment.getContext()).load(MiscUtils.buildUriFromArrayItem(tempArray3, 2, "BhajanCoverImagePath", MiscUtils.newStringBuilder(ApiClient2.host("https://www.media-host.example/"))).replaceAll(" ", "%20")).apply(((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).error(R.drawable.app_icon).centerCrop().format(hightDecodeFormat).priority(priorityNormal));
            requestBuilder2.thumbnail(0.1f);
            requestBuilder2.into(fragment.albumImage3);
        }
        if (tempArray3.length() > 1) {
            RequestBuilder requestBuilder3 = Glide.with(fragment.getContext()).load(MiscUtils.buildUriFromArrayItem(tempArray3, 1, "BhajanCoverImagePath", MiscUtils.newStringBuilder(ApiClient2.host("https://www.media-host.example/"))).replaceAll(" ", "%20")).apply(((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).error(R.drawable.app_icon).centerCrop().format(hightDecodeFormat).priority(priorityNormal));
            requestBuilder3.thumbnail(0.1f);
            requestBuilder3.into(fragment.albumImage2);
        }
        if (tempArray3.length() > 0) {
            RequestBuilder requestBuilder4 = Glide.with(fragment.getContext()).load(MiscUtils.buildUriFromArrayItem(tempArray3, 0, "BhajanCoverImagePath", MiscUtils.newStringBuilder(ApiClient2.host("https://www.media-host.example/"))).replaceAll(" ", "%20")).apply(((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).error(R.drawable.app_icon).centerCrop().format(hightDecodeFormat).priority(priorityNormal));
            requestBuilder4.thumbnail(0.1f);
            requestBuilder4.into(fragment.albumImage1);
        }
        Log.d("Test", MiscUtils.newStringBuilder("SetView=BhajanArray=").append(fragment.bhajanArray.length()).append("\tUniqueArray=").append(tempArray3.length()).toString());
        JSONObject bhajanObject2 = new JSONObject();
        Log.d("Test", MiscUtils.newStringBuilder("optString=Bhajan=").append(fragment.selectedBhajan.optString("Bhajan").isEmpty()).toString());
        // The "Bhajan" field holds a JSON string of its own; if it is empty or does not parse,
        // bhajanObject2 stays an empty object.
        if (!fragment.selectedBhajan.optString("Bhajan").isEmpty()) {
            Log.d("Test", MiscUtils.newStringBuilder("optString=Bhajan=").append(fragment.selectedBhajan.optString("Bhajan")).toString());
            try {
                bhajanObject2 = new JSONObject(fragment.selectedBhajan.optString("Bhajan"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Uri.parse(MiscUtils.newStringBuilder(ApiClient2.host("https://www.media-host.example/")).append(bhajanObject2.optString("BhajanCoverImagePath")).toString()).buildUpon().build().toString().replaceAll(" ", "%20");
        // albumInfo is only initialised empty in this file, so album becomes "" unless other code
        // fills albumInfo first.
        fragment.album = fragment.albumInfo.optString("Album");
        int downlodaPlay = 0;
        int downlodaCount = 0;
        // Every entry needs numeric Played and Downloads strings, since optString gives "" for a
        // missing key and Integer.parseInt then throws NumberFormatException.
        for (int i = 0; i < fragment.bhajanArray.length(); i++) {
            JSONObject bhajanObject3 = fragment.bhajanArray.optJSONObject(i);
            String played = bhajanObject3.optString("Played");
            String downloads = bhajanObject3.optString("Downloads");
            downlodaPlay += Integer.parseInt(played);
            downlodaCount += Integer.parseInt(downloads);
        }
        String downlodaCountString = "";
        // A zero total leaves its part of the summary empty.
        if (downlodaCount != 0) {
            downlodaCountString = MiscUtils.concatIntString(downlodaCount, "+ Downlaods");
        }
        String downlodaPlayString = "";
        if (downlodaPlay != 0) {
            downlodaPlayString = MiscUtils.concatIntString(downlodaPlay, "+ Played");
        }
        if (downlodaCountString.isEmpty()) {
            downlodaCountString = "";
        }
        // When only one total is nonzero, its part is used alone; when both are nonzero, the
        // played part comes first and the two are joined around " | ".
        if (downlodaPlayString.isEmpty()) {
            downlodaPlayString = downlodaCountString;
        } else if (!downlodaCountString.isEmpty()) {
            downlodaPlayString = MiscUtils.concatThreeStringsPlain(downlodaPlayString, " | ", downlodaCountString);
        }
        // For example, three bhajans with both totals at zero show "3 Bhajans | " with nothing
        // after the separator.
        fragment.summaryText.setText(new StringBuilder().append(fragment.bhajanArray.length()).append(" Bhajans | ").append(downlodaPlayString).toString());
        JSONArray tempbanayArray = new JSONArray();
        fragment.bhajanItems.clear();
        int i = 0;
        // Adds one JcAudio per bhajan, in array order, built from its "Location" path.
        while (i < fragment.bhajanArray.length()) {
            JSONObject object2 = fragment.bhajanArray.optJSONObject(i);
            // Each audio path is built from the media host and the entry's Location, and is paired
            // with the entry's Bhajan field in JcAudio.create.
            String prefix = MiscUtils.buildStringFromJson(object2, "Location", MiscUtils.newStringBuilder(ApiClient2.host("https://www.media-host.example/")));
            fragment.bhajanItems.add(JcAudio.create(object2.optString("Bhajan"), prefix));
            tempbanayArray.put(object2);
            Log.d("Test", "CheckingSong->object->After-" + object2.toString());
            i++;

        }
        // The new array keeps the same objects in the same order, so bhajanItems index i still
        // matches bhajanArray index i.
        fragment.bhajanArray = tempbanayArray;
        // INVISIBLE rather than GONE keeps the button's space in the layout when the playlist is
        // empty.
        if (tempbanayArray.length() > 0) {
            fragment.playButton.setVisibility(View.VISIBLE);
        } else {
            fragment.playButton.setVisibility(View.INVISIBLE);
        }
        JSONArray finalBhajanArray = fragment.bhajanArray;
        // The item listener captures this same array reference, which the fragment field also
        // holds.
        fragment.bhajanAdapter = new DownloadBhajanAlbumAdapter(fragment.getContext(), "1", "1", fragment.bhajanArray, new DownloadsItemListener(fragment, finalBhajanArray));
        fragment.mShimmerViewContainer.setVisibility(View.GONE);
        fragment.shimmerAlbumCard.stopShimmer();
        fragment.shimmerMyPlaylist.stopShimmer();
        fragment.bhajanList.setAdapter(fragment.bhajanAdapter);
        fragment.bhajanList.setChoiceMode(resultSize);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the field defaults stay; a "Bhajan" string that fails to parse is
        // only printed and leaves selectedBhajan as the empty object.
        if (getArguments() != null) {
            String dataString = getArguments().getString("Bhajan");
            try {
                selectedBhajan = new JSONObject(dataString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            albumId = getArguments().getString("AlbumId");
            source = getArguments().getString("from");

            MiscUtils.logAppendString(MiscUtils.newStringBuilder("AlbumId->").append(albumId).append("\tfrom->"), source, "Test");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("Test", "onResume");


    }
}
