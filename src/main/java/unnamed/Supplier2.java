package unnamed;

/** Supplies a value on get(). */
public interface Supplier2 {
    Object get();
}
