package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

/** Success listener slot guarded by the lock b; c is cleared to stop further callbacks. */
public class fl1 {
    public final Object b = new Object();
    public OnSuccessListener c;

    public fl1(OnSuccessListener listener) {
        this.c = listener;
    }
}
