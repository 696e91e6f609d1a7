/*
 * Abstract window delegate contract with factories that build a WindowDelegateImpl for a Dialog or
 * an Activity. A static set of weak references, guarded by a shared lock, tracks delegates, and
 * unregisterDelegate removes a given delegate while pruning references whose delegate has been
 * collected.
 */
package unnamed;

import androidx.collection.ArraySet;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class WindowDelegate {
    /**
     * Weak references keep the set from holding delegates alive; a collected entry returns null
     * from get.
     */
    public static final ArraySet<WeakReference<WindowDelegate>>
            delegateRefs = new ArraySet<>();
    /**
     * ArraySet is not synchronized, so iteration and removal run while holding this lock.
     */
    public static final Object lock = new Object();

    public abstract void addContentView(View view, ViewGroup.LayoutParams params);

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void onDestroy();

    public abstract void onPostResume();

    public abstract void onStart();

    public abstract boolean requestFeature(int featureId);

    public abstract void setContentView(View view, ViewGroup.LayoutParams params);

    public abstract void setContentViewDirect(View view);

    public abstract void setLocalNightMode(int mode);

    public abstract void setTitle(CharSequence title);

    public static WindowDelegate createForDialog(Dialog dialog, SessionCallbacks sessionCallbacks) {
        // A dialog supplies its own window and context, while an activity passes a null window and
        // serves as the context itself.
        return new WindowDelegateImpl(dialog.getContext(), dialog.getWindow(), sessionCallbacks, dialog);
    }

    public static WindowDelegate createForActivity(Activity activity, SessionCallbacks sessionCallbacks) {
        return new WindowDelegateImpl(activity, null, sessionCallbacks, activity);
    }

    // Removes the given delegate together with references that were already cleared.
    public static void unregisterDelegate(WindowDelegate windowDelegate) {
        Object obj = lock;
        synchronized (obj) {
            // Removing through the iterator keeps the traversal valid while entries are dropped.
            Iterator<WeakReference<WindowDelegate>> iterator = delegateRefs.iterator();
            while (iterator.hasNext()) {
                WindowDelegate windowDelegate2 = iterator.next().get();
                // Comparison is by identity, so only that exact instance is removed, along with
                // any cleared entries met along the way.
                if (windowDelegate2 == windowDelegate || windowDelegate2 == null) {
                    iterator.remove();
                }
            }
        }
    }
}
