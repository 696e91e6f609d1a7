/*
 * When run, shows a short "Download Again" toast using the context of the download task's
 * downloader.
 */
package unnamed;

import android.widget.Toast;

public class DownloadAgainRunnable implements Runnable {
    public final BhajanDownloader.DownloadTask owner;

    public DownloadAgainRunnable(BhajanDownloader.DownloadTask owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        Toast.makeText(owner.downloader.context, "Download Again", Toast.LENGTH_SHORT).show();
    }
}
