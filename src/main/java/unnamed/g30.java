package unnamed;

/** An event as stored, with its row id and transport. */
public abstract class g30 {
}
