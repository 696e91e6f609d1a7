package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

/**
 * Work that finishes later with a result, a failure or a cancellation. Listeners added through
 * a, b and c run on the given executor once it finishes.
 */
public abstract class Task2<TResult> {

    public abstract Task2<TResult> a(Executor executor, OnCanceledListener listener);

    public abstract Task2<TResult> b(Executor executor, ExceptionCallback listener);

    public abstract Task2<TResult> c(Executor executor, OnSuccessListener<? super TResult> listener);

    public abstract boolean isSuccessful();

    public abstract Exception getException();

    /** The result; a failed task throws a RuntimeExecutionException wrapping its failure. */
    public abstract TResult getResult();

    /** Same as getResult. */
    public final TResult h() {
        return getResult();
    }

    /** Same as isSuccessful. */
    public final boolean j() {
        return isSuccessful();
    }
}
