/*
 * Wraps a Throwable as a value: two Failures are equal when ObjectUtils.equal holds for their
 * throwables, the hash is the throwable's hash, and toString gives Failure(<throwable>).
 */
package unnamed;

import java.io.Serializable;

public final class Failure implements Serializable {
  public final Throwable throwable;

  public Failure(Throwable throwable) {
    this.throwable = throwable;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Failure && ObjectUtils.equal(this.throwable, ((Failure) o).throwable);
  }

  @Override
  public int hashCode() {
    return this.throwable.hashCode();
  }

  @Override
  public String toString() {
    return MiscUtils.newStringBuilder("Failure(").append(this.throwable).append(')').toString();
  }
}
