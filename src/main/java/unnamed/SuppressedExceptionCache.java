package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds suppressed exceptions per throwable key together with a reference queue for throwables.
 */
public final class SuppressedExceptionCache {
  /**
   * Initial capacity is 16, load factor 0.75, and it is sized for about 10 concurrent writers.
   */
  public final ConcurrentHashMap<ThrowableKey, List<Throwable>> suppressedExceptions =
      new ConcurrentHashMap<>(16, 0.75F, 10);
  /**
   * Cleared references to throwables are enqueued here.
   */
  public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();
}
