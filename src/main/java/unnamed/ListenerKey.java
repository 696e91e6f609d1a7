package unnamed;

/** Key of a registered listener. */
public final class ListenerKey<L> {
    public final L listener;
    public final String type;

    public ListenerKey(L listener, String type) {
        this.listener = listener;
        this.type = type;
    }
}
