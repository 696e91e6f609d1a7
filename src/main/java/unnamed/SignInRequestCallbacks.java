package unnamed;

/** Callbacks of a sign-in request. */
public interface SignInRequestCallbacks {
}
