package unnamed;

import android.util.Log;
import android.view.View;

import com.google.gson.JsonObject;

import org.json.JSONObject;

/**
 * The heart of a liked album unlikes it: the row leaves the list at once (the empty text shows
 * when none is left) and the server is told.
 */
public class AlbumLikeClickListener implements View.OnClickListener {
    public final AlbumsFavouritesAdapter adapter;
    public final JSONObject album;
    public final int position;

    public AlbumLikeClickListener(AlbumsFavouritesAdapter adapter, JSONObject album, int position) {
        this.adapter = adapter;
        this.album = album;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FavouritesFragment fragment = ((FavouritesFragment.AlbumsListener) adapter.listener).fragment;
        fragment.albumsArray.remove(position);
        fragment.setupAlbumList();
        JsonObject body = MiscUtils.newJsonObjectWithTwoProperties("AlbumId", album.optString("AlbumId"), "liked", "0");
        Log.d("Test", "CallLikeUnlikeAPI->body->" + body);
        ApiService service = ApiClient2.getRetrofit().create(ApiService.class);
        service.setAlbumLiked(PrefsHelper.getAuthToken(fragment.getContext()), "application/json", body)
                .enqueue(new FavouritesLikeCallback(fragment));
    }
}
