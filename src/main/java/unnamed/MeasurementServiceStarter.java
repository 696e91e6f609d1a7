/*
 * When run, reports a disconnect of the AppMeasurementService component, built from the host
 * context, to MeasurementManager.onServiceDisconnected for the owner's manager.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public final class MeasurementServiceStarter implements Runnable {
    public final ResetHolder owner;

    public MeasurementServiceStarter(ResetHolder resetHolder) {
        this.owner = resetHolder;
    }

    @Override
    public final void run() {
        MeasurementManager manager = this.owner.manager;
        Context context = manager.host.context;
        ThreadUtils threadUtils = this.owner.manager.host.threadUtils;
        MeasurementManager.onServiceDisconnected(manager, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
    }
}
