package unnamed;

/** Key of a registered listener. */
public final class a80<L> {
    public final L listener;
    public final String type;

    public a80(L listener, String type) {
        this.listener = listener;
        this.type = type;
    }
}
