/*
 * Thread factory that keeps the default factory's threads but renames each one, so every thread it
 * makes carries the same name.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** Makes threads with the given name. */
public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final ThreadFactory delegate = Executors.defaultThreadFactory();

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // The default factory sets the group, priority and daemon status; only the name is
        // replaced.
        Thread thread = delegate.newThread(runnable);
        thread.setName(name);
        return thread;
    }
}
