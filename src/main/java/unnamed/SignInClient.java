package unnamed;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Binder interface. Each call passes the sign-in options together with an a50 callback.
 */
public interface SignInClient extends IInterface {
    void signIn(a50 callback,GoogleSignInOptions options);

    void signOut(a50 callback,GoogleSignInOptions options);
}
