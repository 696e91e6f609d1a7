/*
 * A ValueProvider that adds no members of its own, reached through one shared INSTANCE.
 */
package unnamed;

public final class DefaultValueProvider implements ValueProvider {
    public static final ValueProvider INSTANCE = new DefaultValueProvider();
}
