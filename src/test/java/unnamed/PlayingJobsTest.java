/*
 * Exercises playback in Robolectric against the test server: a bhajan list row starting the shared
 * player, the mini and full player, the queue, the history and recently played row,
 * PlaySongActivity, the sleep timer and phone-call handling. playListRow is the common setup: it
 * signs in, builds HomeActivity into activity, shows a BhajanListFragment, keeps its loaded array
 * in shown, registers that array with registerServedAudio and taps a row. Time moves only through
 * idle, which advances the paused main looper's clock, so track ends and countdowns follow the
 * seconds passed. Player state is read through static fields of HomeActivity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlenia.ssd.Activity.HomeActivity;
import com.renlenia.ssd.Activity.PlaySongActivity;
import com.renlenia.ssd.R;
import com.renlenia.ssd.ServerTestBase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Playing: a list row, the mini player, the queue, the history, the full player, the sleep timer and calls. */
public class PlayingJobsTest extends ServerTestBase {
    /**
     * Both fields are set only by playListRow; the countdown rule test never calls it and leaves
     * them null.
     */
    HomeActivity activity;
    JSONArray shown;

    /** Signs in, opens the bhajans list from the server and taps the given row. */
    void playListRow(int row) throws Exception {
        loginAsSeedUser();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BhajanListFragment list = new BhajanListFragment();
        activity.showFragment(list);
        // The adapter must exist before its data array is read into shown.
        waitFor(() -> list.adapter != null);
        shown = list.adapter.dataArray;
        // Registers the whole list before the tap, so the tapped row and the ones queued after it
        // can play.
        registerServedAudio(shown);
        list.adapter.getView(row, null, list.bhajanList).findViewById(R.id.mConstraintLayout).performClick();
        // idle(0) runs tasks already due without moving the clock.
        idle(0);
    }

    static void idle(int seconds) {
        // Advances the main looper's clock by that many seconds and runs every task that falls due
        // in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id the play/pause drawable was built from, so img_play and img_pause
     * can be told apart.
     */
    static int icon() {
        return shadowOf(HomeActivity.playPauseIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowPlaysThenMiniPlayerQueueAndHistory() throws Exception {
        playListRow(1);
        JSONObject first = shown.optJSONObject(1);
        assertTrue(HomeActivity.jcPlayerView.isPlaying());
        // The player's path is the server base URL joined to the row's Location.
        assertEquals(server.baseUrl() + first.optString("Location"), HomeActivity.jcPlayerView.getCurrentAudio().path);
        assertEquals(first.optString("Bhajan"), HomeActivity.frontSongNameText.getText().toString());
        assertEquals(View.VISIBLE, HomeActivity.miniPlayerLayout.getVisibility());

        HomeActivity.playPauseIcon.performClick();
        assertTrue(HomeActivity.jcPlayerView.isPaused());
        assertFalse(HomeActivity.jcPlayerView.isPlaying());
        assertEquals(R.drawable.img_play, icon());
        HomeActivity.playPauseIcon.performClick();
        assertTrue(HomeActivity.jcPlayerView.isPlaying());
        assertEquals(R.drawable.img_pause, icon());

        // The queue lists the bhajans from the tapped row on; a queue row plays its bhajan.
        ListAdapter queue = HomeActivity.queueList.getAdapter();
        // The queue starts at the tapped row: tapping row 1 of five bhajans would queue rows 1 to
        // 4, four entries, so queue index 2 is shown index 3.
        assertEquals(shown.length() - 1, queue.getCount());
        JSONObject third = shown.optJSONObject(3);
        View row = queue.getView(2, null, HomeActivity.queueList);
        assertEquals(third.optString("Bhajan"), text(row, R.id.tvSongName));
        // A second passes on the first bhajan before the queue row is tapped; the same one-second
        // idles precede each history read below.
        idle(1);
        row.findViewById(R.id.mConstraintLayout).performClick();
        idle(0);
        assertEquals(third.optString("Bhajan"), HomeActivity.jcPlayerView.getCurrentAudio().title);
        assertTrue(HomeActivity.jcPlayerView.isPlaying());
        assertEquals(third.optString("Bhajan"), HomeActivity.songNameText.getText().toString());

        // Both landed in the history, latest first, and the history screen plays its rows.
        idle(1);
        // The history is stored in preferences as a JSON array string, newest first.
        JSONArray history = new JSONArray(PrefsHelper.getHistory(context));
        assertEquals(2, history.length());
        assertEquals(third.optString("BhajanId"), history.optJSONObject(0).optString("BhajanId"));
        assertEquals(first.optString("BhajanId"), history.optJSONObject(1).optString("BhajanId"));
        HistoryFragment historyScreen = new HistoryFragment();
        activity.showFragment(historyScreen);
        idle(0);
        assertEquals(2, historyScreen.historyAdapter.getCount());
        historyScreen.historyAdapter.getView(1, null, historyScreen.songList).findViewById(R.id.mConstraintLayout).performClick();
        idle(0);
        assertEquals(first.optString("Bhajan"), HomeActivity.jcPlayerView.getCurrentAudio().title);
        assertTrue(HomeActivity.jcPlayerView.isPlaying());
        // Played again, it moves to the top and stands in the history once.
        idle(1);
        // Compared as the comma-joined BhajanIds: replaying first moves it to the front and leaves
        // no duplicate.
        assertEquals(first.optString("BhajanId") + "," + third.optString("BhajanId"), AlbumsBrowseTest.names(new JSONArray(PrefsHelper.getHistory(context)), "BhajanId"));

        // The home screen's recently played row lists them too, and plays a tapped one from
        // that list: the queue shows it, and the history records what plays.
        HomeFragment home = new HomeFragment();
        activity.showFragment(home);
        // The artist list's adapter serves as the sign that the home fragment has loaded; the
        // recently played adapter is read after it.
        waitFor(() -> home.artistList.getAdapter() != null);
        assertEquals(2, home.historyAdapter.getItemCount());
        // The holder is created and bound by hand instead of laying out the RecyclerView; position
        // 1 is third, since history order is first, third.
        RecyclerView.ViewHolder holder = home.historyAdapter.createViewHolder(home.recentlyPlayedList, 0);
        home.historyAdapter.bindViewHolder(holder, 1);
        ((RecentlyPlayedAdapter.RecentlyPlayedHolder) holder).container.performClick();
        idle(0);
        assertEquals(third.optString("Bhajan"), HomeActivity.jcPlayerView.getCurrentAudio().title);
        assertTrue(HomeActivity.jcPlayerView.isPlaying());
        // Playing from recently played queues the two history entries, third sitting at index 1;
        // the history then turns to third, first.
        assertEquals(2, queue.getCount());
        assertEquals(third.optString("Bhajan"), text(queue.getView(1, null, HomeActivity.queueList), R.id.tvSongName));
        idle(1);
        assertEquals(third.optString("BhajanId") + "," + first.optString("BhajanId"), AlbumsBrowseTest.names(new JSONArray(PrefsHelper.getHistory(context)), "BhajanId"));
    }

    @Test
    public void fullPlayerPlaysTheCurrentBhajan() throws Exception {
        PlaySongActivity empty = Robolectric.buildActivity(PlaySongActivity.class).setup().get();
        // Built with no intent and nothing played, the screen shows the placeholder name.
        assertEquals("Nothing played yet", empty.tvSongName.getText().toString());

        playListRow(2);
        // When it ends the next one plays: the mini player, the full player and PlayMusic follow.
        idle(601);
        JSONObject bhajan = shown.optJSONObject(3);
        assertEquals(bhajan.optString("Bhajan"), HomeActivity.jcPlayerView.getCurrentAudio().title);
        assertEquals(bhajan.optString("Bhajan"), HomeActivity.frontSongNameText.getText().toString());
        HomeActivity.miniPlayerLayout.performClick();
        assertEquals(View.VISIBLE, HomeActivity.fullPlayerLayout.getVisibility());
        assertEquals(bhajan.optString("Bhajan"), HomeActivity.songNameText.getText().toString());
        assertEquals(bhajan.optString("Artist"), HomeActivity.artistNameText.getText().toString());
        Intent intent = new Intent(context, PlaySongActivity.class).putExtra("FROM", "home_side").putExtra("isHome", 1);
        // With these extras, opening the screen hands playback to its own MediaPlayer and stops
        // jcPlayerView, as the next asserts check.
        PlaySongActivity player = Robolectric.buildActivity(PlaySongActivity.class, intent).setup().get();
        idle(0);
        assertEquals(bhajan.optString("Bhajan"), player.tvSongName.getText().toString());
        assertFalse(HomeActivity.jcPlayerView.isPlaying());
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals("10:00", player.tvTotalTime.getText().toString());
        assertEquals(600000, player.seekBar.getMax());
        idle(2);
        // Two seconds later the clock reads "0:02", minutes not zero-padded.
        assertEquals("0:02", player.tvCurrentTime.getText().toString());
        player.btnPlay.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
    }

    @Test
    public void sleepTimerStopsPlaybackWhenItRunsOut() throws Exception {
        playListRow(0);
        // The 30-minute choice stores "1800000"; a 3-second interval keeps the test short.
        PrefsHelper.setAlarmTime(context, "3000");
        activity.sleepTimer.start();
        assertEquals("1", PrefsHelper.getSleepTimerOn(context));
        // Worked case: 3000 ms drops 1000 per tick to "0" after three seconds while still playing;
        // the tick in the fourth second finds zero, stops playback and drops the flag.
        idle(3);
        assertTrue(HomeActivity.jcPlayerView.isPlaying());
        assertEquals("0", PrefsHelper.getSleepTimerRemaining(context));
        idle(1);
        assertFalse(HomeActivity.jcPlayerView.isPlaying());
        assertEquals(R.drawable.img_play, icon());
        assertEquals("0", PrefsHelper.getSleepTimerOn(context));
    }

    @Test
    public void sleepTimerCountdownRule() {
        SleepTimer timer = new SleepTimer(context);
        SleepTimerTask task = new SleepTimerTask(timer);
        PrefsHelper.setSleepTimerRemaining(context, "3725000");
        task.run();
        // One run takes 1000 off: 3725000 becomes 3724000, and the task reposts itself on
        // timer.handler.
        assertEquals("3724000", PrefsHelper.getSleepTimerRemaining(context));
        assertTrue(timer.handler.hasCallbacks(task));
        // Paused: the count stays, the ticks go on.
        timer.isEnabled = false;
        task.run();
        assertEquals("3724000", PrefsHelper.getSleepTimerRemaining(context));
        // Run out: the flag drops to "0" once; no time stored ends the ticks.
        timer.isEnabled = true;
        PrefsHelper.setSleepTimerRemaining(context, "0");
        PrefsHelper.setSleepTimerOn(context, "1");
        task.run();
        assertEquals("0", PrefsHelper.getSleepTimerOn(context));
        // Clears the pending repost so the hasCallbacks check below reflects only the next run.
        timer.handler.removeCallbacks(task);
        PrefsHelper.setSleepTimerRemaining(context, "");
        task.run();
        assertFalse(timer.handler.hasCallbacks(task));
        // Without a chosen time, start does nothing.
        PrefsHelper.setSleepTimerOn(context, "");
        timer.start();
        assertEquals("", PrefsHelper.getSleepTimerOn(context));
    }

    /**
     * Sends the phone-state broadcast and runs the main looper once so the receiver handles it
     * before the asserts.
     */
    void call(String state) {
        context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
        idle(0);
    }

    @Test
    public void callPausesAndResumesOnlyWhatItPaused() throws Exception {
        playListRow(0);
        // Ringing alone does not pause; only off-hook does, storing "Call" as "1" so that idle
        // knows to resume.
        call(TelephonyManager.EXTRA_STATE_RINGING);
        assertTrue(HomeActivity.jcPlayerView.isPlaying());
        call(TelephonyManager.EXTRA_STATE_OFFHOOK);
        assertFalse(HomeActivity.jcPlayerView.isPlaying());
        assertEquals("1", PrefsHelper.getString(context, "Call"));
        assertEquals(R.drawable.img_play, icon());
        call(TelephonyManager.EXTRA_STATE_IDLE);
        assertTrue(HomeActivity.jcPlayerView.isPlaying());
        assertEquals("0", PrefsHelper.getString(context, "Call"));
        assertEquals(R.drawable.img_pause, icon());

        // Paused by the user before the call: the call's end leaves it paused.
        HomeActivity.playPauseIcon.performClick();
        call(TelephonyManager.EXTRA_STATE_OFFHOOK);
        assertEquals("0", PrefsHelper.getString(context, "Call"));
        call(TelephonyManager.EXTRA_STATE_IDLE);
        assertFalse(HomeActivity.jcPlayerView.isPlaying());

        // Nothing loaded: no branch acts.
        HomeActivity.jcPlayerView.kill();
        call(TelephonyManager.EXTRA_STATE_OFFHOOK);
        assertEquals("0", PrefsHelper.getString(context, "Call"));
    }
}
