/*
 * Keeps a growable list of child widgets and carries it along when the group is copied or grouped.
 * Children sit in the first childCount slots of an array that starts with 4 slots and doubles when
 * full. copy rebuilds the list from the source group's children through a map from widgets to
 * their copies. applyToChildren adds every child to the current ChainGroup before searching each
 * child's dependents.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * A widget that holds references to other widgets.
 */
public class WidgetGroup extends Widget implements WidgetVisitor {
    public Widget[] children = new Widget[4];
    public int childCount = 0;

    @Override
    public void visit (WidgetEvent event) {
    }

    @Override
    public void clear () {
        childCount = 0;
        // Capacity is kept; only the slots are nulled, so the old children are no longer
        // referenced.
        Arrays.fill(children, null);
    }

    public void applyToChildren (ArrayList<ChainGroup> groups, int groupDirection, ChainGroup groupCurrent) {
        // Every child is added to groupCurrent before any dependents are searched. Merging the two
        // loops would change the order in which groupCurrent receives widgets.
        for (int i = 0; i < childCount; i++) {
            groupCurrent.addWidget(children[i]);
        }
        for (int i = 0; i < childCount; i++) {
            FontFileUtils.DependencyGrouping.findDependents(children[i], groupDirection, groups, groupCurrent);
        }
    }

    @Override
    public void addWidget (Widget widget) {
        // self references and nulls are ignored
        if (widget != this && widget != null) {
            // The count is raised before the check. The fifth add on a 4-slot array makes
            // childCount 5, grows the array to 8 and stores the widget at index 4.
            if (++childCount > children.length) children = Arrays.copyOf(children, children.length * 2);
            children[childCount - 1] = widget;
        }
    }

    @Override
    public void copy(Widget source, HashMap<Widget, Widget> map) {
        super.copy(source, map);
        WidgetGroup sourceWidgetGroup =(WidgetGroup) source;
        childCount = 0;
        // A child with no entry in map comes back as null and is skipped by addWidget, so the copy
        // can end up with fewer children than the source.
        for (int i = 0, n = sourceWidgetGroup.childCount; i < n; i++)
            addWidget(map.get(sourceWidgetGroup.children[i]));
    }

}
