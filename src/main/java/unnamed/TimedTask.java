package unnamed;

import android.os.SystemClock;

/**
 * A base class for controller tasks that keeps the start timestamp (both epoch and
 * elapsed since boot), skips its work once the controller is cancelled and reports errors to the controller.
 */

public abstract class TimedTask implements Runnable {

  public final AdManager controller;
  public final long startTimeMillis;
  public final long startElapsedMillis;
  public final boolean notifyOnError;

  public TimedTask(AdManager controller, boolean notifyOnError) {
    this.controller = controller;
    this.startTimeMillis = System.currentTimeMillis();
    this.startElapsedMillis = SystemClock.elapsedRealtime();
    this.notifyOnError = notifyOnError;
  }

  @Override
  public final void run() {
    // A cancelled controller skips execute but still gets onComplete.
    if (controller.cancelled) {
      onComplete();
      return;
    }
    try {
      execute();
    } catch (Exception e) {
      controller.handleError(e, false, notifyOnError);
      onComplete();
    }
  }

  public abstract void execute();

  public void onComplete() {

  }
}
