package unnamed;

import android.database.sqlite.SQLiteDatabase;
import com.google.android.datatransport.runtime.time.Clock;

/** Event store kept in SQLite, built from its two clocks, its config and its schema. */
public class SQLiteEventStore {
    public final Clock wallClock;
    public final Clock monotonicClock;
    public final EventStoreConfig config;
    public final SchemaManager schemaManager;

    /** One step run against the database. */
    public interface d {
        Object a();
    }

    public SQLiteEventStore(Clock wallClock, Clock monotonicClock, EventStoreConfig config, SchemaManager schemaManager) {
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
