/*
 * Empty abstract class marked for AutoValue processing; it declares no properties.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ValueType {
}
