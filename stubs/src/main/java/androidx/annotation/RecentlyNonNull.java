package androidx.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Replacement for the annotation that newer Play services releases ship in androidx.annotation:
 * marks a value as never null. It has no members and no effect at run time.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
