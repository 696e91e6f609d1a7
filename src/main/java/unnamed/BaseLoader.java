package unnamed;

import android.content.Context;

/** A loader: d() is called when it starts, c() forces a load. */
public class BaseLoader<D> {
    public final Context context;
    public boolean loadRequested;

    public BaseLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public void d() {
    }

    public void c() {
        loadRequested = true;
    }
}
