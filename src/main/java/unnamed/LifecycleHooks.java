package unnamed;

/**
 * Hears when something opens, closes and is reset.
 */
public interface LifecycleHooks {
    void onOpen();

    void onClose();

    void onReset();
}
