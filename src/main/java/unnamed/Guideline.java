/*
 * Models a guide line for the linear solver as a widget with a single anchor that fills every
 * anchor slot: top for orientation 0, left for orientation 1. Its position comes from the first of
 * guideBegin (offset from the parent's start side), guideEnd (offset back from the parent's end
 * side) or guidePercent (a fraction of the parent's end) that is not -1. setAnchorMargin pins a
 * resolved value, which addToSolver uses for one pass through pendingUpdate. applyPosition then
 * writes the solved offset back into x or y and sizes the line to the parent.
 */
package unnamed;

import java.util.HashMap;

public class Guideline extends Widget {

    /**
     * -1 marks each of these three as unset. addToSolver checks guideBegin first, then guideEnd,
     * then guidePercent.
     */
    public float guidePercent = -1.0f;
    public int guideBegin = -1;
    public int guideEnd = -1;
    public Anchor anchor = top;
    public int orientation;
    /**
     * Set by setAnchorMargin and cleared by addToSolver once the pinned value has been emitted.
     * Both dirty checks report this field.
     */
    public boolean pendingUpdate;

    @Override
    public boolean isGuideline() {
        return true;
    }


    @Override
    public boolean isDirtyHorizontal()
    {
        return pendingUpdate;
    }

    @Override
    public boolean isDirtyVertical()
    {
        return pendingUpdate;
    }

    public Guideline() {
        orientation = 0;
        anchors.clear();
        anchors.add(anchor);
        final int len = listAnchors.length;
        // Every slot refers to the same anchor, so any lookup through listAnchors finds the
        // guide's anchor.
        for (int i = 0; i < len; i++) {
            listAnchors[i] = anchor;
        }
    }


    /**
     * Return the anchor to use for a particular side of the guide line
     * @param anchorType the type of anchor we request
     * @return the anchor, or null for sides a guide line does not have
     */
    @Override
    public Anchor getAnchor(Anchor.Type anchorType) {
        // Orientation 1 answers LEFT and RIGHT, and orientation 0 answers TOP and BOTTOM. The
        // other pair breaks out of the switch and reaches the AssertionError, as does any type not
        // listed.
        switch (anchorType) {
            case LEFT:
            case RIGHT:
                if (orientation == 1) {
                    return anchor;
                }
                break;
            case TOP:
            case BOTTOM:
                if (orientation == 0) {
                    return anchor;
                }
                break;
            case BASELINE:
            case CENTER:
            case CENTER_X:
            case CENTER_Y:
            case NONE:
                return null;
            default:
                break;
        }
        throw new AssertionError(anchorType.name());
    }

    /**
     * Set a resolved position for the guide
     * @param margin the position value to set
     */
    public void setAnchorMargin(int margin) {
        anchor.finalValue = margin;
        anchor.hasFinalValue = true;
        pendingUpdate = true;
    }

    /**
     * Add this guide line to the solver
     * @param system the linear solver
     */
    @Override
    public void addToSolver(LinearSolver system, boolean optimize) {
        // Without a parent, no constraints are added. The cast requires the parent to be a
        // WidgetEvent.
        WidgetEvent parent = (WidgetEvent) this.parent;
        if (parent == null) {
            return;
        }
        // left and right default to the parent's horizontal sides and dimension behaviour index 0.
        // Orientation 0 swaps in the vertical sides and index 1, so the two names mean start and
        // end along the guide's own axis.
        Anchor left = parent.getAnchor(Anchor.Type.LEFT);
        Anchor right = parent.getAnchor(Anchor.Type.RIGHT);
        Widget p = this.parent;
        boolean parentWrapContent = p != null && p.dimensionBehaviour[0] == DimensionBehaviour.WRAP_CONTENT;
        if (orientation == 0) {
            left = parent.getAnchor(Anchor.Type.TOP);
            right = parent.getAnchor(Anchor.Type.BOTTOM);
            p = this.parent;
            parentWrapContent = p != null && p.dimensionBehaviour[1] == DimensionBehaviour.WRAP_CONTENT;
        }
        // A pinned value wins for one pass: the guide is fixed to it. A wrap-content parent must
        // also end at or after the guide, and for guideEnd it must also start at or before it.
        // Clearing pendingUpdate makes the next pass use the offset constraints.
        if (pendingUpdate && anchor.hasFinalValue) {
            SolverVariable guide = system.createObjectVariable(anchor);
            system.addEquality(guide, this.anchor.getFinalValue());
            if (guideBegin != -1) {
                if (parentWrapContent) {
                    system.addGreaterThan(system.createObjectVariable(right), guide, 0, 5);
                }
            } else if (guideEnd != -1) {
                if (parentWrapContent) {
                    SolverVariable parentRight = system.createObjectVariable(right);
                    system.addGreaterThan(guide, system.createObjectVariable(left), 0, 5);
                    system.addGreaterThan(parentRight, guide, 0, 5);
                }
            }

            pendingUpdate = false;
            return;
        }
        if (guideBegin != -1) {
            SolverVariable beginPosition = system.createObjectVariable(anchor);
            // This yields guide = parent start + guideBegin, so a start of 0 and a guideBegin of
            // 40 gives 40.
            system.addEquality(beginPosition, system.createObjectVariable(left), this.guideBegin, 8);
            if (parentWrapContent) {
                system.addGreaterThan(system.createObjectVariable(right), beginPosition, 0, 5);
            }
        } else if (guideEnd != -1) {
            SolverVariable endPosition = system.createObjectVariable(anchor);
            SolverVariable parentRight = system.createObjectVariable(right);
            // The negated offset yields guide = parent end - guideEnd, so an end of 300 and a
            // guideEnd of 20 gives 280.
            system.addEquality(endPosition, parentRight, -this.guideEnd, 8);
            if (parentWrapContent) {
                system.addGreaterThan(endPosition, system.createObjectVariable(left), 0, 5);
                system.addGreaterThan(parentRight, endPosition, 0, 5);
            }
        } else if (guidePercent != -1.0f) {
            SolverVariable guide = system.createObjectVariable(anchor);
            SolverVariable parentRight = system.createObjectVariable(right);
            // The row weights the guide by -1 and the parent's end by guidePercent. With no start
            // term, it ties the guide to that fraction of the end: 0.25 of 400 is 100.
            SolverRow row = system.createRow();
            row.variables.put(guide, -1.0f);
            row.variables.put(parentRight, guidePercent);
            system.addConstraint(row);
        }
    }

    /**
     * Set the orientation of the guide line
     * @param orientation 0 for horizontal, 1 for vertical
     */
    public void setOrientation(int orientation) {
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        anchors.clear();
        // Orientation 1 selects the left anchor and any other value the top anchor. The anchors
        // list and every listAnchors slot are then refilled with it.
        if (this.orientation == 1) {
            anchor = left;
        } else {
            anchor = top;
        }
        anchors.add(anchor);
        final int len = listAnchors.length;
        for (int i = 0; i < len; i++) {
            listAnchors[i] = anchor;
        }
    }

    @Override
    public void copyFrom(Widget src, HashMap<Widget, Widget> map) {
        super.copyFrom(src, map);
        Guideline srcGuideline = (Guideline) src;
        guidePercent = srcGuideline.guidePercent;
        guideBegin = srcGuideline.guideBegin;
        guideEnd = srcGuideline.guideEnd;
        // Orientation is applied last through setOrientation, which rebuilds the anchor lists only
        // when it differs from this widget's current one.
        setOrientation(srcGuideline.orientation);
    }

    @Override
    public void applyPosition(LinearSolver solver, boolean optimize) {
        if (parent == null) {
            return;
        }
        // With orientation 1, the guide becomes a zero-width line at x = offset, as tall as the
        // parent. Otherwise it becomes a zero-height line at y = offset, as wide as the parent.
        int offset = solver.getObjectVariableValue(anchor);
        if (orientation == 1) {
            x = offset;
            y = 0;
            setHeight(parent.getHeight());
            setWidth(0);
        } else {
            x = 0;
            y = offset;
            setWidth(parent.getWidth());
            setHeight(0);
        }
    }

}
