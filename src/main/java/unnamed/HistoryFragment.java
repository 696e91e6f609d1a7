/*
 * Shows the listening history that PrefsHelper stores as a JSON array. Each entry becomes a
 * JcAudio in historyItems, the array backs a HistoryListAdapter, and up to four distinct albums
 * supply cover images loaded with Glide. onCreateView applies the saved theme, inflates the layout
 * and calls bindViews, which looks up the views, runs loadHistory and wires the clear button.
 * onResume calls bindViews again, so the views are found again and the history reloaded on every
 * resume. An empty or unparsable history hides the list, covers and clear button and shows the
 * empty message.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.jean.jcplayer.model.JcAudio;
import com.renlenia.ssd.R;
import com.renlenia.ssd.UtilityClass.MyListView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

public class HistoryFragment extends Fragment{

    public TextView clearView;
    public TextView emptyView;
    /**
     * Rebuilt on every loadHistory with one JcAudio per history entry, in the same order as the
     * stored JSON array.
     */
    public ArrayList<JcAudio> historyItems = new ArrayList<>();
    public MyListView songList;
    public String pendingQuery;
    /**
     * The BhajanId of the row last tapped here.
     */
    public String currentSongId;

    /**
     * Replaced with a new adapter on each non-empty load, built from that load's array.
     */
    public HistoryListAdapter historyAdapter;

    /**
     * The four cover slots; albumImageN shows entry N-1 of the cover pick.
     */
    public ImageView albumImage1;
    public ImageView albumImage2;
    public ImageView albumImage3;
    public ImageView albumImage4;
    public LinearLayout imagesLayout;

    /**
     * Set in onCreateView; bindViews looks up every view through it, so bindViews must not run
     * earlier.
     */
    public View rootView;


    /**
     * Reads the stored history, rebuilds historyItems, fills the cover images and switches between
     * the list state and the empty state; the view fields must already be bound.
     */
    public final void loadHistory() {

            historyItems = new ArrayList<>();

            JSONArray jArray = new JSONArray();
            try {
                // If parsing throws, jArray stays the empty array created above, so the
                // empty-history branch runs instead of failing.
                jArray = new JSONArray(PrefsHelper.getHistory(getContext()));


            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            if (jArray.length() > 0) {

                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject c = jArray.optJSONObject(i);

                    String location;

                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(ApiClient2.host("https://www.media-library.example/"));
                    // MiscUtils builds the location from a builder seeded with the host prefix and
                    // from the entry's Location value.
                    location = MiscUtils.buildStringFromJson(c, "Location", stringBuilder);

                    if (!c.optString("Year").isEmpty()) {
                        int year = Integer.parseInt(c.optString("Year"));
                    }

                    // Titled by the Bhajan field and appended in loop order, so index i here
                    // matches entry i of jArray.
                    historyItems.add(JcAudio.create(c.optString("Bhajan"), location));
                }

                // one entry per album
                JSONArray tempArray2 = new JSONArray();
                // Keeps the first entry for each AlbumId, in history order: for AlbumIds A, B, A,
                // C the result is A, B, C. Entries without an AlbumId all read as the empty string
                // and so count as one album.
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject finalObject = jArray.optJSONObject(i);
                    if (tempArray2.length() == 0) {
                        tempArray2.put(finalObject);
                    } else {
                        boolean add = true;
                        for (int j = 0; j < tempArray2.length(); j++) {
                            if (tempArray2.optJSONObject(j).optString("AlbumId").equals(finalObject.optString("AlbumId"))) {
                                add = false;
                            }
                        }
                        if (add) {
                            tempArray2.put(finalObject);
                        }
                    }
                }

                Log.d("Test", "tempArray2=" + tempArray2.length());


                JSONArray tempArray = new JSONArray();
                // pick four random album entries (repeats allowed) for the cover images
                if (tempArray2.length() < 4) {
                    // With fewer than four albums every album is used once, so only that many
                    // cover slots receive a load.
                    tempArray = tempArray2;
                    int maxpics = tempArray.length();
                } else {
                    int secure2 = 0;
                    // Each pass appends one pick, so the loop ends after exactly four picks.
                    do {

                        Random r = new Random();
                        // The bound works out to length, so the index runs from 0 to length - 1;
                        // with five albums, 0 to 4.
                        secure2 = 0 + r.nextInt((tempArray2.length() - 1) - 0 + 1);

                        if (tempArray.length() == 0) {
                            tempArray.put(tempArray2.optJSONObject(secure2));
                        } else {
                            JSONObject obj = tempArray2.optJSONObject(secure2);

                            for (int i = 0; i < tempArray.length(); i++) {
                                Log.d("Test", "i" + i + "\t->loop=" + "random=" + secure2 + "\t" + "myOb=" + (tempArray.optJSONObject(i).toString()));
                            }
                            tempArray.put(obj);
                        }
                        Log.d("Test", "tempArray=length=" + tempArray.toString());

                    } while (tempArray.length() < 4);
                }
                // Shared by all four loads: decode at ARGB_8888 quality and request at high
                // priority.
                Priority priority = Priority.HIGH;
                DecodeFormat decodeFormat = DecodeFormat.PREFER_ARGB_8888;

                // Slots are filled from index 3 down to 0, and each block loads only if the pick
                // has that index; with two albums, only albumImage1 and albumImage2 get new
                // requests.
                if (tempArray.length() > 3) {

                    StringBuilder thirdPicPathStringBuilder = new StringBuilder();
                    thirdPicPathStringBuilder.append(ApiClient2.host("https://www.media-library.example/"));
                    String thirdPicPath = MiscUtils.buildUriFromArrayItem(tempArray,3,"BhajanCoverImagePath",thirdPicPathStringBuilder);


                    // The app icon is the placeholder while loading, and the image is
                    // center-cropped to the view.
                    RequestOptions imageRequestOptions = ((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).
                            placeholder(R.drawable.app_icon).
                            centerCrop().
                            format(decodeFormat).
                            priority(priority);

                    // Only spaces are percent-encoded; any other reserved character in the path
                    // reaches Glide unchanged.
                    String newText = thirdPicPath.replaceAll(" ", "%20");

                    // thumbnail(0.1f) first shows a copy at a tenth of the size while the full
                    // image loads.
                    Glide.with(getContext())
                            .load(newText)
                            .apply(imageRequestOptions).thumbnail(0.1f)
                            .into(albumImage4);

                }
                if (tempArray.length() > 2) {

                    StringBuilder thirdPicPathStringBuilder = new StringBuilder();
                    thirdPicPathStringBuilder.append(ApiClient2.host("https://www.media-library.example/"));
                    String thirdPicPath = MiscUtils.buildUriFromArrayItem(tempArray,2,"BhajanCoverImagePath",thirdPicPathStringBuilder);


                    RequestOptions imageRequestOptions = ((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).
                            placeholder(R.drawable.app_icon).
                            centerCrop().
                            format(decodeFormat).
                            priority(priority);

                    String newText = thirdPicPath.replaceAll(" ", "%20");

                    Glide.with(getContext())
                            .load(newText)
                            .apply(imageRequestOptions).thumbnail(0.1f)
                            .into(albumImage3);

                }
                if (tempArray.length() > 1) {

                    StringBuilder thirdPicPathStringBuilder = new StringBuilder();
                    thirdPicPathStringBuilder.append(ApiClient2.host("https://www.media-library.example/"));
                    String thirdPicPath = MiscUtils.buildUriFromArrayItem(tempArray,1,"BhajanCoverImagePath",thirdPicPathStringBuilder);


                    RequestOptions imageRequestOptions = ((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).
                            placeholder(R.drawable.app_icon).
                            centerCrop().
                            format(decodeFormat).
                            priority(priority);

                    String newText = thirdPicPath.replaceAll(" ", "%20");

                    Glide.with(getContext())
                            .load(newText)
                            .apply(imageRequestOptions).thumbnail(0.1f)
                            .into(albumImage2);

                }
                if (tempArray.length() > 0) {

                    StringBuilder thirdPicPathStringBuilder = new StringBuilder();
                    thirdPicPathStringBuilder.append(ApiClient2.host("https://www.media-library.example/"));
                    String thirdPicPath = MiscUtils.buildUriFromArrayItem(tempArray,0,"BhajanCoverImagePath",thirdPicPathStringBuilder);


                    RequestOptions imageRequestOptions = ((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).
                            placeholder(R.drawable.app_icon).
                            centerCrop().
                            format(decodeFormat).
                            priority(priority);

                    String newText = thirdPicPath.replaceAll(" ", "%20");

                    Glide.with(getContext())
                            .load(newText)
                            .apply(imageRequestOptions).thumbnail(0.1f)
                            .into(albumImage1);

                }

                imagesLayout.setVisibility(View.VISIBLE);
                songList.setVisibility(View.VISIBLE);
                clearView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // The adapter and the row listener get the same jArray instance from this load.
                historyAdapter = new HistoryListAdapter(getContext(),"0","1", jArray, new HistoryItemListener(this, jArray) {

                });
                songList.setAdapter(historyAdapter);

                // In AbsListView terms mode 1 is single choice, so at most one row is checked at a
                // time.
                songList.setChoiceMode(1);

            } else {
                // Empty or unparsable history: only the no-history message is shown.
                imagesLayout.setVisibility(View.GONE);
                songList.setVisibility(View.GONE);
                clearView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);

            }

        }



        /**
         * Applies the theme before inflating so the layout resolves against it, then binds the
         * views and loads the history.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // Only the stored value "1" picks the light theme; every other value picks the dark
            // one.
            if (PrefsHelper.getString(getContext(), "theme").equals("1")) {
                getContext().setTheme(R.style.LightTheme);
            } else {
                getContext().setTheme(R.style.DarkTheme);
            }
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_history, container, false);
            getContext();
            List<JcAudio> items = new LinkedList<>();
            bindViews();
            return rootView;
        }


        /**
         * Looks up the views from rootView, loads the history and sets the clear handler; it runs
         * from both onCreateView and onResume, so each resume finds the views again and reloads
         * the history.
         */
        public final void bindViews() {
            imagesLayout = rootView.findViewById(R.id.llImages);
            songList = rootView.findViewById(R.id.listSong);
            clearView = rootView.findViewById(R.id.tvClear);
            emptyView = rootView.findViewById(R.id.tvNoHistory);

            albumImage1 = rootView.findViewById(R.id.ivAlbumsImage1);
            albumImage2 = rootView.findViewById(R.id.ivAlbumsImage2);
            albumImage3 = rootView.findViewById(R.id.ivAlbumsImage3);
            albumImage4 = rootView.findViewById(R.id.ivAlbumsImage4);


            loadHistory();


            // Replaces any listener set by an earlier bindViews call, so one tap clears only once.
            clearView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Overwrites the stored history with an empty string, then reloads the views
                    // from the cleared value.
                    PrefsHelper.setHistory(getContext(), "");
                    HistoryFragment.refreshHistory(HistoryFragment.this);


                }
            });

        }




    /**
     * The list's listener: HistoryListAdapter plays a tapped row from the owner's history
     * playlist, which is parallel to bhajans.
     */
    public static class HistoryItemListener implements HistoryListAdapter.OnItemActionListener {
        public final HistoryFragment owner;
        public final JSONArray bhajans;

        public HistoryItemListener(HistoryFragment owner, JSONArray bhajans) {
            this.owner = owner;
            this.bhajans = bhajans;
        }
    }

    /**
     * Static entry point that reruns loadHistory on the given fragment; the clear button uses it.
     */
    public static void refreshHistory(HistoryFragment instance) {
        instance.loadHistory();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();


    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * Rebinding on each resume refreshes the list and covers with any history stored while the
     * fragment was not resumed.
     */
    @Override
    public void onResume() {

        super.onResume();
        bindViews();
    }
}
