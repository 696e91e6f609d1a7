package unnamed;

/** Owns value saves; component.runtime gives the value store. */
public final class ValueTaskOwner {

    /** The runtime holding the value store. */
    public interface Runtime {
        DelayedCancelOwner getValueStore();
    }

    /** The component whose runtime is used. */
    public static final class Component {
        public final Runtime runtime;

        public Component(Runtime runtime) {
            this.runtime = runtime;
        }
    }

    public final Component component;

    public ValueTaskOwner(Component component) {
        this.component = component;
    }
}
