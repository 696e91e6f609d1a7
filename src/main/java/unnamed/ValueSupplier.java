package unnamed;

/** Supplies a value through a(). */
public interface ValueSupplier<T> {
    T a();
}
