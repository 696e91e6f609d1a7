package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseAction implements n30.d
{
    public final SQLiteDatabase database;

    public DatabaseAction(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Hands the stored database to n30.j; the result is always null.
     */
    @Override
    public Object a() {
        n30.j(this.database);
        return null;
    }
}
