package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.CountDownLatch;

/**
 * A result that arrives later. c is the latch released when it is set, i whether it was
 * consumed; c(status) sets the failed result that b(status) makes.
 */
public abstract class BasePendingResult<R extends Result> extends ResultTask2<R> {
    /** Set while a call is made from a pending-result callback. */
    public static final ThreadLocal<Boolean> l = ThreadLocal.withInitial(() -> Boolean.FALSE);

    public final Object lock = new Object();
    public final CountDownLatch c = new CountDownLatch(1);
    public final ApiClient apiClient;
    public boolean i;
    public R result;
    public ResultTask2.StatusCallback callback;

    public BasePendingResult(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** The failed result for a status. */
    public abstract R b(Status status);

    /** Whether the result is set. */
    public final boolean d() {
        return c.getCount() == 0;
    }

    /** Takes the result; it can be taken once. */
    public final R h() {
        synchronized (lock) {
            i = true;
            return result;
        }
    }

    /** Sets the failed result for a status, unless a result is already set. */
    public final void c(Status status) {
        synchronized (lock) {
            if (d()) {
                return;
            }
            result = b(status);
            c.countDown();
            if (callback != null) {
                callback.onResult(result.getStatus());
            }
        }
    }

    @Override
    public void setResultCallback(ResultTask2.StatusCallback callback) {
        synchronized (lock) {
            if (d()) {
                callback.onResult(result.getStatus());
            } else {
                this.callback = callback;
            }
        }
    }
}
