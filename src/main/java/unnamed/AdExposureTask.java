/*
 * Runs as a timed task that tells the manager's exposure tracker to begin exposure for one ad
 * unit, using the ad unit id and the task's start elapsed time.
 */
package unnamed;

public final class AdExposureTask extends TimedTask {
    public final AdManager manager;
    public final String adUnitId;

    @Override
    public final void execute()
    {
        String adUnit = this.adUnitId;
        long startmillis = this.startElapsedMillis;

        this.manager.adExposureTracker.beginAdUnitExposure(adUnit, startmillis);
    }

    public AdExposureTask(AdManager adManager, String adUnitId)
    {
        super(adManager, true);

        this.manager = adManager;
        this.adUnitId = adUnitId;
    }
}
