package unnamed;

/**
 * Keeps the given source in a final field, and it is never replaced.
 */
public final class ForwardingHolder extends xe0 {
    public final v51 source;

    public ForwardingHolder(v51 source) {
        this.source = source;
    }
}
