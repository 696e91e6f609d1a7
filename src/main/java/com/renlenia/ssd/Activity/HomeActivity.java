package com.renlenia.ssd.Activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.renlenia.ssd.Fragments.NavMenuFrag;
import com.renlenia.ssd.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.List;

import unnamed.AlbumDatabase;
import unnamed.AlbumsLyricsCallback;
import unnamed.ApiClient2;
import unnamed.ApiService;
import unnamed.AppOpenResponseCallback;
import unnamed.BhajanDownloader;
import unnamed.DownloadCallback;
import unnamed.DownloadFragment;
import unnamed.HistoryRecorder;
import unnamed.HomeCountClickListener;
import unnamed.HomeFragment;
import unnamed.HomeTabClickListener;
import unnamed.MiscUtils;
import unnamed.DrawerToggleTouchListener;
import unnamed.MyPlaylistFragment;
import unnamed.PlayPauseClickListener;
import unnamed.PreferenceHelper;
import unnamed.PrefsHelper;
import unnamed.ProfileFragment;
import unnamed.QueueItemListener;
import unnamed.SearchFragment;
import unnamed.SleepTimer;
import unnamed.SleepTimerTask;
import unnamed.SongQueueAdapter;
import unnamed.StoragePaths;

/**
 * The hub: a toolbar, the fragment container frame1, the mini player, the full player with its
 * queue, and the bottom tabs. The views that fragments and adapters change are static, and all of
 * them are assigned in onCreate before the first fragment is shown.
 */
public class HomeActivity extends AppCompatActivity implements NavMenuFrag.NavItemListener {
    public static JcPlayerView jcPlayerView;
    public static TextView toolbarText, notificationCountText;
    public static TextView homeText, myMusicText, searchText, playlistText, settingText;
    public static ImageView homeIcon, myMusicIcon, searchIcon, playlistIcon, settingIcon;
    public static View notificationFrame, backButtonFrame, menuButtonFrame, noInternetLayout;
    public static ImageView playPauseIcon, frontImage;
    public static TextView frontSongNameText, frontAlbumNameText;
    public static TextView songNameText, artistNameText;
    public static View miniPlayerLayout, fullPlayerLayout;
    public static ListView queueList;
    /**
     * The bhajans shown in the queue, in playlist order.
     */
    public static JSONArray queue = new JSONArray();
    public static BottomSheetDialog bottomSheet;

    /**
     * The "from" extra; "" when the intent has none (the notification intent carries none).
     */
    public String from = "";
    public PreferenceHelper loadingHelper;
    public Fragment currentFragment;
    public SleepTimer sleepTimer;
    public NavMenuFrag navMenuFragment;
    public DrawerLayout drawerLayout;
    public HistoryRecorder historyRecorder;
    public SongQueueAdapter queueAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(PrefsHelper.getString(this, "theme").equals("1") ? R.style.LightTheme : R.style.DarkTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        String fromExtra = getIntent().getStringExtra("from");
        from = fromExtra == null ? "" : fromExtra;
        loadingHelper = new PreferenceHelper(this);

        // Every static view is assigned here, before any fragment creates its view.
        toolbarText = findViewById(R.id.tvToolbarTitle);
        notificationFrame = findViewById(R.id.flNotification);
        notificationCountText = findViewById(R.id.tvNotificationCount);
        backButtonFrame = findViewById(R.id.flBack);
        menuButtonFrame = findViewById(R.id.flMenu);
        noInternetLayout = findViewById(R.id.llNoInternet);
        homeText = findViewById(R.id.tvHome);
        homeIcon = findViewById(R.id.ivHome);
        myMusicText = findViewById(R.id.tvMyMusic);
        myMusicIcon = findViewById(R.id.ivMyMusic);
        searchText = findViewById(R.id.tvSearch);
        searchIcon = findViewById(R.id.ivSearch);
        playlistText = findViewById(R.id.tvPlaylist);
        playlistIcon = findViewById(R.id.ivPlaylist);
        settingText = findViewById(R.id.tvSetting);
        settingIcon = findViewById(R.id.ivSetting);
        miniPlayerLayout = findViewById(R.id.llMiniPlayer);
        frontImage = findViewById(R.id.ivFrontImage);
        frontSongNameText = findViewById(R.id.tvFrontSongName);
        frontAlbumNameText = findViewById(R.id.tvFrontAlbumName);
        playPauseIcon = findViewById(R.id.ivPlayPause);
        fullPlayerLayout = findViewById(R.id.llFullPlayer);
        songNameText = findViewById(R.id.tvSongName);
        artistNameText = findViewById(R.id.tvArtistName);
        queueList = findViewById(R.id.lvQueue);
        jcPlayerView = findViewById(R.id.jcplayer);
        // One queue adapter for the activity; showQueue gives it each new list.
        queue = new JSONArray();
        queueAdapter = new SongQueueAdapter(this, queue, -1, new QueueItemListener(this));
        queueList.setAdapter(queueAdapter);
        historyRecorder = new HistoryRecorder(this);

        playPauseIcon.setOnClickListener(new PlayPauseClickListener(this));
        backButtonFrame.setOnClickListener(new HomeCountClickListener(this));
        notificationFrame.setOnClickListener(new HomeTabClickListener(this));
        // NavMenuFrag never sets its drawer, the drawer's view or its listener: they are this
        // activity's. The menu button opens and closes the drawer.
        drawerLayout = findViewById(R.id.drawerLayout);
        navMenuFragment = new NavMenuFrag();
        navMenuFragment.drawerLayout = drawerLayout;
        navMenuFragment.drawerView = findViewById(R.id.navDrawer);
        navMenuFragment.navItemListener = this;
        getSupportFragmentManager().beginTransaction().replace(R.id.navDrawer, navMenuFragment).commit();
        menuButtonFrame.setOnTouchListener(new DrawerToggleTouchListener(this));
        // The search tab shows the search screen, with its tab active.
        ((View) searchIcon.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MiscUtils.setImageFromHomeResource(HomeActivity.this, R.drawable.ic_search_dark_active, searchIcon);
                MiscUtils.setTextColorFromHomeResource(HomeActivity.this, R.color.text_color_active, searchText);
                showFragment(new SearchFragment());
            }
        });
        ((View) homeIcon.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(new HomeFragment());
            }
        });
        ((View) myMusicIcon.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(new DownloadFragment());
            }
        });
        ((View) playlistIcon.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(new MyPlaylistFragment());
            }
        });
        ((View) settingIcon.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(new ProfileFragment());
            }
        });
        // Back to a tab screen marks its tab again, since those screens leave the tabs as they are.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                showTabOf(getSupportFragmentManager().findFragmentById(R.id.frame1));
            }
        });
        miniPlayerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullPlayerLayout.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.ivClosePlayer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullPlayerLayout.setVisibility(View.GONE);
            }
        });

        // The badge shows the stored count until the server's answer replaces it.
        String count = PrefsHelper.getNotificationCount(this);
        if (count.isEmpty() || count.equals("0")) {
            notificationCountText.setVisibility(View.GONE);
        } else {
            notificationCountText.setText(count);
            notificationCountText.setVisibility(View.VISIBLE);
        }
        requestNotificationCount();
        requestAllAlbumLyrics();

        // The home screen comes first; the static views above are all set by now.
        if (savedInstanceState == null) {
            HomeFragment homeFragment = new HomeFragment();
            currentFragment = homeFragment;
            getSupportFragmentManager().beginTransaction().replace(R.id.frame1, homeFragment).commit();
            showTabOf(homeFragment);
            // A tapped notification opens the notifications over the home screen.
            if (from.equalsIgnoreCase("notificationclick")) {
                notificationFrame.performClick();
            }
        }

        sleepTimer = new SleepTimer(this);
        sleepTimer.handler.postDelayed(new SleepTimerTask(sleepTimer), sleepTimer.intervalMillis);
    }

    /**
     * AppOpenResponseCallback stores the count and shows or hides the badge.
     */
    public final void requestNotificationCount() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Timestamp", PrefsHelper.getPreviousTimestamp(this));
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        apiService.postTimestamp(PrefsHelper.getAuthToken(this), "application/json", jsonObject)
                .enqueue(new AppOpenResponseCallback(this));
    }

    /**
     * AlbumsLyricsCallback hides the loader and hands Data to saveAllAlbumLyrics.
     */
    public final void requestAllAlbumLyrics() {
        loadingHelper.showLoader();
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        apiService.getAlbumLyrics(PrefsHelper.getAuthToken(this), "application/json")
                .enqueue(new AlbumsLyricsCallback(this));
    }

    /**
     * Stores every album-lyrics entry of the three groups as one JSONArray under "AllAlbumLyrics",
     * which the downloads screen reads. A missing Data leaves the stored list as it is.
     */
    public static void saveAllAlbumLyrics(HomeActivity activity, JSONObject data) {
        if (data == null) {
            return;
        }
        JSONArray allAlbumLyrics = new JSONArray();
        String[] groups = {"AkhandDhuniSahib", "SatramChalisa"};
        for (String group : groups) {
            JSONArray array = data.optJSONArray(group);
            for (int i = 0; array != null && i < array.length(); i++) {
                allAlbumLyrics.put(array.optJSONObject(i));
            }
        }
        JSONArray lyrics = data.optJSONArray("Lyrics");
        for (int j = 0; lyrics != null && j < lyrics.length(); j++) {
            JSONArray array = lyrics.optJSONObject(j).optJSONArray("array");
            for (int i = 0; array != null && i < array.length(); i++) {
                allAlbumLyrics.put(array.optJSONObject(i));
            }
        }
        Log.d("Test", "AllAlbumLyrics-" + allAlbumLyrics.length());
        MiscUtils.putStringPreference(activity, "AllAlbumLyrics", allAlbumLyrics.toString());
    }

    /**
     * Called just before a new list starts to play: the mini player shows, with the pause button.
     */
    public static void showPauseIcon() {
        playPauseIcon.setImageResource(R.drawable.img_pause);
        miniPlayerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The player's playlist becomes this list, in this order, so getMyPlaylist().get(i) is item i.
     */
    public static void setPlaylist(List<? extends JcAudio> playlist) {
        jcPlayerView.setPlaylist(playlist);
    }

    /**
     * The queue shows these bhajans, parallel to the playlist just set.
     */
    public static void showQueue(Context context, JSONArray bhajans) {
        queue = bhajans;
        Log.d("Test", "showQueue-" + bhajans.length());
        SongQueueAdapter adapter = (SongQueueAdapter) queueList.getAdapter();
        adapter.songs = bhajans;
        adapter.notifyDataSetChanged();
    }

    /**
     * The "more" sheet of a bhajan row: its title, a download (shown as done when the file is
     * already in its album folder), an add to playlist (PlaylistActivity) and a share. A sheet
     * still open is closed first.
     */
    public static void toggleBottomSheet(final Context context, String json) {
        if (bottomSheet != null && bottomSheet.isShowing()) {
            bottomSheet.dismiss();
        }
        final JSONObject bhajan;
        try {
            bhajan = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        final BottomSheetDialog sheet = new BottomSheetDialog(context);
        bottomSheet = sheet;
        sheet.setContentView(R.layout.bottom_sheet_bhajan);
        TextView titleText = sheet.findViewById(R.id.tvSheetTitle);
        TextView downloadText = sheet.findViewById(R.id.tvSheetDownload);
        TextView shareText = sheet.findViewById(R.id.tvSheetShare);
        titleText.setText(bhajan.optString("Bhajan"));
        if (isDownloaded(bhajan)) {
            downloadText.setText("Downloaded");
        } else {
            downloadText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sheet.dismiss();
                    new BhajanDownloader(context, bhajan, new DownloadCallback() {
                        @Override
                        public void onResult(String data) {
                            Log.d("Test", "BhajanDownload-" + data);
                            // The file gets a row of its own, under the BhajanId so that its album's
                            // row stays as it is. With no "bhajans" in it, My Music's bhajan tab
                            // matches the file against the stored "AllBhajan".
                            if (!data.equalsIgnoreCase("fail")) {
                                ContentValues values = MiscUtils.newContentValues("AlbumId", bhajan.optString("BhajanId"), "Album", bhajan.optString("Album"));
                                values.put("ZipPath", data);
                                values.put("jsonObject", bhajan.toString());
                                values.put("extra1", PrefsHelper.currentValue());
                                AlbumDatabase albumDatabase = new AlbumDatabase(context);
                                try {
                                    albumDatabase.getWritableDatabase().insert("Album", null, values);
                                } finally {
                                    albumDatabase.close();
                                }
                            }
                        }
                    });
                }
            });
        }
        sheet.findViewById(R.id.tvSheetPlaylist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheet.dismiss();
                context.startActivity(new Intent(context, PlaylistActivity.class).putExtra("data", bhajan.toString()));
            }
        });
        shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheet.dismiss();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String url = ApiClient2.host("https://www.media-host.example/") + bhajan.optString("Location");
                shareIntent.putExtra(Intent.EXTRA_TEXT, bhajan.optString("Bhajan") + "\n" + url.replaceAll(" ", "%20"));
                context.startActivity(Intent.createChooser(shareIntent, "choose one"));
            }
        });
        sheet.show();
    }

    /**
     * A bhajan is downloaded when its Location is already a local file, or when BhajanDownloader's
     * file (the Location's last segment without "%20") is in the album folder.
     */
    public static boolean isDownloaded(JSONObject bhajan) {
        String location = bhajan.optString("Location");
        if (location.contains("SSDDownloads")) {
            return new File(location).exists();
        }
        String fileName = location.replace("%20", "");
        fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
        return !fileName.isEmpty() && new File(StoragePaths.rootPath + "/" + bhajan.optString("Album"), fileName).exists();
    }

    /**
     * The sleep timer's end: playback pauses, and the play button shows again.
     */
    public static void stopPlayback() {
        if (jcPlayerView != null) {
            jcPlayerView.pause();
            playPauseIcon.setImageResource(R.drawable.img_play);
        }
    }

    /**
     * The notification bell and the toolbar use this: the fragment replaces frame1 and is pushed
     * under its class name, so back returns to the screen before it.
     */
    public void showFragment(Fragment fragment) {
        currentFragment = fragment;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame1, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    /**
     * One bottom tab shows active, the others inactive.
     */
    public final void selectTab(ImageView icon, int activeIcon, TextView text) {
        deactivateTabs();
        MiscUtils.setImageFromHomeResource(this, activeIcon, icon);
        MiscUtils.setTextColorFromHomeResource(this, R.color.text_color_active, text);
    }

    public final void deactivateTabs() {
        MiscUtils.setImageFromHomeResource(this, R.drawable.ic_home_deactive, homeIcon);
        MiscUtils.setImageFromHomeResource(this, R.drawable.ic_my_music_deactive, myMusicIcon);
        MiscUtils.setImageFromHomeResource(this, R.drawable.ic_search_dark_deactive, searchIcon);
        MiscUtils.setImageFromHomeResource(this, R.drawable.ic_playlist_deactive, playlistIcon);
        MiscUtils.setImageFromHomeResource(this, R.drawable.ic_settings_deactive, settingIcon);
        TextView[] tabs = {homeText, myMusicText, searchText, playlistText, settingText};
        for (TextView tab : tabs) {
            MiscUtils.setTextColorFromHomeResource(this, R.color.text_color_deactive, tab);
        }
    }

    /**
     * The drawer's "Favourite" shows FavouritesFragment, which leaves the header as it finds it: the
     * header gets its title and back button here, with no tab active.
     */
    public void prepareFavourites() {
        deactivateTabs();
        toolbarText.setText("Favourite(s)");
        menuButtonFrame.setVisibility(View.GONE);
        backButtonFrame.setVisibility(View.VISIBLE);
        notificationFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Marks the tab of a tab screen, with the menu button in place of back. Other screens set the
     * header themselves.
     */
    public final void showTabOf(Fragment fragment) {
        if (fragment instanceof HomeFragment) {
            selectTab(homeIcon, R.drawable.ic_home_active, homeText);
        } else if (fragment instanceof SearchFragment) {
            selectTab(searchIcon, R.drawable.ic_search_dark_active, searchText);
        } else if (fragment instanceof DownloadFragment) {
            selectTab(myMusicIcon, R.drawable.ic_my_music_active, myMusicText);
            toolbarText.setText("My Music");
        } else if (fragment instanceof MyPlaylistFragment) {
            selectTab(playlistIcon, R.drawable.ic_playlist_active, playlistText);
        } else if (fragment instanceof ProfileFragment) {
            selectTab(settingIcon, R.drawable.ic_settings_active, settingText);
        } else {
            return;
        }
        menuButtonFrame.setVisibility(View.VISIBLE);
        backButtonFrame.setVisibility(View.GONE);
        notificationFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(navMenuFragment.drawerView)) {
            drawerLayout.closeDrawer(navMenuFragment.drawerView);
        } else if (fullPlayerLayout.getVisibility() == View.VISIBLE) {
            fullPlayerLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        sleepTimer.handler.removeCallbacksAndMessages(null);
        historyRecorder.handler.removeCallbacks(historyRecorder);
        queueAdapter.handler.removeCallbacks(queueAdapter.titleUpdater);
        super.onDestroy();
    }
}
