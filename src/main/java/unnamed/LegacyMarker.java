/*
 * Empty generic marker interface, deprecated, that declares no methods.
 */
package unnamed;

@Deprecated
public interface LegacyMarker<T> {
}
