/*
 * Layout run for a guideline widget in a dependency-node solver. The constructor clears the
 * widget's horizontal and vertical runs and copies the guide's orientation. apply wires the single
 * start node to the parent layout's start or end node, using guideBegin or guideEnd as the margin,
 * or marks it fixed for a percent guide, and then links it as the target of the widget's own start
 * and end nodes. update computes the percent position, and resolve copies start.value into the
 * widget's horizontal or vertical position.
 */
package unnamed;

public class GuidelineAnchor extends LayoutRun {
    public GuidelineAnchor(Widget widget) {
        super(widget);
        widget.horizontalRun.clear();
        widget.verticalRun.clear();
        orientation = ((GuideWidget) widget).orientation;
    }

    @Override
    public void clear() {
        // Only start is reset, since it is the one node this run wires and resolves.
        start.clear();
    }

    @Override
    public boolean supportsWrapComputation() {
        // This run never contributes to wrap computation.
        return false;
    }

    /**
     * Handles a percent guide. Once start is ready but not yet resolved, its value becomes the
     * target's value times guidePercent, rounded to nearest. For example, 1001 × 0.5 = 500.5, plus
     * 0.5 gives 501.
     */
    @Override
    public void update(RunDependency dependency) {
        RunNode dependencyNode = start;
        if (dependencyNode.ready) {
            if (!dependencyNode.resolved) {
                RunNode dependencyNode2 = start.targets.get(0);
                GuideWidget guideline = (GuideWidget) widget;
                start.resolve((int) (((float) dependencyNode2.value) * guideline.guidePercent + 0.5f));
            }
        }
    }

    @Override
    public void apply() {
        LayoutRun widgetRun;
        Widget widget = this.widget;
        GuideWidget guideline = (GuideWidget) widget;
        int i = guideline.guideBegin;
        int i2 = guideline.guideEnd;
        // Orientation 1 anchors to the parent's horizontal run and writes horizontalPosition in
        // resolve; any other value uses the vertical run.
        if (guideline.orientation == 1) {
            RunNode dependencyNode = start;
            // -1 means unset. guideBegin takes precedence, so when both are set, guideEnd is
            // ignored.
            if (i != -1) {
                dependencyNode.targets.add(widget.layout.horizontalRun.start);
                this.widget.layout.horizontalRun.start.dependents.add(start);
                start.margin = i;
            } else if (i2 != -1) {
                dependencyNode.targets.add(widget.layout.horizontalRun.end);
                this.widget.layout.horizontalRun.end.dependents.add(start);
                // Stored negated, as an offset back from the parent's end node.
                start.margin = -i2;
            } else {
                // With neither offset set this is percent mode: the node is fixed and its first
                // target is the parent's end, whose value update scales by guidePercent.
                dependencyNode.fixed = true;
                dependencyNode.targets.add(widget.layout.horizontalRun.end);
                this.widget.layout.horizontalRun.end.dependents.add(start);
            }
            linkTarget(this.widget.horizontalRun.start);
            widgetRun = this.widget.horizontalRun;
        } else {
            RunNode dependencyNode2 = start;
            if (i != -1) {
                dependencyNode2.targets.add(widget.layout.verticalRun.start);
                this.widget.layout.verticalRun.start.dependents.add(start);
                start.margin = i;
            } else if (i2 != -1) {
                dependencyNode2.targets.add(widget.layout.verticalRun.end);
                this.widget.layout.verticalRun.end.dependents.add(start);
                start.margin = -i2;
            } else {
                dependencyNode2.fixed = true;
                dependencyNode2.targets.add(widget.layout.verticalRun.end);
                this.widget.layout.verticalRun.end.dependents.add(start);
            }
            linkTarget(this.widget.verticalRun.start);
            widgetRun = this.widget.verticalRun;
        }
        linkTarget(widgetRun.end);
    }

    /**
     * Makes a two-way link: start lists dependencyNode as a dependent, and dependencyNode lists
     * start as a target.
     */
    public final void linkTarget(RunNode dependencyNode) {
        start.dependents.add(dependencyNode);
        dependencyNode.targets.add(start);
    }

    @Override
    public void resolve() {
        Widget widget = this.widget;
        if (((GuideWidget) widget).orientation == 1) {
            widget.horizontalPosition = start.value;
        } else {
            widget.verticalPosition = start.value;
        }
    }
}
