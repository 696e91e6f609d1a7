package unnamed;

/**
 * Creates action modes and is told when they are registered or unregistered.
 */
public interface SessionCallbacks {
    void onRegistered(ActionModeBase actionMode);

    void onUnregistered(ActionModeBase actionMode);

    ActionModeBase create(ActionModeBase.ActionModeCallback actionBarModeCallback);
}
