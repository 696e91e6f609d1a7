package unnamed;

/** A request that runs once the service is connected; failures go to its callback. */
public abstract class ResultTask implements Runnable {
    public final ResultCallback2 resultCallback;

    public ResultTask(ResultCallback2 resultCallback) {
        this.resultCallback = resultCallback;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            if (resultCallback != null) {
                resultCallback.setException(e);
            }
        }
    }
}
