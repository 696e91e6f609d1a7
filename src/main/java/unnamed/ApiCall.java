package unnamed;

import androidx.annotation.RecentlyNonNull;

public abstract class ApiCall<A extends h70.b, ResultT> {
    public final y60[] features;
    public final boolean autoResolve;
    public final int requestCode;

    public ApiCall(@RecentlyNonNull y60[] features, boolean autoResolve, int requestCode) {
        this.features = features;
        // autoResolve is forced to false whenever features is null, whatever the caller passes.
        this.autoResolve = (features != null) && autoResolve;
        this.requestCode = requestCode;
    }

    public static class Builder<A extends h70.b, ResultT> {

        public d80<A, v51<ResultT>> executor;
        public y60[] features;
        /**
         * Unless changed before build, autoResolve defaults to true and requestCode defaults to 0.
         */
        public boolean autoResolve = true;
        public int requestCode = 0;


        public Builder(a90 marker) {
        }

        @RecentlyNonNull
        public ApiCall<A, ResultT> build() {
            mi.f(executor != null, "execute parameter required");
            return new b90(this, features, autoResolve, requestCode);
        }
    }
}
