package unnamed;

/** Supplies an instance on get(). */
public interface InstanceProvider<T> {
    T get();
}
