package unnamed;

import android.content.Context;

/** Schema manager for the event database with the given name and version. */
public final class ConfigProvider extends SchemaManager {
    public final Context context;
    public final String databaseName;
    public final int schemaVersion;

    public ConfigProvider(Context context, String databaseName, int schemaVersion) {
        this.context = context;
        this.databaseName = databaseName;
        this.schemaVersion = schemaVersion;
    }
}
