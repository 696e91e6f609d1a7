package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

/** Success listener slot guarded by the lock b; c is cleared to stop further callbacks. */
public class SuccessListenerSlot {
    public final Object b = new Object();
    public OnSuccessListener c;

    public SuccessListenerSlot(OnSuccessListener listener) {
        this.c = listener;
    }
}
