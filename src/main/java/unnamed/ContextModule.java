/*
 * Hands out the one Context it was constructed with on every get(), so all consumers share that
 * instance.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

/** Provides the given context. */
public final class ContextModule implements Provider<Context> {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @Override
    public Context get() {
        return context;
    }
}
