package unnamed;

/** Receives the reply of the sign-in service through h. */
public abstract class SignInClientBase implements w41 {
    public abstract void h(w60 result);
}
