package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;

/** Cancellation listener whose callback is c(). */
public interface o51 extends OnCanceledListener {
    void c();

    @Override
    default void onCanceled() {
        c();
    }
}
