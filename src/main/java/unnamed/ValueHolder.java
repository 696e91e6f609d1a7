/*
 * AutoValue-annotated abstract class with no abstract properties, so its generated subclass
 * carries no values.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ValueHolder {
}
