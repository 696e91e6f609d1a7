package unnamed;

/** Failure listener whose callback is b(Exception). */
public interface FailureListener extends ExceptionCallback {
    void b(Exception exception);

    @Override
    default void onFailure(Exception e) {
        b(e);
    }
}
