/*
 * Measures constraint-layout widgets through a ConstraintLayout.Measurer, reusing one MeasureState
 * for every call. collectMatchConstraintWidgets records the root's children that have a
 * match-constraint dimension, then invalidates the root's graph. measureWidget loads a widget's
 * behaviours and size into the state, lets the measurer write its results, and copies them back
 * onto the widget. ensureMinimumSize sets the root's width and height and then reruns the
 * container's layout.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public class ConstraintMeasurer {

    /**
     * Declares no methods, yet measureWidget casts it to ConstraintLayout.Measurer. Any instance
     * passed there must also implement that interface, or a ClassCastException is thrown.
     */
    public interface Measurer {

    }

    /**
     * Carries one measurement both ways. Behaviours, width, height and measureIteration are inputs
     * set before measuring; measuredWidth, measuredHeight, the baseline fields and needsSolverPass
     * are written by the measurer.
     */
    public static class MeasureState {
        public Widget.DimensionBehaviour horizontalBehavior;
        public Widget.DimensionBehaviour verticalBehavior;
        public int height;
        public int width;
        public int measuredBaseline;
        public boolean measuredHasBaseline;
        public int measuredHeight;
        public int measuredWidth;
        public boolean needsSolverPass;
        public int measureIteration;
    }

    public final ArrayList<Widget> matchConstraintWidgets = new ArrayList<>();
    /**
     * Every measureWidget call shares this one state, so measurements must not overlap.
     */
    public MeasureState measure = new MeasureState();
    public WidgetEvent container;

    public ConstraintMeasurer(WidgetEvent container) {
        this.container = container;
    }

    public void collectMatchConstraintWidgets(WidgetEvent rootLayout) {
        // The list is rebuilt from scratch on each call, and a child joins it when either axis is
        // match-constraint.
        matchConstraintWidgets.clear();
        int n = rootLayout.children.size();
        for (int i = 0; i < n; i++) {
            Widget widget = rootLayout.children.get(i);
            if (widget.getHorizontalDimensionBehaviour() == Widget.DimensionBehaviour.MATCH_CONSTRAINT
                    || widget.getVerticalDimensionBehaviour() == Widget.DimensionBehaviour.MATCH_CONSTRAINT) {
                matchConstraintWidgets.add(widget);
            }
        }
        rootLayout.invalidateGraph();

    }

    /**
     * Returns needsSolverPass as the measurer left it. The flag is cleared first, so a measurer
     * that never sets it yields false.
     */
    public final boolean measureWidget(Measurer measurer, Widget widget, int measurePass) {
        MeasureState measure = this.measure;
        measure.horizontalBehavior = widget.getHorizontalDimensionBehaviour();
        measure.verticalBehavior = widget.getVerticalDimensionBehaviour();
        measure.width = widget.getWidth();
        measure.height = widget.getHeight();
        measure.needsSolverPass = false;
        measure.measureIteration = measurePass;

        boolean matchWidth = measure.horizontalBehavior == Widget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean matchHeight = measure.verticalBehavior == Widget.DimensionBehaviour.MATCH_CONSTRAINT;
        // Example: a match-constraint width with ratio 1.5 and resolved default 4 is measured as
        // FIXED at the widget's current width.
        boolean ratio = matchWidth && widget.dimensionRatio > 0;
        boolean ratio2 = matchHeight && widget.dimensionRatio > 0;
        // A dimension already resolved from the ratio is measured as fixed
        if (ratio && widget.resolvedMatchConstraintDefault[0] == 4) {
            measure.horizontalBehavior = Widget.DimensionBehaviour.FIXED;
        }
        if (ratio2 && widget.resolvedMatchConstraintDefault[1] == 4) {
            measure.verticalBehavior = Widget.DimensionBehaviour.FIXED;
        }
        ((ConstraintLayout.Measurer) measurer).measure(widget, measure);

        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
        widget.hasBaseline = measure.measuredHasBaseline;
        widget.setBaselineDistance(measure.measuredBaseline);

        // Reset so the shared state carries no pass number into the next call.
        measure.measureIteration = 0;
        return measure.needsSolverPass;
    }

    /**
     * The two arguments serve as the requested size, not as new minimums. The root's minimums are
     * put back before container.layout() runs.
     */
    public final void ensureMinimumSize(WidgetEvent rootLayout, int minWidth, int minHeight) {
        int oldWidth = rootLayout.minWidth; // Store the original minimum width
        int oldHeight = rootLayout.minHeight; // Store the original minimum height

        // Temporarily clear the minimum size
        rootLayout.setMinWidth(0);
        rootLayout.setMinHeight(0);

        // Apply the requested size, no smaller than the minimum
        rootLayout.width = minWidth;
        if (minWidth < rootLayout.minWidth) {
            rootLayout.width = rootLayout.minWidth;
        }
        rootLayout.height = minHeight;
        if (minHeight < rootLayout.minHeight) {
            rootLayout.height = rootLayout.minHeight;
        }

        // Restore the original minimum size
        rootLayout.setMinWidth(oldWidth);
        rootLayout.setMinHeight(oldHeight);

        // Lay out the container again
        container.layout();
    }
}
