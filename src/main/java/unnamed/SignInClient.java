package unnamed;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Binder interface. Each call passes the sign-in options together with a SignInServiceCallbacks callback.
 */
public interface SignInClient extends IInterface {
    void signIn(SignInServiceCallbacks callback,GoogleSignInOptions options);

    void signOut(SignInServiceCallbacks callback,GoogleSignInOptions options);
}
