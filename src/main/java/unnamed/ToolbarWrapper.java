package unnamed;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * A toolbar with its title and the window callback that hears its menu selections, once the
 * menu has been prepared.
 */
public class ToolbarWrapper {
    public final Toolbar view;
    public CharSequence title;
    public Window.Callback windowCallback;
    public boolean menuPrepared;

    public ToolbarWrapper(Toolbar toolbar) {
        this.view = toolbar;
        this.title = toolbar.getTitle();
    }
}
