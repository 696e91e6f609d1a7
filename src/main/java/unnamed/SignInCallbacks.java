package unnamed;

/** Told the outcome of a sign-in. */
public interface SignInCallbacks {
}
