package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

/** Success listener whose callback is a(result). */
public interface r51<TResult> extends OnSuccessListener<TResult> {
    void a(TResult result);

    @Override
    default void onSuccess(TResult result) {
        a(result);
    }
}
