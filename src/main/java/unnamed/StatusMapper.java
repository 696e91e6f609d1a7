package unnamed;

/** Turns a failed status into an exception (the default mapping). */
public final class StatusMapper implements ApiResults.ResultMarker {
}
