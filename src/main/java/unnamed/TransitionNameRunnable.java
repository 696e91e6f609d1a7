/*
 * Renames views by reverse lookup in nameMap: each view that has a transition name takes the key
 * of the first entry whose value equals that name. Views without a name are skipped.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransitionImpl;
import android.view.View;

import java.util.ArrayList;
import java.util.Map;

public class TransitionNameRunnable implements Runnable {
    public final ArrayList<View> views;
    public final Map<String, String> nameMap;

    public TransitionNameRunnable(FragmentTransitionImpl owner, ArrayList<View> sharedElements, Map<String, String> namedViews) {
        this.views = sharedElements;
        this.nameMap = namedViews;
    }

    @Override
    public void run() {
        int size = views.size();
        for (int i = 0; i < size; i++) {
            View view = views.get(i);
            String transitionName = ViewCompat.getTransitionName(view);
            if (transitionName != null) {
                String key = null;
                for (Map.Entry<String, String> entry : nameMap.entrySet()) {
                    if (transitionName.equals(entry.getValue())) {
                        key = entry.getKey();
                        break;
                    }
                }
                // With no matching entry, key is null and the view's name is cleared; with the map
                // a→b, a view named b becomes a.
                view.setTransitionName(key);
            }
        }
    }
}
