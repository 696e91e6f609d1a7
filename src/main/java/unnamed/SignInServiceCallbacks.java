package unnamed;

/** Callbacks of the sign-in service. */
public interface SignInServiceCallbacks {
}
