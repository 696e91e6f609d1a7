/*
 * Serves as a map or set key: two keys match when they hold the same Api instance and options that
 * SafeParcelHelpers.P judges equal.
 */
package unnamed;

/** Identifies an API together with its options, for grouping calls. */
public final class ApiKey<O> {
    public final Api<O> api;
    public final O options;

    public ApiKey(Api<O> api, O options) {
        this.api = api;
        this.options = options;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ApiKey)) {
            return false;
        }
        ApiKey<?> other = (ApiKey<?>) o;
        // api is compared by identity, so two separately built Api objects never match.
        return api == other.api && SafeParcelHelpers.P(options, other.options);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals reads.
        return java.util.Arrays.hashCode(new Object[]{api, options});
    }
}
