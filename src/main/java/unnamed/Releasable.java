package unnamed;

/**
 * Implemented by objects that hold resources which must be freed when no longer needed.
 */
public interface Releasable {

    /**
     * Release held resources
     */
    void release();
}
