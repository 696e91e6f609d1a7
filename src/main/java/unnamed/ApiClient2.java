package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ApiClient2 {
    /**
     * Built on the first call and reused afterwards; later calls return this instance unchanged.
     */
    public static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        // This sets a process-wide system property, so it affects all HTTP connections, not just
        // this client.
        System.setProperty("http.keepAlive", "false");
        // A new client is built on every call, but only the first call's client ends up inside
        // retrofit.
        OkHttpClient defaultClient = new OkHttpClient();
        OkHttpClient.Builder builder = new OkHttpClient.Builder(defaultClient);
        // All three timeouts are five minutes.
        builder.y = (Util.checkDuration("timeout", 5L, TimeUnit.MINUTES));
        builder.z = (Util.checkDuration("timeout", 5L, TimeUnit.MINUTES));
        builder.A = (Util.checkDuration("timeout", 5L, TimeUnit.MINUTES));
        OkHttpClient client = new OkHttpClient(builder);
        if (retrofit == null) {
            // serializeNulls writes null fields into request JSON; setLenient lets Gson accept
            // loosely formed JSON.
            Gson gson = new GsonBuilder().serializeNulls().setLenient().create();

            Platform platform = Platform.a;
            List converterFactories = new ArrayList<>();
            List adapterFactories = new ArrayList<>();
            Utils.b("https://www.music-portal.example/", "baseUrl == null");
            HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
            urlBuilder.d(null, "https://www.music-portal.example/");
            HttpUrl httpUrl = urlBuilder.a();
            // Make sure the base URL ends in a slash.
            Utils.b(httpUrl, "baseUrl == null");
            List<String> pathSegments = httpUrl.f;
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
            }

            // gson was just created above, so this check never throws here.
            if (gson == null) throw new NullPointerException("gson == null");
            GsonConverterFactory factory = new GsonConverterFactory(gson);
            Utils.b(factory, "factory == null");
            converterFactories.add(factory);

            Utils.b(client, "client == null");

            Utils.b(client, "factory == null");

            Executor callbackExecutor = platform.b();

            // Make a defensive copy of the adapters and add the default Call adapter.
            adapterFactories = new ArrayList<>(adapterFactories);
            // Platform default call adapters go after any added adapters; none are added here, so
            // only the defaults remain.
            adapterFactories.addAll(platform.a(callbackExecutor));

            // Make a defensive copy of the converters.
            List converterFactories2 =
                    new ArrayList<>(1 + converterFactories.size() + platform.d());

            // Order matters because Retrofit uses the first converter that accepts a type:
            // built-in converters come first, then Gson, then platform converters.
            converterFactories2.add(new BuiltInConverters());
            converterFactories2.addAll(converterFactories);
            converterFactories2.addAll(platform.c());

            // The lists are wrapped as unmodifiable, so converters and adapters cannot change
            // after creation.
            retrofit = new Retrofit(client, httpUrl,
                    Collections.unmodifiableList(converterFactories2),
                    Collections.unmodifiableList(adapterFactories),
                    callbackExecutor, false);
        }
        return retrofit;
    }
}
