package unnamed;

/** Creates and upgrades the event store's database. */
public abstract class SchemaManager {
}
