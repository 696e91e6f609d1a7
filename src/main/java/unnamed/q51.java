package unnamed;

/** Failure listener whose callback is b(Exception). */
public interface q51 extends ExceptionCallback {
    void b(Exception exception);

    @Override
    default void onFailure(Exception e) {
        b(e);
    }
}
