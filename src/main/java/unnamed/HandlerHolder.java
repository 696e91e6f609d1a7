/*
 * Holds three helper objects, each built with this component, and a main-looper Handler created on
 * demand. ensureHandler first calls checkInitialized and then creates the handler only when none
 * exists, so repeated calls reuse one instance; doInitialize returns false.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerHolder extends InitializableComponent
{
    public Handler handler;
    public final StartTracker startAction;
    public final EngagementTimer stopAction;
    public final PendingActionController resetAction;

    public HandlerHolder(final MeasurementContext context) {
        super(context);
        this.startAction = new StartTracker(this);
        this.stopAction = new EngagementTimer(this);
        this.resetAction = new PendingActionController(this);
    }

    @Override
    public final boolean doInitialize() {
        return false;
    }

    public final void ensureHandler() {
        this.checkInitialized();
        if (this.handler == null) {
            this.handler = new LooperHandler(Looper.getMainLooper());
        }
    }
}
