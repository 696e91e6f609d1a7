package unnamed;

import com.renlenia.ssd.Fragments.NavMenuFrag;

/**
 * Ties the drawer list's touch listener to its NavMenuFrag, whose titles and listener a tap reads.
 */
public class NavItemCallback implements NavMenuTouchListener.ItemClickListener {
    public final NavMenuFrag navMenu;

    public NavItemCallback(NavMenuFrag navMenu) {
        this.navMenu = navMenu;
    }
}
