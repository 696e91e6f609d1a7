/*
 * Makes a plain Activity a LifecycleOwner and KeyEventDispatcher.Component, so androidx lifecycle
 * observers and key-event listeners work with it. onCreate injects ReportFragment, which drives
 * the registry through lifecycle events. Key events go first to the decor view's pre-hierarchy
 * listeners and then through KeyEventDispatcher, which calls back superDispatchKeyEvent for the
 * default path.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import androidx.core.view.KeyEventDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

public class BaseActivity extends Activity implements LifecycleOwner, KeyEventDispatcher.Component {
    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View rootView = getWindow().getDecorView();
        if (rootView != null && KeyEventDispatcher.dispatchBeforeHierarchy(rootView, event)) {
            return true;
        }
        // KeyEventDispatcher reaches Activity's own dispatch through superDispatchKeyEvent, so
        // that hook must call super rather than this method, or dispatch would recurse.
        return KeyEventDispatcher.dispatchKeyEvent(this, rootView, this, event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View rootView = getWindow().getDecorView();
        if (rootView != null && KeyEventDispatcher.dispatchBeforeHierarchy(rootView, event)) {
            return true;
        }
        return super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Set to CREATED before the state is saved, so observers see the owner as no longer
        // started from this point.
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ReportFragment.injectIfNeededIn(this);
    }

}
