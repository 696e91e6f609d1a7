/*
 * Runnable that logs under the tag "Test" and then hides the loader of the BhajanListFragment it
 * was built with.
 */
package unnamed;

import android.util.Log;

public class DialogStopRunner implements Runnable {

    public final BhajanListFragment dialogHost;

    public DialogStopRunner(BhajanListFragment dialogHost) {

        this.dialogHost = dialogHost;
    }

    @Override
    public void run() {
        Log.d("Test", "ShowDialog=processDialogStop");
        dialogHost.loader.hideLoader();
    }
}
