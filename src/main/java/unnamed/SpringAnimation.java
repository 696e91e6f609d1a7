/*
 * DynamicAnimation subclass whose constructor only forwards the target and key provider to the
 * base class.
 */
package unnamed;

/**
 * The fields start with no spring, no end request and Float.MAX_VALUE as the minimum visible
 * change.
 */
public final class SpringAnimation extends DynamicAnimation<SpringAnimation> {
    public boolean mEndRequested = false;
    public float mMinVisibleChange = Float.MAX_VALUE;
    public SpringForce mSpring = null;

    public <K> SpringAnimation(K k, SpringKeyProvider<K> springKeyProvider) {
        super(k, springKeyProvider);
    }
}
