/*
 * Single-method lookup that returns a ResponseValue for a string key.
 */
package unnamed;

public interface ValueLookup {
    ResponseValue get(String str);
}
