package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A RecyclerView item animator that fades added items in, in batches: each batch waits in
 * additionsList until it runs, and its holders stay in addAnimations while they fade.
 */
public class PendingAnimator extends DefaultItemAnimator {
    public final ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    public final ArrayList<ArrayList<RecyclerView.ViewHolder>> additionsList = new ArrayList<>();
    public long addDuration = getAddDuration();

    @Override
    public boolean isRunning() {
        return !addAnimations.isEmpty() || !additionsList.isEmpty() || super.isRunning();
    }
}
