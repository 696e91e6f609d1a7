/*
 * Handles a tap on a recently played row's like button. When the adapter's shared prefs report a
 * connection, it posts the opposite of the current like state for the row's BhajanId to the
 * like/unlike API, sending the saved auth token. FavoriteToggleCallback receives the reply
 * together with the button and the shared toggle array. When offline, the adapter's listener shows
 * the offline screen instead.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;

import org.json.JSONObject;

    public class RecentlyPlayedLikeClickListener implements View.OnClickListener {

      /**
       * A one-element array, so the value FavoriteToggleCallback sets on confirmation is seen by
       * everything holding the same array.
       */
      public final boolean[] toggle;
      public final JSONObject originalObject;
      public final RecentlyPlayedAdapter.RecentlyPlayedHolder holder;
      public final RecentlyPlayedAdapter adapter;

        public RecentlyPlayedLikeClickListener(RecentlyPlayedAdapter adapter,
                                  boolean[] toggle,
                                  JSONObject originalObject,
                                  RecentlyPlayedAdapter.RecentlyPlayedHolder holder) {
            this.adapter = adapter;
            this.toggle = toggle;
            this.originalObject = originalObject;
            this.holder = holder;
        }


        @Override
        public void onClick(View view) {
            // Connectivity here comes from adapter.sharedPrefs rather than from the system's
            // network service.
            if(adapter.sharedPrefs.isConnected()) {
                // The opposite state goes out as "1" or "0"; the state flips only once the server
                // confirms it.
                boolean liked = !toggle[0];
                String bhajanId = originalObject.optString("BhajanId");
                ImageView likeButton = holder.likeButton;
                // For a row not yet liked, toggle[0] is false, so liked is true and "1" is sent
                // alongside the BhajanId.
                String likedValue = liked ? "1" : "0";
                ApiService api = ApiClient2.getRetrofit().create(ApiService.class);
                JsonObject body = MiscUtils.newJsonObjectWithTwoProperties("BhajanId", bhajanId, "liked", likedValue);
                MiscUtils.logJsonObject(body, MiscUtils.newStringBuilder("CallLikeUnlikeAPI->body->"), "ListViewAdapter");
                // enqueue returns at once, so toggle[0] and the button are left unchanged here;
                // FavoriteToggleCallback updates them when the reply arrives.
                api.likeUnlike(PrefsHelper.getAuthToken(adapter.context), "application/json", body)
                        .enqueue(new FavoriteToggleCallback(adapter, liked, likeButton, toggle));
            }else{
                ((BhajanItemClickListener)adapter.listener).showNoInternetFragment();

            }
        }
    }
