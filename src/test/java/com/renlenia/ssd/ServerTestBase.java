package com.renlenia.ssd;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.json.JSONArray;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.AppServer;
import unnamed.ApiClient2;
import unnamed.PrefsHelper;

/** Starts the server replacement for each test and points the app's host setting at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected AppServer server;
    protected Context context;

    @Before
    public void startServer() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = new AppServer();
        server.start(0);
        ApiClient2.setHost(server.baseUrl());
    }

    @After
    public void stopServer() {
        ApiClient2.setHost(null);
        server.stop();
    }

    /** Stores the seed user as OtpSignUpCallback does after a successful OTP. */
    protected void loginAsSeedUser() {
        PrefsHelper.setUserData(context, "{\"fullname\":\"Test User\",\"contact_no\":\"9876543210\",\"auth_token\":\"seed-token-1\"}");
        PrefsHelper.setAuthToken(context, "seed-token-1");
        PrefsHelper.putString(context, "isLogin", "1");
    }

    /**
     * Makes the bhajans' audio playable by MediaPlayer here: each Location's file is fetched from
     * the server (it must be a WAV) and its URL registered as a ten-minute item.
     */
    protected void registerServedAudio(JSONArray bhajans) throws Exception {
        for (int i = 0; i < bhajans.length(); i++) {
            String url = (server.baseUrl() + bhajans.optJSONObject(i).optString("Location")).replaceAll(" ", "%20");
            try (InputStream in = new URL(url).openStream()) {
                byte[] head = new byte[4];
                if (in.read(head) != 4 || !new String(head, "US-ASCII").equals("RIFF")) {
                    throw new AssertionError("not a WAV: " + url);
                }
            }
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600000, 0));
        }
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("condition not reached in time");
    }
}
