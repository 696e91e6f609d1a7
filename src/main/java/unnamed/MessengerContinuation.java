package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Continuation that waits for the previous task. If it succeeded with a Bundle holding the key
 * "google.messenger", the stored bundle is sent through the registrar and that send task is
 * returned, chained with MessengerRegistrar.defaultTimeout and onTimeout. A failed task, a null
 * result, or a result without the key is returned unchanged. A null registrar raises
 * NullPointerException.
 */
public final class MessengerContinuation implements Continuation {
    public final MessengerRegistrar registrar;
    public final Bundle bundle;

    public MessengerContinuation(MessengerRegistrar messengerRegistrar, Bundle bundle) {
        this.registrar = messengerRegistrar;
        this.bundle = bundle;
    }

    @Override
    public final Object then(Task task) {
        MessengerRegistrar messengerRegistrar = this.registrar;
        Bundle bundle = this.bundle;
        if (messengerRegistrar == null) {
            throw null;
        }
        if (task.isSuccessful()) {
            Bundle result = (Bundle) task.getResult();
            if (result == null || !result.containsKey("google.messenger")) {
                return task;
            }
            return messengerRegistrar.send(bundle).chain(MessengerRegistrar.defaultTimeout, MessengerRegistrar::onTimeout);
        }

        return task;
    }


}
