/*
 * Wraps a KType and delegates its members to it, so two wrappers are equal only when their origins
 * are equal and both classifiers are classes sharing one Java class.
 */
package unnamed

import kotlin.jvm.java
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * KType that delegates to [origin] and additionally compares classifiers by their Java classes.
 */
internal class KTypeWrapper(private val origin: KType) : KType by origin {
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (origin != (other as? KTypeWrapper)?.origin) return false
        // A classifier that is not a KClass, such as a type parameter, makes the result false even
        // when the origins are equal.
        return classifier.let { classifier ->
            (classifier as? KClass<*>)?.let {
                val otherClassifier = (other as? KType)?.classifier
                otherClassifier is KClass<*> && it.java == otherClassifier.java
            } ?: false
        }
    }

    override fun hashCode(): Int = origin.hashCode()

    override fun toString(): String = "KTypeWrapper: $origin"
}
