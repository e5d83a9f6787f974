/*
 * Documented qualifier annotation, kept at runtime, that carries one optional string value.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@QualifierAnnotation
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Label {
  String value() default "";
}
