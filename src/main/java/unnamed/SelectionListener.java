package unnamed;

/**
 * Hears each change of a date picker's selection.
 */
public interface SelectionListener {
    void onSelectionChanged(Object selection);
}
