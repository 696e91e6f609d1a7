package unnamed;

/**
 * Callback that receives the Exception from an operation that failed.
 */
public interface ExceptionCallback {
    void onFailure(Exception e);
}
