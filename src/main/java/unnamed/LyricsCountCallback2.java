package unnamed;

import android.util.Log;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.LyricsDescriptionActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the response to the lyrics download-count request by clearing the loading state on the
 * description screen.
 */
public class LyricsCountCallback2 implements pn2<JsonObject> {
    public final LyricsDescriptionActivity activity;

    public LyricsCountCallback2(LyricsDescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(nn2<JsonObject> call, oo2<JsonObject> response) {
        if (response.a()) {
            try {
                JSONObject responseJson = new JSONObject(response.b.toString());
                Log.d("Test", "CallDownloadLyricsCount-Response---" + responseJson);

                // The same activity is passed for every Status value, so loading is hidden
                // whatever Status says.
                LyricsDescriptionActivity.hideLoadingFor(responseJson.optString("Status").equalsIgnoreCase("1") ? activity :
                        responseJson.optString("Status").equalsIgnoreCase("2") ? activity : activity);

            } catch (JSONException e) {
                // On a parse error only the stack trace is printed. hideLoadingFor is not called
                // on this path.
                e.printStackTrace();
            }
        } else {
            LyricsDescriptionActivity.hideLoadingFor(activity);
        }
    }

    @Override
    public void b(nn2<JsonObject> call, Throwable throwable) {
        Log.e("FCM Error", throwable.toString());
        LyricsDescriptionActivity.hideLoadingFor(activity);
    }
}
