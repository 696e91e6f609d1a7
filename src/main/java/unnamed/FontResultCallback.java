/*
 * Base for font-loading results. postSuccess and postFailure do not call the subclass directly:
 * each posts a Runnable that calls onSuccess or onFailed on the given Handler. With no handler,
 * the main thread is used, so callbacks run later on that thread's queue, never inline.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

public abstract class FontResultCallback {
    public abstract void onSuccess(Typeface fontTypeface);

    public abstract void onFailed(int reason);

    public final void postSuccess(Typeface typeface, Handler callbackHandler) {
        // A null handler makes a new Handler on the main looper each time this is called.
        Handler handler = callbackHandler == null ? new Handler(Looper.getMainLooper()) : callbackHandler;
        handler.post(new Runnable() {
            @Override
            public void run() {
                FontResultCallback.this.onSuccess(typeface);
            }
        });
    }

    public final void postFailure(int reason, Handler callbackHandler) {
        Handler handler = callbackHandler == null ? new Handler(Looper.getMainLooper()) : callbackHandler;
        handler.post(new Runnable() {
            @Override
            public void run() {
                FontResultCallback.this.onFailed(reason);
            }
        });
    }
}
