package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 注解局限于注解类
 */
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ClassAnnotation(
    val value: AnnotationRetention = AnnotationRetention.RUNTIME,
)
