/*
 * Groups a shared default result marker, a StatusMapper, with an interface that converts an API
 * Result into another value.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;
import com.google.android.gms.common.api.Result;

public class ApiResults {
    public static final ResultMarker defaultHandler = new StatusMapper();
    public interface ResultMarker {}

    public interface ResultTransformer<R extends Result, T> {
        @RecentlyNonNull
        T apply(@RecentlyNonNull R r);
    }
}
