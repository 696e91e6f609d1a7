/*
 * Caches the result of a wrapped ValueSupplier: the first a() call runs the delegate under
 * double-checked locking and stores its value, later calls return the stored value, and the
 * delegate is then released.
 */
package unnamed;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MemoizedSupplier<T>  implements ValueSupplier<T> {

	public volatile ValueSupplier<T> delegate;
	public volatile boolean initialized;

	@NullableDecl
	public T value;

	public MemoizedSupplier(ValueSupplier<T> delegate) {
	    // throw null raises a NullPointerException, so a null delegate fails here rather than on
	    // the first a() call.
	    if (null == delegate) throw null;
		this.delegate = delegate;
	}

	@Override
	public final T a() {
		if (!initialized) {
			synchronized (this) {
				if (!initialized) {
					final T t = delegate.a();
					value = t;
					// initialized is volatile and written after value, so a thread that reads it
					// as true also sees value without taking the lock.
					initialized = true;

					delegate = null;
					return t;
				}
			}
		}
		return value;
	}

	@Override
	public final String toString() {
		// A non-null delegate means nothing is cached yet, so the delegate is printed; otherwise
		// the cached value is shown.
		Object m = delegate;
		if (m == null) {
			final String valueAsString = String.valueOf(value);
			m = MiscUtils.appendThreeStrings(new StringBuilder(valueAsString.length() + 25), "<supplier that returned ", valueAsString, ">");
		}
		final String s = String.valueOf(m);
		return MiscUtils.appendThreeStrings(new StringBuilder(s.length() + 19), "Suppliers.memoize(", s, ")");
	}

}
