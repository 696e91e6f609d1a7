/*
 * Runs one-time setup. initialize calls doInitialize, and only a false result sets initialized and
 * increments component.initializedCount; a true result leaves the component unset, so initialize
 * may run again. A call after success throws, and so does checkInitialized before success.
 */
package unnamed;

public abstract class InitializableComponent extends Component2 {
  public boolean initialized;

  public InitializableComponent(MeasurementContext measurementContext) {
    super(measurementContext);
    component.constructedCount++;
  }

  public abstract boolean doInitialize();

  public void onReset() {}

  public final void initialize() {
    if (!initialized) {
      if (!doInitialize()) {
        component.initializedCount.incrementAndGet();
        initialized = true;
        return;
      } else {
        return;
      }
    }
    throw new IllegalStateException("Can't initialize twice");
  }

  public final void checkInitialized() {
    if (!initialized) {
      throw new IllegalStateException("Not initialized");
    }
  }
}
