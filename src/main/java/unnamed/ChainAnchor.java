/*
 * Builds and solves one dependency node for a container widget, where the container's orientation
 * picks which edge of its children counts. addToChain links the anchor to that edge on each
 * included child. It also makes the widget's own start and end nodes on that axis depend on the
 * anchor. resolveDimension then reads the linked children's values and resolves the anchor to
 * their minimum or maximum plus spacing, and setWrapAnchor copies the result into the widget's
 * horizontal or vertical resolution. Both later steps read what addToChain linked, so it has to
 * run first.
 */
package unnamed;

public class ChainAnchor extends r6 {
    public ChainAnchor(Widget widget) {
        super(widget);
    }

    @Override
    public void reset() {
        this.runGroup = null;
        this.anchor.reset();
    }

    @Override
    public boolean isResolved() {
        return false;
    }

    /**
     * Records the link in both directions, so node becomes a dependent of the anchor and the
     * anchor becomes one of node's dependencies.
     */
    public final void connectTo(i6 node) {
        this.anchor.dependents.add(node);
        node.dependencies.add(this.anchor);
    }

    @Override
    public void resolveDimension(ResolutionDimension resolutionDimension) {
        r5 widget = (r5) this.widget;
        int orientation = widget.orientation;
        // min uses -1 as "unset", so the first value always replaces it. With no dependencies, min
        // stays -1 and max stays 0, giving -1 + spacing or spacing.
        int max = 0;
        int min = -1;
        for (i6 node : this.anchor.dependencies) {
            int nodeValue = node.value;
            if (min == -1 || nodeValue < min) {
                min = nodeValue;
            }
            if (max < nodeValue) {
                max = nodeValue;
            }
        }
        // orientations 0 and 2 take the smallest child position, the others the largest
        if (orientation == 0 || orientation == 2) {
            this.anchor.resolve(min + widget.spacing);
        } else {
            this.anchor.resolve(max + widget.spacing);
        }
    }

    @Override
    public void addToChain() {
        Widget widget = this.widget;
        if (widget instanceof r5) {
            // The anchor is marked resolved only when the widget is an r5. Any other widget leaves
            // the anchor untouched and unlinked.
            this.anchor.resolved = true;
            r5 widgetContainer = (r5) widget;
            int orientation = widgetContainer.orientation;
            boolean includeHidden = widgetContainer.includeHidden;
            // visibility 8 is View.GONE
            if (orientation == 0) {
                this.anchor.type = i6.Type.LEFT;
                for (int i = 0; i < widgetContainer.count; i++) {
                    Widget child = widgetContainer.children[i];
                    // A child is skipped when its visibility is 8, unless includeHidden is set.
                    if (includeHidden || child.visibility != 8) {
                        i6 node = child.left.start;
                        node.dependents.add(this.anchor);
                        this.anchor.dependencies.add(node);
                    }
                }
                // The widget's own start and end on this axis become dependents of the anchor.
                connectTo(this.widget.left.start);
                connectTo(this.widget.left.end);
            } else if (orientation == 1) {
                this.anchor.type = i6.Type.RIGHT;
                for (int i = 0; i < widgetContainer.count; i++) {
                    Widget child = widgetContainer.children[i];
                    if (includeHidden || child.visibility != 8) {
                        i6 node = child.left.end;
                        node.dependents.add(this.anchor);
                        this.anchor.dependencies.add(node);
                    }
                }
                connectTo(this.widget.left.start);
                connectTo(this.widget.left.end);
            } else if (orientation == 2) {
                this.anchor.type = i6.Type.TOP;
                for (int i = 0; i < widgetContainer.count; i++) {
                    Widget child = widgetContainer.children[i];
                    if (includeHidden || child.visibility != 8) {
                        i6 node = child.top.start;
                        node.dependents.add(this.anchor);
                        this.anchor.dependencies.add(node);
                    }
                }
                connectTo(this.widget.top.start);
                connectTo(this.widget.top.end);
            } else if (orientation == 3) {
                this.anchor.type = i6.Type.BOTTOM;
                for (int i = 0; i < widgetContainer.count; i++) {
                    Widget child = widgetContainer.children[i];
                    if (includeHidden || child.visibility != 8) {
                        i6 node = child.top.end;
                        node.dependents.add(this.anchor);
                        this.anchor.dependencies.add(node);
                    }
                }
                connectTo(this.widget.top.start);
                connectTo(this.widget.top.end);
            }
        }
    }

    @Override
    public void setWrapAnchor() {
        Widget widget = this.widget;
        if (widget instanceof r5) {
            int orientation = ((r5) widget).orientation;
            // Orientations 0 and 1 write the horizontal resolution. Every other value, including
            // ones outside 0–3, writes the vertical one.
            if (orientation == 0 || orientation == 1) {
                this.widget.horizontalResolution = this.anchor.value;
            } else {
                this.widget.verticalResolution = this.anchor.value;
            }
        }
    }
}
