package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * An accessibility action on a view, run by onClick; it carries no arguments.
 */
public interface ClickListener extends AccessibilityViewCommand {

    boolean onClick(View item, Action action);

    @Override
    default boolean perform(View view, CommandArguments arguments) {
        return onClick(view, null);
    }

    /**
     * The arguments of an action; the actions here take none.
     */
    interface Action {
    }
}
