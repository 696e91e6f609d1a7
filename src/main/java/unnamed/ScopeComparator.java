package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * Orders {@link Scope} instances by their {@code d} value.
 */
public final class ScopeComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments are cast, so a non-Scope element throws ClassCastException.
        return ((Scope) obj).getScopeUri().compareTo(((Scope) obj2).getScopeUri());
    }
}
