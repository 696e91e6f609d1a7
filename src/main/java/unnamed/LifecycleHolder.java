/*
 * Lifecycle owner whose registry is created on the first getLifecycle call and reused afterwards;
 * the field stays null until then.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class LifecycleHolder implements LifecycleOwner {
    public LifecycleRegistry lifecycleRegistry = null;
    @Override
    public Lifecycle getLifecycle() {
        if (lifecycleRegistry == null)
            lifecycleRegistry = new LifecycleRegistry(this);
        return lifecycleRegistry;
    }
}
