/*
 * Base for menu action providers. It holds the Context it was built with and two listener slots.
 * By default it reports itself visible and does not override item visibility. A visibility
 * listener set while one is already present triggers a log warning, but the new listener still
 * replaces the old one.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionProviderBase {
    public final Context context;
    /**
     * Assigned from outside. notifySubUiVisibilityChanged does nothing while this is null.
     */
    public SubUiVisibilityListener subUiVisibilityListener;

    /**
     * Only setVisibilityListener writes this field, and in this class it is read only for the
     * reuse check there.
     */
    public VisibilityListener visibilityListener;

    public ActionProviderBase(Context context) {
        this.context = context;
    }

    /**
     * Works only for an ActionProviderHolder.a instance; any other subclass throws ClassCastException here.
     */
    public View onCreateActionView(final MenuItem forItem) {
        return ((ActionProviderHolder.a) this).d.onCreateActionView();
    }

    public boolean isVisible() {
        return true;
    }

    public boolean overridesItemVisibility() {
        return false;
    }
    /**
     * Notifies the sub-UI visibility listener, if one is set, of a visibility change.
     */
    public void notifySubUiVisibilityChanged(boolean isVisible) {
        SubUiVisibilityListener subUiVisibilityListener = this.subUiVisibilityListener;
        // The listener must be a SubMenuCloser, or the cast throws.
        if (subUiVisibilityListener != null) {
            ((SubMenuCloser) subUiVisibilityListener).q(isVisible);
        }
    }

    public void setVisibilityListener(VisibilityListener visibilityListener) {
        // A non-null earlier listener is not kept. The warning is the only effect, and the
        // assignment below then overwrites it.
        if (this.visibilityListener != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("setVisibilityListener: Setting a new ActionProvider.VisibilityListener when one is already set. Are you reusing this ");
            sb.append(getClass().getSimpleName());
            sb.append(" instance while it is still in use somewhere else?");
            Log.w("ActionProvider(support)", sb.toString());
        }
        this.visibilityListener = visibilityListener;
    }

    public interface SubUiVisibilityListener {

    }
    public interface VisibilityListener {

    }
}
