package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import server.AppServer;

/** The app's Retrofit layer and media hosts reach the server replacement on this machine. */
@RunWith(RobolectricTestRunner.class)
public class ServerWiringTest {
    AppServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppServer();
        server.start(0);
        ApiClient2.setHost(server.baseUrl());
    }

    @After
    public void stopServer() {
        ApiClient2.setHost(null);
        server.stop();
    }

    @Test
    public void likeShowsInFavouritesAndMediaComesFromTheServer() throws Exception {
        ApiService api = ApiClient2.getRetrofit().create(ApiService.class);
        JsonObject like = new JsonObject();
        like.addProperty("BhajanId", "B2");
        like.addProperty("liked", "1");
        AtomicReference<JsonObject> answer = new AtomicReference<>();
        api.likeBhajan("seed-token-1", "application/json", like).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                answer.set(response.body());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                throw new AssertionError(t);
            }
        });
        for (long end = System.currentTimeMillis() + 10000; answer.get() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1", answer.get().get("Status").getAsString());

        JsonObject favourites = api.getFavouriteLyrics("seed-token-1", "application/json").execute().body();
        assertEquals("B2", favourites.getAsJsonObject("Data").getAsJsonArray("bhajans").get(0)
                .getAsJsonObject().get("BhajanId").getAsString());
        // Without a token the same call is refused.
        assertEquals("0", api.getFavouriteLyrics("", "application/json").execute().body().get("Status").getAsString());

        String song = favourites.getAsJsonObject("Data").getAsJsonArray("bhajans").get(0).getAsJsonObject().get("Location").getAsString();
        try (InputStream in = new URL(ApiClient2.host("https://www.media-host.example/") + song).openStream()) {
            assertEquals("RIFF", new String(in.readNBytes(4), "US-ASCII"));
        }
    }
}
