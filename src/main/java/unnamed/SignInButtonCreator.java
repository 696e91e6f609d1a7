package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** Remote factory that builds a sign-in button view for a wrapped context. */
public interface SignInButtonCreator extends IInterface {
    WrappedObject createSignInButton(WrappedObject context, SignInButtonConfig config) throws RemoteException;
}
