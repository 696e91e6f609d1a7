/*
 * Drives a search screen that shows recent searches, popular tags and up to four result sections:
 * albums, bhajans, lyrics and artists. onCreateView finds every view, builds the lowercase
 * misspelling table in replaceArray and starts the shimmer placeholders. It then either renders
 * the cached "Search" JSON through showFilteredResults or requests home data, and it always
 * requests home data again to fill the popular tags. A search can start from a recent-search row,
 * the editor action or a tag. performSearch rewrites the query through replaceArray, stores it in
 * the recent-search list, redraws the rows and sends the search call. The setTrending* methods
 * copy the first N items of a section into its adapter, and the album and lyrics versions also
 * mark each item's "isDownload" state from the local databases. Every method that touches a view
 * depends on onCreateView having run first, because that is where the view fields and
 * preferenceHelper are assigned.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;

import com.example.jean.jcplayer.model.JcAudio;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.R;
import com.renlenia.ssd.UtilityClass.MyListView;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchFragment extends Fragment {

    // UI
    public View rootView;
    public AutoCompleteTextView autocompleteTextView;
    public TagContainerLayout tagContainerLayout;
    public EditText etSearch;
    public RecyclerView rvTRAlbum, rvTRLyrics, rvTRArtist;
    /**
     * The bhajan section uses this list view rather than a RecyclerView. Its adapter comes from
     * setTrendingBhajans and its rows are in single-choice mode.
     */
    public MyListView listTRBhajans;
    /**
     * Each "see more" label is shown or hidden by its section's setTrending* method based on the
     * count passed in, and is hidden outright when the section is empty.
     */
    public TextView tvTRLabel, tvClearHistory, tvTRSeeMoreAlbum, tvTRSeeMoreBhajan, tvTRSeeMoreLyrics, tvTRSeeMoresArtist, tvNoInternet;
    public CardView btnSortBy;
    /**
     * The five recent-search rows: row n shows tvSearchn, and tapping it runs
     * performSearchFromRow(n - 1).
     */
    public LinearLayout layoutLinearSearch1, layoutLinearSearch2;
    public LinearLayout layoutLinearSearch3, layoutLinearSearch4, layoutLinearSearch5, layoutSearch, tvRecentSearch;
    public TextView tvSearch1, tvSearch2, tvSearch3, tvSearch4, tvSearch5;
    /**
     * A section's frame and its list are always shown or hidden together, so a section with no
     * data leaves no empty header behind.
     */
    public FrameLayout frameAlbum, frameBhajan, frameLyrics, frameArtist;
    public ScrollView scrollView;
    /**
     * This placeholder is shown with all three shimmers started while results load, and hidden
     * with the shimmers stopped once cached or searched results are drawn.
     */
    public View layoutShimmer;
    public ShimmerFrameLayout shimmerLayout2, shimmerLayout3, shimmerLayout4;

    /**
     * The adapters are rebuilt from scratch on each setTrending* call rather than updated, so each
     * call replaces the whole section.
     */
    public ArtistAdapter artistAdapter;
    public SongListAdapter bhajanListAdapter;
    public LyricsAdapter lyricsAdapter;
    /**
     * Starts as an empty object and is set from the cached "Search" JSON in onCreateView. Its
     * whole string form goes to each "see more" screen, including any "isDownload" marks that
     * setTrendingAlbums and setTrendingLyrics wrote into the item objects it holds.
     */
    public JSONObject searchResult = new JSONObject();
    /**
     * Rebuilt in setTrendingBhajans in the same loop as the bhajan list. Index i here and row i in
     * that list refer to the same item, and the selection handler relies on this when it plays by
     * position.
     */
    public ArrayList<JcAudio> playlistData = new ArrayList<>();
    /**
     * Set from the "BhajanId" of the row picked in the bhajan list.
     */
    public String currentBhajanID;

    /**
     * wrongWord[i] is rewritten to realWord[i], so the two arrays must have the same length. If
     * they differ, the check in onCreateView adds no pairs and searches go out unchanged. Several
     * spellings share one target; for example "Bachha" and "Bacha" both become "Bachcha". Case in
     * these literals does not matter, because both sides are lowercased when the table is built
     * and "SAYI" matches "sayi". The same array also feeds an autocomplete adapter, but that view
     * is hidden.
     */
    public String wrongWord[] = {"Abida", "Aayun", "Amrita", "Bachha", "Bacha", "Chaliyo", "Chaliye", "Dewri", "Devri", "Devari", "Duwa", "Doolha", "Dhula", "Doolhe", "Dhule", "Doolho", "Dhulo",
            "Gurushish", "Hazoor", "Hazoori", "Kanyalal", "Kanwar Ram", "Khota Ram", "Piyara", "Rehdki", "Sahib", "Saheb", "SAYI", "Sarup", "Sataram Chalisa", "Tunje", "Vara",
            "Vare", "Varo", "Varsi", "Vispat"},

            realWord[] = {"Aabida", "Aahyun", "Amrata", "Bachcha", "Bachcha", "Chaliho", "Chaliho", "Dewari", "Dewari",
                    "Dewari", "Dua", "Dulha", "Dulha", "Dulhe", "Dulhe", "Dulho", "Dulho",
                    "Guru Shish", "Hazur","Hazuri","Kanhaiyalal", "Kanwarram", "Khotaram",
                    "Pyara", "Raharki", "Saheb", "Sahib", "Sai", "Saroop", "Satram Chalisa",
                    "Tuhinje", "Wara", "Ware", "Waro", "Warsi", "Wispat"};

    /**
     * Each entry is {"wrong": ..., "real": ...} in lowercase, in the same order as the arrays.
     * performSearch applies the entries in that order, so an entry sees the text as rewritten by
     * the entries before it.
     */
    public JSONArray replaceArray = new JSONArray();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A "theme" value of "1" selects the light theme and any other value, including an empty
        // one, selects the dark theme. The theme is set before inflating so that the inflated
        // views resolve their attributes from it.
        if(PrefsHelper.getString(getContext(), "theme").equals("1")){
            getContext().setTheme(R.style.LightTheme);
        }else {
            getContext().setTheme(R.style.DarkTheme);
        }
        // The root view is inflated without attaching; the fragment manager attaches it to the
        // container.
        rootView = inflater.inflate(R.layout.fragment_search, container, false);
        // preferenceHelper is first assigned here. The connectivity check below, loadHomeData,
        // setTrendingBhajans and showLyricsDetail all use it, so none of them may run before this
        // line.
        preferenceHelper = new PreferenceHelper(getContext());

        // These are static views on HomeActivity, so this fragment assumes that activity is
        // hosting it and has already created its toolbar views.
        HomeActivity.notificationFrame.setVisibility(View.VISIBLE);
        HomeActivity.backButtonFrame.setVisibility(View.GONE);
        HomeActivity.toolbarText.setText("Search");

        // The font is loaded from the assets each time the view is created and applied only to the
        // shared toolbar title.
        Typeface font_josfin_custom = Typeface.createFromAsset(getContext().getAssets(), "josefin.ttf");
        HomeActivity.toolbarText.setTypeface(font_josfin_custom, Typeface.NORMAL);


        MiscUtils.logAppendInt(new StringBuilder().append("language=").append(wrongWord.length).append("\trealWord"), realWord.length, "Test");
        // Pairs are built by index. The lowercase form is stored so that performSearch can match
        // against a lowercased query.
        if (wrongWord.length == realWord.length) {
            for (int i = 0; i < wrongWord.length; i++) {
                JSONObject json = new JSONObject();
                try {
                    json.put("wrong", wrongWord[i].toLowerCase());
                    json.put("real", realWord[i].toLowerCase());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The pair object is added even if a put failed, in which case the object lacks
                // that key and optString returns "" for it.
                replaceArray.put(json);
            }
        }
        MiscUtils.logArrayLength(replaceArray, MiscUtils.newStringBuilder("replaceArray="), "Test");


        // All view lookups happen here. The listeners and setTrending* methods reach the views
        // only through these fields.
        autocompleteTextView = (AutoCompleteTextView) rootView.findViewById(R.id.autoCompleteTextView);
        layoutShimmer = rootView.findViewById(R.id.layoutShimmer);
        shimmerLayout2 = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmerLayout2);
        shimmerLayout3 = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmerLayout3);
        shimmerLayout4 = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmerLayout4);

        // Start shimmer when layout is visible
        layoutShimmer.setVisibility(View.VISIBLE);
        shimmerLayout2.startShimmer();
        shimmerLayout3.startShimmer();
        shimmerLayout4.startShimmer();


        tagContainerLayout = rootView.findViewById(R.id.tagcontainerLayout);
        etSearch = rootView.findViewById(R.id.etSearch);
        rvTRAlbum = rootView.findViewById(R.id.rvTRAlbum);
        listTRBhajans = rootView.findViewById(R.id.listTRBhajana);
        rvTRLyrics = rootView.findViewById(R.id.rvTRLyrics);
        rvTRArtist = rootView.findViewById(R.id.rvTRArtist);

        tvTRLabel = rootView.findViewById(R.id.tvLabel);
        tvRecentSearch = rootView.findViewById(R.id.tvRecentSearch);
        tvClearHistory = rootView.findViewById(R.id.tvClearHistory);
        tvTRSeeMoreAlbum = rootView.findViewById(R.id.tvSeeMoreAlbum);
        tvTRSeeMoreBhajan = rootView.findViewById(R.id.tvSeeMoreBhajan);
        tvTRSeeMoreLyrics = rootView.findViewById(R.id.tvSeeMoreLyrics);
        tvTRSeeMoresArtist = rootView.findViewById(R.id.tvSeeMoreArtist);
        btnSortBy = rootView.findViewById(R.id.btnSortBy);

        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.select_dialog_item, wrongWord);
        // The autocomplete field is hidden, so wrongWord is never offered as suggestions on
        // screen.
        autocompleteTextView.setVisibility(View.GONE);

        // for search
        layoutLinearSearch1 = (LinearLayout) rootView.findViewById(R.id.layoutLinearSearch1);
        layoutLinearSearch2 = (LinearLayout) rootView.findViewById(R.id.layoutLinearSearch2);
        layoutLinearSearch3 = (LinearLayout) rootView.findViewById(R.id.layoutLinearSearch3);
        layoutLinearSearch4 = (LinearLayout) rootView.findViewById(R.id.layoutLinearSearch4);
        layoutLinearSearch5 = (LinearLayout) rootView.findViewById(R.id.layoutLinearSearch5);

        tvSearch1 = (TextView) rootView.findViewById(R.id.tvSearch1);
        tvSearch2 = (TextView) rootView.findViewById(R.id.tvSearch2);
        tvSearch3 = (TextView) rootView.findViewById(R.id.tvSearch3);
        tvSearch4 = (TextView) rootView.findViewById(R.id.tvSearch4);
        tvSearch5 = (TextView) rootView.findViewById(R.id.tvSearch5);


        frameAlbum = rootView.findViewById(R.id.frameAlbum);
        frameBhajan = rootView.findViewById(R.id.frameBhajan);
        frameLyrics = rootView.findViewById(R.id.frameLyrics);
        frameArtist = rootView.findViewById(R.id.frameArtist);

        tvNoInternet = rootView.findViewById(R.id.tvNoInternet);
        layoutSearch = rootView.findViewById(R.id.layoutSearch);
        scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);

        // Without a connection, a NoInternetDialog opens with a listener tied to this fragment,
        // the "no internet" text is shown, and both the results scroll view and the search bar are
        // hidden. The requests below are still enqueued in both cases.
        if (!preferenceHelper.isConnected()) {
            new NoInternetDialog(getContext(), new SearchNoInternetListener(this));
            tvNoInternet.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            layoutSearch.setVisibility(View.GONE);
        } else {
            tvNoInternet.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            layoutSearch.setVisibility(View.VISIBLE);
        }


        // The lyrics list scrolls with a linear layout and a snap helper, so a fling settles with
        // one card aligned instead of stopping between cards.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        LinearSnapHelper itemDecoration = new LinearSnapHelper();
        itemDecoration.attachToRecyclerView(rvTRLyrics);
        rvTRLyrics.setLayoutManager(layoutManager);

        Log.d("Test", new StringBuilder().append("SearchFragment-check-").append(PrefsHelper.getString(getContext(), "Search").isEmpty()).toString());

        // An empty cached "Search" string means there is nothing to draw yet, so home data is
        // requested through HomeApiCallback. On this path the shimmer keeps running;
        // showSearchResults is one of the places that stops it.
        if (PrefsHelper.getString(getContext(), "Search").isEmpty()) {
            ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
            Call<JsonObject> call = apiService.getHomeData(PrefsHelper.getAuthToken(getContext()), "application/json");
            call.enqueue(new HomeApiCallback(this));
        } else {

            try {
                // The cached string is parsed and written straight back in normalized JSON form.
                // If it is not valid JSON, the catch below leaves searchResult as an empty object
                // and the shimmer running.
                String commant = PrefsHelper.getString(getContext(), "Search");
                JSONObject contact = new JSONObject(commant);
                PrefsHelper.putString(getContext(), "Search", contact.toString());
                searchResult = contact;
                // The cached data uses the filtered-result keys ("albums", "bhajans", ...), not
                // the "top_*" keys that showSearchResults reads.
                showFilteredResults(searchResult);
                layoutShimmer.setVisibility(View.GONE);
                shimmerLayout2.stopShimmer();
                shimmerLayout3.stopShimmer();
                shimmerLayout4.stopShimmer();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // This home request runs whichever branch was taken above. Its response only fills the
        // popular tags.
        loadHomeData();
        // Fills the five rows from the stored list and attaches the clear-history handler.
        setRecentSearches();

        // Rows 1 to 5 pass indexes 0 to 4, which performSearchFromRow maps back to tvSearch1 to
        // tvSearch5.
        layoutLinearSearch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearchFromRow(0);
            }
        });

        layoutLinearSearch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearchFromRow(1);
            }
        });

        layoutLinearSearch3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearchFromRow(2);
            }
        });

        layoutLinearSearch4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearchFromRow(3);
            }
        });

        layoutLinearSearch5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearchFromRow(4);
            }
        });

        // Searches started from the keyboard action are handled by
        // SearchFragmentEditorActionListener, which receives this fragment.
        etSearch.setOnEditorActionListener(new SearchFragmentEditorActionListener(this));
        btnSortBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSortOptions();
            }
        });

        tvTRSeeMoreAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAllAlbums();
            }
        });
        tvTRSeeMoreBhajan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new SearchClickListener is built for each click and given this fragment and
                // the clicked view.
                new SearchClickListener(SearchFragment.this).onClick(v);
            }
        });
        tvTRSeeMoreLyrics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAllLyrics();
            }
        });
        tvTRSeeMoresArtist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAllArtists();
            }
        });

        return rootView;
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException. Nothing happens when
     * the window has no focused view, because hideSoftInputFromWindow needs that view's window
     * token.
     */
    public static void hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        Activity activity = (Activity) context;
        if (activity.getWindow() != null && activity.getWindow().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("Test", "SearchFragment-OnResume");
    }

    /**
     * Parses the body by turning the Gson object into text and then into org.json. Only a "Status"
     * of "1" (compared ignoring case) passes Data.popular to setPopularTags; any other status only
     * hides the loader. A response that is not successful is not acted on here.
     */
    public final void loadHomeData() {
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        Call<JsonObject> call = apiService.getHomeData(PrefsHelper.getAuthToken(getContext()), "application/json");

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {

                        // The body's Gson tree is converted through its string form because the
                        // rest of this class works with org.json types.
                        JSONObject result = new JSONObject(response.body().toString());
                        Log.d("Test", new StringBuilder().append("CallHomeAPI----").append(result).toString());
                        String status = result.optString("Status");
                        if (status.equalsIgnoreCase("1")) {
                            JSONObject data = result.optJSONObject("Data");
                            JSONArray sliders = new JSONArray();
                            JSONArray popular = data.optJSONArray("popular");
                            JSONObject highlighted = new JSONObject();
                            JSONObject trending = data.optJSONObject("trending");

                            // The loader is hidden before the tags are built, so a failure in
                            // setPopularTags does not leave it showing.
                            preferenceHelper.hideLoader();
                            setPopularTags(SearchFragment.this, popular);


                        } else {
                            preferenceHelper.hideLoader();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                // On a network failure the loader is hidden and nothing else changes, so the tag
                // area keeps whatever it held.
                MiscUtils.logThrowable(t, MiscUtils.newStringBuilder("Home-="), "Test");
                preferenceHelper.hideLoader();
            }

        });
    }

    // For RecentSearches
    public final void setRecentSearches() {

        // Clearing hides the header, the clear label and all five rows, and stores an empty
        // string. The next performSearch then sees an empty string and starts a fresh one-item
        // list.
        tvClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvRecentSearch.setVisibility(View.GONE);
                tvClearHistory.setVisibility(View.GONE);
                layoutLinearSearch1.setVisibility(View.GONE);
                layoutLinearSearch2.setVisibility(View.GONE);
                layoutLinearSearch3.setVisibility(View.GONE);
                layoutLinearSearch4.setVisibility(View.GONE);
                layoutLinearSearch5.setVisibility(View.GONE);
                PrefsHelper.saveRecentSearches(getContext(), "");
            }
        });

        // The stored value is a JSON array of {"label": ...} objects, newest first as written by
        // performSearch. An empty string skips straight to hiding everything.
        if (PrefsHelper.getRecentSearches(getContext()).length() > 0) {
            try {
                JSONArray jsonArray = new JSONArray(PrefsHelper.getRecentSearches(getContext()));
                Log.d("Test", new StringBuilder().append("SetRecentSearches-array.length-").append(jsonArray.length()).toString());

                int length;
                // The count is capped at 5 only to decide whether the header and clear label show.
                // Which rows appear is chosen below from the real array length.
                if (jsonArray.length() > 5) {
                    length = 5;
                } else {
                    length = jsonArray.length();
                }

                Log.d("Test", new StringBuilder().append("SetRecentSearches-length-").append(length).toString());

                if (length == 0) {
                    tvRecentSearch.setVisibility(View.GONE);
                    tvClearHistory.setVisibility(View.GONE);
                    layoutLinearSearch1.setVisibility(View.GONE);
                    layoutLinearSearch2.setVisibility(View.GONE);
                    layoutLinearSearch3.setVisibility(View.GONE);
                    layoutLinearSearch4.setVisibility(View.GONE);
                    layoutLinearSearch5.setVisibility(View.GONE);
                } else {
                    tvRecentSearch.setVisibility(View.VISIBLE);
                    tvClearHistory.setVisibility(View.VISIBLE);
                }

                // Example: 3 stored labels fill rows 1 to 3, hide row 4 here, and hide row 5 at
                // the end. 7 stored labels fill rows 1 to 5 from the first five entries, and the
                // rest stay stored but unseen.
                if (jsonArray.length() == 0) {
                    layoutLinearSearch1.setVisibility(View.GONE);
                    layoutLinearSearch2.setVisibility(View.GONE);
                    layoutLinearSearch3.setVisibility(View.GONE);
                    layoutLinearSearch4.setVisibility(View.GONE);
                } else if (jsonArray.length() == 1) {
                    // For Row1
                    JSONObject label = jsonArray.optJSONObject(0);
                    tvSearch1.setText(label.optString("label"));

                    layoutLinearSearch1.setVisibility(View.VISIBLE);
                    layoutLinearSearch2.setVisibility(View.GONE);
                    layoutLinearSearch3.setVisibility(View.GONE);
                    layoutLinearSearch4.setVisibility(View.GONE);
                } else if (jsonArray.length() == 2) {
                    // For Row1
                    JSONObject label = jsonArray.optJSONObject(0);
                    tvSearch1.setText(label.optString("label"));

                    // For Row2
                    JSONObject label2 = jsonArray.optJSONObject(1);
                    tvSearch2.setText(label2.optString("label"));

                    layoutLinearSearch1.setVisibility(View.VISIBLE);
                    layoutLinearSearch2.setVisibility(View.VISIBLE);
                    layoutLinearSearch3.setVisibility(View.GONE);
                    layoutLinearSearch4.setVisibility(View.GONE);
                } else if (jsonArray.length() == 3) {
                    // For Row1
                    JSONObject label = jsonArray.optJSONObject(0);
                    tvSearch1.setText(label.optString("label"));

                    // For Row2
                    JSONObject label2 = jsonArray.optJSONObject(1);
                    tvSearch2.setText(label2.optString("label"));

                    // For Row3
                    JSONObject label3 = jsonArray.optJSONObject(2);
                    tvSearch3.setText(label3.optString("label"));

                    layoutLinearSearch1.setVisibility(View.VISIBLE);
                    layoutLinearSearch2.setVisibility(View.VISIBLE);
                    layoutLinearSearch3.setVisibility(View.VISIBLE);
                    layoutLinearSearch4.setVisibility(View.GONE);
                } else if (jsonArray.length() == 4) {
                    // For Row1
                    JSONObject label = jsonArray.optJSONObject(0);
                    tvSearch1.setText(label.optString("label"));

                    // For Row2
                    JSONObject label2 = jsonArray.optJSONObject(1);
                    tvSearch2.setText(label2.optString("label"));

                    // For Row3
                    JSONObject label3 = jsonArray.optJSONObject(2);
                    tvSearch3.setText(label3.optString("label"));

                    // For Row4
                    JSONObject label4 = jsonArray.optJSONObject(3);
                    tvSearch4.setText(label4.optString("label"));

                    layoutLinearSearch1.setVisibility(View.VISIBLE);
                    layoutLinearSearch2.setVisibility(View.VISIBLE);
                    layoutLinearSearch3.setVisibility(View.VISIBLE);
                    layoutLinearSearch4.setVisibility(View.VISIBLE);
                } else if (jsonArray.length() >= 5) {
                    // For Row1
                    JSONObject label = jsonArray.optJSONObject(0);
                    tvSearch1.setText(label.optString("label"));


                    // For Row2
                    JSONObject label2 = jsonArray.optJSONObject(1);
                    tvSearch2.setText(label2.optString("label"));

                    // For Row3
                    JSONObject label3 = jsonArray.optJSONObject(2);
                    tvSearch3.setText(label3.optString("label"));

                    // For Row4
                    JSONObject label4 = jsonArray.optJSONObject(3);
                    tvSearch4.setText(label4.optString("label"));
                    // For Row5
                    JSONObject label5 = jsonArray.optJSONObject(4);
                    tvSearch5.setText(label5.optString("label"));

                    layoutLinearSearch1.setVisibility(View.VISIBLE);
                    layoutLinearSearch2.setVisibility(View.VISIBLE);
                    layoutLinearSearch3.setVisibility(View.VISIBLE);
                    layoutLinearSearch4.setVisibility(View.VISIBLE);
                    layoutLinearSearch5.setVisibility(View.VISIBLE);
                    // Returning here skips the row-5 hide below, which would otherwise undo the
                    // VISIBLE just set.
                    return;
                }
                // Reached only when fewer than five labels are stored, so row 5 never shows a
                // stale label.
                layoutLinearSearch5.setVisibility(View.GONE);

            } catch (JSONException e) {
                Log.d("Test", MiscUtils.newStringBuilder("SetRecentSearches-").append(e.toString()).toString());
                e.printStackTrace();
            }
        } else {
            tvRecentSearch.setVisibility(View.GONE);
            tvClearHistory.setVisibility(View.GONE);
            layoutLinearSearch1.setVisibility(View.GONE);
            layoutLinearSearch2.setVisibility(View.GONE);
            layoutLinearSearch3.setVisibility(View.GONE);
            layoutLinearSearch4.setVisibility(View.GONE);
            layoutLinearSearch5.setVisibility(View.GONE);
        }

    }
    // For Filter Result
    public final void showFilteredResults(JSONObject data) {
        tvTRLabel.setText("Result");

        // Defaults to an empty array so that length() below is safe when the key is absent.
        JSONArray filtered_albums = new JSONArray();
        if (data.has("albums")) {
            filtered_albums = data.optJSONArray("albums");
        }
        JSONArray filtered_bhajana = new JSONArray();
        if (data.has("bhajans")) {
            filtered_bhajana = data.optJSONArray("bhajans");
        }
        JSONArray filtered_lyrics = new JSONArray();
        if (data.has("albumLyrics")) {
            filtered_lyrics = data.optJSONArray("albumLyrics");
        }

        JSONArray filtered_bhajans_lyrics = new JSONArray();
        if (data.has("bhajanLyrics")) {
            filtered_bhajans_lyrics = data.optJSONArray("bhajanLyrics");
        }
        JSONArray filtered_artist = new JSONArray();
        if (data.has("artist")) {
            filtered_artist = data.optJSONArray("artist");
        }

        Log.d("Test", MiscUtils.newStringBuilder("SetTrandingFilter\nalbums->").append(filtered_albums.length())
                .append("\tbhajans->").append(filtered_bhajana.length())
                .append("\talbumLyrics->").append(filtered_lyrics.length())
                .append("\tbhajanLyrics->").append(filtered_bhajans_lyrics.length())
                .append("\tartist->").append(filtered_artist.length()).toString());

        // length holds the bhajan count, length1 the album count and length3 the artist count;
        // lengthL below holds the bhajan-lyrics count.
        int length1 = 0, length = 0, length3 = 0;
        if (filtered_albums.length() > 6) {
            length1 = 6;
        } else {
            length1 = filtered_albums.length();
        }
        if (filtered_bhajana.length() > 5) {
            length = 5;
        } else {
            length = filtered_bhajana.length();
        }

        int lengthL = 0;
        if (filtered_bhajans_lyrics.length() <= 5) {
            lengthL = filtered_bhajans_lyrics.length();
        } else {
            lengthL = 5;
        }

        if (filtered_artist.length() > 6) {
            length3 = 6;
        } else {
            length3 = filtered_artist.length();
        }

        // A capped count is 0 exactly when its source array is empty. This first visibility pass
        // therefore agrees with the per-section blocks below, which set visibility again from the
        // source length.
        rvTRAlbum.setVisibility(length1 == 0 ? View.GONE : View.VISIBLE);
        frameAlbum.setVisibility(length1 == 0 ? View.GONE : View.VISIBLE);
        listTRBhajans.setVisibility(length == 0 ? View.GONE : View.VISIBLE);
        frameBhajan.setVisibility(length == 0 ? View.GONE : View.VISIBLE);
        rvTRLyrics.setVisibility(lengthL == 0 ? View.GONE : View.VISIBLE);
        frameLyrics.setVisibility(lengthL == 0 ? View.GONE : View.VISIBLE);
        rvTRArtist.setVisibility(length3 == 0 ? View.GONE : View.VISIBLE);
        frameArtist.setVisibility(length3 == 0 ? View.GONE : View.VISIBLE);

        Log.d("Test", "SetTrandingFilter\nalbums->" + length1 + "\tbhajans->" + length + "\talbumLyrics->" +
                filtered_lyrics.length() + "\tbhajanLyrics->" + lengthL + "\tartist->" + length3);

        // An empty section hides its "see more" label here, because setTrendingAlbums is not
        // called to decide it.
        if (filtered_albums.length() > 0) {
            setTrendingAlbums(filtered_albums, length1);
            rvTRAlbum.setVisibility(View.VISIBLE);
            frameAlbum.setVisibility(View.VISIBLE);
        } else {
            tvTRSeeMoreAlbum.setVisibility(View.GONE);
            rvTRAlbum.setVisibility(View.GONE);
            frameAlbum.setVisibility(View.GONE);
        }

        if (filtered_bhajana.length() > 0) {
            listTRBhajans.setVisibility(View.VISIBLE);
            frameBhajan.setVisibility(View.VISIBLE);
            setTrendingBhajans(filtered_bhajana, length);
        } else {
            tvTRSeeMoreBhajan.setVisibility(View.GONE);
            listTRBhajans.setVisibility(View.GONE);
            frameBhajan.setVisibility(View.GONE);
        }

        // The lyrics section is drawn from "bhajanLyrics", capped by lengthL.
        if (filtered_bhajans_lyrics.length() > 0) {
            rvTRLyrics.setVisibility(View.VISIBLE);
            frameLyrics.setVisibility(View.VISIBLE);
            setTrendingLyrics(filtered_bhajans_lyrics, lengthL);
        } else {
            tvTRSeeMoreLyrics.setVisibility(View.GONE);
            rvTRLyrics.setVisibility(View.GONE);
            frameLyrics.setVisibility(View.GONE);
        }

        if (filtered_artist.length() > 0) {
            rvTRArtist.setVisibility(View.VISIBLE);
            frameArtist.setVisibility(View.VISIBLE);
            setTrendingArtists(filtered_artist, length3);
        } else {
            tvTRSeeMoresArtist.setVisibility(View.GONE);
            rvTRArtist.setVisibility(View.GONE);
            frameArtist.setVisibility(View.GONE);
        }
    }

    /**
     * Renders a search response keyed "top_albums", "top_bhajans", "top_lyrics" and "top_artist",
     * and finally hides the shimmer. It is static with an explicit fragment so it can be called
     * from a response callback. Albums show 2 cards when there are more than 2, otherwise 1.
     * Bhajans, lyrics and artists always show 1 item. All these counts are below 5, so every "see
     * more" label ends up hidden. Example: 3 top albums give 2 cards and no "see more".
     */
    public static void showSearchResults(SearchFragment fragment, JSONObject data) {
        JSONArray topAlbums = new JSONArray();
        // Each missing key stays an empty array, and its section is hidden below.
        if (data.has("top_albums")) {
            topAlbums = data.optJSONArray("top_albums");
        }
        JSONArray topBhajans = new JSONArray();
        if (data.has("top_bhajans")) {
            topBhajans = data.optJSONArray("top_bhajans");
        }
        JSONArray topLyrics = new JSONArray();
        if (data.has("top_lyrics")) {
            topLyrics = data.optJSONArray("top_lyrics");
        }
        JSONArray topArtist = new JSONArray();
        if (data.has("top_artist")) {
            topArtist = data.optJSONArray("top_artist");
        }

        if (topAlbums.length() > 0) {
            fragment.rvTRAlbum.setVisibility(View.VISIBLE);
            fragment.frameAlbum.setVisibility(View.VISIBLE);
            if (topAlbums.length() > 2) {
                fragment.setTrendingAlbums(topAlbums, 2);
            } else {
                fragment.setTrendingAlbums(topAlbums, 1);
            }
        } else {
            fragment.tvTRSeeMoreAlbum.setVisibility(View.GONE);
            fragment.rvTRAlbum.setVisibility(View.GONE);
            fragment.frameAlbum.setVisibility(View.GONE);
        }

        if (topBhajans.length() > 0) {
            fragment.listTRBhajans.setVisibility(View.VISIBLE);
            fragment.frameBhajan.setVisibility(View.VISIBLE);
            if (topBhajans.length() > 2) {
                fragment.setTrendingBhajans(topBhajans, 1);
            } else {
                fragment.setTrendingBhajans(topBhajans, 1);
            }
        } else {
            fragment.tvTRSeeMoreBhajan.setVisibility(View.GONE);
            fragment.listTRBhajans.setVisibility(View.GONE);
            fragment.frameBhajan.setVisibility(View.GONE);
        }

        if (topLyrics.length() > 0) {
            fragment.rvTRLyrics.setVisibility(View.VISIBLE);
            fragment.frameLyrics.setVisibility(View.VISIBLE);
            fragment.setTrendingLyrics(topLyrics, 1);
        } else {
            fragment.tvTRSeeMoreLyrics.setVisibility(View.GONE);
            fragment.rvTRLyrics.setVisibility(View.GONE);
            fragment.frameLyrics.setVisibility(View.GONE);
        }

        if (topArtist.length() > 0) {
            fragment.rvTRArtist.setVisibility(View.VISIBLE);
            fragment.frameArtist.setVisibility(View.VISIBLE);
            fragment.setTrendingArtists(topArtist, 1);
        } else {
            fragment.tvTRSeeMoresArtist.setVisibility(View.GONE);
            fragment.rvTRArtist.setVisibility(View.GONE);
            fragment.frameArtist.setVisibility(View.GONE);
        }

        // Results are in, stop the loading shimmer
        fragment.layoutShimmer.setVisibility(View.GONE);
        fragment.shimmerLayout2.stopShimmer();
        fragment.shimmerLayout3.stopShimmer();
        fragment.shimmerLayout4.stopShimmer();
    }

    /**
     * Takes the "search_string" of at most the first five popular items as tag texts; 8 items give
     * 5 tags and 3 items give 3. Tag clicks go to PopularTagClickListener for this fragment.
     * Background and border colours are set more than once, and the last calls, using
     * user_msg_bg_color2, are the ones that remain. Tag text is always white on the fixed
     * "#31343B".
     */
    public static void setPopularTags(SearchFragment fragment, JSONArray popular) {
        ArrayList<String> tags = new ArrayList<>();
        int count = 5;
        if (popular.length() <= 5) {
            count = popular.length();
        }
        // Each of the first count entries must be a JSON object; optJSONObject returns null for
        // anything else.
        for (int i = 0; i < count; i++) {
            tags.add(popular.optJSONObject(i).optString("search_string"));
        }
        fragment.tagContainerLayout.setOnTagClickListener(new PopularTagClickListener(fragment));
        fragment.tagContainerLayout.setTagTextColor(Color.parseColor("#ffffff"));
        fragment.tagContainerLayout.setTagBackgroundColor(Color.parseColor("#31343B"));
        Resources resources;
        int colorRes;
        if (PrefsHelper.getString(fragment.getContext(), "theme").equals("1")) {
            fragment.tagContainerLayout.setBackgroundColor(Color.parseColor("#EBECF0"));
            resources = fragment.getContext().getResources();
            colorRes = R.color.white;
        } else {
            resources = fragment.getContext().getResources();
            colorRes = R.color.black;
        }
        fragment.tagContainerLayout.setBackgroundColor(resources.getColor(colorRes));
        fragment.tagContainerLayout.setBorderColor(fragment.getContext().getResources().getColor(colorRes));
        fragment.tagContainerLayout.setBackgroundColor(fragment.getContext().getResources().getColor(R.color.user_msg_bg_color2));
        fragment.tagContainerLayout.setBorderColor(fragment.getContext().getResources().getColor(R.color.user_msg_bg_color2));
        // setTags is called last, after the colours are configured on the container.
        fragment.tagContainerLayout.setTags(tags);
    }

    protected void showSortOptions() {
    }

    /**
     * Uses add rather than replace, so this fragment stays underneath and Back returns to it. The
     * whole searchResult goes along as a string under "FoodData".
     */
    private void showAllAlbums() {
        AllAlbumsFragment fragment = new AllAlbumsFragment();
        Bundle args = new Bundle();
        args.putString("FoodData", searchResult.toString());
        args.putString("from", "search");
        fragment.setArguments(args);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frame1, fragment, AllAlbumsFragment.class.getSimpleName());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void showAllBhajans() {
        BhajanListFragment fragment = new BhajanListFragment();
        Bundle args = new Bundle();
        args.putString("FoodData", searchResult.toString());
        args.putString("from", "search");
        fragment.setArguments(args);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frame1, fragment, BhajanListFragment.class.getSimpleName());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Opens the lyrics list the same way as showAllAlbums: it is added over this fragment with the
     * whole searchResult under "FoodData" and "from" = "search".
     */
    private void showAllLyrics() {
        LyricsSeeMoreFragment fragment = new LyricsSeeMoreFragment();
        Bundle args = new Bundle();
        args.putString("FoodData", searchResult.toString());
        args.putString("from", "search");
        fragment.setArguments(args);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frame1, fragment, LyricsSeeMoreFragment.class.getSimpleName());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Opens the artist list with the same add-and-back-stack transaction and the same arguments as
     * the other "see more" screens.
     */
    private void showAllArtists() {
        ArtistListFragment fragment = new ArtistListFragment();
        Bundle args = new Bundle();
        args.putString("FoodData", searchResult.toString());
        args.putString("from", "search");
        fragment.setArguments(args);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frame1, fragment, ArtistListFragment.class.getSimpleName());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Maps row indexes 0 to 4 to tvSearch1 to tvSearch5 and ignores any other index. The row's
     * text is copied into the search box with the cursor at its end, the keyboard is hidden, and
     * then the same path runs as for a typed search. Row texts are stored lowercase labels, so the
     * box shows the normalized form.
     */
    private void performSearchFromRow(int rowIndex) {
        TextView[] searchTextViews = {tvSearch1, tvSearch2, tvSearch3, tvSearch4, tvSearch5};

        if (rowIndex >= 0 && rowIndex < searchTextViews.length) {
            String searchText = searchTextViews[rowIndex].getText().toString();
            etSearch.setText(searchText);
            etSearch.setSelection(searchText.length());

            // getContext() must be the hosting Activity for the cast inside hideKeyboard.
            hideKeyboard(getContext());
            performSearch(SearchFragment.this, searchText);
        }
    }

    /**
     * Shows the first length artists in a two-column grid, with each card sized to 40% of the
     * screen width (a 1080 px screen gives 432 px). "See more" is shown for any length of 5 or
     * more, whether or not the source holds more. length must not exceed top_artist.length(), or
     * optJSONObject returns null for the extra slots.
     */
    public final void setTrendingArtists(JSONArray top_artist, int length) {
        Log.d("Test", MiscUtils.newStringBuilder("SetTreanding_top_artist=").append(top_artist.length()).append("\tlength-").append(length).toString());

        if (length < 5) {
            tvTRSeeMoresArtist.setVisibility(View.GONE);
        } else {

            if (length == 5) {
                if (top_artist.length() != 5) {
                    tvTRSeeMoresArtist.setVisibility(View.VISIBLE);

                } else {
                    tvTRSeeMoresArtist.setVisibility(View.VISIBLE);
                }
            } else {
                tvTRSeeMoresArtist.setVisibility(View.VISIBLE);
            }
        }

        JSONArray artistList = new JSONArray();
        for (int i = 0; i < length; i++) {
            JSONObject job = top_artist.optJSONObject(i);
            artistList.put(job);
        }

        // The display metrics are read in pixels, so the card width passed to the adapter is in
        // pixels too. getActivity() must be non-null here.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int screenWidthPx = displayMetrics.widthPixels;
        int visibleWidth = (int)(screenWidthPx * 0.40); // ~40% of screen

        artistAdapter = new ArtistAdapter(getContext(), artistList, visibleWidth, new ArtistAdapter.ArtistClickListener() {


        });

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rvTRArtist.setLayoutManager(layoutManager);
        // setHasFixedSize tells the RecyclerView that adapter changes do not resize it, which lets
        // it skip a relayout of its own bounds.
        rvTRArtist.setHasFixedSize(true);
        rvTRArtist.setAdapter(artistAdapter);
    }

    /**
     * Builds the bhajan list from the first length items and, in the same loop, a player queue of
     * JcAudio entries. Each entry is named from "Bhajan" and its URL is built by MiscUtils from
     * "Location" and the host prefix. The list and the queue therefore share order. "See more"
     * follows the same rule as the other sections: visible when length is 5 or more.
     */
    public final void setTrendingBhajans(JSONArray top_bhajans, int length) {

        // A new list is assigned instead of clearing the old one, so any earlier reference to
        // playlistData keeps its previous contents.
        playlistData = new ArrayList<>();
        Log.d("Test", MiscUtils.newStringBuilder("SetTreanding_top_bhajans-Before-arrayAlbums:").append(top_bhajans.length()).append("\tlength=").append(length).toString());

        if (length < 5) {
            tvTRSeeMoreBhajan.setVisibility(View.GONE);
        } else {

            if (length == 5) {
                if (top_bhajans.length() != 5) {
                    tvTRSeeMoreBhajan.setVisibility(View.VISIBLE);

                } else {
                    tvTRSeeMoreBhajan.setVisibility(View.VISIBLE);
                }
            } else {
                tvTRSeeMoreBhajan.setVisibility(View.VISIBLE);
            }
        }

        JSONArray bhajansList = new JSONArray();
        for (int i = 0; i < length; i++) {
            JSONObject bhajanJob = top_bhajans.optJSONObject(i);
            bhajansList.put(bhajanJob);

            // The URL is built per item before the adapter exists, so every row already has a
            // matching queue entry when it is tapped.
            String audioURL = MiscUtils.buildStringFromJson(bhajanJob, "Location", new StringBuilder().append(ApiClient2.host("https://www.media-host.example/")));
            JcAudio audio = JcAudio.create(bhajanJob.optString("Bhajan"), audioURL);
            playlistData.add(audio);
        }

        Log.d("Test", MiscUtils.newStringBuilder("SetTreanding_top_bhajans-After-arrayAlbums:").append(bhajansList.length()).append("\tlength=").append(length).toString());
        // Tapping a row stores the whole visible list and the chosen item in preferences, hands
        // playlistData to HomeActivity, shows the queue, and plays the entry at the tapped
        // position. That position comes from bhajansList, which matches playlistData index by
        // index.
        bhajanListAdapter = new SongListAdapter(getContext(), bhajansList, -1, new SongListAdapter.ItemActionListener() {

            @Override
            public void onItemSelected(JSONObject item, int position) {
                Log.d("Test", new StringBuilder().append("onImageItemClicked-itemCLick-").append(item)
                        .append("\tposition-").append(position).toString());

                currentBhajanID = item.optString("BhajanId");
                PrefsHelper.savePlaylist(getContext(), bhajansList.toString());
                PrefsHelper.saveCurrentBhajan(getContext(), item.toString());
                // These HomeActivity calls are static, so they assume that activity is alive and
                // has built its player.
                HomeActivity.showPauseIcon();
                HomeActivity.setPlaylist(playlistData);
                HomeActivity.showQueue(getContext(), bhajansList);
                // Play selected song
                HomeActivity.jcPlayerView.playAudio(HomeActivity.jcPlayerView.getMyPlaylist().get(position));
            }

            @Override
            public void onMoreClicked(JSONObject item, int position) {
                String bhajanName = item.optString("Bhajan");
                HomeActivity.toggleBottomSheet(getContext(), item.toString());

            }
            @Override
            public void onLoginRequired() {
                new NoInternetDialog(getContext(), new NoInternetDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        NoInternetFragment fb = new NoInternetFragment();
                        // getActivity() must still be non-null when the dialog is cancelled,
                        // because the transaction runs on its fragment manager.
                        FragmentManager fm = SearchFragment.this.getActivity().getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        MiscUtils.putArgumentsInFragment("from", "no internet", fb);
                        MiscUtils.reportFragmentView(ft, R.id.frame1, fb, NoInternetFragment.class);
                    }
                });
            }
        });

        listTRBhajans.setAdapter(bhajanListAdapter);
        // Single-choice mode lets the list keep one row checked as the current selection.
        listTRBhajans.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // The loader is hidden once the bhajan section is built, whichever path called this
        // method.
        preferenceHelper.hideLoader();
    }

    /**
     * Shows the first length1 lyrics items in cards sized to 80% of the screen width (1080 px
     * gives 864 px), with "see more" shown for a length1 of 5 or more. The second loop annotates
     * every item of lyricsData, not only the shown ones. lyricsList holds the same JSONObject
     * instances, since org.json stores what is put, so the marks also reach the adapter's items.
     * When lyricsData came from searchResult, they reach searchResult as well.
     */
    public final void setTrendingLyrics(JSONArray lyricsData, int length1) {
        if (length1 < 5) {
            tvTRSeeMoreLyrics.setVisibility(View.GONE);
        } else {
            if (length1 == 5) {
                if (lyricsData.length() != 5) {
                    tvTRSeeMoreLyrics.setVisibility(View.VISIBLE);

                } else {
                    tvTRSeeMoreLyrics.setVisibility(View.VISIBLE);
                }
            } else {
                tvTRSeeMoreLyrics.setVisibility(View.VISIBLE);
            }
        }
        Log.d("Test", MiscUtils.newStringBuilder("SetTreanding_top_lyrics-Before-top_lyrics:").append(lyricsData.length()).append("\tlength=").append(length1).toString());

        JSONArray lyricsList = new JSONArray();
        for (int i = 0; i < length1; i++) {
            JSONObject job = lyricsData.optJSONObject(i);
            lyricsList.put(job);
        }

        // Each lyrics item is looked up by its "AlbumLyricsId" in the local lyrics database.
        LyricsDatabaseHelper db = new LyricsDatabaseHelper(getContext());

        for (int i = 0; i < lyricsData.length(); i++) {
            JSONObject job = lyricsData.optJSONObject(i);
            ArrayList<LyricsRecord> adr = db.getLyricsByAlbumLyricsId(job.optString("AlbumLyricsId"));

            try {
                // Only items with a stored record get "isDownload" and "filePath", starting at
                // "false" and "". Items without a record get only "from" = "init" and no
                // "isDownload" key at all.
                if (adr.size() != 0) {
                    job.put("isDownload", "false");
                    job.put("filePath", "");
                    // zipPath holds comma-separated file paths, and only the first matching record
                    // is examined.
                    String individulaPath[] = adr.get(0).zipPath.split(",");
                    for (int j = 0; j < individulaPath.length; j++) {
                        String filePath = individulaPath[j];
                        File file = new File(filePath);
                        String audioURL = job.optString("Location");
                        String fileName = job.optString("Location");
                        // The file name is the last path segment of Location, e.g. "x/y/abc.mp3"
                        // gives "abc.mp3". A stored path counts when its last segment equals that
                        // name and the file exists, and the first such path wins.
                        fileName = audioURL.substring(audioURL.lastIndexOf("/") + 1);

                        Log.d("Test", new StringBuilder().append("filePath-").append(filePath.contains(fileName)).toString());
                        // Example: with Location "a/b/song1.mp3" and stored paths
                        // "/x/song2.mp3,/x/song1.mp3", the second path matches by name. If that
                        // file exists, the item becomes "true" with that path.
                        if (filePath.substring(filePath.lastIndexOf("/") + 1).equals(fileName) && file.exists()) {
                            try {
                                job.put("isDownload", "true");
                                job.put("filePath", filePath);
                                break;
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                break;
                            }
                        }
                    }
                }
                // "from" is set on every item, whether or not a download record was found.
                job.put("from", "init");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

        Log.d("Test", MiscUtils.newStringBuilder("SetTreanding_top_lyrics-After-top_lyrics:").append(lyricsList.length()).append("\tlength=").append(length1).toString());
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);


        int screenWidthPx = displayMetrics.widthPixels;
        int visibleWidth = (int)(screenWidthPx * 0.80);

        // A card tap opens the detail through showLyricsDetail. A download tap starts
        // downloadLyrics and passes the card position on so the response can refer back to it.
        lyricsAdapter = new LyricsAdapter(getContext(), lyricsList, visibleWidth, new LyricsAdapter.LyricsItemListener() {
            @Override
            public void onImageItemClicked(JSONObject lyricsJob, int position) {
                Log.d("Test", new StringBuilder().append("LyricsSliderAdapter-onImageItemClicked-").append(lyricsJob).toString());
                showLyricsDetail(SearchFragment.this, lyricsJob);

            }

            @Override
            public void onDownloadItemClicked(JSONObject lyricsJob, int position) {
                Log.d("Test", new StringBuilder().append("LyricsSliderAdapter-onDownloadItemClicked-").append(lyricsJob).toString());
                downloadLyrics(SearchFragment.this, lyricsJob, position);


            }
        });
        rvTRLyrics.setHasFixedSize(true);
        rvTRLyrics.setAdapter(lyricsAdapter);

    }

    /**
     * Shows the first length albums in a two-column grid, with cards sized to 43% of the screen
     * width (1080 px gives 464 px). "See more" is shown when length is 5 or more. Before the
     * adapter is built, each shown album gets "isDownload" from the local album database. These
     * are the same objects as in top_albums, so the mark also stays in the source array.
     */
    public final void setTrendingAlbums(JSONArray top_albums, int length) {
        Log.d("Test", new StringBuilder().append("SetTreanding_top_albums-Before-arrayAlbums:").append(top_albums.length()).append("\tlength=").append(length).toString());
        if (length < 5) {
            tvTRSeeMoreAlbum.setVisibility(View.GONE);
        } else {
            if (length == 5) {
                if (top_albums.length() != 5) {
                    tvTRSeeMoreAlbum.setVisibility(View.VISIBLE);

                } else {
                    tvTRSeeMoreAlbum.setVisibility(View.VISIBLE);
                }
            } else {
                tvTRSeeMoreAlbum.setVisibility(View.VISIBLE);
            }
        }

        JSONArray albumsList = new JSONArray();
        for (int i = 0; i < length; i++) {
            JSONObject albumJob = top_albums.optJSONObject(i);
            albumsList.put(albumJob);

        }

        AlbumDatabase albumDatabase = new AlbumDatabase(getContext());
        for (int i = 0; i < albumsList.length(); i++) {
            JSONObject albumsJob = albumsList.optJSONObject(i);
            // Downloaded albums are looked up by "AlbumId". Only a single matching record is
            // evaluated; zero or several matches give "false".
            ArrayList<DownloadedAlbum> arrayList = albumDatabase.getAlbumsById(albumsJob.optString("AlbumId"));
            int _alArray = 0;
            // An empty or "0" TotalBhajans becomes 0. Any other value goes through
            // Integer.parseInt, which throws an uncaught NumberFormatException on a non-numeric
            // value.
            if (albumsJob.optString("TotalBhajans").equals("0") || albumsJob.optString("TotalBhajans").isEmpty()) {
                _alArray = 0;

            } else {
                _alArray = Integer.parseInt(albumsJob.optString("TotalBhajans"));
            }

            boolean isDownloadStatus = false;

            Log.d("Test", new StringBuilder().append("CheckAlbumIsDownload-arrayList->").append(arrayList.size()).toString());
            if (arrayList.size() == 1) {
                Log.d("Test", new StringBuilder().append("CheckAlbumIsDownload-arrayList->").append("size==1").toString());
                String zippath = arrayList.get(0).zipPath;
                Log.d("Test", new StringBuilder().append("CheckAlbumIsDownload-ZipPath-").append(zippath).toString());

                String individulaPath[] = zippath.split(",");
                MiscUtils.logAppendInt(new StringBuilder().append("CheckAlbumIsDownload-individulaPath-"), individulaPath.length, "Test");

                int totalBhajansCount = 0;
                for (int j = 0; j < individulaPath.length; j++) {
                    String filePath = individulaPath[j];
                    // Paths containing "fail" are neither counted nor checked. Every other path
                    // adds one to the count and sets isDownloadStatus if its file is missing, so
                    // that flag means "some file is missing".
                    if (!filePath.contains("fail")) {
                        totalBhajansCount += 1;
                        File file = new File(filePath);
                        Log.d("Test", new StringBuilder().append("CheckAlbumIsDownload-filePath-").append(filePath).append("\tfile.exists()=").append(file.exists()).toString());

                        if (!file.exists()) {
                            isDownloadStatus = true;
                        }
                    }
                }
                MiscUtils.logAppendInt(new StringBuilder().append("CheckAlbumIsDownload-_alArray.length()->").append(_alArray).append("\tindividulaPath.length-"), individulaPath.length, "Test");
                try {
                    // Example: TotalBhajans "3" with paths "a,b,fail" counts 2, so the album is
                    // "false". Three paths whose files all exist count 3 with none missing, so it
                    // is "true". A zipPath made only of commas splits into no paths and gives
                    // "false".
                    if (individulaPath.length != 0 && _alArray == totalBhajansCount && !isDownloadStatus) {
                        albumsList.optJSONObject(i).put("isDownload", "true");
                    } else {
                        albumsList.optJSONObject(i).put("isDownload", "false");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MiscUtils.logConcatBoolean("isDownloaded-", isDownloadStatus, "Test");
            } else {
                Log.d("Test", new StringBuilder().append("CheckAlbumIsDownload-arrayList->").append("size!=1").toString());
                try {
                    albumsList.optJSONObject(i).put("isDownload", "false");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // The database is closed only after the loop, because every iteration queries it.
        albumDatabase.close();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int screenWidthPx = displayMetrics.widthPixels;
        int visibleWidth = (int)(screenWidthPx * 0.43); // ~43% of screen

        Log.d("Test", new StringBuilder().append("SetTreanding_top_albums-After-arrayAlbums:")
                .append(albumsList.length()).append("\tlength=").append(length).toString());
        AlbumCardsAdapter adapter = new AlbumCardsAdapter(getContext(), albumsList, visibleWidth, new AlbumCardsAdapter.AlbumCardListener() {


        });
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rvTRAlbum.setLayoutManager(layoutManager);
        rvTRAlbum.setAdapter(adapter);
    }
    /**
     * Null until onCreateView assigns it. It supplies the connectivity check and hides the shared
     * loader after home data or a bhajan list arrives.
     */
    public PreferenceHelper preferenceHelper;

    /**
     * Builds the download URL from the item's "Location" and the host prefix, then runs
     * LyricsImageDownloader. The result goes to AlbumDownloadCallback together with this fragment,
     * the item and its card position.
     */
    public static void downloadLyrics(SearchFragment fragment, JSONObject lyricsJob, int position) {
        String strUrl = MiscUtils.buildStringFromJson(lyricsJob, "Location", MiscUtils.newStringBuilder(ApiClient2.host("https://www.media-host.example/")));

        LyricsImageDownloader lyricsImageDownloader = new LyricsImageDownloader(fragment.getContext(), new AlbumDownloadCallback(fragment, lyricsJob, position));
        lyricsImageDownloader.execute(strUrl);
    }

    /**
     * Without a connection this does nothing, with no message and no dialog. Otherwise it posts
     * {"LyricsId": ...} to getSingleLyrics and hands the response, with the original item, to
     * LyricsDetailCallback.
     */
    public static void showLyricsDetail(SearchFragment fragment, JSONObject data) {
        MiscUtils.logJsonObjectToString(data, MiscUtils.newStringBuilder("CallLyricsSLider-"), "Test");
        if (fragment.preferenceHelper.isConnected()) {
            ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
            JsonObject job = new JsonObject();
            job.addProperty("LyricsId", data.optString("LyricsId"));
            Log.d("Test", new StringBuilder().append("getSingleLyricsData->body->").append(job.toString()).toString());

            Call<JsonObject> call = apiService.getSingleLyrics(PrefsHelper.getAuthToken(fragment.getContext()), "application/json", job);
            call.enqueue(new LyricsDetailCallback(fragment, data));
        }
    }

    /**
     * Starts the shimmer, lowercases the query and rewrites it through replaceArray. It then
     * records the rewritten query as a recent search, redraws the rows, and sends that rewritten
     * string as "SearchString". The response goes to SearchResponseCallback.
     */
    public static void performSearch(SearchFragment fragment, String search) {
        fragment.layoutShimmer.setVisibility(View.VISIBLE);
        fragment.shimmerLayout2.startShimmer();
        fragment.shimmerLayout3.startShimmer();
        fragment.shimmerLayout4.startShimmer();
        String tempString = search.toLowerCase();
        // String.replace swaps every occurrence, and each pair sees the output of the pairs before
        // it. Example: "hazoori bhajan" first matches "hazoor" and becomes "hazuri bhajan", after
        // which the later "hazoori" pair no longer matches. Matching is by substring, so a short
        // key can also match inside a longer word.
        for (int i = 0; i < fragment.replaceArray.length(); i++) {
            JSONObject json = fragment.replaceArray.optJSONObject(i);
            String realWord = json.optString("real").toLowerCase().toString();
            String wrongWord = json.optString("wrong").toLowerCase().toString();
            if (tempString.contains(wrongWord)) {
                tempString = tempString.replace(wrongWord, realWord);
            }
        }

        Log.d("Test", new StringBuilder().append("performSearch=search=").append(search).append("\ntempString=").append(tempString).toString());

        String lastSearch = PrefsHelper.getRecentSearches(fragment.getActivity());
        // If the stored list cannot be parsed, storedSearch stays empty and the query becomes its
        // only entry.
        if (!lastSearch.isEmpty()) {
            JSONArray storedSearch = new JSONArray();
            JSONObject search_json = new JSONObject();
            try {
                storedSearch = new JSONArray(lastSearch);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            boolean isSetRecentSearch = true;
            for (int i = 0; i < storedSearch.length(); i++) {
                JSONObject recentSearch = storedSearch.optJSONObject(i);
                String search_string = recentSearch.optString("label");
                // The duplicate check ignores case. A repeated query is not moved to the top: the
                // list and its order stay unchanged.
                if (search_string.toLowerCase().equals(tempString.toLowerCase())) {
                    isSetRecentSearch = false;
                    break;
                }
            }
            // The stored list is never trimmed here. It can grow past five entries, and
            // setRecentSearches shows only the first five.
            if (isSetRecentSearch) {
                try {
                    search_json.put("label", tempString);
                    storedSearch.put(search_json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The new label was appended last; it moves to index 0, which becomes row 1 on
                // screen, and the older labels follow in their stored newest-first order.
                JSONArray reverseArray = new JSONArray();
                reverseArray.put(storedSearch.optJSONObject(storedSearch.length() - 1));
                for (int j = 0; j < storedSearch.length() - 1; j++) {
                    reverseArray.put(storedSearch.optJSONObject(j));
                }
                PrefsHelper.saveRecentSearches(fragment.getContext(), reverseArray.toString());
            }
        } else {
            JSONArray storedSearch = new JSONArray();
            JSONObject search_json = new JSONObject();
            try {
                search_json.put("label", tempString);
                storedSearch.put(search_json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            PrefsHelper.saveRecentSearches(fragment.getContext(), storedSearch.toString());
        }
        // The rows are redrawn before the request is sent, so the new label appears at once even
        // if the search fails.
        fragment.setRecentSearches();
        JsonObject job = new JsonObject();
        // The server receives the rewritten lowercase query, not the text as typed.
        job.addProperty("SearchString", tempString);
        Log.d("Test", new StringBuilder().append("performSearch-").append(job.toString()).toString());

        ApiService service = ApiClient2.getRetrofit().create(ApiService.class);
        Call<JsonObject> SearchCall = service.search(PrefsHelper.getAuthToken(fragment.getContext()), "application/json", job);
        SearchCall.enqueue(new SearchResponseCallback(fragment));
    }

    /**
     * Posts {"LyricsId": ...} from the item to countLyricsDownload and hands the response to
     * DownloadCountCallback with this fragment.
     */
    public static void recordLyricsDownload(SearchFragment mainFragment, JSONObject data) {
        String LyricsID = data.optString("LyricsId");
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        JsonObject job = MiscUtils.newJsonObjectWithProperty("LyricsId", LyricsID);
        Log.d("Test", new StringBuilder().append("CallDownloadLyricsCount->body->").append(job.toString()).toString());

        Call<JsonObject> call = apiService.countLyricsDownload(PrefsHelper.getAuthToken(mainFragment.getContext()), "application/json", job);
        call.enqueue(new DownloadCountCallback(mainFragment));
    }
}
