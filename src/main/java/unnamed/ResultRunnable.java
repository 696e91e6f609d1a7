/*
 * Runnable that, when run, tells the given connection callback that the connection is ready.
 */
package unnamed;

public final class ResultRunnable implements Runnable {
    public final ApiClientManager.ConnectionCallback callback2;

    public ResultRunnable(ApiClientManager.ConnectionCallback connectionCallback) {
        this.callback2 = connectionCallback;
    }

    @Override
    public final void run() {
        this.callback2.onConnectionReady();
    }
}
