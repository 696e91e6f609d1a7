package unnamed;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * Lifecycle callback kept by a LifecycleFragment of this app. It remembers whether its host is
 * stopped and offers the availability checker for error dialogs.
 */
public class LifecycleCallback2 extends LifecycleCallback {
    public final LifecycleFragment lifecycleFragment;
    public final PlayServicesAvailability availability;
    public boolean stopped;

    public LifecycleCallback2(LifecycleFragment lifecycleFragment, PlayServicesAvailability availability) {
        super(null);
        this.lifecycleFragment = lifecycleFragment;
        this.availability = availability;
    }
}
