package unnamed;

import android.util.Log;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.LyricsSliderActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to a lyric's download count from the lyrics viewer, as LyricsCountCallback is for
 * the offline viewer: whatever it says, the progress indicator goes away.
 */
public class LyricsSliderCountCallback implements Callback<JsonObject> {
    public final LyricsSliderActivity activity;

    public LyricsSliderCountCallback(LyricsSliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        Log.d("Test", "CallDownloadLyricsCount-Response---" + response.body());
        activity.prefs.hideLoader();
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Log.e("FCM Error", t.toString());
        activity.prefs.hideLoader();
    }
}
