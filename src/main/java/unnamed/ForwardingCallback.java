/*
 * Adapts NetworkRequestListener to NetworkResponseHandler: each call to a passes its url, status,
 * error, body and headers, unchanged and in the same order, to the delegate's m.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ForwardingCallback implements NetworkRequestListener {
    public final NetworkResponseHandler delegate;

    public ForwardingCallback(NetworkResponseHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(String url, int status, Throwable error, byte[] body,
            Map<String, List<String>> headers) {
        this.delegate.m(url, status, error, body, headers);
    }
}
