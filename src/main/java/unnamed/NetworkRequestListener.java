package unnamed;

import java.util.List;
import java.util.Map;

/** Told the outcome of a network request: URL, status, error, body and headers. */
public interface NetworkRequestListener {
    void a(String url, int status, Throwable error, byte[] body, Map<String, List<String>> headers);
}
