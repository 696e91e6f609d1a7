/*
 * Does the work when the app goes to the background, using the times held by the wrapped c31. It
 * logs the change and, unless g.w() holds, stops e.c and may store the gap since e.b as "_et" in
 * params. It always ends by logging an "_ab" event, source "auto", at time c with those params.
 */
package unnamed;

import android.os.Bundle;

public final class AppBackgroundTask implements Runnable {
    public final c31 backgroundInfo;

    @Override
    public final void run() {
        boolean engagementLogged = false;
        c31 task = this.backgroundInfo;
        d31 controller = task.e;
        long timestamp = task.c;
        long elapsed = task.d;
        controller.b.h();
        controller.b.a.a().m.a("Application going to the background");
        if(controller.b.a.g.r(null, ox0.u0)) {
            controller.b.a.q().v.b(true);
        }

        Bundle params = new Bundle();
        if(!controller.b.a.g.w()) {
            controller.b.e.c.c();
            if(controller.b.a.g.r(null, ox0.l0)) {
                long lastTime = controller.b.e.b;
                controller.b.e.b = elapsed;
                // For example, if e.b was 1000 and elapsed is 4000, "_et" is 3000 and e.b becomes
                // 4000, so the next gap is measured from this point.
                params.putLong("_et", elapsed - lastTime);
                s11.s(controller.b.a.y().q(true), params, true);
                engagementLogged = true;
            }

            controller.b.e.a(false, engagementLogged, elapsed);
        }

        controller.b.a.s().C("auto", "_ab", timestamp, params);
    }

    public AppBackgroundTask(c31 task) {
        this.backgroundInfo = task;
    }
}
