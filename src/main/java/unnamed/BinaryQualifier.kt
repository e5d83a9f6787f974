/*
 * Defines an injection qualifier annotation, kept in class files but not visible to reflection.
 */
package unnamed

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BinaryQualifier
