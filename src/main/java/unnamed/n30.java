package unnamed;

import android.database.sqlite.SQLiteDatabase;
import com.google.android.datatransport.runtime.time.Clock;

/** Event store kept in SQLite, built from its two clocks, its config and its schema. */
public class n30 {
    public final Clock wallClock;
    public final Clock monotonicClock;
    public final c30 config;
    public final t30 schemaManager;

    /** One step run against the database. */
    public interface d {
        Object a();
    }

    public n30(Clock wallClock, Clock monotonicClock, c30 config, t30 schemaManager) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.config = config;
        this.schemaManager = schemaManager;
    }

    /** Starts a transaction on the database. */
    public static void j(SQLiteDatabase database) {
        database.beginTransaction();
    }
}
