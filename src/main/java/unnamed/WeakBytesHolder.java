/*
 * Byte holder that builds its bytes lazily through createBytes and keeps them only weakly,
 * rebuilding them after they are garbage collected.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public abstract class WeakBytesHolder extends ByteHolder {

  /**
   * Shared sentinel whose get() is always null, so the first getBytes call builds the bytes.
   */
  public static final WeakReference<byte[]> EMPTY_CACHE = new WeakReference<>(null);

  @NonNull public WeakReference<byte[]> cachedBytes = EMPTY_CACHE;

  public WeakBytesHolder(byte[] result) {
    super(result);
  }

  @Override
  public final byte[] getBytes() {
    synchronized (this) {
      byte[] bytesRef = cachedBytes.get();
      if (bytesRef == null) {
        // Recreate the bytes once the weakly held copy has been collected
        bytesRef = createBytes();
        cachedBytes = new WeakReference<>(bytesRef);
      }

      return bytesRef;
    }
  }

  @NonNull
  public abstract byte[] createBytes();
}
