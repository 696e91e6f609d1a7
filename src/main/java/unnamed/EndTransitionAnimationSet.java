/*
 * Wraps one animation in a set that decides when the container's view transition for the child
 * ends. The constructor posts this runnable, and each drawn frame sets pendingRun. run() reposts
 * while frames keep arriving. It ends the transition once a whole post cycle passes with no frame,
 * or once the animation has ended, whose last frame registers a one-shot pre-draw callback to
 * run().
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

// Keeps the child's view transition open until the animation has ended and a frame has passed.
public class EndTransitionAnimationSet extends AnimationSet implements Runnable {

    public final View child;
    public final ViewGroup container;

    public boolean ended;
    public boolean finished;
    public boolean pendingRun = true;

    public EndTransitionAnimationSet(Animation animation, ViewGroup container, View child) {
        super(false);
        this.container = container;
        this.child = child;
        addAnimation(animation);
        this.container.post(this);
    }

    @Override
    public boolean getTransformation(long currentTime, Transformation t) {
        pendingRun = true;
        if (ended) {
            // After the animation ends this keeps returning true until run() sets finished, so the
            // set stays active until the transition is closed.
            return !finished;
        }
        if (!super.getTransformation(currentTime, t)) {
            ended = true;
            OneShotPreDrawListener.add(container, this);
        }
        return true;
    }

    @Override
    public boolean getTransformation(long currentTime, Transformation t, float scale) {
        pendingRun = true;
        if (ended) {
            return !finished;
        }
        if (!super.getTransformation(currentTime, t, scale)) {
            ended = true;
            OneShotPreDrawListener.add(container, this);
        }
        return true;
    }

    @Override
    public void run() {
        if (ended || !pendingRun) {
            container.endViewTransition(child);
            finished = true;
        } else {
            pendingRun = false;
            container.post(this);
        }
    }
}
