/*
 * Runs a finished request's callback with the request's tag, the response code, any exception, the
 * body bytes and the headers, all stored at construction.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/** Hands the outcome of a request to its callback on the scheduler thread. */
public final class CallbackTask implements Runnable {
    public final HttpRequestTask request;
    public final int responseCode;
    public final Exception exception;
    public final byte[] response;
    public final Map<String, List<String>> headers;

    public CallbackTask(HttpRequestTask request, int responseCode, Exception exception, byte[] response, Map<String, List<String>> headers) {
        this.request = request;
        this.responseCode = responseCode;
        this.exception = exception;
        this.response = response;
        this.headers = headers;
    }

    @Override
    public final void run() {
        // Passes the stored values as they are, so a failed request arrives with its exception
        // set.
        request.callback.onResult(request.tag, responseCode, exception, response, headers);
    }
}
