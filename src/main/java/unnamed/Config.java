package unnamed;

/** Work scheduler as handed to the start-up work. */
public interface Config extends JobStore {
}
