package unnamed;

/** Told when a bound service connects or disconnects. */
public interface ConnectionCallbacks {
}
