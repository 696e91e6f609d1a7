package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ConstraintLayoutSolver extends z5 {
    public int startPadding = 0;
    public int topPadding = 0;
    public int endPadding = 0;
    public int bottomPadding = 0;
    public int wrapWidth = 0;
    public int wrapHeight = 0;
    public boolean needsMeasure = false;

    public int columnCount = 0;
    public int rowCount = 0;

    public e6.a measureResult = new e6.a();
    public e6.b measureCallback = null;

    public void markChildrenChanged() {
        // Only the first K0 entries of J0 are visited, and null slots are skipped.
        for (int i = 0; i < K0; ++i) {
            u5 widget = J0[i];
            if (widget != null) {
                widget.E = true;
            }
        }
    }

    public void onLayout(int left, int top, int right, int bottom) {
    }

    @Override
    public void b(v5 container) {
        markChildrenChanged();
    }

    public void measureChild(u5 child, u5.a horizontalBehavior,
            int width, u5.a verticalBehavior, int height) {
        // Takes the callback from the parent's M0 on first use and keeps it.
        while (measureCallback == null) {
            u5 parent = T;
            if (parent == null) {
                break;
            }
            measureCallback = ((v5) parent).M0;
        }
        // measureResult is shared by every child, so the results are copied into the child before
        // the next call overwrites them.
        measureResult.a = horizontalBehavior;
        measureResult.b = verticalBehavior;
        measureResult.c = width;
        measureResult.d = height;
        ((ConstraintLayout.b) measureCallback).b(child, measureResult);
        child.S(measureResult.e);
        child.N(measureResult.f);
        child.C = measureResult.h;
        child.K(measureResult.g);
    }
}
