/*
 * An immutable value holding one wait time; equality and hashing depend only on that number, so
 * two instances with the same wait are interchangeable as map keys.
 */
package unnamed;

/** How long the server asks to wait before the next request. */
public final class AutoValue_WaitTimeResponse extends WaitTimeResponse {
    public final long nextRequestWaitMillis;

    public AutoValue_WaitTimeResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public long getNextRequestWaitMillis() {
        return nextRequestWaitMillis;
    }

    @Override
    public String toString() {
        return "WaitTimeResponse{nextRequestWaitMillis=" + nextRequestWaitMillis + "}";
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof AutoValue_WaitTimeResponse
                && ((AutoValue_WaitTimeResponse) o).nextRequestWaitMillis == nextRequestWaitMillis);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit value into 32 bits by xoring its high and low halves, then xors with
        // 1000003. For example, 5000 has a high half of 0 and gives 1000003 ^ 5000 = 1003979.
        // Equal values give equal hashes, as equals requires.
        return 1000003 ^ (int) ((nextRequestWaitMillis >>> 32) ^ nextRequestWaitMillis);
    }
}
