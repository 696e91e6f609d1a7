/*
 * Holds its activity and forwards each click to onBackPressed, so the toolbar arrow behaves like
 * the system back key.
 */
package unnamed;

import android.view.View;

import com.renlenia.ssd.Activity.AlbumDownloadActivity;

/** The toolbar back button of AlbumDownloadActivity. */
public class AlbumBackListener implements View.OnClickListener {
    public final AlbumDownloadActivity activity;

    public AlbumBackListener(AlbumDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
