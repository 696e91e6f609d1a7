/*
 * Toggles the home screen's navigation drawer when its view is touched: an open drawer is closed,
 * and a closed one is opened only after its menu list is rebuilt from the buyer item array with a
 * new layout manager and NavMenuAdapter.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.Fragments.NavMenuFrag;
import com.renlenia.ssd.R;

public class DrawerToggleTouchListener implements View.OnTouchListener {
    public final HomeActivity activity;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        NavMenuFrag navMenuFrag = activity.navMenuFragment;
        if (navMenuFrag.drawerLayout.isDrawerOpen(navMenuFrag.drawerView))
            navMenuFrag.drawerLayout.closeDrawer(navMenuFrag.drawerView);
        else {
            navMenuFrag.navItems = navMenuFrag.getResources().getStringArray(R.array.nav_drawer_items_buyer);
            navMenuFrag.navMenuList.setLayoutManager(new LinearLayoutManager(navMenuFrag.getActivity()));
            navMenuFrag.adapter = new NavMenuAdapter(navMenuFrag.getActivity(), navMenuFrag.navItems);
            navMenuFrag.navMenuList.setAdapter(navMenuFrag.adapter);
            navMenuFrag.drawerLayout.openDrawer(navMenuFrag.drawerView);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    public DrawerToggleTouchListener(HomeActivity activity) {
        this.activity = activity;
    }
}
