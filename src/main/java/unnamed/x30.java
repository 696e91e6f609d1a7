package unnamed;

/** A clock: a() gives the current time in milliseconds. */
public interface x30 {
    long a();
}
