/*
 * Gives each thread a boxed Long zero until it sets its own.
 */
package unnamed;

public final class ZeroLongThreadLocal extends ThreadLocal {
  @Override
  public final Object initialValue() {
    return 0L;
  }
}
