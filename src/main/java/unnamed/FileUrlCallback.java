/*
 * Retrofit callback for a download-URL request made from an album description fragment. A success
 * with JSON Status "1" hands Data.FileLocation to AlbumDescriptionFragment.startFinalDownload;
 * every other outcome, including a transport failure, only hides the fragment's loader.
 */
package unnamed;

import android.util.Log;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FileUrlCallback implements Callback<JsonObject> {
    public final AlbumDescriptionFragment downloader;

    public FileUrlCallback(AlbumDescriptionFragment albumDescriptionFragment) {
        downloader = albumDescriptionFragment;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // The loader is hidden when the HTTP call is unsuccessful or the JSON cannot be
        // parsed. Every parsed status and every failure hides it.
        if (response.isSuccessful()) {
            try {
                // body().toString() serializes the Gson JsonObject so org.json can parse it; a
                // malformed body lands in the JSONException branch below.
                JSONObject downloadJsonObj = new JSONObject(response.body().toString());
                Log.d("Test", "CallDownloadURL-Response---" + downloadJsonObj);
                String Status = downloadJsonObj.optString("Status");
                if (Status.equalsIgnoreCase("1")) {
                    // The loader is hidden before the download starts, not after it.
                    downloader.loadingHelper.hideLoader();
                    JSONObject data = downloadJsonObj.optJSONObject("Data");
                    // A Status "1" response is expected to carry a Data object; optString gives an
                    // empty string when FileLocation is absent.
                    String uri = data.optString("FileLocation");
                    AlbumDescriptionFragment.startFinalDownload(downloader, uri);
                } else if (Status.equalsIgnoreCase("2")) {
                    downloader.loadingHelper.hideLoader();
                } else
                    downloader.loadingHelper.hideLoader();
            } catch (JSONException e) {
                e.printStackTrace();
                downloader.loadingHelper.hideLoader();
            }
        } else {
            downloader.loadingHelper.hideLoader();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // Transport or conversion failures carry no response, so the loader is the only thing to
        // clean up.
        Log.e("FCM Error", t.toString());
        downloader.loadingHelper.hideLoader();
    }
}
