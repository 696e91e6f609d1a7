/*
 * A call made from an ApiCall.Builder, which keeps that builder along with its features,
 * auto-resolve flag and request code.
 */
package unnamed;

import com.google.android.gms.common.Feature;

/** A call made by a builder. */
public final class BuiltApiCall<A extends Api.AnyClient, R> extends ApiCall<A, R> {
    /**
     * The builder this call was made from.
     */
    public final ApiCall.Builder<A, R> builder;

    public BuiltApiCall(ApiCall.Builder<A, R> builder, Feature[] features, boolean autoResolve, int requestCode) {
        super(features, autoResolve, requestCode);
        this.builder = builder;
    }
}
