/*
 * Gathers widgets into a chain group tagged with an orientation, where 0 is horizontal, 1 vertical
 * and 2 both, and numbers each group from a shared static counter. A group that was merged moves
 * its widgets into the target group, found by id, through mergeOrRemove, and an empty group drops
 * out of the list. measure loads the group's parent and widgets into a LinearSolver, solves, and
 * returns the parent's extent along the orientation.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ChainGroup {
    /**
     * Shared by all groups; each constructor takes the next value, so the first group gets 0 and
     * the next 1.
     */
    public static int idCounter = 0;
    public int id = -1;
    public ArrayList<Widget> widgets = new ArrayList<Widget>();
    public int orientation = 0;
    public ArrayList<WidgetSnapshot> snapshots = null;

    @Override
    public String toString() {
        // For example, a vertical group with id 3 and widgets a and b prints "Vertical [3] < a b
        // >".
        String result = (orientation == 0) ? "Horizontal" : ((orientation == 1) ? "Vertical" : ((orientation == 2) ? "Both" : "Unknown"));
        result += " [" + id + "] <";
        for (Widget widget : widgets) {
            result += " " + widget.debugName;
        }
        result += " >";
        return result;
    }

    public ChainGroup(int orientation) {
        this.id = idCounter++;
        this.orientation = orientation;
    }

    public boolean addWidget(Widget widget) {
        // A widget already present is refused and the call reports false.
        if (widgets.contains(widget)) {
            return false;
        }
        widgets.add(widget);
        return true;
    }

    /**
     * Used to check if the group should be removed
     * or if it contains widgets that should be added to another
     * group instead (widgets used both vertical & horizontal chains)
     */
    public void mergeOrRemove(ArrayList<ChainGroup> groups) {
        final int count = widgets.size();
        // count is taken before merging; a group with a target id re-adds its widgets to every
        // group in the list carrying that id, and an empty group is removed.
        if ((this.mergedIntoId != -1) && (count > 0)) {
            for (int j = 0; j < groups.size(); j++) {
                ChainGroup group = groups.get(j);
                if (this.mergedIntoId == group.id) {
                    this.mergeInto(orientation, group);
                }
            }
        }
        if (count == 0) {
            groups.remove(this);
        }
    }

    /**
     * Id of the group this one was merged into, or -1 if none.
     */
    public int mergedIntoId = -1;

    /**
     * Merge the widgets in this group into the specified group
     *
     * @param orientation the orientation in which this group is
     * @param into        the target group
     */
    public void mergeInto(int orientation, ChainGroup into) {
        for (Widget widget : widgets) {
            into.addWidget(widget);
            // Only orientation 0 rewrites the horizontal id; any other value, including 2,
            // rewrites the vertical one.
            if (orientation == 0) {
                widget.horizontalChainId = into.id;
            } else {
                widget.verticalChainId = into.id;
            }
        }
        this.mergedIntoId = into.id;
    }

    public class WidgetSnapshot {

        public WidgetSnapshot(Widget widget, LinearSolver solver, int orientation) {
            new WeakReference<Widget>(widget);
            solver.getVariableValue(widget.left);
            solver.getVariableValue(widget.top);
            solver.getVariableValue(widget.right);
            solver.getVariableValue(widget.bottom);
            solver.getVariableValue(widget.baseline);
        }

    }

    public int measure(LinearSolver solver, int orientation) {
        final int count = widgets.size();
        // An empty group measures 0 and leaves the solver untouched.
        if (count == 0) {
            return 0;
        }
        ArrayList<Widget> widgets = this.widgets;
        // The parent comes from the first widget and must be a WidgetEvent.
        WidgetEvent parent = (WidgetEvent) widgets.get(0).parent;

        // measure the chain...
        solver.reset();
        // The solver is reset first, so only this parent and these widgets take part.
        parent.addToSolver(solver, false);

        for (int j = 0; j < widgets.size(); j++) {
            Widget widget = widgets.get(j);
            widget.addToSolver(solver, false);
        }

        int tl, br;

        if (orientation == 0 && parent.horizontalChainCount > 0) {
            WindowDelegateImpl.FontFileUtils.applyChainConstraints(parent, solver, widgets, 0);
        }
        if (orientation == 1 && parent.verticalChainCount > 0) {
            WindowDelegateImpl.FontFileUtils.applyChainConstraints(parent, solver, widgets, 1);
        }
        // A failed solve is printed and not rethrown, so the size is then read from whatever
        // values the solver holds.
        try {
            solver.solve();
        } catch (Exception e) {
            e.printStackTrace();
        }


        snapshots = new ArrayList<WidgetSnapshot>();
        for (int j = 0; j < widgets.size(); j++) {
            Widget widget = widgets.get(j);
            WidgetSnapshot snapshot = new WidgetSnapshot(widget, solver, orientation);
            snapshots.add(snapshot);
        }


        if (orientation == 0) { // horizontal
            tl = solver.getVariableValue(parent.left);
            br = solver.getVariableValue(parent.right);
        } else {
            tl = solver.getVariableValue(parent.top);
            br = solver.getVariableValue(parent.bottom);
        }
        // Reset again so the next user of the solver starts empty.
        solver.reset();

        // For example, parent left 0 and right 320 give a size of 320.
        int size = br - tl;

        return size;
    }

}
