package unnamed;

/**
 * One image load that a coordinator can start, pause and clear, with the state checks that
 * PairedRequestCoordinator calls.
 */
public interface LoadRequest {

    void begin();

    void clear();

    void pause();

    boolean isRunning();

    boolean isComplete();

    boolean isCleared();

    boolean isAnyResourceSet();

    /** True when the other request would load the same thing in the same way. */
    boolean isEquivalentTo(LoadRequest other);
}
