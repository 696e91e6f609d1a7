/*
 * Runnable that requests one URL through the owning client's connection, reads the whole response
 * body into memory, and reports the code, body, headers and any error. The report goes out as a
 * CallbackTask posted to the app scheduler. Once the connection attempt starts, each exit path
 * calls deliverResult exactly once before leaving.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public final class HttpRequestTask implements Runnable {
    public final URL url;
    public final ResultCallback callback;
    public final String tag;
    public final HttpClient owner;


    public HttpRequestTask(HttpClient owner, String tag, URL url, ResultCallback callback) {

        this.owner = owner;
        SafeParcelHelpers.l(tag);
        SafeParcelHelpers.q(url);
        SafeParcelHelpers.q(callback);
        this.url = url;
        this.callback = callback;
        this.tag = tag;
    }

    /**
     * The result is posted as a task rather than handed over inline, so the callback runs whenever
     * the scheduler executes it.
     */
    public final void deliverResult(int responseCode, Exception exception, byte[] response,
                                    Map<String, List<String>> headerFields) {
        this.owner.app.scheduler().post(new CallbackTask(this, responseCode, exception, response, headerFields));
    }

    @Override
    public final void run() {
        owner.checkState();
        byte[] response;
        Map<String, List<String>> headerFields = null;
        // If the failure happens before the server answers, responseCode stays 0 and headerFields
        // stays null, and those values are what gets reported.
        int responseCode = 0;
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = owner.openConnection(url);
            responseCode = urlConnection.getResponseCode();
            headerFields = urlConnection.getHeaderFields();
            InputStream inputStream = null;
            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                inputStream = urlConnection.getInputStream();
                byte[] buf = new byte[1024];
                int bytesRead;
                // Copies the body in 1024-byte chunks until read returns 0 or -1. The > 0 test
                // also stops the loop on a zero-byte read.
                while ((bytesRead = inputStream.read(buf)) > 0) {
                    buffer.write(buf, 0, bytesRead);
                }
                response = buffer.toByteArray();
            } finally {
                if (inputStream != null) {
                    // Closing in finally releases the stream even when reading throws. The outer
                    // handlers then disconnect.
                    inputStream.close();
                }
            }
        } catch (IOException e) {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            deliverResult(responseCode, e, null, headerFields);
            return;
        } catch (Throwable t) {
            // Report the failure without an exception, then let it propagate
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            // A non-IO failure reports a null exception and a null body, then rethrows so the
            // error still reaches whoever runs this task.
            deliverResult(responseCode, null, null, headerFields);
            throw t;
        }

        // urlConnection is non-null here, because getResponseCode succeeded on it.
        urlConnection.disconnect();
        deliverResult(responseCode, null, response, headerFields);
    }
}
