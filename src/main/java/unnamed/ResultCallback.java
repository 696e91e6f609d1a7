package unnamed;

import java.util.List;
import java.util.Map;

/** Told the outcome of a request: tag, response code, error, body and headers. */
public interface ResultCallback {
    void onResult(String tag, int responseCode, Throwable error, byte[] body, Map<String, List<String>> headers);
}
