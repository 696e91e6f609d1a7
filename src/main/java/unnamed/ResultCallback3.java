package unnamed;

import androidx.annotation.RecentlyNonNull;
import com.google.android.gms.common.api.Result;

/**
 * Callback that receives a completed Result of type R, annotated as never null.
 */
public interface ResultCallback3<R extends Result> {

    void onComplete(@RecentlyNonNull R result);
}
