package unnamed;

/** Receives the reply of the sign-in service through h. */
public abstract class SignInClientBase implements SignInRequestCallbacks {
    public abstract void h(SignInReply result);
}
