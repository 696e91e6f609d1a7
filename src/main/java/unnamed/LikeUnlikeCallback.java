/*
 * Applies the server's reply to a like or unlike request for one row of the lyrics download
 * adapter. A successful HTTP response is parsed as JSON, and a Status of "1" writes the requested
 * state into the caller's flag array, shows the server's message, sets the row's "liked" value and
 * swaps the heart icon. Any other status, an unsuccessful response or a failure changes nothing,
 * and a failure is only logged.
 */
package unnamed;

import android.util.Log;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.renlenia.ssd.Activity.LyricsSliderForDownloadActivity;
import com.renlenia.ssd.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LikeUnlikeCallback implements Callback<JsonObject> {

	public final LyricsSliderForDownloadActivity.LyricsDownloadAdapter host;
	public final boolean liked;
	public final int position;
	public final ImageView likeIcon;
	/**
	 * Only element 0 is written; the caller passes in this array, so it can read the outcome once
	 * the asynchronous reply has arrived.
	 */
	public final boolean[] likedFlags;

	public LikeUnlikeCallback(LyricsSliderForDownloadActivity.LyricsDownloadAdapter host, boolean liked, int position, ImageView likeIcon, boolean[] likedFlags) {
		this.host = host;
		this.liked = liked;
		this.position = position;
		this.likeIcon = likeIcon;
		this.likedFlags = likedFlags;
	}

	@Override
	public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
		if (response.isSuccessful()) {
			try {
				// The Gson body is turned into text and parsed again with org.json; a parse error
				// goes to the catch below and nothing is updated.
				JSONObject jsonResponse = new JSONObject(response.body().toString());
				Log.d("Test", "CallLikeUnlikeAPI-Response---" + jsonResponse);
				// Only Status "1" changes anything; the liked state, the row's cached "liked" flag
				// and its icon are updated together so they stay in step.
				if (jsonResponse.optString("Status").equalsIgnoreCase("1")) {
					likedFlags[0] = liked;
					JSONObject jsonData = jsonResponse.optJSONObject("Data");
					host.prefs.showMessage(jsonData.optString("Message"));
					if (liked) {
						// Stored as the string "1" or "0" in the row's JSON object at this
						// position, which must be a valid index into host.images; put can throw
						// JSONException, which is caught below.
						host.images.optJSONObject(position).put("liked", "1");
						likeIcon.setImageDrawable(host.context.getDrawable(R.drawable.ic_favorite_svg_red));
					} else {
						host.images.optJSONObject(position).put("liked", "0");
						likeIcon.setImageDrawable(host.context.getDrawable(R.drawable.ic_favorite_svg));
					}
				} else if (jsonResponse.optString("Status").equalsIgnoreCase("2")) {
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onFailure(Call<JsonObject> call, Throwable t) {
		Log.e("FCM Error", t.toString());
	}
}
