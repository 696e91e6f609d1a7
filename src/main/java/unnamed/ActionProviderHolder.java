package unnamed;

import android.content.Context;

/**
 * Holder of the action provider that wraps a framework ActionProvider.
 */
public final class ActionProviderHolder {

    /**
     * An ActionProviderBase that makes its action views with the framework provider d.
     */
    public static class a extends ActionProviderBase {
        public final android.view.ActionProvider d;

        public a(Context context, android.view.ActionProvider inner) {
            super(context);
            this.d = inner;
        }
    }
}
