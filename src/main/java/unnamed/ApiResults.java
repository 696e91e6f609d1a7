package unnamed;

import androidx.annotation.RecentlyNonNull;

public class ApiResults {
    public static final ResultMarker defaultHandler = new StatusMapper();
    public interface ResultMarker {}

    public interface ResultTransformer<R extends ApiResult, T> {
        @RecentlyNonNull
        T apply(@RecentlyNonNull R r);
    }
}
