/*
 * Declares a runner that takes a Work and returns its computed value.
 */
package unnamed;

public interface ResultRunner {

    public interface Work<T> {
        T compute();
    }

    public abstract <T> T runSafely(Work<T> work);
}
