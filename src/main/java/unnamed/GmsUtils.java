package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.Preconditions;

/** State checks and the exception for a failed status. */
public final class GmsUtils {

    public static void checkState(boolean expression, Object message) {
        Preconditions.checkState(expression, message);
    }

    /** An ApiException, or a ResolvableApiException when the status has a resolution. */
    public static ApiException exceptionFromStatus(Status status) {
        return ApiExceptionUtil.fromStatus(status);
    }
}
