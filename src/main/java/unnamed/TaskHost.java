package unnamed;

/** Runs tasks of the measurement runtime. */
public interface TaskHost {
}
