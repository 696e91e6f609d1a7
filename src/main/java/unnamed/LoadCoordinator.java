package unnamed;

/**
 * Parent of one or more LoadRequests: decides which of them may set the image or report status,
 * and hears when each succeeds or fails.
 */
public interface LoadCoordinator {

    boolean canSetImage(LoadRequest request);

    boolean canNotifyStatusChanged(LoadRequest request);

    boolean canNotifyCleared(LoadRequest request);

    boolean isAnyResourceSet();

    void onRequestSuccess(LoadRequest request);

    void onRequestFailed(LoadRequest request);

    /** The topmost coordinator of the chain. */
    LoadCoordinator getRoot();

    /** State of a request as its coordinator records it; SUCCESS and FAILED are final. */
    enum RequestState {
        RUNNING(false),
        PAUSED(false),
        CLEARED(false),
        SUCCESS(true),
        FAILED(true);

        public final boolean isComplete;

        RequestState(boolean isComplete) {
            this.isComplete = isComplete;
        }
    }
}
