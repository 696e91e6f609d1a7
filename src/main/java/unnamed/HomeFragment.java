/*
 * Builds and drives the home screen. onCreateView binds the views, starts the loading shimmers,
 * fills a recently played row from the stored history and then calls loadHomeScreen. When no home
 * screen is cached and the device is online, loadHomeScreen only enqueues two network calls whose
 * callbacks receive this fragment. Otherwise it parses the cached JSON into the array fields, then
 * fills the banner pager, the album, lyrics album, genre and favourites rows, an artist row
 * sampled from a second cache, and the satsang card. Taps open detail fragments in frame1, or open
 * a full-screen lyrics dialog built on the nested LyricsAdapter. A handler loop runs from onResume
 * to onPause and moves the banner pager every slideDelay milliseconds, while the page listener
 * keeps the dot row in step.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.example.jean.jcplayer.model.JcAudio;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.Activity.LyricsSliderActivity;
import com.renlenia.ssd.R;
import com.renlenia.ssd.UtilityClass.SquareImageView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import soup.neumorphism.NeumorphButton;
import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Fields are public, and this fragment is handed to the listener and callback objects it creates,
 * such as HomeBannerClickListener and HomeRefreshListener. The JSON array fields start as empty
 * arrays, so a row built before any data arrives has nothing to show.
 */
public class HomeFragment extends Fragment {

    public View rootView, shimmerLayout;
    public PreferenceHelper connectivity;
    public SwipeRefreshLayout swipeRefresh;
    public ShimmerFrameLayout bannerShimmer, albumShimmer, lyricsShimmer, artistShimmer, genreShimmer;
    public TextView satsangHeading;
    public RecyclerView albumsList, lyricsAlbumsList, lyricsList, recentlyPlayedList, artistList, genresList;
    public SquareImageView satsangImage;
    public LinearLayout satsangLayout, historyLayout;
    public FrameLayout playSatsangButton;
    public CardView satsangCard;
    public ViewPager bannerPager;
    public LinearLayout dotsLayout;
    public Handler handler = new Handler();
    public String title;
    public TextView[] dots;
    /**
     * Milliseconds between banner slides; it is also the delay before the first slide after
     * onResume.
     */
    public int slideDelay = 3000;
    public TextView seeMoreAlbums, seeMoreGenres, seeMoreLyricsAlbum, seeMoreLyrics, seeMoreRandom25, seeMoreHistory;
    /**
     * Home-screen data set by loadHomeScreen; each field is replaced only when the cached JSON has
     * its key, so a missing key keeps the earlier value.
     */
    public JSONArray new_releases = new JSONArray(), albums = new JSONArray(), random25 = new JSONArray(), extras = new JSONArray(), lyrics = new JSONArray(), singlelyrics = new JSONArray(), bhajans = new JSONArray(), genres = new JSONArray();
    public JSONObject satsang = new JSONObject();
    /**
     * Banner count after setupBanners; updateDots sizes the dot row by it, and onPageSelected
     * wraps the page index with it.
     */
    public int bannerCount = 0;
    public LyricsAdapter lyricsAdapter;
    public RecentlyPlayedAdapter historyAdapter;
    public LyricsSliderAdapter favouritesAdapter;

    public HomeFragment() {
        new Handler();
        new Timer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public LinkedList<JSONObject> bannerList = new LinkedList<>();
    /**
     * Read on each tick of slideRunnable; when false the pager stays put, but the loop still
     * reschedules itself.
     */
    public boolean autoScroll = true;
    public LinkedList<JSONObject> artists = new LinkedList<>();

    /**
     * Page index used by the next slide: slideRunnable passes it and then increments it, and
     * onPageSelected overwrites it with whichever page became current, by swipe or by slide.
     */
    public int currentBanner = 0;

    /**
     * Self-rescheduling tick: each run posts itself again after slideDelay, so it goes on until
     * onPause removes it from the handler.
     */
    public Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d("Test", "running-" + autoScroll + "\tcurrent_image_main=" + currentBanner);
            if (autoScroll) {
                bannerPager.setCurrentItem(currentBanner++, true);
            }
            handler.postDelayed(this, slideDelay);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Theme choice from the stored "theme" value: "1" selects the light theme and any other
        // value selects the dark one.
        if (PrefsHelper.getString(getContext(), "theme").equals("1")) {
            getContext().setTheme(R.style.LightTheme);
        } else {
            getContext().setTheme(R.style.DarkTheme);
        }
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        connectivity = new PreferenceHelper(getContext());
        // HomeActivity's toolbar parts are static views; this screen sets the title text and font,
        // shows the notification frame and hides the back button.
        HomeActivity.toolbarText.setText("|| Devotion Home ||");
        Typeface myCustomFont = Typeface.createFromAsset(getContext().getAssets(), "kellyslab_regular.otf");
        HomeActivity.toolbarText.setTypeface(myCustomFont, Typeface.BOLD);
        HomeActivity.notificationFrame.setVisibility(View.VISIBLE);
        HomeActivity.backButtonFrame.setVisibility(View.GONE);
        // The activity's offline layout follows connectivity at the moment the view is created;
        // nothing here updates it later.
        if (connectivity.isConnected()) {
            HomeActivity.noInternetLayout.setVisibility(View.GONE);
        } else {
            HomeActivity.noInternetLayout.setVisibility(View.VISIBLE);
        }
        shimmerLayout = rootView.findViewById(R.id.layoutShimmer);
        bannerPager = rootView.findViewById(R.id.view_pagerMain);
        artistList = rootView.findViewById(R.id.rvArtist);
        genresList = rootView.findViewById(R.id.rvGenres);
        dotsLayout = rootView.findViewById(R.id.layoutDotsMain);
        albumsList = rootView.findViewById(R.id.rvAlbmus);
        lyricsAlbumsList = rootView.findViewById(R.id.rvLyricsAlbums);
        lyricsList = rootView.findViewById(R.id.rvLyrics);
        recentlyPlayedList = rootView.findViewById(R.id.rvRecentlyPlayed);
        seeMoreHistory = rootView.findViewById(R.id.tvSeeMoreForHistory);
        seeMoreLyricsAlbum = rootView.findViewById(R.id.tvSeeMoreForLyricsAlbum);
        seeMoreLyrics = rootView.findViewById(R.id.tvSeeMoreForLyrics);
        seeMoreRandom25 = rootView.findViewById(R.id.tvSeeMoreForRandom25);
        seeMoreGenres = rootView.findViewById(R.id.tvSeeMoreGenres);
        seeMoreAlbums = rootView.findViewById(R.id.tvSeeMoreForAlbums);
        satsangHeading = rootView.findViewById(R.id.tvHeadingForSatasang);
        satsangImage = rootView.findViewById(R.id.ivSatasangImage);
        satsangCard = rootView.findViewById(R.id.cardSatsang);
        satsangLayout = rootView.findViewById(R.id.linearSatsang);
        playSatsangButton = rootView.findViewById(R.id.btnPlaySatsang);
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        historyLayout = rootView.findViewById(R.id.llHistory);
        // Both lists are reset each time the view is created; initArtists only appends to artists,
        // so this is where that list is cleared.
        bannerList = new LinkedList<>();
        artists = new LinkedList<>();

        bannerShimmer = rootView.findViewById(R.id.shimmerLayout);
        albumShimmer = rootView.findViewById(R.id.shimmerLayout1);
        lyricsShimmer = rootView.findViewById(R.id.shimmerLayout2);
        artistShimmer = rootView.findViewById(R.id.shimmerLayout3);
        genreShimmer = rootView.findViewById(R.id.shimmerLayout4);
        // Four shimmers start here and showSatsang stops them once the cached rows are drawn;
        // setupBanners stops and hides the banner shimmer separately.
        albumShimmer.startShimmer();
        lyricsShimmer.startShimmer();
        artistShimmer.startShimmer();
        genreShimmer.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);

        // A swipe down on the page is handled by HomeRefreshListener, which receives this
        // fragment.
        swipeRefresh.setOnRefreshListener(new HomeRefreshListener(this));

        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        lyricsList.setLayoutManager(layoutManager);
        JSONArray mAllSongs = new JSONArray();
        // bhajans restarts empty and is refilled from the history below.
        bhajans = new JSONArray();
        ArrayList<JcAudio> tracks = new ArrayList<>();
        // Recently played row: the stored history is a JSON array, and at most its first five
        // entries are used. A history of 8 songs shows 5, and a history of 3 shows 3. bhajans and
        // tracks are filled in the same loop, so index i in the row matches track i handed to
        // BhajanItemClickListener.
        if (!PrefsHelper.getHistory(getContext()).isEmpty()) {
            try {
                String url = PrefsHelper.getHistory(getContext());
                JSONArray jsonArray = new JSONArray(url);
                int count = 5;
                if (jsonArray.length() < 5) {
                    count = jsonArray.length();
                }
                for (int i = 0; i < count; i++) {
                    JSONObject songObject = jsonArray.optJSONObject(i);
                    bhajans.put(songObject);
                    // The playable address is the media host plus the entry's "Location", with
                    // spaces turned into %20; the "Bhajan" field becomes the track title.
                    String filename = ApiClient2.host("https://www.media-host.example/") + songObject.optString("Location");
                    filename = filename.replaceAll(" ", "%20");
                    tracks.add(JcAudio.create(songObject.optString("Bhajan"), filename));
                }
                Log.d("Test", "mAllSongs-bhajans-" + bhajans.length());
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int width = displayMetrics.widthPixels;
                float desiredWidth = width / 3;
                // Falls back to the stored "width" value when the display reports zero pixels.
                if ((width == 0) && (!PrefsHelper.getString(getContext(), "width").isEmpty())) {
                    width = Integer.parseInt(PrefsHelper.getString(getContext(), "width"));
                }
                int sliderWidth = width;
                // A stored "width" value wins over the measured one whenever it is present, so
                // sliderWidth is the stored value if set and the display width otherwise.
                if (!PrefsHelper.getString(getContext(), "width").isEmpty()) {
                    sliderWidth = Integer.parseInt(PrefsHelper.getString(getContext(), "width"));
                }
                /**
                 * Recently played songs list
                 */
                historyLayout.setVisibility(View.VISIBLE);
                historyAdapter = new RecentlyPlayedAdapter(getContext(), bhajans, -1, sliderWidth, new BhajanItemClickListener(this, tracks));
                recentlyPlayedList.setAdapter(historyAdapter);
                // A one-span horizontal grid lays the items out as a single row that scrolls
                // sideways.
                recentlyPlayedList.setLayoutManager(new GridLayoutManager(getActivity(), 1, RecyclerView.HORIZONTAL, false));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            historyLayout.setVisibility(View.GONE);
        }
        // Runs after the history row, so the rest of the page is then filled from the cache or
        // requested from the network.
        loadHomeScreen();

        seeMoreHistory.setOnClickListener(new SeeMoreHistoryListener(this));


        seeMoreAlbums.setOnClickListener(new SeeMoreAlbumsListener(this));


        seeMoreLyricsAlbum.setOnClickListener(new SeeMoreLyricsAlbumListener(this));


        seeMoreLyrics.setOnClickListener(new SeeMoreLyricsListener(this));


        seeMoreGenres.setOnClickListener(new ArtistsNavigationClickListener(this));


        seeMoreRandom25.setOnClickListener(new SeeMoreRandomListener(this));

        return rootView;
    }

    public final void setupBanners(JSONArray array) {
        // The list is replaced on each call, so banners from an earlier load are not kept; the
        // single outer pass copies each array element once, in order, so three entries give three
        // banners.
        bannerList = new LinkedList<>();
        // This first call still uses the previous bannerCount; the call after the copy draws the
        // dot row for the new count.
        updateDots(0);
        for (int j = 0; j < 1; j++) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject imgjson = array.optJSONObject(i);
                bannerList.add(imgjson);
            }
        }
        bannerCount = bannerList.size();
        updateDots(0);
        try {
            Log.d("Test", "setBannersMain_imagesarray" + bannerList.size());
            // Taps on a banner go to HomeBannerClickListener, which opens that banner's album.
            BannerSliderAdapter adapter = new BannerSliderAdapter(bannerList, getContext(), 0, bannerPager, new HomeBannerClickListener(this));
            bannerPager.setAdapter(adapter);
            // This listener's onPageSelected keeps currentBanner and the dots in step with the
            // visible page.
            bannerPager.addOnPageChangeListener(viewPagerPageChangeListener);
            int count = bannerList.size();
            List<ViewPager2.PageTransformer> pageTransformers = new ArrayList<>();
            pageTransformers.add(new MarginPageTransformer(40));
            pageTransformers.add(new ViewPager2.PageTransformer() {
                @Override
                public void transformPage(@NonNull View view, float position) {
                    float r = 1 - Math.abs(position);
                    view.setScaleY(0.85f + r * 0.15f);
                }
            });
            float density = getResources().getDisplayMetrics().density;

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Touch filter on the pager: the press position is remembered, and on release a horizontal
        // move under 5 pixels consumes the event, while any longer move falls through to the
        // pager. For example, a press at x=100 and a release at x=103 give 3, which is consumed; a
        // release at x=160 gives 60, which is passed on.
        bannerPager.setOnTouchListener(new View.OnTouchListener() {
            private float startX = 0;
            private float endX = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        endX = event.getX();
                        float difference = Math.abs(startX - endX);
                        // Treat a horizontal move of less than 5 pixels as a click
                        if ((difference < 5)) {
                            return true;
                        }
                        // The stored positions are reset only after a move of 5 pixels or more;
                        // after a consumed release they stay until the next press overwrites
                        // startX.
                        startX = 0;
                        endX = 0;
                        break;
                }
                return false;
            }
        });
        // Runs even if building the adapter threw, because the exception is caught above, so the
        // banner placeholder is always hidden by the end of this call.
        bannerShimmer.stopShimmer();
        bannerShimmer.setVisibility(View.GONE);
    }

    /**
     * Fills the albums row from the albums field, with cards sized by the stored "width" value
     * when present and the display width otherwise; the card listener is an anonymous
     * AlbumCardListener with no methods of its own.
     */
    public final void initAlbums() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        float desiredWidth = width / 3;
        if ((width == 0) && (!PrefsHelper.getString(getContext(), "width").isEmpty())) {
            width = Integer.parseInt(PrefsHelper.getString(getContext(), "width"));
        }
        int sliderWidth = width;
        if (!PrefsHelper.getString(getContext(), "width").isEmpty()) {
            sliderWidth = Integer.parseInt(PrefsHelper.getString(getContext(), "width"));
        }
        Log.d("Test", "initAlbmus-albums-" + albums.length());
        AlbumCardsAdapter adapter = new AlbumCardsAdapter(getContext(), albums, sliderWidth, new AlbumCardsAdapter.AlbumCardListener() {
        });
        albumsList.setHasFixedSize(true);
        albumsList.setAdapter(adapter);
        albumsList.setLayoutManager(new GridLayoutManager(getActivity(), 1, RecyclerView.HORIZONTAL, false));
    }

    /**
     * Unlike the other rows, the card width here is the raw display width, with no stored
     * override; the adapter's listener is an anonymous LyricsFragmentOwner, so click handling can
     * reach this fragment.
     */
    public final void initLyricsAlbums() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        LyricsAlbumCardsAdapter adapter = new LyricsAlbumCardsAdapter(getContext(), lyrics, width, new LyricsFragmentOwner(this) {
        });
        lyricsAlbumsList.setLayoutManager(new GridLayoutManager(getActivity(), 1, RecyclerView.HORIZONTAL, false));
        lyricsAlbumsList.setHasFixedSize(true);
        lyricsAlbumsList.setAdapter(adapter);
    }

    /**
     * Fills the artist row from the given array; its entries are also appended to the artists
     * field, but the adapter itself gets the array.
     */
    public final void initArtists(JSONArray array) {
        updateDots(0);
        for (int i = 0; i < array.length(); i++) {
            JSONObject imgjson = array.optJSONObject(i);
            artists.add(imgjson);
        }
        artists.size();
        try {
            Log.d("Test", "initArtist:" + artists.size());
            Log.d("Test", "initArtist:" + array.length());
            Log.d("Test", "initArtist:" + array.toString());
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            float desiredWidth = width / 3;
            if ((width == 0) && (!PrefsHelper.getString(getContext(), "width").isEmpty())) {
                width = Integer.parseInt(PrefsHelper.getString(getContext(), "width"));
            }
            int sliderWidth = width;
            if (!PrefsHelper.getString(getContext(), "width").isEmpty()) {
                sliderWidth = Integer.parseInt(PrefsHelper.getString(getContext(), "width"));
            }
            // Artist cards take 40% of the chosen width, so 1080 pixels gives 432.
            sliderWidth = (int) (sliderWidth * 0.4);
            // With an empty array no adapter is set, so the row keeps whatever adapter it had
            // before, or none.
            if (array.length() > 0) {
                ArtistAdapter.ArtistClickListener listener = new ArtistAdapter.ArtistClickListener() {
                };
                ArtistAdapter adapter = new ArtistAdapter(getContext(), array, sliderWidth, listener);
                artistList.setLayoutManager(new GridLayoutManager(getContext(), 1));

                // This replaces the layout manager set just above, leaving a single horizontal
                // row.
                artistList.setLayoutManager(new GridLayoutManager(getActivity(), 1, RecyclerView.HORIZONTAL, false));
                new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                artistList.setHasFixedSize(true);
                artistList.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the genres row from the genres field, with cards sized the same way as the albums row.
     */
    public final void initGenres() {
        Log.d("Test", "initGenres");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        float desiredWidth = width / 3;
        if ((width == 0) && (!PrefsHelper.getString(getContext(), "width").isEmpty())) {
            width = Integer.parseInt(PrefsHelper.getString(getContext(), "width"));
        }
        int sliderWidth = width;
        if (!PrefsHelper.getString(getContext(), "width").isEmpty()) {
            sliderWidth = Integer.parseInt(PrefsHelper.getString(getContext(), "width"));
        }
        // A horizontal grid with span 2 gives two rows that scroll sideways together.
        genresList.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.HORIZONTAL, false));
        GenresAdapter adapter = new GenresAdapter(getContext(), genres, sliderWidth, new GenresAdapter.GenreListener() {
            @Override
            public void onItemClick(JSONObject object, int position) {
                MiscUtils.logJsonObjectToString(object, new StringBuilder("GenresAdapter-"), "Test");
                // Offline taps open the no-internet dialog through showLogin instead of
                // navigating.
                if (connectivity.isConnected()) {
                    /**
                     * Navigate to albumsList of selected Genre
                     */
                    Fragment fg = new GenresDescriptionFragment();
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    Bundle args = new Bundle();
                    // The genre object is passed whole, serialized to a JSON string under
                    // "GenresObject".
                    args.putString("GenresObject", object.toString());
                    fg.setArguments(args);
                    // Replacing frame1 and adding the change to the back stack lets Back return to
                    // the home screen.
                    fragmentTransaction.replace(R.id.frame1, fg);
                    fragmentTransaction.addToBackStack(GenresDescriptionFragment.class.getSimpleName());
                    fragmentTransaction.commit();
                } else {
                    showLogin(HomeFragment.this);
                }
            }
        });
        genresList.setHasFixedSize(true);
        genresList.setAdapter(adapter);
    }

    /**
     * Fills the vertical lyrics list with the singlelyrics entries, in cards 70% of the display
     * width, for example 756 pixels on a 1080-pixel screen.
     */
    public final void initFavourites() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        favouritesAdapter = new LyricsSliderAdapter(getContext(), "favourites", singlelyrics, (int) (width * 0.7), new BottomNavBarItemClickHandler() {
            @Override
            public void onImageItemClicked(JSONObject object, int position) {
                Log.d("Test", "FavouritesFragment:LyricsSliderAdapter-onImageItemClicked-" + object.toString());
                Intent intent = new Intent(getContext(), LyricsSliderActivity.class);


                try {
                    // Copies "LyricsLiked" into "liked", the key LyricsAdapter reads to show a
                    // filled heart when its value is "1".
                    object.put("liked", object.optString("LyricsLiked"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                intent.putExtra("position", position);

                // The dialog gets a one-element array that holds only the tapped item.
                JSONArray array = new JSONArray();
                array.put(object);

                intent.putExtra("data", array.toString());
                showLyrics(HomeFragment.this, object, array, position);
            }
        });
        lyricsList.setAdapter(favouritesAdapter);
    }

    /**
     * Called last on the cached path: it ends the loading placeholders, then fills the satsang
     * card with the "Album" title and the "AlbumCoverImagePath" cover from the satsang object.
     */
    public final void showSatsang() {
        albumShimmer.stopShimmer();
        lyricsShimmer.stopShimmer();
        artistShimmer.stopShimmer();
        genreShimmer.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        String title = satsang.optString("Album");
        String url = satsang.optString("AlbumCoverImagePath");
        satsangHeading.setText(title);
        // The cover address is the media host plus the stored path, with spaces turned into %20
        // before Glide loads it.
        Uri thumb1Uri = Uri.parse(ApiClient2.host("https://www.media-host.example/") + url);
        thumb1Uri = thumb1Uri.buildUpon().build();
        String thumb1URL = thumb1Uri.toString();
        thumb1URL = thumb1URL.replaceAll(" ", "%20");
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(getContext())
                .load(thumb1URL);
        drawableRequestBuilder.thumbnail(0.5f);
        // If the cover fails to load, app_icon is shown in its place.
        drawableRequestBuilder.apply(((RequestOptions) MiscUtils.createOptionsWithSize(R.drawable.app_icon)).error(R.drawable.app_icon))
                .into(satsangImage);

        // The card, the image and the text layout all open the album with "from" set to "card";
        // only the play button passes "play".
        satsangCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlbum(HomeFragment.this, "card");
            }
        });
        satsangImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlbum(HomeFragment.this, "card");
            }
        });
        satsangLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlbum(HomeFragment.this, "card");
            }
        });
        playSatsangButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlbum(HomeFragment.this, "play");
            }
        });
    }

    /**
     * Fills every home row, either by requesting data or by reading the cached JSON.
     */
    public final void loadHomeScreen() {
        // The network is used only when no home screen is cached and the device is online; in
        // every other case, offline or cached, the cached JSON is read.
        if (PrefsHelper.getString(getContext(), "HomeScreen").isEmpty() && connectivity.isConnected()) {
            // Both requests run asynchronously, and their callbacks receive this fragment; nothing
            // else runs on this path.
            ApiClient2.getRetrofit().create(ApiService.class).getHomeScreen(PrefsHelper.getAuthToken(getContext()), "application/json").enqueue(new HomeScreenErrorCallback(this));
            ApiClient2.getRetrofit().create(ApiService.class).getRandomSongs(PrefsHelper.getAuthToken(getContext()), "application/json").enqueue(new RandomSongsCallback(this));
        } else {
            JSONObject joData = new JSONObject();
            try {
                // If the cached text is not valid JSON, the exception is caught and joData stays
                // an empty object, so every has check below is false and the fields keep their
                // earlier values.
                joData = new JSONObject(PrefsHelper.getString(getContext(), "HomeScreen"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (joData.has("new_releases")) {
                JSONArray array = joData.optJSONArray("new_releases");

                new_releases = array;
            }
            if (joData.has("albums")) {
                JSONArray array = joData.optJSONArray("albums");

                albums = array;
            }
            if (joData.has("satsang")) {
                JSONObject array = joData.optJSONObject("satsang");

                satsang = array;
            }
            if (joData.has("lyrics")) {
                JSONArray array = joData.optJSONArray("lyrics");

                lyrics = array;
            }
            if (joData.has("singlelyrics")) {
                JSONArray array = joData.optJSONArray("singlelyrics");

                singlelyrics = array;
            }
            if (joData.has("bhajans")) {
                JSONArray array = joData.optJSONArray("bhajans");

                bhajans = array;
            }
            if (joData.has("genres")) {
                JSONArray array = joData.optJSONArray("genres");

                genres = array;
            }
            // Banners are built first, from new_releases.
            setupBanners(new_releases);

            // Artist row: up to five distinct entries are drawn at random from the stored
            // "HomeScreen25" array, and any index already used is drawn again. With 3 stored
            // entries, num is 3 and indices 0 to 2 all come out in random order; with none, num is
            // 0 and initArtists gets an empty array.
            if (!PrefsHelper.getString(getContext(), "HomeScreen25").isEmpty()) {
                try {
                    random25 = new JSONArray(PrefsHelper.getString(getContext(), "HomeScreen25"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JSONArray array = new JSONArray();
                Random rand = new Random();
                ArrayList<Integer> used = new ArrayList<Integer>();
                int num = 5;
                int max = random25.length();
                // Capping num at max ensures the do-while always finds an unused index and ends.
                num = Math.min(num, max);
                for (int i = 0; i < num; i++) {
                    int nextRand;
                    do {
                        nextRand = rand.nextInt(max);
                    } while (used.contains(nextRand));
                    used.add(nextRand);
                    array.put(random25.optJSONObject(nextRand));
                }
                initArtists(array);
            }
            // These rows read the fields set above; showSatsang runs after them and stops the
            // loading shimmers.
            initAlbums();
            initLyricsAlbums();
            initGenres();
            /**
             * Init favourites slider
             */
            initFavourites();
            showSatsang();
            // The loader is hidden once the cached screen is drawn.
            connectivity.hideLoader();
        }
    }

    /**
     * Shows the no-internet dialog with a LoginCallback bound to the given fragment; taps that
     * need a connection use it when offline.
     */
    public static void showLogin(HomeFragment fragment) {
        new NoInternetDialog(fragment.getContext(), new LoginCallback(fragment));
    }

    /**
     * The lyrics albums row's listener: LyricsClickListener reads the home fragment from it.
     */
    public static class LyricsFragmentOwner implements LyricsAlbumCardsAdapter.AdapterListener {
        public final HomeFragment fragment;

        public LyricsFragmentOwner(HomeFragment fragment) {
            this.fragment = fragment;
        }
    }

    public ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @SuppressLint("RestrictedApi")
        @Override
        public void onPageSelected(int position) {
            // Stores the page now shown, so the next slide counts from it.
            currentBanner = position;
            Log.d("Test", "viewPagerPageChangeListenerMain=" + "position=" + position);
            // The modulo keeps the dot index within the bannerCount dots; page 5 with 4 banners
            // highlights dot 1.
            updateDots(position % bannerCount);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Pages of the full-screen lyrics dialog, one for each entry of items. There is no
     * constructor: showLyricsDialog sets activity, titleView, context and items before attaching
     * it, and binding uses all four.
     */
    public static class LyricsAdapter extends RecyclerView.Adapter {
        public JSONArray items;
        public Activity activity;
        public Context context;
        public TextView titleView;
        public PreferenceHelper connectivity;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A new PreferenceHelper is made for each created holder and stored in the adapter's
            // connectivity field.
            connectivity = new PreferenceHelper(activity);
            View view = MiscUtils.inflateView(parent, R.layout.row_fullscreen_image_live, parent, false);

            return new LyricsViewHolder(view);
        }

        /**
         * Holder for one page: an image view for pictures, a WebView for PDFs, and download,
         * downloaded and like buttons; its shimmer is hidden as soon as it is created.
         */
        public class LyricsViewHolder extends RecyclerView.ViewHolder {
            public GestureImageView image;
            public ImageView downloadButton, downloadedButton, likeButton;
            public ShimmerFrameLayout shimmer;
            public WebView pdfView;

            public LyricsViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.imgDisplay);

                downloadButton = itemView.findViewById(R.id.imageview_download);
                downloadedButton = itemView.findViewById(R.id.imageview_downloaded1);
                likeButton = itemView.findViewById(R.id.imageview_like);
                pdfView = itemView.findViewById(R.id.tvPDF);
                shimmer = itemView.findViewById(R.id.shimmerLayout1);
                shimmer.setVisibility(View.GONE);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LyricsViewHolder imgHolder = (LyricsViewHolder) holder;
            JSONObject object = items.optJSONObject(position);
            MiscUtils.logJsonObjectToString(object, new StringBuilder("object-"), "Test");
            // The shared toolbar title is set on every bind, so it shows the "Lyrics" text of the
            // item bound most recently.
            titleView.setText(object.optString("Lyrics"));
            String url = MiscUtils.buildStringFromJson(object, "Location", new StringBuilder(ApiClient2.host("https://www.media-host.example/")));

            // An address counts as a PDF when it ends in lowercase "pdf" or contains "PDF"
            // anywhere: "a.pdf" and "A.PDF" go to the WebView, while "a.Pdf" goes to Glide.
            if (url.endsWith("pdf") || url.contains("PDF")) {

                imgHolder.pdfView.setVisibility(View.VISIBLE);
                imgHolder.image.setVisibility(View.GONE);
                imgHolder.pdfView.setWebViewClient(new PdfWebViewClient(this));
                // Spaces become %20 on this branch only; the image branch hands the unescaped URL
                // to Glide. The whole address is then encoded as the viewer's url parameter.
                url = url.replaceAll(" ", "%20");

                // The PDF is shown by the Google Drive viewer page loaded in the WebView, with
                // PdfWebViewClient as the client.
                imgHolder.pdfView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(url));
            } else {
                imgHolder.pdfView.setVisibility(View.GONE);
                imgHolder.image.setVisibility(View.VISIBLE);
                // While the image loads, an orange spinner is the placeholder; app_icon replaces
                // it on failure, and Glide's memory cache is not used for this image.
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(activity);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setColorFilter(ContextCompat.getColor(activity, R.color.orange), PorterDuff.Mode.SRC_IN);
                circularProgressDrawable.setCenterRadius(30f);
                circularProgressDrawable.start();
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(circularProgressDrawable);
                requestOptions.error(R.drawable.app_icon);
                requestOptions.skipMemoryCache(true);
                requestOptions.dontAnimate();
                Glide.with(activity)
                        .load(url)
                        .apply(requestOptions)
                        .into(imgHolder.image);
            }
            // An item whose "isDownload" is "true", in any letter case, shows the downloaded icon
            // in place of the download icon; the first check also logs the value.
            if (MiscUtils.logAndCompareIgnoreCase(object, "isDownload", new StringBuilder("isDownload-"), "Test", "isDownload", "true") &&
                    object.optString("from").equalsIgnoreCase("notify")) {
                imgHolder.downloadedButton.setVisibility(View.VISIBLE);
                imgHolder.downloadButton.setVisibility(View.GONE);
            }
            if (object.optString("isDownload").equalsIgnoreCase("true")) {
                imgHolder.downloadedButton.setVisibility(View.VISIBLE);
                imgHolder.downloadButton.setVisibility(View.GONE);
            }
            // A one-element array lets HomeLyricsLikeCallback change the state set up by this bind.
            final boolean[] liked = {false};
            // The heart is filled only when "liked" is "1"; any other value, a missing key
            // included, shows the empty heart.
            if (object.optString("liked").equalsIgnoreCase("1")) {
                liked[0] = true;
                imgHolder.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg_red));
            } else {
                imgHolder.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg));
            }

            if (liked[0]) {
                imgHolder.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg_red));
            } else {
                imgHolder.likeButton.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_svg));
            }

            // The click listener gets the item, the shared liked flag, the holder and the
            // position, so it can act on this page's state.
            imgHolder.likeButton.setOnClickListener(new HomeLyricsLikeClickListener(this, object, liked, imgHolder, position));
        }

        @Override
        public int getItemViewType(int position) {
            // A single view type, so every page uses the same layout.
            return 0;
        }

        @Override
        public int getItemCount() {
            // items must be set before the adapter is attached, since the count comes straight
            // from it.
            return items.length();
        }
    }

    /**
     * Shows arrayImages as horizontal pages in a full-screen dialog, opened at position.
     */
    public final void showLyricsDialog(JSONArray arrayImages, int position) {
        final Dialog dialog = new Dialog(getContext(),
                android.R.style.Theme_Black_NoTitleBar);
        WindowManager.LayoutParams lp = MiscUtils.configureDialog(dialog, R.layout.dialog_invidual_lyrics, true);
        MiscUtils.copyDialogWindowAttributes(dialog, lp);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        /**
         * Setting Content
         */
        JSONArray array = new JSONArray();
        final JSONObject objectLyrics = new JSONObject();
        final Toolbar toolbar = dialog.findViewById(R.id.toolbar);
        final TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_Text);
        toolbarTitle.setText("Lyrics");
        final CardView backButton = toolbar.findViewById(R.id.flat_image_view_back_button);
        final NeumorphButton moreButton = toolbar.findViewById(R.id.flat_image_view2);
        // The back button in the dialog's toolbar goes to DismissDialogClickListener, which gets
        // this dialog.
        backButton.setOnClickListener(new DismissDialogClickListener(this, dialog));
        RecyclerView list = dialog.findViewById(R.id.rvList);
        String type = objectLyrics.optString("Album");

        // Snapping makes the horizontal list stop on one whole page after each swipe.
        new PagerSnapHelper().attachToRecyclerView(list);

        Log.d("Test", "arrayImages-" + arrayImages.length() + "\tposition-" + position);

        Log.d("Test", "arrayImages-" + arrayImages.toString());
        try {
            Log.d("Test", "objectLyrics-" + new JSONObject("").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The adapter is kept in lyricsAdapter, and its fields are set before setAdapter, since it
        // has no constructor that takes these values.
        lyricsAdapter = new LyricsAdapter();
        lyricsAdapter.activity = getActivity();
        lyricsAdapter.titleView = toolbarTitle;
        lyricsAdapter.context = getContext();
        lyricsAdapter.items = arrayImages;

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        list.setLayoutManager(layoutManager2);
        list.setHasFixedSize(true);
        list.setAdapter(lyricsAdapter);
        // Opens on the tapped item rather than on the first one.
        list.scrollToPosition(position);
        dialog.show();
    }

    /**
     * Static entry for listeners; it passes only the array and the position on to
     * showLyricsDialog.
     */
    public static void showLyrics(HomeFragment fragment, JSONObject object, JSONArray arrayImages, int position) {
        fragment.showLyricsDialog(arrayImages, position);
    }

    /**
     * Opens the satsang album in frame1 with its "AlbumId", passing the caller's type as "from"
     * ("card" or "play" from showSatsang), and adds the change to the back stack; offline it shows
     * the no-internet dialog, as showLogin does.
     */
    public static void openAlbum(HomeFragment fragment, String type) {
        if (fragment.connectivity.isConnected()) {
            Fragment fg = new AlbumDescriptionFragment();
            FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            Bundle args = new Bundle();
            args.putString("AlbumId", fragment.satsang.optString("AlbumId"));
            args.putString("from", type);
            fg.setArguments(args);
            fragmentTransaction.replace(R.id.frame1, fg);
            fragmentTransaction.addToBackStack(AlbumDescriptionFragment.class.getSimpleName());
            fragmentTransaction.commit();
        } else {
            new NoInternetDialog(fragment.getContext(), new LoginCallback(fragment));
        }
    }

    /**
     * Static wrapper that runs loadHomeScreen again on the given fragment.
     */
    public static void loadHome(HomeFragment fragment) {
        fragment.loadHomeScreen();
    }

    /**
     * Rebuilds the dot row on each call: bannerCount bullets in the plain dot colour, then the one
     * at position in the indicator colour. With 4 banners and position 2, four bullets are drawn
     * and the third is highlighted; position must be below bannerCount whenever any dots exist.
     */
    public final void updateDots(int position) {
        dots = new TextView[bannerCount];
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            // Without a context, no dots are created or coloured, though the array keeps its size.
            if (getContext() != null) {
                dots[i] = new TextView(getContext());
                dots[i].setText(Html.fromHtml("&#8226;"));
                dots[i].setTextSize(30);
                dots[i].setTextColor(getResources().getColor(R.color.dot_dark_screen1));
                dotsLayout.addView(dots[i]);
            }
        }
        if (dots.length > 0) {
            if (getContext() != null) {
                dots[position].setTextColor(getResources().getColor(R.color.homeindicator));
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts the banner loop one slideDelay after the screen resumes.
        handler.postDelayed(slideRunnable, slideDelay);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the runnable stops the self-posting loop while the fragment is paused; paired
        // with onResume, this leaves at most one chain of posts running.
        handler.removeCallbacks(slideRunnable);
    }
}
