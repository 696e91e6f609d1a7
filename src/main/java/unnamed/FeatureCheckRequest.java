/*
 * Keeps an ApiCall.Builder next to the feature list, boolean flag and request code, which are
 * passed straight to the ApiCall constructor.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class FeatureCheckRequest extends ApiCall {


    public final ApiCall.Builder resultCallback;

    public FeatureCheckRequest(
            ApiCall.Builder delegate, Feature[] features, boolean useGmsCore, int requestCode) {
        super(features, useGmsCore, requestCode);
        this.resultCallback = delegate;
    }
}
