package unnamed;

public class SplashDelayThread extends Thread {
    public final AlbumDescriptionFragment owner;

    public SplashDelayThread(AlbumDescriptionFragment splashActivity) {
        super();
        this.owner = splashActivity;
    }


    @Override
    public void run() {
        try {
            super.run();
            Thread.sleep(2500);
        } catch (Exception e) {

        } finally {
            // Inside finally, so the loader still hides if the 2.5 second sleep is interrupted.
            owner.loadingHelper.hideLoader();
        }
    }
}
