package unnamed;

public class SplashDelayThread extends Thread {
    public final FileDownloader owner;

    public SplashDelayThread(FileDownloader splashActivity) {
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
            // Inside finally, so onComplete still runs if the 2.5 second sleep is interrupted.
            owner.callback.onComplete();
        }
    }
}
