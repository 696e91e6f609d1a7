/*
 * Runnable that applies a stored measurement-enabled value to an AppContext, always passing true
 * as the second argument.
 */
package unnamed;

public final class ResultPoster implements Runnable {
    public final  AppContext target;
    public final  Boolean result;
    @Override
    public final void run() {
        target.setMeasurementEnabled(result, true);
    }

    public ResultPoster(AppContext target, Boolean result) {
        this.target = target;
        this.result = result;
    }
}
