package unnamed;

/** Collects the Android client details before an AndroidClientInfo is made. */
public final class AndroidClientInfoBuilder {
}
