/*
 * Holds the ConnectionCallback given at construction while acting as a GmsCallbacks
 * connection-failed listener.
 */
package unnamed;

public final class OptionsHolder implements GmsCallbacks.ConnectionFailedListener {

    public final unnamed.ConnectionCallback callbacks;

    public OptionsHolder(unnamed.ConnectionCallback callbacks) {
        this.callbacks = callbacks;
    }
}
