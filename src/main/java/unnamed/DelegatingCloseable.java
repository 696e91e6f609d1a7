/*
 * close casts this instance to TransportRuntimeComponent and closes the object that its
 * transportProvider supplies.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public abstract class DelegatingCloseable implements Closeable {
    @Override
    public void close() throws IOException {
        ((TransportRuntimeComponent) this).transportProvider.get().close();
    }
}
