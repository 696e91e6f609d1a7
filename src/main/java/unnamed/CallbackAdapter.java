/*
 * Adapts a CompletionNotifier.Listener to TaskCompletionRegistrar: registering any task calls the
 * listener's notifyDone straight away and ignores the task itself.
 */
package unnamed;

public final class CallbackAdapter implements TaskCompletionRegistrar {
    public final CompletionNotifier.Listener target;

    public CallbackAdapter(CompletionNotifier.Listener callback) {
        this.target = callback;
    }

    @Override
    public void register(Task2 task) {
        this.target.notifyDone();
    }
}
