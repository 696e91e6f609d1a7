package unnamed;

/**
 * The float property of an object of type K that a DynamicAnimation drives.
 */
public abstract class SpringKeyProvider<K> {
}
