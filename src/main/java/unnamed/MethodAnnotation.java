/*
 * Marker annotation with no elements, allowed only on methods and kept at runtime for reflective
 * lookup.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@ApiMarker
public @interface MethodAnnotation {}
