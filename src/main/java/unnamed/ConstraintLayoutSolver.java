/*
 * A HelperWidget that measures its child widgets through the measurer of its parent container.
 * updateConstraints marks each referenced widget as being in a virtual layout. measureChild fills
 * one shared Measure with the requested behaviours and sizes, asks the measurer for a result, and
 * copies the measured size and baseline back onto the child. onLayout does nothing here.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.solver.widgets.HelperWidget;
import androidx.constraintlayout.solver.widgets.analyzer.BasicMeasure;

public class ConstraintLayoutSolver extends HelperWidget {
    public int startPadding = 0;
    public int topPadding = 0;
    public int endPadding = 0;
    public int bottomPadding = 0;
    public int wrapWidth = 0;
    public int wrapHeight = 0;
    public boolean needsMeasure = false;

    public int columnCount = 0;
    public int rowCount = 0;

    /**
     * One Measure is reused for every measureChild call, so its fields hold only the most recent
     * child's request and result.
     */
    public BasicMeasure.Measure measureResult = new BasicMeasure.Measure();
    public BasicMeasure.Measurer measureCallback = null;

    public void markChildrenChanged() {
        // mWidgetsCount bounds the scan, so slots past it are ignored, and null slots are skipped.
        for (int i = 0; i < mWidgetsCount; ++i) {
            ConstraintWidget widget = mWidgets[i];
            if (widget != null) {
                widget.setInVirtualLayout(true);
            }
        }
    }

    public void onLayout(int left, int top, int right, int bottom) {
    }

    @Override
    public void updateConstraints(ConstraintWidgetContainer container) {
        markChildrenChanged();
    }

    public void measureChild(ConstraintWidget child, ConstraintWidget.DimensionBehaviour horizontalBehavior,
            int width, ConstraintWidget.DimensionBehaviour verticalBehavior, int height) {
        // Fetches the measurer from the parent, which must be a ConstraintWidgetContainer, and
        // keeps it for later calls. With no parent the loop exits and measureCallback stays null,
        // so a measurer must already be set.
        while (measureCallback == null) {
            ConstraintWidget parent = mParent;
            if (parent == null) {
                break;
            }
            measureCallback = ((ConstraintWidgetContainer) parent).getMeasurer();
        }
        measureResult.horizontalBehavior = horizontalBehavior;
        measureResult.verticalBehavior = verticalBehavior;
        measureResult.horizontalDimension = width;
        measureResult.verticalDimension = height;
        measureCallback.measure(child, measureResult);
        child.setWidth(measureResult.measuredWidth);
        child.setHeight(measureResult.measuredHeight);
        child.setHasBaseline(measureResult.measuredHasBaseline);
        child.setBaselineDistance(measureResult.measuredBaseline);
    }
}
