package unnamed;

import java.util.List;
import java.util.Map;

/** Handles the outcome of a network request: URL, status, error, body and headers. */
public interface NetworkResponseHandler {
    void m(String url, int status, Throwable error, byte[] body, Map<String, List<String>> headers);
}
