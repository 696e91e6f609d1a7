package unnamed;

import android.content.Context;

/** A loader: d() is called when it starts, c() forces a load. */
public class ue<D> {
    public final Context context;
    public boolean loadRequested;

    public ue(Context context) {
        this.context = context.getApplicationContext();
    }

    public void d() {
    }

    public void c() {
        loadRequested = true;
    }
}
