/*
 * Wraps a stream so that no more than byteLimit bytes come through it, returning -1 once the limit
 * is used up even if the wrapped stream has more. Closing also closes the wrapped stream and
 * zeroes the remaining count.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {

  public final InputStream inputStream;
  public long remaining;

  public LimitedInputStream(InputStream inputStream, long byteLimit) {
    this.inputStream = inputStream;
    this.remaining = byteLimit;
  }

  @Override
  public final void close() throws IOException {
    super.close();
    inputStream.close();
    remaining = 0;
  }

  @Override
  public final int read() throws IOException {
    if (remaining <= 0) {
      return -1;
    }
    // The count drops before the read, so a wrapped end-of-stream still uses up one byte of the
    // limit.
    remaining--;
    return inputStream.read();
  }

  @Override
  public final int read(byte[] b, int off, int len) throws IOException {
    if (remaining <= 0) {
      return -1;
    }
    // The request is capped at what remains: with 5 remaining and len 8192, only 5 bytes are asked
    // for.
    int bytesRead = inputStream.read(b, off, (int) Math.min(len, remaining));
    if (bytesRead != -1) {
      remaining -= bytesRead;
    }
    return bytesRead;
  }
}
