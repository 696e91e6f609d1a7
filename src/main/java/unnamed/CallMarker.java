package unnamed;

/** Marker passed to a call builder. */
public final class CallMarker {
}
