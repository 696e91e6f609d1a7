package unnamed;

import androidx.annotation.RecentlyNonNull;

public interface ResultCallback3<R extends ApiResult> {

    /**
     * The result is annotated non-null, so implementations need not check it.
     */
    void onComplete(@RecentlyNonNull R result);
}
