/*
 * Shows one child drawable at a time out of a shared constant state, and forwards drawing, alpha,
 * colour filter, bounds and state only to that child. selectDrawable switches the child and sets
 * it up to match this drawable. mutate gives this drawable its own copy of the state and then
 * selects the same index again. Invalidate and schedule requests from children pass through only
 * for the child being shown.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A drawable that shows one of its children at a time, chosen by selectDrawable. The children
 * live in a constant state that copies of the drawable share until mutated.
 */
public abstract class BaseDrawableContainer extends Drawable implements Drawable.Callback {
    public BaseDrawableContainerState containerState;
    public Drawable current;
    /**
     * -1 means no child is shown; it is kept in step with current, which is null whenever this is
     * -1.
     */
    public int currentIndex = -1;
    private boolean mutated;

    /**
     * A new state for a copy of this drawable.
     */
    public abstract BaseDrawableContainerState cloneConstantState();

    public void setConstantState(BaseDrawableContainerState state) {
        containerState = state;
        // The index survives a new state only if that state has a child at it; otherwise nothing
        // is shown until the next selectDrawable.
        if (currentIndex >= 0 && currentIndex < state.childCount) {
            current = state.drawables[currentIndex];
        } else {
            currentIndex = -1;
            current = null;
        }
    }

    /**
     * Shows the child at index, or nothing for an index out of range; true when that changes
     * what is shown.
     */
    public boolean selectDrawable(int index) {
        // Selecting the index already shown returns early, so the child's bounds, level and state
        // are not re-applied.
        if (index == currentIndex) {
            return false;
        }
        if (current != null) {
            // The outgoing child is hidden without restarting, so any animation it runs stops.
            current.setVisible(false, false);
        }
        if (containerState != null && index >= 0 && index < containerState.childCount) {
            current = containerState.drawables[index];
            currentIndex = index;
            // The new child's callback must point here first, so its invalidations reach
            // invalidateDrawable, which forwards them only for the shown child.
            current.setCallback(this);
            current.setState(getState());
            current.setLevel(getLevel());
            current.setBounds(getBounds());
            // Passing true restarts the child's animation when it becomes visible.
            current.setVisible(isVisible(), true);
        } else {
            current = null;
            currentIndex = -1;
        }
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (current != null) {
            current.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (current != null) {
            current.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (current != null) {
            current.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // With no child the container draws nothing, so it reports TRANSPARENT. An intrinsic size
        // of -1 means it has none.
        return current == null ? PixelFormat.TRANSPARENT : current.getOpacity();
    }

    @Override
    public int getIntrinsicWidth() {
        return current == null ? -1 : current.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return current == null ? -1 : current.getIntrinsicHeight();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (current != null) {
            current.setBounds(bounds);
        }
    }

    @Override
    public boolean onStateChange(int[] state) {
        // Returns true only when the child reports a change, which tells the framework to redraw.
        return current != null && current.setState(state);
    }

    @Override
    public Drawable mutate() {
        if (!mutated && containerState != null) {
            BaseDrawableContainerState clone = cloneConstantState();
            clone.mutate();
            int index = currentIndex;
            // currentIndex is cleared so setConstantState drops the child of the old state. It
            // also stops the later selectDrawable from returning early. For example, index 2
            // becomes -1, setConstantState leaves nothing shown, and then selectDrawable(2) binds
            // the clone's own child 2.
            currentIndex = -1;
            current = null;
            setConstantState(clone);
            // The loop runs after setConstantState, so it mutates the clone's children, not the
            // shared originals.
            for (int i = 0; i < containerState.childCount; i++) {
                containerState.drawables[i].mutate();
            }
            selectDrawable(index);
            // The flag is set only after the work above, so a drawable with no state can still
            // mutate later once it has one.
            mutated = true;
        }
        return this;
    }

    @Override
    public ConstantState getConstantState() {
        return containerState;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Requests from children other than the shown one are ignored, so a hidden child cannot
        // trigger a redraw or a scheduled frame.
        if (who == current) {
            invalidateSelf();
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        if (who == current) {
            scheduleSelf(what, when);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        if (who == current) {
            unscheduleSelf(what);
        }
    }

    /**
     * The children of a container, shared by its copies: new copies get new children from the
     * originals' constant states.
     */
    public abstract static class BaseDrawableContainerState extends ConstantState {
        public final BaseDrawableContainer owner;
        public Drawable[] drawables;
        public int childCount;

        public BaseDrawableContainerState(BaseDrawableContainerState orig, BaseDrawableContainer owner, Resources res) {
            this.owner = owner;
            if (orig != null) {
                // Copies keep the original's array length and count, so room for children carries
                // over.
                drawables = new Drawable[orig.drawables.length];
                childCount = orig.childCount;
                for (int i = 0; i < childCount; i++) {
                    ConstantState childState = orig.drawables[i].getConstantState();
                    // A child with no constant state cannot be copied, so the same instance is
                    // shared with the original. The others get new drawables, made with resources
                    // when res is given.
                    drawables[i] = childState == null ? orig.drawables[i]
                            : res != null ? childState.newDrawable(res) : childState.newDrawable();
                }
            } else {
                // A fresh state starts with room for 10 children and none in use.
                drawables = new Drawable[10];
                childCount = 0;
            }
        }

        /**
         * Called when the owning drawable is mutated, so that the state stops being shared.
         */
        public void mutate() {
        }

        @Override
        public int getChangingConfigurations() {
            // Reports no configuration changes that would need the drawable to be rebuilt.
            return 0;
        }
    }
}
