package unnamed;

import android.util.Log;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BhajanByArtistCallback implements pn2<JsonObject> {

    public final BhajanByArtistFragment owner;

    @Override
    public void a(nn2<JsonObject> call, oo2<JsonObject> response) {
        if(response.a()) {
            try {
                JSONObject jobj = new JSONObject(response.b.toString());
                Log.d("Test","getBhajanByArtistName-Response---"+jobj);
                // Only Status "1", compared case-insensitively, reaches showSongTotals. "2", any
                // other value, and a missing Status (optString gives "") only hide the loading
                // state.
                if (jobj.optString("Status").equalsIgnoreCase("1")) {
                    JSONArray bhajansData = jobj.optJSONArray("Data");
                    Log.d("Test","getBhajanByArtistName-data-"+bhajansData.length());
                    BhajanByArtistFragment.hideLoadingState(owner);
                    BhajanByArtistFragment.showSongTotals(owner, bhajansData);
                } else if (jobj.optString("Status").equalsIgnoreCase("2")) {
                    BhajanByArtistFragment.hideLoadingState(owner);
                } else {
                    BhajanByArtistFragment.hideLoadingState(owner);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void b(nn2<JsonObject> call, Throwable t) {
        Log.e("FCM Error", t.toString());
        // A transport failure also hides the loading state, so the spinner does not stay up.
        BhajanByArtistFragment.hideLoadingState(owner);
    }

    public BhajanByArtistCallback(BhajanByArtistFragment owner) {
        this.owner = owner;
    }
}
