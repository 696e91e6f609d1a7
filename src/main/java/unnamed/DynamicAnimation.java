package unnamed;

/**
 * An animation of one property of a target object, driven by physics rather than by time.
 */
public abstract class DynamicAnimation<T extends DynamicAnimation<T>> {
    public final Object target;
    public final SpringKeyProvider<?> property;

    public <K> DynamicAnimation(K target, SpringKeyProvider<K> property) {
        this.target = target;
        this.property = property;
    }
}
