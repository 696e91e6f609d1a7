/*
 * Declares the backend calls as a Retrofit interface. Retrofit builds the implementation, and each
 * method returns a Call that the caller runs or enqueues. Every reply is a raw Gson JsonObject,
 * and callers read its fields themselves. Request bodies are JsonObjects the caller fills, so the
 * keys each endpoint expects live at the call sites, not here. Several methods share one path and
 * differ only in name, so one server change can affect callers that look unrelated.
 */
package unnamed;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The app's server calls, one method per name the code calls. Every call sends the user's auth
 * token in "Authorization" and "application/json" in "Content-Type"; calls that send a JSON body
 * are POST, the others GET. Names the code uses for one server call share its path.
 */
public interface ApiService {
    /**
     * Annotation values must be compile-time constants; interface fields are implicitly static
     * final, so these qualify and keep the header spelling the same in every method.
     */
    String AUTH = "Authorization";
    String TYPE = "Content-Type";

    // Session, sign-in and app.
    @POST("api/validateUser")
    Call<JsonObject> validateUser(@Header(AUTH) String token, @Header(TYPE) String type, @Body JsonObject body);

    @POST("api/otp")
    Call<JsonObject> getOTP(@Header(AUTH) String token, @Header(TYPE) String type, @Body JsonObject body);

    @POST("api/signUp")
    Call<JsonObject> signUp(@Header(AUTH) String token, @Header(TYPE) String type, @Body JsonObject body);

    @GET("api/appVersion")
    Call<JsonObject> getAppVersion(@Header(AUTH) String token, @Header(TYPE) String type);

    /**
     * Posts to the notification-count path; the server receives whatever body the caller builds.
     */
    @POST("api/notificationCount")
    Call<JsonObject> postTimestamp(@Header(AUTH) String token, @Header(TYPE) String type, @Body JsonObject body);

    @POST("api/feedback")
    Call<JsonObject> postFeedback(@Header(AUTH) String token, @Header(TYPE) String type, @Body JsonObject body);

    // EditSubmitListener: the edited name and city; the answer is the stored user.
    @POST("api/updateProfile")
    Call<JsonObject> updateProfile(@Header(AUTH) String token, @Header(TYPE) String type, @Body JsonObject body);

    // Home and search.
    @GET("api/home")
    Call<JsonObject> getHomeData(@Header(AUTH) String token, @Header(TYPE) String type);

    @POST("api/search")
    Call<JsonObject> search(@Header(AUTH) String token, @Header(TYPE) String type, @Body JsonObject body);

    @GET("api/homeScreen")
    Call<JsonObject> getHomeScreen(@Header(AUTH) String token, @Header(TYPE) String type);

    @GET("api/randomSongs")
    Call<JsonObject> getRandomSongs(@Header(AUTH) String token, @Header(TYPE) String type);

    // Albums.
    @GET("api/albums")
    Call<JsonObject> getAlbums(@Header(AUTH) String token, @Header(TYPE) String type);

    /**
     * Sends exactly the same GET as getAlbums, so the two names are interchangeable.
     */
    @GET("api/albums")
    Call<JsonObject> fetchAlbums(@Header(AUTH) String token, @Header(TYPE) String type);

    @POST("api/album")
    Call<JsonObject> getAlbumDetails(@Header(AUTH) String token, @Header(TYPE) String type, @Body JsonObject body);

    @POST("api/albumDownload")
    Call<JsonObject> getDownloadUrl(@Header(AUTH) String token, @Header(TYPE) String type, @Body JsonObject body);

    // Lyrics and lyrics albums.
    @GET("api/lyricsAlbums")
    Call<JsonObject> fetchLyricsAlbums(@Header(AUTH) String token, @Header(TYPE) String type);

    /**
     * A GET with no body, so it cannot name an album; it differs from lyricsFromAlbum, which posts
     * a body.
     */
    @GET("api/albumLyrics")
    Call<JsonObject> getAlbumLyrics(@Header(AUTH) String token, @Header(TYPE) String type);

    @POST("api/lyricsFromAlbum")
    Call<JsonObject> getLyricsFromAlbum(@Header(AUTH) String token, @Header(TYPE) String type, @Body JsonObject body);

    @GET("api/lyrics")
    Call<JsonObject> getAllLyrics(@Header(AUTH) String token, @Header(TYPE) String type);

    @POST("api/singleLyrics")
    Call<JsonObject> getSingleLyrics(@Header(AUTH) String token, @Header(TYPE) String type, @Body JsonObject body);

    /**
     * Same path and shape as getSingleLyrics; either name sends the same request.
     */
    @POST("api/singleLyrics")
    Call<JsonObject> getSingleLyricsData(@Header(AUTH) String token, @Header(TYPE) String type, @Body JsonObject body);

    /**
     * callDownloadLyricsCount, countLyricsDownload and downloadLyricsCount all post to one path,
     * so each sends the same request for a given body.
     */
    @POST("api/lyricsDownload")
    Call<JsonObject> callDownloadLyricsCount(@Header(AUTH) String token, @Header(TYPE) String type, @Body JsonObject body);

    @POST("api/lyricsDownload")
    Call<JsonObject> countLyricsDownload(@Header(AUTH) String token, @Header(TYPE) String type, @Body JsonObject body);

    @POST("api/lyricsDownload")
    Call<JsonObject> downloadLyricsCount(@Header(AUTH) String token, @Header(TYPE) String type, @Body JsonObject body);

    // Genres, artists and bhajan lists.
    @GET("api/genres")
    Call<JsonObject> postJson(@Header(AUTH) String token, @Header(TYPE) String type);

    /**
     * The genre or artist to list must be in the body, since these paths carry no id.
     */
    @POST("api/genreBhajans")
    Call<JsonObject> getBhajansByGenre(@Header(AUTH) String token, @Header(TYPE) String type, @Body JsonObject body);

    @POST("api/artistBhajans")
    Call<JsonObject> getBhajansByArtist(@Header(AUTH) String token, @Header(TYPE) String type, @Body JsonObject body);

    /**
     * Despite its name this is a GET of the bhajans path with no body.
     */
    @GET("api/bhajans")
    Call<JsonObject> post(@Header(AUTH) String token, @Header(TYPE) String type);

    // Likes: the body names one of AlbumId, BhajanId, LyricsId or AlbumLyricsId, and "liked".
    @POST("api/like")
    Call<JsonObject> setAlbumLiked(@Header(AUTH) String token, @Header(TYPE) String type, @Body JsonObject body);

    /**
     * likeBhajan and the other like methods below post to the same path as setAlbumLiked; only the
     * id key in the body tells the server what is being liked.
     */
    @POST("api/like")
    Call<JsonObject> likeBhajan(@Header(AUTH) String token, @Header(TYPE) String type, @Body JsonObject body);

    @POST("api/like")
    Call<JsonObject> likeSong(@Header(AUTH) String token, @Header(TYPE) String type, @Body JsonObject body);

    @POST("api/like")
    Call<JsonObject> likeUnlikeBhajan(@Header(AUTH) String token, @Header(TYPE) String type, @Body JsonObject body);

    @POST("api/like")
    Call<JsonObject> likeUnlike(@Header(AUTH) String token, @Header(TYPE) String type, @Body JsonObject body);

    @POST("api/like")
    Call<JsonObject> likeUnlikeLyrics(@Header(AUTH) String token, @Header(TYPE) String type, @Body JsonObject body);

    @POST("api/like")
    Call<JsonObject> likeUnlikeAlbumLyrics(@Header(AUTH) String token, @Header(TYPE) String type, @Body JsonObject body);

    // Playlists, favourites and notifications.
    @GET("api/playlists")
    Call<JsonObject> getPlaylists(@Header(AUTH) String token, @Header(TYPE) String type);

    /**
     * Posts a body to fetch one playlist, unlike getPlaylists, which lists them all with a GET.
     */
    @POST("api/playlist")
    Call<JsonObject> getPlaylist(@Header(AUTH) String token, @Header(TYPE) String type, @Body JsonObject body);

    @POST("api/addPlaylist")
    Call<JsonObject> addPlaylistName(@Header(AUTH) String token, @Header(TYPE) String type, @Body JsonObject body);

    @POST("api/removePlaylist")
    Call<JsonObject> removePlaylist(@Header(AUTH) String token, @Header(TYPE) String type, @Body JsonObject body);

    /**
     * The favourites path is fetched with a GET and no body, so it returns the favourites of
     * whoever the token names.
     */
    @GET("api/favourites")
    Call<JsonObject> getFavouriteLyrics(@Header(AUTH) String token, @Header(TYPE) String type);

    @GET("api/notifications")
    Call<JsonObject> getAllNotifications(@Header(AUTH) String token, @Header(TYPE) String type);
}
