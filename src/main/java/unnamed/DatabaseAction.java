package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseAction implements SQLiteEventStore.d
{
    public final SQLiteDatabase database;

    public DatabaseAction(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Hands the stored database to SQLiteEventStore.j; the result is always null.
     */
    @Override
    public Object a() {
        SQLiteEventStore.j(this.database);
        return null;
    }
}
