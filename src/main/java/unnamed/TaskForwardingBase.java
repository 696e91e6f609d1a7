package unnamed;

/** Base of holders that forward a task's outcome. */
public abstract class TaskForwardingBase {
}
