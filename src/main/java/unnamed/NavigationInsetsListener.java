/*
 * On each global layout, decides whether a NavigationView draws its top and bottom inset
 * foregrounds. The top one is drawn only when the view's top edge is at screen y 0. The bottom one
 * is drawn only when the view is as tall as the activity content and the navigation bar colour is
 * not fully transparent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.google.android.material.navigation.NavigationView;

public class NavigationInsetsListener implements ViewTreeObserver.OnGlobalLayoutListener{

    public final NavigationView navigationView;

    public NavigationInsetsListener(NavigationView navigationView) {

        this.navigationView = navigationView;
    }

    @Override
    public void onGlobalLayout() {
        // The location array is filled with screen coordinates, and index 1 is the y value.
        this.navigationView.getLocationOnScreen(navigationView.l);
        boolean z = true;
        final boolean b = navigationView.l[1] == 0;
        final NavigationPresenter loc = this.navigationView.i;
        // refreshInsets runs only when the at-top state flips, not on every layout pass.
        if (loc.atScreenTop != b) {
            NavigationPresenter c = loc;
            c.atScreenTop = b;
            c.refreshInsets();
        }

        navigationView.setDrawTopInsetForeground(b);

        Context context = this.navigationView.getContext();

        Activity activity = null;
        // Walks the ContextWrapper chain to the hosting Activity. If none is found, the bottom
        // inset setting is left as it was.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                activity = (Activity)context;
                break;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }

        if (activity != null) {

            boolean b2;
            if (activity.findViewById(android.R.id.content).getHeight() == this.navigationView.getHeight()) {
                b2 = true;
            }
            else {
                b2 = false;
            }
            boolean b3;
            if (Color.alpha(activity.getWindow().getNavigationBarColor()) != 0) {
                b3 = z;
            }
            else {
                b3 = false;
            }

            // z starts true and ends true only when both the height match and the non-transparent
            // bar hold.
            if (!b2 || !b3) {
                z = false;
            }

            this.navigationView.setDrawBottomInsetForeground(z);
        }
    }
}
