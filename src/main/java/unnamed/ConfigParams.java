/*
 * Immutable snapshot of the values measurement was initialised with. The constructor stores every
 * argument as given, including nulls.
 */
package unnamed;

import android.os.Bundle;

/** How measurement was initialised: app name, keys, collection flag, time and metadata. */
public final class ConfigParams {
    public final String name;
    public final String apiKey;
    public final String projectId;
    public final boolean collectionEnabled;
    public final long createdAt;
    public final String extra;
    /**
     * The Bundle reference is kept as passed, so later changes to it by the caller show through
     * here.
     */
    public final Bundle metadata;

    public ConfigParams(String name, String apiKey, String projectId, boolean collectionEnabled, long createdAt, String extra, Bundle metadata) {
        this.name = name;
        this.apiKey = apiKey;
        this.projectId = projectId;
        this.collectionEnabled = collectionEnabled;
        this.createdAt = createdAt;
        this.extra = extra;
        this.metadata = metadata;
    }
}
