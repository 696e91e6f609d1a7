package org.checkerframework.checker.nullness.compatqual;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Replacement for the checker-compat-qual annotation (not served): marks a declaration that may
 * be null. It has no members and no effect at run time.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface NullableDecl {
}
