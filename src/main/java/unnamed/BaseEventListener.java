package unnamed;

/** Told about measurement events. */
public interface BaseEventListener {
}
