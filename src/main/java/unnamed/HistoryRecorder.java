package unnamed;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.example.jean.jcplayer.model.JcAudio;
import com.renlenia.ssd.Activity.HomeActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the recently played list that the home screen and HistoryFragment read. Like the queue's
 * title ticker it looks at the player once a second: when an item other than the last recorded one
 * is playing, the bhajan at its index of the queue (parallel to the playlist) goes to the history.
 * This also records the items that follow on by themselves when one ends. The mini and full
 * player then show that bhajan, and it is stored as the current one.
 */
public class HistoryRecorder implements Runnable {
    public final Context context;
    public final Handler handler = new Handler();
    public JcAudio recordedAudio;

    /** Starts the one-second ticks at once. */
    public HistoryRecorder(Context context) {
        this.context = context;
        handler.postDelayed(this, 1000);
    }

    @Override
    public void run() {
        handler.postDelayed(this, 1000);
        if (HomeActivity.jcPlayerView == null || !HomeActivity.jcPlayerView.isPlaying()) {
            return;
        }
        JcAudio audio = HomeActivity.jcPlayerView.getCurrentAudio();
        if (audio != recordedAudio) {
            recordedAudio = audio;
            JSONObject bhajan = HomeActivity.queue.optJSONObject(HomeActivity.jcPlayerView.getMyPlaylist().indexOf(audio));
            if (bhajan != null) {
                addToHistory(context, bhajan);
                HomeActivity.frontSongNameText.setText(bhajan.optString("Bhajan"));
                HomeActivity.frontAlbumNameText.setText(bhajan.optString("Album"));
                HomeActivity.songNameText.setText(bhajan.optString("Bhajan"));
                HomeActivity.artistNameText.setText(bhajan.optString("Artist").equals("0") ? "" : bhajan.optString("Artist"));
                PrefsHelper.saveCurrentBhajan(context, bhajan.toString());
            }
        }
    }

    /**
     * The bhajan goes first, most recent first; an older entry with the same BhajanId is dropped,
     * so each bhajan stands in the history once. A stored value that does not parse starts anew.
     */
    public static void addToHistory(Context context, JSONObject bhajan) {
        JSONArray history = new JSONArray();
        history.put(bhajan);
        try {
            JSONArray old = new JSONArray(PrefsHelper.getHistory(context));
            for (int i = 0; i < old.length(); i++) {
                JSONObject entry = old.optJSONObject(i);
                if (entry != null && !entry.optString("BhajanId").equals(bhajan.optString("BhajanId"))) {
                    history.put(entry);
                }
            }
        } catch (JSONException e) {
            Log.d("Test", "history-new");
        }
        PrefsHelper.setHistory(context, history.toString());
    }
}
