package unnamed;

/** Work that refreshes a cached value. */
public interface RefreshTask {
    void refresh();
}
