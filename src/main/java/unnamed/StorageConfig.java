package unnamed;

/** How the scheduler spaces retries; one value set per priority. */
public abstract class StorageConfig {
    /** Retry spacing for one priority. */
    public abstract static class a {
    }
}
