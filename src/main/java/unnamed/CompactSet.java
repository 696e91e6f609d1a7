package unnamed;

import java.util.HashSet;

/** A set of scopes collected for client settings. */
public final class CompactSet<T> extends HashSet<T> {
}
