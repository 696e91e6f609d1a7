package unnamed;

/** Work scheduler as handed to the event dispatcher. */
public interface StorageController extends TaskScheduler {
}
