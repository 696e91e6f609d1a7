package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Hears when an action provider's sub-UI shows or hides; when it hides, the menu it was opened
 * from closes that level.
 */
public class SubMenuCloser implements ActionProviderBase.SubUiVisibilityListener {
    public MenuBuilder menu;

    public void q(boolean isVisible) {
        if (!isVisible && menu != null) {
            menu.close(false);
        }
    }
}
