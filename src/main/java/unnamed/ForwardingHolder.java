/*
 * Extends TaskForwardingBase only with a final TaskCompletionSource reference, set once in the
 * constructor.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ForwardingHolder extends TaskForwardingBase {
    public final TaskCompletionSource source;

    public ForwardingHolder(TaskCompletionSource source) {
        this.source = source;
    }
}
