/*
 * Covers the profile and settings screens in Robolectric: drawer navigation to Profile, Feedback
 * and About Us, editing the profile, the theme switch and sleep timer on the settings tab,
 * feedback checks and sending, and BackgroundService's toasts and countdown. tapDrawerItem reaches
 * screens the way a touch would, through real MotionEvents on the drawer list, and returns the
 * intent the tap started; each test then builds that screen from it. primaryColors builds each
 * listed screen and reads its theme's colorPrimary, which is how theme changes are checked
 * everywhere. The latest toast and the server's feedback list record what was refused or sent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.AboutUsActivity;
import com.renlenia.ssd.Activity.EditPorfileActivity;
import com.renlenia.ssd.Activity.FeedbackActivity;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.Activity.NotificationActivity;
import com.renlenia.ssd.Activity.NotificationFullScreenActivity;
import com.renlenia.ssd.Activity.ProfileActivity;
import com.renlenia.ssd.R;
import com.renlenia.ssd.ServerTestBase;
import com.renlenia.ssd.Services.BackgroundService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** Profile, the settings tab (theme and sleep timer), the profile editor, feedback, About us, BackgroundService. */
public class ProfileJobsTest extends ServerTestBase {

    static int res(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Only the latest toast is returned, so each check must follow the action that raised it.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The colorPrimary of each screen's theme, in the order given. */
    String primaryColors(Class<?>... screens) {
        StringBuilder sb = new StringBuilder();
        for (Class<?> screen : screens) {
            // Every screen gets the same intent, carrying an "object" extra with an empty JSON
            // object.
            Intent intent = new Intent(context, screen).putExtra("object", "{}");
            Activity a = (Activity) Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
            TypedValue v = new TypedValue();
            // With resolveRefs true, v.data holds the final color value; orange maps to "light"
            // and any other color to "dark", so three orange screens give "light,light,light".
            a.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, v, true);
            sb.append(sb.length() == 0 ? "" : ",").append(v.data == context.getColor(R.color.orange) ? "light" : "dark");
        }
        return sb.toString();
    }

    /** Taps the drawer's item with that title, as a finger would; returns the screen it starts. */
    static Intent tapDrawerItem(HomeActivity home, String title) {
        RecyclerView list = home.navMenuFragment.navMenuList;
        // indexOf gives -1 for an unknown title, and findViewByPosition then returns null, failing
        // at item.getLeft.
        int row = Arrays.asList(home.navMenuFragment.navItems).indexOf(title);
        list.scrollToPosition(row);
        // The scroll is laid out only after the looper runs, so the row exists before
        // findViewByPosition is called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View item = list.getLayoutManager().findViewByPosition(row);
        // The touch point lies 5 pixels inside the row's top-left corner, in the list's own
        // coordinates.
        float x = item.getLeft() + 5, y = item.getTop() + 5;
        long t = SystemClock.uptimeMillis();
        // A DOWN then an UP 50 ms later at the same point is read as a tap; if the tap starts
        // nothing, getNextStartedActivity returns null.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void profileShowsTheStoredUserAndAnEditIsSentAndShows() throws Exception {
        loginAsSeedUser();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent drawer = tapDrawerItem(home, "Profile");
        // The controller is kept so that pause().resume() later makes the profile re-read the
        // stored user.
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class, drawer).setup();
        ProfileActivity profile = controller.get();
        assertEquals("Test User", profile.nameText.getText().toString());
        assertEquals("9876543210", profile.phoneText.getText().toString());

        profile.findViewById(R.id.btnEditProfile).performClick();
        Intent open = shadowOf(profile).getNextStartedActivity();
        EditPorfileActivity editor = Robolectric.buildActivity(EditPorfileActivity.class, open).setup().get();
        assertEquals("Test User", editor.nameEdit.getText().toString());
        assertFalse(editor.maleRadio.isEnabled());
        // Only letters and spaces are typed in; an empty city is refused before anything is sent.
        editor.nameEdit.setText("Asha Devi 7!");
        assertEquals("Asha Devi ", editor.nameEdit.getText().toString());
        editor.submitButton.performClick();
        // An empty city is refused with a toast, and the editor stays open.
        assertEquals("Please Enter City Name", toast());
        editor.cityEdit.setText("Mumbai");
        editor.submitButton.performClick();
        // The editor closes only after the server's answer, and then the success toast shows.
        waitFor(editor::isFinishing);
        assertEquals("Profile updated", toast());

        controller.pause().resume();
        assertEquals("Asha Devi", profile.nameText.getText().toString());
        assertEquals("Mumbai", profile.cityText.getText().toString());
        profile.findViewById(R.id.flat_image_view_back_button).performClick();
        assertTrue(profile.isFinishing());
    }

    @Test
    public void settingsTabSwitchesTheThemeThatEveryScreenAppliesAndSetsTheSleepTimer() throws Exception {
        loginAsSeedUser();
        Class<?>[] screens = {HomeActivity.class, ProfileActivity.class, EditPorfileActivity.class, FeedbackActivity.class,
                AboutUsActivity.class, NotificationActivity.class, NotificationFullScreenActivity.class};
        // No stored theme (anything but "1") is dark.
        assertEquals("dark,dark,dark,dark,dark,dark,dark", primaryColors(screens));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((View) HomeActivity.settingIcon.getParent()).performClick();
        // Runs the looper so the fragment transaction commits before findFragmentById.
        shadowOf(Looper.getMainLooper()).idle();
        ProfileFragment settings = (ProfileFragment) home.getSupportFragmentManager().findFragmentById(R.id.frame1);
        assertEquals("Settings", HomeActivity.toolbarText.getText().toString());
        // The switch starts checked while no light theme is stored.
        assertTrue(settings.themeSwitch.isChecked());

        // Cancel puts the switch back and stores nothing.
        settings.themeSwitch.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvThemeCancel).performClick();
        assertTrue(settings.themeSwitch.isChecked());
        assertEquals(R.drawable.switch_track_custom, res(settings.themeSwitch.getTrackDrawable()));
        // An empty string shows that Cancel wrote no theme at all.
        assertEquals("", PrefsHelper.getString(context, "theme"));

        // The sleep timer: the 30 minutes choice, then its switch starts Home's countdown.
        settings.rootView.findViewById(R.id.radio30minutes).performClick();
        assertEquals("1800000", PrefsHelper.getAlarmTime(context));
        assertEquals(R.drawable.switch_track_custom, res(settings.trackSwitch.getTrackDrawable()));
        // Turning the switch on copies the chosen time into the remaining count; turning it off
        // drops the flag to "0" and swaps the track drawable.
        settings.trackSwitch.performClick();
        assertEquals("1", PrefsHelper.getSleepTimerOn(context));
        assertEquals("1800000", PrefsHelper.getSleepTimerRemaining(context));
        settings.trackSwitch.performClick();
        assertEquals("0", PrefsHelper.getSleepTimerOn(context));
        assertEquals(R.drawable.switch_track_custom2, res(settings.trackSwitch.getTrackDrawable()));

        // Apply stores light ("1"), and every screen applies it.
        settings.themeSwitch.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvThemeApply).performClick();
        assertEquals("1", PrefsHelper.getString(context, "theme"));
        assertEquals("light,light,light,light,light,light,light", primaryColors(screens));
    }

    @Test
    public void feedbackWithRatingProblemAndMessageReachesTheServerAndAnEmptyOneIsRefused() throws Exception {
        loginAsSeedUser();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, tapDrawerItem(home, "Feedback")).setup().get();
        // Checked in order: problem, message, rating; nothing is sent until all are given.
        feedback.submitButton.performClick();
        assertEquals("Please Select Problem", toast());
        assertEquals(View.GONE, feedback.expandLayout.getVisibility());
        feedback.feedbackLayout.performClick();
        assertEquals(View.VISIBLE, feedback.expandLayout.getVisibility());
        // Picking the third option copies its text into problemText1 and collapses the list.
        feedback.problemText3.performClick();
        assertEquals("Downloads do not work", feedback.problemText1.getText().toString());
        assertEquals(View.GONE, feedback.expandLayout.getVisibility());
        feedback.submitButton.performClick();
        assertEquals("Please Enter Problem Description", toast());
        feedback.messageInput.setText("The album zip stops at half");
        feedback.submitButton.performClick();
        assertEquals("Please Give rating", toast());
        // No request reached the server while any field was missing.
        assertEquals(0, server.feedback.size());

        // The nth heart fills hearts 1 to n.
        feedback.heartImage3.performClick();
        // The rating is stored as text "n.0"; hearts after n stay empty, so after heart 4 heart 5
        // is unfilled.
        assertEquals("3.0", feedback.selectedText);
        assertEquals(R.drawable.ic_rating_heartfilled, res(feedback.heartImage3.getDrawable()));
        feedback.heartImage4.performClick();
        assertEquals("4.0", feedback.selectedText);
        assertEquals(R.drawable.ic_rating_heartfilled, res(feedback.heartImage4.getDrawable()));
        assertEquals(R.drawable.ic_rating_heart, res(feedback.heartImage5.getDrawable()));
        feedback.submitButton.performClick();
        waitFor(feedback::isFinishing);
        assertEquals("Thank you for your feedback", toast());
        // The server's first recorded body holds the problem, the message and the rating under the
        // keys checked below.
        JsonObject sent = server.feedback.get(0).getAsJsonObject();
        assertEquals("Downloads do not work", sent.get("Problem").getAsString());
        assertEquals("The album zip stops at half", sent.get("Message").getAsString());
        assertEquals("4.0", sent.get("Experiance").getAsString());
    }

    @Test
    public void aboutUsOpensAndBackgroundServiceRunsWhenStarted() {
        loginAsSeedUser();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent drawer = tapDrawerItem(home, "About Us");
        assertEquals(AboutUsActivity.class.getName(), drawer.getComponent().getClassName());
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, drawer).setup().get();
        assertEquals("About Us", AboutUsActivity.toolbarText.getText().toString());
        about.backButton.performClick();
        assertTrue(about.isFinishing());

        // create alone shows the first toast; startCommand(0, 1) passes flags 0 and start id 1.
        ServiceController<BackgroundService> service = Robolectric.buildService(BackgroundService.class).create();
        assertEquals("Service created!", toast());
        service.startCommand(0, 1);
        assertEquals("Service started by user.", toast());
        // The 30 second countdown ticks every second, then ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(ShadowLog.getLogsForTag("Test").stream().anyMatch(l -> l.msg.equals("seconds remaining::-done")));
        // Destroying the service shows its stop toast.
        service.destroy();
        assertEquals("Service stopped", toast());
    }
}
