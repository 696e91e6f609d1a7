package unnamed;

/** Work scheduler as handed to the runtime. */
public interface ClockSource {
}
