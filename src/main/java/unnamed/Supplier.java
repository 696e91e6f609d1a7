package unnamed;

/** Supplies a value on get(). */
public interface Supplier {
    Object get();
}
