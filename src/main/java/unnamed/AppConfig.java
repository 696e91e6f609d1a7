/*
 * Holds one configuration record built from an application context, an instance id and an optional
 * ConfigParams. When params are given, their name, API key, project id, collection flag, timestamp
 * and extra string are copied onto public fields, and their metadata bundle, if present, supplies
 * the default collection setting.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class AppConfig {
    public String apiKey;
    public final Context appContext;
    public long createdAt;
    public Boolean defaultCollectionEnabled;
    public String extra;
    public final Long instanceId;
    public ConfigParams options;
    public String projectId;
    public String name;
    /**
     * Stays true unless a non-null ConfigParams overrides it.
     */
    public boolean collectionEnabled = true;

    public AppConfig(Context context, ConfigParams smokeScreen, Long instanceId) {
        SafeParcelHelpers.q(context);
        // The record keeps the application context, not the context passed in.
        Context applicationContext = context.getApplicationContext();
        SafeParcelHelpers.q(applicationContext);
        this.appContext = applicationContext;
        this.instanceId = instanceId;
        if (smokeScreen != null) {
            this.options = smokeScreen;
            this.name = smokeScreen.name;
            this.apiKey = smokeScreen.apiKey;
            this.projectId = smokeScreen.projectId;
            this.collectionEnabled = smokeScreen.collectionEnabled;
            this.createdAt = smokeScreen.createdAt;
            this.extra = smokeScreen.extra;
            Bundle bundle = smokeScreen.metadata;
            if (bundle != null) {
                // A missing key yields true; the field stays null when there are no params or no
                // bundle.
                this.defaultCollectionEnabled = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
