package unnamed;

import android.os.IInterface;

/** Remote callbacks a sign-in reply goes to. */
public interface ResultListener extends IInterface {
}
