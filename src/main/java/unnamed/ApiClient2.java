package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import android.os.Handler;
import android.os.Looper;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ApiClient2 {
    /**
     * Built on the first call and reused afterwards; later calls return this instance unchanged
     * (it is built again only when the host setting changes).
     */
    public static Retrofit retrofit;

    /**
     * The one host setting. When it is empty, every address the code names is used as written;
     * when set (here, or through the system property "ssd.host"), e.g. to "http://127.0.0.1:8080/",
     * the API base URL and every media and download host go to that address instead.
     */
    public static String host;

    /** Points the API and every media host at the given address ("scheme://host:port/"). */
    public static void setHost(String address) {
        host = address;
        retrofit = null;
    }

    /** The address to use in place of the given host address (e.g. "https://www.x.example/"). */
    public static String host(String address) {
        String set = host != null ? host : System.getProperty("ssd.host");
        return set == null || set.isEmpty() ? address : set;
    }

    public static Retrofit getRetrofit() {
        // This sets a process-wide system property, so it affects all HTTP connections, not just
        // this client.
        System.setProperty("http.keepAlive", "false");
        // A new client is built on every call, but only the first call's client ends up inside
        // retrofit.
        OkHttpClient defaultClient = new OkHttpClient();
        OkHttpClient.Builder builder = defaultClient.newBuilder();
        // All three timeouts are five minutes.
        builder.connectTimeout(5L, TimeUnit.MINUTES);
        builder.readTimeout(5L, TimeUnit.MINUTES);
        builder.writeTimeout(5L, TimeUnit.MINUTES);
        OkHttpClient client = builder.build();
        String baseUrl = host("https://www.music-portal.example/");
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            // serializeNulls writes null fields into request JSON; setLenient lets Gson accept
            // loosely formed JSON.
            Gson gson = new GsonBuilder().serializeNulls().setLenient().create();

            HttpUrl httpUrl = HttpUrl.get(baseUrl);
            // Make sure the base URL ends in a slash.
            List<String> pathSegments = httpUrl.pathSegments();
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
            }

            // gson was just created above, so this check never throws here.
            if (gson == null) throw new NullPointerException("gson == null");
            GsonConverterFactory factory = GsonConverterFactory.create(gson);

            // As on a device, callbacks run on the main thread (they touch views).
            Executor callbackExecutor = command -> new Handler(Looper.getMainLooper()).post(command);

            // Retrofit.Builder adds the built-in converters before Gson and the platform's
            // default call adapter, and keeps the lists unmodifiable.
            retrofit = new Retrofit.Builder().client(client).baseUrl(httpUrl)
                    .addConverterFactory(factory).callbackExecutor(callbackExecutor).build();
        }
        return retrofit;
    }
}
