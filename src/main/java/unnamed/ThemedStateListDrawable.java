/*
 * A drawable container that shows one child, chosen by matching the current view state against a
 * per-child list of state sets held in StateListState. On each state or theme change,
 * onStateChange asks the state for the first matching index and selects that child. Drawables made
 * from one state share its stateSets array until mutate gives this drawable private copies.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

@SuppressLint("RestrictedAPI")
public class ThemedStateListDrawable extends BaseDrawableContainer {
    public StateListState state;
    public boolean mutated;

    public ThemedStateListDrawable(StateListState stateListState) {
    }

    public ThemedStateListDrawable(StateListState stateListState, Resources resources) {
        // The new state shares the given state's stateSets array; selecting at once makes the
        // first draw use the right child.
        setConstantState(new StateListState(stateListState, this, resources));
        onStateChange(getState());
    }

    @Override
    public void applyTheme(Resources.Theme theme) {
        super.applyTheme(theme);
        onStateChange(getState());
    }

    @Override
    public BaseDrawableContainer.BaseDrawableContainerState cloneConstantState() {
        return newConstantState();
    }

    @Override
    public void setConstantState(BaseDrawableContainer.BaseDrawableContainerState baseDrawableContainerState) {
        super.setConstantState(baseDrawableContainerState);
        if (baseDrawableContainerState instanceof StateListState) {
            this.state = (StateListState) baseDrawableContainerState;
        }
    }

    public StateListState newConstantState() {
        return new StateListState(this.state, this, null);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public Drawable mutate() {
        // The mutated flag makes the copy happen once; later calls return this unchanged.
        if (!this.mutated) {
            super.mutate();
            if (this == this) {
                this.state.mutate();
                this.mutated = true;
            }
        }
        return this;
    }

    @Override
    public boolean onStateChange(int[] iArr) {
        boolean onStateChange = super.onStateChange(iArr);
        // If no entry matches, the first entry matching the empty wildcard set is used; if that
        // also fails, -1 goes to selectDrawable.
        int findStateIndex = this.state.findStateIndex(iArr);
        if (findStateIndex < 0) {
            findStateIndex = this.state.findStateIndex(StateSet.WILD_CARD);
        }
        // selectDrawable comes first so it runs even when the superclass already reported a
        // change.
        return selectDrawable(findStateIndex) || onStateChange;
    }

    public static class StateListState extends BaseDrawableContainer.BaseDrawableContainerState {
        public int[][] stateSets;

        public StateListState(StateListState stateListState, ThemedStateListDrawable themedStateListDrawable, Resources resources) {
            super(stateListState, themedStateListDrawable, resources);
            if (stateListState != null) {
                this.stateSets = stateListState.stateSets;
            } else {
                this.stateSets = new int[drawables.length][];
            }
        }

        /**
         * Linear scan of the first childCount entries returning the first match, so earlier
         * entries win; e.g. entries {pressed} and {} give 0 for state {pressed, enabled} and 1 for
         * {enabled}, as an empty set matches any state.
         */
        public int findStateIndex(int[] iArr) {
            int[][] iArr2 = this.stateSets;
            int i = 0;
            int i2 = this.childCount;
            while (true) {
                if (i >= i2) {
                    i = -1;
                    break;
                } else if (StateSet.stateSetMatches(iArr2[i], iArr)) {
                    break;
                } else {
                    i++;
                }
            }
            return i;
        }

        // Gives this state its own copies of the state sets.
        @Override
        public void mutate() {
            int[][] iArr = new int[this.stateSets.length][];
            for (int length = this.stateSets.length - 1; length >= 0; length--) {
                // Non-null entries are cloned and null ones stay null, so later edits here no
                // longer reach drawables sharing the old array.
                iArr[length] = this.stateSets[length] != null ? (int[]) this.stateSets[length].clone() : null;
            }
            this.stateSets = iArr;
        }

        @Override
        public Drawable newDrawable() {
            return new ThemedStateListDrawable(this, null);
        }

        @Override
        public Drawable newDrawable(Resources resources) {
            return new ThemedStateListDrawable(this, resources);

        }
    }

}
