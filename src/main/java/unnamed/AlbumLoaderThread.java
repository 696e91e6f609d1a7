/*
 * Runs on its own worker thread so the 2.5 s wait does not block the UI.
 */
package unnamed;

import com.renlenia.ssd.Activity.AlbumDownloadActivity;

/**
 * Hides AlbumDownloadActivity's loader after 2.5 s, like LoaderHideThread does for
 * AlbumDownloadFragment.
 */
public class AlbumLoaderThread extends Thread {
    public final AlbumDownloadActivity activity;

    public AlbumLoaderThread(AlbumDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2500);
        } catch (Exception e) {
        } finally {
            // This sits in finally, so an interrupted sleep still hides the loader, just earlier.
            activity.sessionHelper.hideLoader();
        }
    }
}
