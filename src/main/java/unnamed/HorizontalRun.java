/*
 * Solves a widget's horizontal layout as three dependency nodes: start (left edge), end (right
 * edge) and dimension (width). apply() records known widths and links these nodes to parent or
 * anchor target nodes through findTarget and connect, adding nodes or this run as dependents. When
 * a center-connected widget already has a resolved target, apply() also calls update(). update()
 * resolves percent and ratio widths and match-constraint widths spanning both anchors, then places
 * start and end by horizontal bias once both sides are ready. The ratio paths read and resolve the
 * vertical run's nodes through the widget, so both axes share state. updateWidgetPosition copies
 * the resolved start into widget.x.
 */
package unnamed;

public class HorizontalRun extends WidgetRun {
    /**
     * Static output buffer for computeSolution, shared by every instance; callers read both slots
     * right after each call, before another call can overwrite them.
     */
    public static int[] tempDimensions = new int[2];

    /**
     * Unlike reset, keeps dependency and the dimension's other state, only marking the dimension
     * unresolved.
     */
    public void clearState() {
        updated = false;
        start.reset();
        start.resolved = false;
        end.reset();
        end.resolved = false;
        dimension.resolved = false;
    }

    /**
     * Tags start as LEFT and end as RIGHT; orientation 0 is the value this horizontal run uses.
     */
    public HorizontalRun(Widget widget) {
        super(widget);
        start.type = DependencyNode.Type.LEFT;
        end.type = DependencyNode.Type.RIGHT;
        orientation = 0;
    }

    @Override
    public void reset() {
        dependency = null;
        start.reset();
        end.reset();
        dimension.reset();
        updated = false;
    }

    /**
     * Returns false only for a match-constraint width whose matchConstraintDefault is not 0, e.g.
     * default 2 or 3; every other behaviour returns true.
     */
    @Override
    public boolean isDependentOnContent() {
        if (dimensionBehavior == Widget.DimensionBehaviour.MATCH_CONSTRAINT) {
            if (widget.matchConstraintDefault == 0) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Fits width and height between the given bounds while keeping the ratio.
     * Side -1 takes whichever fits, 0 derives the width from the height,
     * 1 derives the height from the width.
     */
    public final void computeSolution(int[] dimensions, int startX, int endX, int startY, int endY, float ratio, int side) {
        int width = endX - startX;
        int height = endY - startY;
        switch (side) {
            case -1: {
                // Adding .5f before the int cast rounds halves up for non-negative values.
                // Example: box 150x100, ratio 2 gives ratioWidth 200 and ratioHeight 75.
                int ratioWidth = (int) (height * ratio + .5f);
                int ratioHeight = (int) (width / ratio + .5f);

                // The full-height solution wins when its width fits, e.g. 300x100 at ratio 2 gives
                // 200x100. With 150x100 it does not fit, so the next branch gives 150x75. If
                // neither branch applies, the array keeps its previous contents.
                if (ratioWidth <= width && height <= height) {
                    dimensions[0] = ratioWidth;
                    dimensions[1] = height;
                } else if (width <= width && ratioHeight <= height) {
                    dimensions[0] = width;
                    dimensions[1] = ratioHeight;
                }
                break;
            }
            case 1: {
                dimensions[0] = width;
                // Example: width 200, ratio 0.5 gives height 100.
                dimensions[1] = (int) (width * ratio + .5f);
                break;
            }
            case 0: {
                // Example: height 80, ratio 1.5 gives width 120.
                dimensions[0] = (int) (height * ratio + .5f);
                dimensions[1] = height;
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void update(Dependency dependency) {
        // Every later "match-constraint" test compares dimensionBehavior against this value.
        Widget.DimensionBehaviour overrideBehaviour = Widget.DimensionBehaviour.MATCH_CONSTRAINT;
        int ordinal = runType.ordinal();
        // Only run type ordinal 3 passes this test; it positions start and end through
        // updateRunCenter with the left and right anchors and skips all width solving.
        if (ordinal != 1 && ordinal != 2 && ordinal == 3) {
            updateRunCenter(widget.left, widget.right, 0);
            return;
        }

        // Width solving happens only while the width is unresolved and match-constraint; otherwise
        // control goes straight to the positioning step.
        if (!dimension.resolved && dimensionBehavior == overrideBehaviour) {
            if (widget.matchConstraintDefault == 2) {
                // percentage of the parent's width
                Widget parent = widget.parent;
                if (parent != null) {
                    DependencyNode parentDimension = parent.horizontalRun.dimension;
                    if (parentDimension.resolved) {
                        // Example: parent width 400 and percent 0.25 give 100. If the parent's
                        // width is still unresolved, nothing is set and a later update must retry.
                        int width = (int) (parentDimension.value * widget.matchConstraintPercent + .5f);
                        dimension.resolve(width);
                    }
                }
            } else if (widget.matchConstraintDefault == 3) {
                int heightDefault = widget.matchConstraintDefaultHeight;
                // For a height default other than 0 and 3, the width comes straight from the
                // vertical dimension's value. Example: height 100 and ratio 1.5 give 150 for sides
                // -1 and 1, and 100/1.5 + .5 = 67 for side 0. Any other side resolves width 0.
                if (heightDefault != 0 && heightDefault != 3) {
                    // width follows the vertical dimension through the ratio
                    int width;
                    switch (widget.dimensionRatioSide) {
                        case -1:
                            width = (int) (widget.verticalRun.dimension.value * widget.dimensionRatio + .5f);
                            break;
                        case 0:
                            width = (int) (widget.verticalRun.dimension.value / widget.dimensionRatio + .5f);
                            break;
                        case 1:
                            width = (int) (widget.verticalRun.dimension.value * widget.dimensionRatio + .5f);
                            break;
                        default:
                            width = 0;
                            break;
                    }
                    dimension.resolve(width);
                } else {
                    // Height default 0 or 3: the ratio box is built from whichever anchors are
                    // connected.
                    WidgetRun run1 = widget.verticalRun;
                    DependencyNode start1 = run1.start;
                    DependencyNode end1 = run1.end;
                    boolean leftConnected = widget.left.target != null;
                    boolean topConnected = widget.top.target != null;
                    boolean rightConnected = widget.right.target != null;
                    boolean bottomConnected = widget.bottom.target != null;
                    int type = widget.dimensionRatioSide;

                    // With all four anchors connected there are three orders: vertical edges
                    // resolved, horizontal edges resolved, or all four only ready to solve. Each
                    // one feeds the box into computeSolution.
                    if (leftConnected && topConnected && rightConnected && bottomConnected) {
                        float ratio = widget.dimensionRatio;
                        if (start1.resolved && end1.resolved) {
                            if (start.readyToSolve && end.readyToSolve) {
                                int startX = start.targets.get(0).value + start.margin;
                                int endX = end.targets.get(0).value - end.margin;
                                int startY = start1.value + start1.margin;
                                int endY = end1.value - end1.margin;
                                // Slot 0 of the shared buffer becomes this width and slot 1 the
                                // vertical run's height, so one call fixes both axes.
                                computeSolution(tempDimensions, startX, endX, startY, endY, ratio, type);
                                dimension.resolve(tempDimensions[0]);
                                widget.verticalRun.dimension.resolve(tempDimensions[1]);
                            }
                            // Returns even when the horizontal targets were not yet ready, so a
                            // later update must finish this case.
                            return;
                        }
                        // There is no return after this block, so control continues to the
                        // readiness check below and may resolve again from the four targets.
                        if (start.resolved && end.resolved) {
                            if (!start1.readyToSolve || !end1.readyToSolve) {
                                return;
                            }
                            int startX = start.value + start.margin;
                            int endX = end.value - end.margin;
                            int startY = start1.targets.get(0).value + start1.margin;
                            int endY = end1.targets.get(0).value - end1.margin;
                            computeSolution(tempDimensions, startX, endX, startY, endY, ratio, type);
                            dimension.resolve(tempDimensions[0]);
                            widget.verticalRun.dimension.resolve(tempDimensions[1]);
                        }
                        if (!start.readyToSolve || !end.readyToSolve || !start1.readyToSolve || !end1.readyToSolve) {
                            return;
                        }
                        int startX = start.targets.get(0).value + start.margin;
                        int endX = end.targets.get(0).value - end.margin;
                        int startY = start1.targets.get(0).value + start1.margin;
                        int endY = end1.targets.get(0).value - end1.margin;
                        computeSolution(tempDimensions, startX, endX, startY, endY, ratio, type);
                        dimension.resolve(tempDimensions[0]);
                        widget.verticalRun.dimension.resolve(tempDimensions[1]);
                    } else if (leftConnected && rightConnected) {
                        if (!start.readyToSolve || !end.readyToSolve) {
                            return;
                        }
                        float ratio = widget.dimensionRatio;
                        int startX = start.targets.get(0).value + start.margin;
                        int endX = end.targets.get(0).value - end.margin;
                        if (type == -1 || type == 0) {
                            int w = clamp(endX - startX, 0);
                            int temp = (int) (w * ratio + .5f);
                            int h = clamp(temp, 1);
                            // Suppose span 200, ratio 0.5 and type -1: temp = 100. If clamp
                            // returns 80, the width becomes 80/0.5 = 160, so the ratio still
                            // holds.
                            if (temp != h) { // the limit changed the height
                                w = (int) (h / ratio + .5f);
                            }
                            dimension.resolve(w);
                            widget.verticalRun.dimension.resolve(h);
                        } else if (type == 1) {
                            int w = clamp(endX - startX, 0);
                            // For type 1 the height divides by the ratio, e.g. span 200 and ratio
                            // 2 give 100.
                            int temp = (int) (w / ratio + .5f);
                            int h = clamp(temp, 1);
                            if (temp != h) { // the limit changed the height
                                w = (int) (h * ratio + .5f);
                            }
                            dimension.resolve(w);
                            widget.verticalRun.dimension.resolve(h);
                        }
                    } else if (topConnected && bottomConnected) {
                        // Only top and bottom are connected, so the height comes from the vertical
                        // span and the width is derived, mirroring the left-right case.
                        if (!start1.readyToSolve || !end1.readyToSolve) {
                            return;
                        }
                        float ratio = widget.dimensionRatio;
                        int startY = start1.targets.get(0).value + start1.margin;
                        int endY = end1.targets.get(0).value - end1.margin;
                        if (type == -1 || type == 1) {
                            int h = clamp(endY - startY, 1);
                            int temp = (int) (h / ratio + .5f);
                            int w = clamp(temp, 0);
                            if (temp != w) { // the limit changed the width
                                h = (int) (w * ratio + .5f);
                            }
                            dimension.resolve(w);
                            widget.verticalRun.dimension.resolve(h);
                        } else if (type == 0) {
                            int h = clamp(endY - startY, 1);
                            // Example: height 120, ratio 1.5, type 0 gives width 180; types -1 and
                            // 1 would give 80.
                            int temp = (int) (h * ratio + .5f);
                            int w = clamp(temp, 0);
                            if (temp != w) { // the limit changed the width
                                h = (int) (w / ratio + .5f);
                            }
                            dimension.resolve(w);
                            widget.verticalRun.dimension.resolve(h);
                        }
                    }
                }
            }
        }

        // Positioning needs both edges ready to solve. When start, end and width are all resolved,
        // there is nothing left to do.
        if (start.readyToSolve && end.readyToSolve) {
            if (start.resolved && end.resolved && dimension.resolved) {
                return;
            }
            if (!dimension.resolved && dimensionBehavior == overrideBehaviour) {
                // For a plain match-constraint width outside a chain, the width is just the gap
                // between the edges. end.margin holds the negated right margin (set in apply), so
                // it is added. Example: left target 10 with margin 8 gives 18, right target 300
                // with end.margin -8 gives 292, width 274.
                if (widget.matchConstraintDefault == 0
                        && !widget.isInHorizontalChain()) {
                    // match constraint width only constrained to the left and right

                    DependencyNode s = this.start.targets.get(0);
                    DependencyNode e = this.end.targets.get(0);
                    int start = s.value + this.start.margin;
                    int end = e.value + this.end.margin;

                    this.start.resolve(start);
                    this.end.resolve(end);

                    dimension.resolve(end - start);
                    return;
                }
            }
            // Example: span 300, wrapValue 120, minWidth 150, maxWidth 140: value 120, raised to
            // 150, then capped to 140. A maxWidth of 0 or less applies no cap, and the cap wins
            // over minWidth.
            if (!dimension.resolved && dimensionBehavior == overrideBehaviour
                    && matchConstraintsType == 1
                    && this.start.targets.size() > 0 && this.end.targets.size() > 0) {
                DependencyNode s = this.start.targets.get(0);
                DependencyNode e = this.end.targets.get(0);
                int start = s.value + this.start.margin;

                // wrapped size limited by the available space and the min/max width
                int value = Math.min(e.value + this.end.margin - start, dimension.wrapValue);
                int maxValue = widget.maxWidth;
                int minValue = Math.max(widget.minWidth, value);
                if (maxValue > 0) {
                    minValue = Math.min(maxValue, minValue);
                }
                dimension.resolve(minValue);
            }

            // Without a width the edges cannot be placed; a later update retries.
            if (!dimension.resolved) {
                return;
            }

            DependencyNode s = this.start.targets.get(0);
            DependencyNode e = this.end.targets.get(0);
            int startMatchTarget = s.value;
            int start = this.start.margin + startMatchTarget;
            int endMatchTarget = e.value;
            int end = this.end.margin + endMatchTarget;
            float biasPercent = widget.horizontalBias;
            // When both anchors target the same node, the widget is centered on that point with
            // bias 0.5 and no margins. Otherwise the margined positions bound the free space.
            if (s == e) {
                biasPercent = 0.5f;
            } else {
                startMatchTarget = start;
                endMatchTarget = end;
            }
            // Example: edges 10 and 390, width 100, bias 0.3: space 280, start (int)(84 + 10.5) =
            // 94, end 194. Same-node case at 200 with width 100: space -100, start 150, end 250.
            int space = endMatchTarget - startMatchTarget - dimension.value;

            this.start.resolve((int) (space * biasPercent + (startMatchTarget + 0.5f)));
            this.end.resolve(this.start.value + dimension.value);
        }
    }

    @Override
    public void apply() {
        Widget.DimensionBehaviour b = Widget.DimensionBehaviour.MATCH_CONSTRAINT;
        Widget.DimensionBehaviour fixed = Widget.DimensionBehaviour.FIXED;
        Widget.DimensionBehaviour matchParent = Widget.DimensionBehaviour.MATCH_PARENT;
        // A widget with a known width resolves it at once, before any anchor linking.
        if (widget.hasDimension) {
            dimension.resolve(widget.getWidth());
        }
        if (!dimension.resolved) {
            dimensionBehavior = widget.getDimensionBehaviour();
            if (dimensionBehavior != b) {
                // Example: parent width 400 and margins 16/16 give 368. The edges are tied to the
                // parent's edges, and the method returns before any anchor linking.
                if (dimensionBehavior == matchParent) {
                    Widget parent = widget.parent;
                    if (parent != null && (parent.getDimensionBehaviour() == fixed || parent.getDimensionBehaviour() == matchParent)) {
                        int resolvedDimension = (parent.getWidth()) - widget.left.getMargin() - widget.right.getMargin();
                        connect(start, parent.horizontalRun.start, widget.left.getMargin());
                        connect(end, parent.horizontalRun.end, -widget.right.getMargin());
                        dimension.resolve(resolvedDimension);
                        return;
                    }
                }
                if (dimensionBehavior == fixed) {
                    dimension.resolve(widget.getWidth());
                }
            }
        } else if (dimensionBehavior == matchParent) {
            Widget parent = widget.parent;
            if (parent != null && (parent.getDimensionBehaviour() == fixed || parent.getDimensionBehaviour() == matchParent)) {
                connect(start, parent.horizontalRun.start, widget.left.getMargin());
                connect(end, parent.horizontalRun.end, -widget.right.getMargin());
                return;
            }
        }
        if (dimension.resolved && widget.hasDimension) {
            // At most one of anchors[0] (feeding start) and anchors[1] (feeding end) is connected.
            // The free edge is fixed at the width away from the connected one.
            if (widget.anchors[0].target == null || widget.anchors[1].target == null) {
                if (widget.anchors[0].target != null) {
                    DependencyNode target = findTarget(widget.anchors[0]);
                    if (target == null) {
                        return;
                    }
                    int margin = widget.anchors[0].getMargin();
                    start.targets.add(target);
                    start.margin = margin;
                    target.dependents.add(start);
                    connect(end, start, dimension.value);
                } else if (widget.anchors[1].target != null) {
                    DependencyNode target = findTarget(widget.anchors[1]);
                    if (target == null) {
                        return;
                    }
                    // The right margin is stored negated, matching the sign that update adds to
                    // end.
                    int margin = -widget.anchors[1].getMargin();
                    end.targets.add(target);
                    end.margin = margin;
                    target.dependents.add(end);
                    connect(start, end, -dimension.value);
                } else {
                    // With no anchor at all, a widget that is a Guideline, has no parent or has a
                    // connected CENTER anchor is not linked here. Any other widget is placed at
                    // the parent's start plus its offset.
                    if (widget instanceof Guideline || widget.parent == null || widget.getAnchor(ConstraintAnchor.Type.CENTER).target != null) {
                        return;
                    }
                    DependencyNode parentTarget = widget.parent.horizontalRun.start;
                    connect(start, parentTarget, widget.getOffset());
                    connect(end, start, dimension.value);
                }
                return;
            }
            // Both anchors are connected outside a chain, so each edge is linked to its target
            // when one is found. With the width known, the bias step in update places the edges
            // between them.
            if (!widget.isInHorizontalChain()) {
                DependencyNode startTarget = findTarget(widget.anchors[0]);
                if (startTarget != null) {
                    int margin = widget.anchors[0].getMargin();
                    start.targets.add(startTarget);
                    start.margin = margin;
                    startTarget.dependents.add(start);
                }
                DependencyNode endTarget = findTarget(widget.anchors[1]);
                if (endTarget != null) {
                    int margin = -widget.anchors[1].getMargin();
                    end.targets.add(endTarget);
                    end.margin = margin;
                    endTarget.dependents.add(end);
                }
                start.delegateToWidgetRun = true;
                end.delegateToWidgetRun = true;
                return;
            }
            // Inside a horizontal chain only the margins are recorded here; no targets are added.
            start.margin = widget.anchors[0].getMargin();
            end.margin = -widget.anchors[1].getMargin();
        } else {
            if (dimensionBehavior == b) {
                int matchConstraintDefault = widget.matchConstraintDefault;
                if (matchConstraintDefault == 2) {
                    // percentage: depends on the parent's dimension
                    Widget parent = widget.parent;
                    // The width waits on the parent's width node, and start and end wait on the
                    // width, which update's percent case resolves.
                    if (parent != null) {
                        DependencyNode target = parent.horizontalRun.dimension;
                        dimension.targets.add(target);
                        target.dependents.add(dimension);
                        dimension.delegateToWidgetRun = true;
                        dimension.dependents.add(start);
                        dimension.dependents.add(end);
                    }
                } else if (matchConstraintDefault == 3) {
                    // ratio
                    if (widget.matchConstraintDefaultHeight == 3) {
                        // Both axes use the ratio, so all five nodes route their updates to this
                        // horizontal run, whose update handles the shared box.
                        start.updateDelegate = this;
                        end.updateDelegate = this;
                        WidgetRun run = widget.verticalRun;
                        run.start.updateDelegate = this;
                        run.end.updateDelegate = this;
                        dimension.updateDelegate = this;
                        // Which way the two dimension nodes depend on each other follows chain
                        // membership: in a vertical chain the width waits on the vertical size and
                        // edges, in a horizontal chain the height waits on this width.
                        if (widget.isInVerticalChain()) {
                            dimension.targets.add(widget.verticalRun.dimension);
                            widget.verticalRun.dimension.dependents.add(dimension);
                            widget.verticalRun.dimension.updateDelegate = this;
                            dimension.targets.add(widget.verticalRun.start);
                            dimension.targets.add(widget.verticalRun.end);
                            widget.verticalRun.start.dependents.add(dimension);
                            widget.verticalRun.end.dependents.add(dimension);
                        } else if (widget.isInHorizontalChain()) {
                            widget.verticalRun.dimension.targets.add(dimension);
                            dimension.dependents.add(widget.verticalRun.dimension);
                        } else {
                            widget.verticalRun.dimension.targets.add(dimension);
                        }
                    } else {
                        // Only the width follows the ratio: it waits on the vertical size and
                        // edges, and the horizontal edges then wait on the width.
                        DependencyNode verticalDimension = widget.verticalRun.dimension;
                        dimension.targets.add(verticalDimension);
                        verticalDimension.dependents.add(dimension);
                        widget.verticalRun.start.dependents.add(dimension);
                        widget.verticalRun.end.dependents.add(dimension);
                        dimension.delegateToWidgetRun = true;
                        dimension.dependents.add(start);
                        dimension.dependents.add(end);
                        start.targets.add(dimension);
                        end.targets.add(dimension);
                    }
                }
            }

            // One anchor or none: the width links the edges through connectWithDimension, using
            // factor 1 for end from start and -1 for start from end.
            if (widget.anchors[0].target == null || widget.anchors[1].target == null) {
                if (widget.anchors[0].target != null) {
                    DependencyNode target = findTarget(widget.anchors[0]);
                    if (target == null) {
                        return;
                    }
                    int margin = widget.anchors[0].getMargin();
                    start.targets.add(target);
                    start.margin = margin;
                    target.dependents.add(start);
                } else {
                    if (widget.anchors[1].target != null) {
                        DependencyNode target = findTarget(widget.anchors[1]);
                        if (target != null) {
                            int margin = -widget.anchors[1].getMargin();
                            end.targets.add(target);
                            end.margin = margin;
                            target.dependents.add(end);
                            connectWithDimension(start, end, -1, dimension);
                        }
                        // Returns after the right-only case even when no target was found, leaving
                        // start unlinked.
                        return;
                    }
                    if (widget instanceof Guideline) {
                        return;
                    }
                    Widget parent = widget.parent;
                    if (parent == null) {
                        return;
                    }
                    DependencyNode parentTarget = parent.horizontalRun.start;
                    connect(start, parentTarget, widget.getOffset());
                }
                connectWithDimension(end, start, 1, dimension);
                return;
            }
            // Both anchors connected outside a chain: this run itself depends on both targets, and
            // both findTarget results must be non-null here.
            if (!widget.isInHorizontalChain()) {
                DependencyNode startTarget = findTarget(widget.anchors[0]);
                DependencyNode endTarget = findTarget(widget.anchors[1]);
                // update runs right away for any target that is already resolved, since no later
                // resolution of that target would happen.
                startTarget.dependents.add(this);
                if (startTarget.resolved) {
                    update(this);
                }
                endTarget.dependents.add(this);
                if (endTarget.resolved) {
                    update(this);
                }
                runType = RunType.CENTER;
                return;
            }
            start.margin = widget.anchors[0].getMargin();
            end.margin = -widget.anchors[1].getMargin();
        }
    }

    @Override
    public void updateWidgetPosition() {
        // Only the x position is written, and only once start is resolved.
        if (start.resolved) {
            widget.x = start.value;
        }
    }

    @Override
    public String toString() {
        return MiscUtils.newStringBuilder("HorizontalRun ").append(widget.debugName).toString();
    }
}
