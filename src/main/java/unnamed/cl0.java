package unnamed;

/** Supplies a value through a(). */
public interface cl0<T> {
    T a();
}
