/*
 * Callbacks for registering and unregistering action modes and for creating one from a callback.
 */
package unnamed;

import androidx.appcompat.view.ActionMode;

public interface SessionCallbacks {
    void onRegistered(ActionMode actionMode);

    void onUnregistered(ActionMode actionMode);

    ActionMode create(ActionMode.Callback actionBarModeCallback);
}
