package unnamed

import kotlin.reflect.jvm.internal.impl.km.KmVariance

/**
 * Represents a type projection (a type argument or a star-projection).
 *
 * @property variance variance of a type argument, or null if it is a star-projection
 * @property type the type which is used as an argument, or null if it is a star-projection
 */
public data class KmTypeProjection(
    public var variance: KmVariance?,
    public var type: KmType?
) {
    /**
     * Because this is a data class, any KmTypeProjection(null, null) equals STAR, even if it is a
     * different object.
     */
    public companion object {
        /**
         * A special constant projection which represents the special star-projection (*).
         * To get a normal type projection, use [KmTypeProjection] constructor.
         */
        @JvmField
        public val STAR = KmTypeProjection(null, null)
    }
}
