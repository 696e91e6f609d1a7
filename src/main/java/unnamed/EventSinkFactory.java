package unnamed;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;

/** Makes transports for a backend, encoding payloads with the given transform. */
public interface EventSinkFactory {
    <T> EventSink<T> createTransport(String backendName, Class<T> payloadType, Encoding encoding, Transformer<T, byte[]> payloadTransform);
}
