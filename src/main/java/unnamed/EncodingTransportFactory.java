/*
 * Creates event senders only for encodings in a set fixed at construction. Each sender gets the
 * factory's shared transformer and transport plus the caller's backend name, encoding and payload
 * transform.
 */
package unnamed;

import java.util.Set;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;

public final class EncodingTransportFactory implements EventSinkFactory {
    public final Set<Encoding> supportedEncodings;
    public final EventKey transformer;
    public final Component transport;

    public EncodingTransportFactory(Set<Encoding> supportedEncodings, EventKey transformer, Component transport) {
        this.supportedEncodings = supportedEncodings;
        this.transformer = transformer;
        this.transport = transport;
    }

    @Override
    public <T> EventSink<T> createTransport(String backendName, Class<T> payloadType, Encoding encoding, Transformer<T, byte[]> payloadTransform) {
        // An unsupported encoding fails at once with IllegalArgumentException listing the accepted
        // set, so no sender is ever built for it.
        if (this.supportedEncodings.contains(encoding)) {
            return new TransportEventSender<>(this.transformer, backendName, encoding, payloadTransform, this.transport);
        }
        throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, this.supportedEncodings));
    }
}
