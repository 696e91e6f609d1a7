package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The measurement preferences: first open time and the time of the last engagement. */
public final class PreferenceStore {
    public final SharedPreferences preferences;
    public final TimestampStore firstOpenTime;
    public final TimestampStore lastTimestamp;

    public PreferenceStore(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        this.firstOpenTime = new TimestampStore(preferences, "first_open_time");
        this.lastTimestamp = new TimestampStore(preferences, "last_pause_time");
    }
}
