/*
 * Turns single taps on the navigation drawer's RecyclerView rows into navigation on the host
 * HomeActivity. onInterceptTouchEvent finds the row under the pointer, feeds the event to a
 * GestureDetector, and on a tap reads the row's title from NavMenuFrag.navItems by adapter
 * position. Home swaps in a HomeFragment; other titles start an activity, open a share chooser or
 * show favourites. The drawer then closes. It never claims the touch stream, so rows still scroll
 * and receive events.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renlenia.ssd.Activity.AboutUsActivity;
import com.renlenia.ssd.Activity.FeedbackActivity;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.Activity.PlaySongActivity;
import com.renlenia.ssd.Activity.ProfileActivity;
import com.renlenia.ssd.Fragments.NavMenuFrag;
import com.renlenia.ssd.MainActivity;
import com.renlenia.ssd.R;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class NavMenuTouchListener implements RecyclerView.OnItemTouchListener {

    /**
     * Must be a NavItemCallback at tap time; its navMenu supplies the titles, the host activity
     * and the drawer.
     */
    public ItemClickListener listener;
    public GestureDetector gestureDetector;

    /**
     * The detector's listener overrides only onSingleTapUp, so among its callbacks only a tap's up
     * event makes onTouchEvent report handled.
     */
    public NavMenuTouchListener(Context context, final ItemClickListener listener) {
        this.listener = listener;

        gestureDetector = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return true;
                    }
                });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View childView = null;
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        // topmost child under the touch point
        for (int i = recyclerView.getChildCount() - 1; i >= 0; --i) {
            final View child = recyclerView.getChildAt(i);
            float translationX = child.getTranslationX();
            float translationY = child.getTranslationY();
            // Bounds are the layout edges shifted by the child's translation, with edges
            // inclusive, so a row in mid-animation is hit where it is drawn.
            if (x >= (float) (child.getLeft() + translationX) && x <= (float) (child.getRight() + translationX) && y >= (float) (child.getTop() + translationY) && y <= (float) (child.getBottom() + translationY)) {
                childView = child;
                break;
            }
        }
        // The detector is only fed while a row is under the pointer and listener is set; the tap
        // branch runs when the detector reports the up of a tap.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(motionEvent)) {
            int position;
            // n stays -1 without a holder, and getAdapterPosition also returns -1 while the
            // adapter has pending changes; navItems is indexed with it directly, so the position
            // must be valid.
            int n = -1;
            final RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(childView);
            if (holder != null) {
                n = holder.getAdapterPosition();
            }
            position = n;

            // The listener must be a NavItemCallback and the menu listener a HomeActivity, or
            // these casts throw.
            NavItemCallback handler = (NavItemCallback) listener;
            NavMenuFrag navMenu = handler.navMenu;
            // Titles are looked up by adapter position, so navItems must list them in the
            // adapter's row order.
            String title = navMenu.navItems[position];
            HomeActivity activity = (HomeActivity) navMenu.navItemListener;
            MiscUtils.logConcatStrings("displayView=", title, "Test");
            // Cleared first so that only the Home branch leaves a fragment for the swap below.
            activity.currentFragment = null;
            // Titles are compared ignoring case; Logout and any unmatched title start nothing, but
            // the drawer still closes.
            if (title.equalsIgnoreCase("Home")) {
                activity.currentFragment = new HomeFragment();
            } else {
                Intent intent;
                // PlayMusic and Download both pass FROM=home_side and isHome=1, to
                // PlaySongActivity and MainActivity respectively.
                if (title.equalsIgnoreCase("PlayMusic")) {
                    intent = new Intent(activity, PlaySongActivity.class);
                    intent.putExtra("FROM", "home_side");
                    intent.putExtra("isHome", 1);
                    activity.startActivity(intent);
                } else if (!title.equalsIgnoreCase("Logout")) {
                    if (!title.equalsIgnoreCase("Download")) {
                        if (title.equalsIgnoreCase("Rate App")) {
                            intent = new Intent("android.intent.action.VIEW",
                                    Uri.parse("market://details?id=YOUR_APP_ID"));
                            activity.startActivity(intent);
                        } else if (title.equalsIgnoreCase("Share App")) {
                            // Any exception while building or starting the share chooser is
                            // swallowed, so the tap only closes the drawer.
                            try {
                                Intent shareIntent = new Intent("android.intent.action.SEND");
                                shareIntent.setType("text/plain");
                                shareIntent.putExtra("android.intent.extra.SUBJECT",
                                        activity.getResources().getString(R.string.app_name));
                                shareIntent.putExtra("android.intent.extra.TEXT",
                                        new StringBuilder().append("\nLet me recommend you this application\n\n")
                                        .append("https://play.google.com/store/apps/details?id=").append("YOUR_APP_ID")
                                        .append("\n\n").toString());
                                activity.startActivity(Intent.createChooser(shareIntent, "choose one"));
                            } catch (Exception ignored) {
                            }
                        } else if (title.equalsIgnoreCase("About Us")) {
                            intent = new Intent(activity, AboutUsActivity.class);
                            activity.startActivity(intent);
                        } else if (title.equalsIgnoreCase("Profile")) {
                            intent = new Intent(activity, ProfileActivity.class);
                            activity.startActivity(intent);
                        } else if (title.equalsIgnoreCase("Favourite")) {
                            // Favourites are prepared on the activity first; the fragment then
                            // gets from=menu and is handed, with its own new transaction, frame1
                            // and its class, to MiscUtils.reportFragmentView, bypassing
                            // currentFragment.
                            activity.prepareFavourites();
                            FavouritesFragment favouriteFragment = new FavouritesFragment();
                            FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            MiscUtils.putArgumentsInFragment("from", "menu", favouriteFragment);
                            MiscUtils.reportFragmentView(transaction, R.id.frame1, favouriteFragment, FavouritesFragment.class);
                        } else if (title.equalsIgnoreCase("Feedback")) {
                            intent = new Intent(activity, FeedbackActivity.class);
                            activity.startActivity(intent);
                        }
                    } else {
                        intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("FROM", "home_side");
                        intent.putExtra("isHome", 1);
                        activity.startActivity(intent);
                    }
                }
            }
            // Only Home reaches this: the fragment replaces frame1 and joins the back stack under
            // the name HomeFragment, so Back returns to the previous screen.
            if (activity.currentFragment != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.frame1, activity.currentFragment);
                transaction.addToBackStack(activity.currentFragment.getClass().getSimpleName());
                transaction.commit();
            }
            // Runs for every recognized tap, whatever the title matched.
            NavMenuFrag menu = handler.navMenu;
            menu.drawerLayout.closeDrawer(menu.drawerView);

        }
        // Never intercepts, so the RecyclerView keeps scrolling and rows keep their own touch
        // handling.
        return false;
    }

    /**
     * RecyclerView calls this only on a listener that intercepted, and this one never does.
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean aBoolean) {
    }

    /**
     * Declares nothing; the tap code casts the listener to NavItemCallback to reach the menu.
     */
    public interface ItemClickListener {

    }
}
