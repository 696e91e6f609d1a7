package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Holds the completion source a pending result's outcome goes to. */
public final class TaskCompletionSource2 {
    public final TaskCompletionSource<Object> task = new TaskCompletionSource<>();
}
