/*
 * Adapts an AppCompatDelegate to the WindowDelegate interface. The constructor picks the delegate
 * by the host's type, and each overridden lifecycle, content, night-mode and title call is passed
 * on to it unchanged. Support action mode events from AppCompat go to SessionCallbacks: start and
 * finish become onRegistered and onUnregistered, and a request to start one goes to create.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;

/**
 * A WindowDelegate that leaves the work to AppCompat's delegate for the host activity or dialog
 * (or, for another host, for the given context and window). Action modes are reported to the
 * session callbacks.
 */
public class WindowDelegateImpl extends WindowDelegate {
    public final AppCompatDelegate delegate;

    public WindowDelegateImpl(Context context, Window window, final SessionCallbacks callbacks, Object host) {
        // With no callbacks, AppCompat is given a null callback, and action mode events reach
        // nothing here.
        AppCompatCallback appCompatCallback = callbacks == null ? null : new AppCompatCallback() {
            @Override
            public void onSupportActionModeStarted(ActionMode mode) {
                callbacks.onRegistered(mode);
            }

            @Override
            public void onSupportActionModeFinished(ActionMode mode) {
                callbacks.onUnregistered(mode);
            }

            @Override
            public ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback) {
                // Whatever create returns becomes the action mode AppCompat uses; a null return
                // lets AppCompat build its own.
                return callbacks.create(callback);
            }
        };
        // Activity and Dialog hosts use their own create overloads. Any other host, null included,
        // falls back to the context and window passed in.
        if (host instanceof Activity) {
            delegate = AppCompatDelegate.create((Activity) host, appCompatCallback);
        } else if (host instanceof Dialog) {
            delegate = AppCompatDelegate.create((Dialog) host, appCompatCallback);
        } else {
            delegate = AppCompatDelegate.create(context, window, appCompatCallback);
        }
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        delegate.addContentView(view, params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        delegate.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        delegate.onDestroy();
    }

    @Override
    public void onPostResume() {
        delegate.onPostResume();
    }

    @Override
    public void onStart() {
        delegate.onStart();
    }

    @Override
    public boolean requestFeature(int featureId) {
        // WindowDelegate's requestFeature maps onto AppCompat's requestWindowFeature, and that
        // call's result is returned as is.
        return delegate.requestWindowFeature(featureId);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        delegate.setContentView(view, params);
    }

    @Override
    public void setContentViewDirect(View view) {
        // This is the variant without layout params, so the delegate chooses how the view is
        // sized.
        delegate.setContentView(view);
    }

    @Override
    public void setLocalNightMode(int mode) {
        delegate.setLocalNightMode(mode);
    }

    @Override
    public void setTitle(CharSequence title) {
        delegate.setTitle(title);
    }
}
