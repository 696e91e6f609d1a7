/*
 * Click handler for one row of the favourites list. It removes the entry at position from the
 * fragment's lyricsArray, refreshes the adapter and switches between the empty-state text and the
 * list. It then sends an unlike request (liked "0") for the row's LyricsId through ApiService, and
 * FavouritesLikeCallback handles the reply.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.google.gson.JsonObject;

import org.json.JSONObject;

public class LikeButtonListener implements  View.OnClickListener {

    public final FavouriteSongAdapter owner;
    public final     JSONObject likedLyric;
    public final     int position;

   public  LikeButtonListener(FavouriteSongAdapter favouriteSongAdapter, JSONObject obj, int pos) {
        owner = favouriteSongAdapter;
        likedLyric=obj;
        position =pos;
    }

    @Override
    public void onClick(View v) {

        FavouritesFragment f=  ((FavouritesFragment.FavouriteListener) owner.listener).this$0;
        // position is fixed when the listener is built, so it must still match the array. Later
        // entries shift down by one, and JSONArray.remove leaves the array unchanged for an index
        // out of range.
        f.lyricsArray.remove(position);
        f.favouriteSongAdapter.notifyDataSetChanged();

        if (f.lyricsArray.length() > 0) {
            f.noLyricsText.setVisibility(View.GONE);
            f.recyclerViewLyrics.setVisibility(View.VISIBLE);

        } else {
            f.noLyricsText.setVisibility(View.VISIBLE);
            f.recyclerViewLyrics.setVisibility(View.GONE);
        }

        // Tell the server that the lyric is no longer liked
        String lyricsId = likedLyric.optString("LyricsId");
        ApiService service = ApiClient2.getRetrofit().create(ApiService.class);
        JsonObject body = new JsonObject();
        body.addProperty("LyricsId", lyricsId);
        body.addProperty("liked", "0");
        Log.d("Test", "CallLikeUnlikeAPI->body->" + body.toString());
        service.likeUnlikeLyrics(PrefsHelper.getAuthToken(f.getContext()), "application/json", body).enqueue(new FavouritesLikeCallback(f));

    }
}
