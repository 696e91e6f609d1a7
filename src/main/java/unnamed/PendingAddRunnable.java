/*
 * Starts fade-in animations for a batch of pending view holders, then drops the batch from the
 * animator's pending additions.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public class PendingAddRunnable implements Runnable {
    public final ArrayList pendingHolders;
    public final PendingAnimator animator;

    public PendingAddRunnable(PendingAnimator animator, ArrayList pendingHolders)
    {
        this.animator = animator;
        this.pendingHolders = pendingHolders;
    }

    @Override
    public void run() {
        final Iterator iterator = this.pendingHolders.iterator();
        while (iterator.hasNext()) {
            final RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder)iterator.next();
            final PendingAnimator pendingAnimator = this.animator;
            final View itemView = holder.itemView;
            final ViewPropertyAnimator animate = itemView.animate();
            // Each holder goes into addAnimations before its fade starts; the end listener gets
            // the animator, holder, view and property animator.
            pendingAnimator.addAnimations.add(holder);
            animate.alpha(1.0f).setDuration(pendingAnimator.addDuration).setListener(new AnimatorEndListener(pendingAnimator, holder, itemView, animate)).start();
        }
        // The batch is emptied and then removed from additionsList, so that list no longer holds
        // it.
        this.pendingHolders.clear();
        this.animator.additionsList.remove(this.pendingHolders);
    }
}
