/*
 * Contract for a host that exposes its Activity, can start activities for a result, and keeps
 * LifecycleCallback objects registered under string keys.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleFragment {
    /**
     * Looks up a callback by the key it was added under, typed by the expected class; may return
     * null.
     */
    @RecentlyNullable
    <T extends LifecycleCallback> T getCallback(@RecentlyNonNull String str, @RecentlyNonNull Class<T> cls);

    @RecentlyNonNull
    Activity getActivity();

    void addCallback(@RecentlyNonNull String str, @RecentlyNonNull LifecycleCallback lifecycleCallback);

    void startActivityForResult(@RecentlyNonNull Intent intent, int i);
}
