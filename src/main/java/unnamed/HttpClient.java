/*
 * Wraps a MeasurementContext: checkState defers to its task runner's thread check, and
 * openConnection turns a URL into an HttpURLConnection with fixed timeouts and redirects left to
 * the caller.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/** Opens the measurement runtime's network connections; results are posted to its scheduler. */
public final class HttpClient {
    public final MeasurementContext app;

    public HttpClient(MeasurementContext app) {
        this.app = app;
    }

    public final void checkState() {
        app.getTaskRunner().checkThread();
    }

    public final HttpURLConnection openConnection(URL url) throws IOException {
        URLConnection connection = url.openConnection();
        // Non-HTTP schemes such as file: give other URLConnection types, so they end in an
        // IOException here instead of a ClassCastException below.
        if (!(connection instanceof HttpURLConnection)) {
            throw new IOException("Failed to obtain HTTP connection");
        }
        HttpURLConnection http = (HttpURLConnection) connection;
        http.setDefaultUseCaches(false);
        // 60 s to connect and 61 s per read before a SocketTimeoutException.
        http.setConnectTimeout(60000);
        http.setReadTimeout(61000);
        // A 3xx reply reaches the caller as it is and is not followed.
        http.setInstanceFollowRedirects(false);
        http.setDoInput(true);
        return http;
    }
}
