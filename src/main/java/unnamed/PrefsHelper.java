package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static access to the values the app keeps in the default SharedPreferences. Every value is a
 * String, and a getter returns "" when its key was never written, never null. Values written
 * under a named setter are read back by the getter of the same value.
 */
public class PrefsHelper {

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    /**
     * commit writes synchronously, so a reader right after the call sees the new value.
     */
    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).commit();
    }

    // The auth token is sent first in every ApiService call.
    public static String getAuthToken(Context context) {
        return getString(context, "auth_token");
    }

    public static void setAuthToken(Context context, String token) {
        putString(context, "auth_token", token);
    }

    // The signed-in user's JSON object as the server sent it.
    public static String getUserData(Context context) {
        return getString(context, "UserData");
    }

    public static void setUserData(Context context, String userJson) {
        putString(context, "UserData", userJson);
    }

    /**
     * The server timestamp of the latest login; the one before it is the previous timestamp.
     */
    public static String getTimestamp(Context context) {
        return getString(context, "Timestamp");
    }

    public static void setTimestamp(Context context, String timestamp) {
        putString(context, "Timestamp", timestamp);
    }

    public static String getPreviousTimestamp(Context context) {
        return getString(context, "PreviousTimestamp");
    }

    public static void setPreviousTimestamp(Context context, String timestamp) {
        putString(context, "PreviousTimestamp", timestamp);
    }

    public static String getNotificationCount(Context context) {
        return getString(context, "NotificationCount");
    }

    public static void setNotificationCount(Context context, String count) {
        putString(context, "NotificationCount", count);
    }

    public static String getNotificationTime(Context context) {
        return getString(context, "NotificationTime");
    }

    /**
     * CallReceiver reads this value back directly from the default preferences under "Call".
     */
    public static void setCallState(Context context, String state) {
        putString(context, "Call", state);
    }

    // The JSONArray text of the bhajans queued for the player.
    public static void savePlaylist(Context context, String playlistJson) {
        putString(context, "Playlist", playlistJson);
    }

    // The JSON text of the bhajan chosen to play.
    public static void saveCurrentBhajan(Context context, String bhajanJson) {
        putString(context, "CurrentBhajan", bhajanJson);
    }

    public static String getCurrentBhajanId(Context context) {
        return getString(context, "CurrentBhajanId");
    }

    public static void saveCurrentBhajanId(Context context, String bhajanId) {
        putString(context, "CurrentBhajanId", bhajanId);
    }

    public static String getPlayerStatus(Context context) {
        return getString(context, "PlayerStatus");
    }

    // The JSONArray text of the recently played bhajans.
    public static String getHistory(Context context) {
        return getString(context, "History");
    }

    public static void setHistory(Context context, String historyJson) {
        putString(context, "History", historyJson);
    }

    public static String getRecentSearches(Context context) {
        return getString(context, "RecentSearches");
    }

    public static void saveRecentSearches(Context context, String searchesJson) {
        putString(context, "RecentSearches", searchesJson);
    }

    // Milliseconds left on the sleep timer, as text.
    public static String getSleepTimerRemaining(Context context) {
        return getString(context, "SleepTimerRemaining");
    }

    public static void setSleepTimerRemaining(Context context, String millis) {
        putString(context, "SleepTimerRemaining", millis);
    }

    public static String getSleepTimerOn(Context context) {
        return getString(context, "SleepTimerOn");
    }

    public static void setSleepTimerOn(Context context, String on) {
        putString(context, "SleepTimerOn", on);
    }

    public static void setAlarmMinutes(Context context, String minutes) {
        putString(context, "AlarmMinutes", minutes);
    }

    public static void setAlarmTime(Context context, String millis) {
        putString(context, "AlarmTime", millis);
    }

    // The sleep interval chosen, in milliseconds; SleepTimer.start counts down from it.
    public static String getAlarmTime(Context context) {
        return getString(context, "AlarmTime");
    }

    // The JSON text of the bhajan chosen to play, as saveCurrentBhajan stored it.
    public static String getCurrentBhajan(Context context) {
        return getString(context, "CurrentBhajan");
    }

    /**
     * The installed versionName, or "" if the package cannot be looked up.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The current local date and time, e.g. "2024-05-01 13:45:00". Stored rows keep it in extra1,
     * which the downloads screen reads as the creation date.
     */
    public static String currentValue() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
