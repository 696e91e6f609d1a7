/*
 * Drives the app's notification features in Robolectric against the test server from
 * ServerTestBase: the Home badge count, the notification list fragment, its per-type row cards and
 * their taps, the full-screen notification screen, and push messages handled by the messaging
 * service. openList is the shared entry point: it signs in the seed user, builds HomeActivity into
 * the home field, checks the badge, taps the bell and returns the NotificationFragment once its
 * adapter exists. current reads whichever fragment sits in frame1 of that activity. Many checks go
 * through static view fields of HomeActivity rather than through the home instance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.Activity.NotificationFullScreenActivity;
import com.renlenia.ssd.R;
import com.renlenia.ssd.ServerTestBase;
import com.renlenia.ssd.Services.MyFirebaseMessagingService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.TimeZone;

/** Notifications: the badge count, the list from the server, full screen, and push messages. */
public class NotificationJobsTest extends ServerTestBase {
    /**
     * Set only by openList; current dereferences it, so current may be called only after openList
     * has run, which is why the sign-up test never uses it.
     */
    HomeActivity home;

    /**
     * A view of another type under that id fails the cast with ClassCastException, and a missing
     * id fails with NullPointerException, so a wrong id breaks the test loudly instead of
     * returning empty text.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Signs in, opens Home and taps the bell; returns the list once the server's answer is shown. */
    NotificationFragment openList() throws Exception {
        loginAsSeedUser();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The badge text is read only after the badge turns visible; the expected "6" matches the
        // six server notifications that the list test counts below.
        waitFor(() -> HomeActivity.notificationCountText.getVisibility() == View.VISIBLE);
        assertEquals("6", HomeActivity.notificationCountText.getText().toString());
        HomeActivity.notificationFrame.performClick();
        // Both conditions are needed: the fragment may already be in frame1 while its adapter is
        // still null, and the caller reads the adapter at once.
        waitFor(() -> current() instanceof NotificationFragment && ((NotificationFragment) current()).adapter != null);
        return (NotificationFragment) current();
    }

    /**
     * Returns Object so callers decide the type with instanceof; it is null while frame1 holds no
     * fragment.
     */
    Object current() {
        return home.getSupportFragmentManager().findFragmentById(R.id.frame1);
    }

    @Test
    public void listShowsServerNotificationsAndCountResetsWhenRead() throws Exception {
        // Seeds the last-seen time before the list opens, so server rows newer than it are marked
        // new ("1") and older ones seen ("0").
        PrefsHelper.putString(context, "NotificationTime", "2024-03-01 12:00:00");
        NotificationFragment list = openList();
        // The server's six, newest first, then the built-in welcome entry.
        assertEquals(7, list.listView.getAdapter().getCount());
        assertEquals("New lyrics", ((JSONObject) list.adapter.getItem(0)).optString("title"));
        assertEquals("Notifications", HomeActivity.toolbarText.getText().toString());
        // The shimmer placeholder must be gone once the server's rows are bound.
        assertEquals(View.GONE, list.shimmerContainer.getVisibility());
        // New: after the last seen time. Seen: older, or no date (the welcome entry).
        assertEquals("1", list.notifications.optJSONObject(0).optString("isShow"));
        assertEquals("0", list.notifications.optJSONObject(3).optString("isShow"));
        assertEquals("0", list.notifications.optJSONObject(6).optString("isShow"));
        // Opening the list moves the stored time past the seeded one; comparing strings works
        // because the format is fixed width, largest unit first.
        assertTrue(PrefsHelper.getNotificationTime(context).compareTo("2024-03-01 12:00:00") > 0);
        // Laid out, every row is bound; binding the last one clears the stored count.
        waitFor(() -> list.listView.getChildCount() == 7);
        assertEquals("0", PrefsHelper.getNotificationCount(context));
        // Back hides the badge, since the stored count is now "0".
        HomeActivity.backButtonFrame.performClick();
        // Back pops the list; the badge is read only once frame1 holds another fragment.
        waitFor(() -> !(current() instanceof NotificationFragment));
        assertEquals(View.GONE, HomeActivity.notificationCountText.getVisibility());
    }

    @Test
    public void rightAfterSignUpTheBadgeCountsOne() throws Exception {
        loginAsSeedUser();
        // The "from" extra set to "signup" is what makes Home store a count of "1" on its own,
        // without the list ever being opened.
        Intent fromSignUp = new Intent(context, HomeActivity.class).putExtra("from", "signup");
        Robolectric.buildActivity(HomeActivity.class, fromSignUp).setup();
        // Waits on the stored value first, then checks that the badge shows it and is visible.
        waitFor(() -> "1".equals(PrefsHelper.getNotificationCount(context)));
        assertEquals("1", HomeActivity.notificationCountText.getText().toString());
        assertEquals(View.VISIBLE, HomeActivity.notificationCountText.getVisibility());
    }

    @Test
    public void rowsPickTheirCardByType() throws Exception {
        NotificationFragment list = openList();
        // Appends a Type "9" entry, which no card handles, as index 7; org.json accepts the
        // unquoted key and single quotes. getView(7) below reads it, so the adapter works on this
        // same array.
        list.notifications.put(new JSONObject("{Type:'9'}"));
        TimeZone zone = TimeZone.getDefault();
        // The zone's fixed +5:30 offset gives a worked case: the shown 01:30 PM means the server's
        // time was 08:00 UTC. The finally block restores the saved zone so later tests keep the
        // original one.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            // A null convertView makes each getView call inflate a fresh row, so no state leaks
            // between the rows checked.
            View text = list.adapter.getView(5, null, list.listView);
            assertEquals("Welcome", text(text, R.id.tv_simple_text_title));
            assertEquals(View.VISIBLE, text.findViewById(R.id.flat_card_text).getVisibility());
            // Server dates are UTC and show in the device's zone.
            assertEquals("2024-01-01 01:30:00 PM\t\t,1", text(text, R.id.tvTimeStamp1));
        } finally {
            TimeZone.setDefault(zone);
        }
        // No title: the message takes the title's place (the welcome entry).
        View welcome = list.adapter.getView(6, null, list.listView);
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.flat_card_text_with_image).getVisibility());
        assertTrue(text(welcome, R.id.tv_text_image_title).startsWith("Enjoy Great collection"));
        assertEquals(View.GONE, welcome.findViewById(R.id.tv_text_image).getVisibility());
        // Row 0 uses the lyrics card and row 1 the album card, whose heading is the album name.
        assertEquals(View.VISIBLE, list.adapter.getView(0, null, list.listView).findViewById(R.id.flat_card_lyrics).getVisibility());
        assertEquals("Bhajan Sangrah", text(list.adapter.getView(1, null, list.listView), R.id.tvHeadingAlbum));
        // A row of unknown type is still inflated, but all four cards stay hidden, leaving it
        // blank.
        View unknown = list.adapter.getView(7, null, list.listView);
        for (int card : new int[]{R.id.flat_card_text, R.id.flat_card_text_with_image, R.id.flat_card_album, R.id.flat_card_lyrics}) {
            assertEquals(View.GONE, unknown.findViewById(card).getVisibility());
        }
    }

    @Test
    public void imageNotificationOpensFullScreenAndAlbumOneOpensTheAlbum() throws Exception {
        NotificationFragment list = openList();
        int row = 4;
        assertEquals("2", ((JSONObject) list.adapter.getItem(row)).optString("Type"));
        View image = list.adapter.getView(row, null, list.listView);
        assertEquals(View.VISIBLE, image.findViewById(R.id.flat_card_text_with_image).getVisibility());
        image.findViewById(R.id.flat_card_text_with_image).performClick();

        // The tap only records the intent on the activity's shadow; the test then builds the
        // full-screen activity from that intent itself.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(NotificationFullScreenActivity.class.getName(), open.getComponent().getClassName());
        NotificationFullScreenActivity full = Robolectric.buildActivity(NotificationFullScreenActivity.class, open).setup().get();
        assertEquals("Satsang", full.titleView.getText().toString());
        assertEquals("Join the evening satsang.", full.messageView.getText().toString());
        // The path is relative; the screen loads it from the server, which the wait below
        // confirms.
        assertEquals("images/notice-satsang.png", full.notification.optString("AlbumCoverImagePath"));
        // The server's image replaces the placeholder (the app icon).
        waitFor(() -> full.photoView.getDrawable() instanceof BitmapDrawable
                && shadowOf(full.photoView.getDrawable()).getCreatedFromResId() != R.drawable.app_icon);
        full.backButton.performClick();
        assertTrue(full.isFinishing());

        // The album notification opens that album's detail screen in frame1.
        View album = list.adapter.getView(3, null, list.listView);
        album.findViewById(R.id.flat_card_album).performClick();
        waitFor(() -> current() instanceof AlbumDescriptionFragment);
        assertEquals("A3", ((AlbumDescriptionFragment) current()).getArguments().getString("AlbumId"));
    }

    @Test
    public void audioNotificationPlaysItsBhajan() throws Exception {
        NotificationFragment list = openList();
        int row = 2;
        // Row 2 is Type "4"; its nested "bhajans" object is the track that plays.
        assertEquals("4", ((JSONObject) list.adapter.getItem(row)).optString("Type"));
        JSONObject bhajan = list.notifications.optJSONObject(row).optJSONObject("bhajans");
        // Registered as a one-element array before the tap, so it is in place when playback
        // starts.
        registerServedAudio(new JSONArray().put(bhajan));
        list.adapter.getView(row, null, list.listView).findViewById(R.id.flat_card_lyrics).performClick();
        waitFor(() -> HomeActivity.jcPlayerView.isPlaying());
        // The player and the mini player show the bhajan.
        assertEquals("Naam Simran", HomeActivity.jcPlayerView.getCurrentAudio().title);
        assertEquals(View.VISIBLE, HomeActivity.miniPlayerLayout.getVisibility());
        assertEquals("Naam Simran", HomeActivity.frontSongNameText.getText().toString());
        // The album line is compared with the bhajan's own "Album" field rather than a fixed
        // string.
        assertEquals(bhajan.optString("Album"), HomeActivity.frontAlbumNameText.getText().toString());
    }

    @Test
    public void pushMessagePostsTheNotificationThatOpensHome() throws Exception {
        // Only onCreate runs; messages are then passed to onMessageReceived directly, with no
        // delivery from the messaging service.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // With an image: the big picture style under id 0, and the tap says where it came from.
        String image = server.baseUrl() + "images/notice-satsang.png";
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("title", "Satsang")
                .addData("body", "Tonight").addData("image", image).build());
        assertTrue(service.hasImage);
        Notification picture = shadowOf(manager).getNotification(0);
        assertEquals("com.renlenia.ssd", picture.getChannelId());
        assertEquals("Tonight", picture.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Trimmed, so whitespace around the posted title does not fail the check.
        assertEquals("Satsang", picture.extras.getCharSequence(Notification.EXTRA_TITLE).toString().trim());
        assertNotNull(picture.extras.getParcelable(Notification.EXTRA_PICTURE));
        assertNotNull(picture.bigContentView);
        assertTrue((picture.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The saved intent of the PendingIntent is read without firing it; send() below then fires
        // it for real.
        assertEquals("notificationclick", shadowOf(picture.contentIntent).getSavedIntent().getStringExtra("from"));
        picture.contentIntent.send();
        // The start is recorded on the application's shadow, because the PendingIntent is fired
        // outside any activity.
        Intent tapped = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), tapped.getComponent().getClassName());
        assertTrue((tapped.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // Title and body only: a second notification under its own id, also opening Home.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("title", "New bhajan").addData("body", "Listen now").build());
        assertEquals(false, service.hasImage);
        // Two posted notifications prove the text-only message used an id other than 0 and did not
        // replace the picture one.
        assertEquals(2, shadowOf(manager).size());
        // The manager's order is not relied on; the text notification is whichever entry is not
        // the picture object, compared by reference.
        Notification text = shadowOf(manager).getAllNotifications().get(0) == picture
                ? shadowOf(manager).getAllNotifications().get(1) : shadowOf(manager).getAllNotifications().get(0);
        assertNotNull(text.contentView);
        // It shows no picture, not the one of the message before.
        android.graphics.drawable.Drawable large = ((android.widget.ImageView) text.contentView.apply(context, null).findViewById(R.id.imageLarge)).getDrawable();
        assertTrue(large == null || ((BitmapDrawable) large).getBitmap() == null);
        assertEquals(HomeActivity.class.getName(), shadowOf(text.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
