/*
 * Wraps one mutable value; two holders are equal when they hold the same object, matching the
 * identity-based hash.
 */
package unnamed;

public final class Holder<L> {
    public L value;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Holder)) {
            return false;
        }
        return value == ((Holder) obj).value;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(value);
    }
}
