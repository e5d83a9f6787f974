/*
 * Qualifier annotation kept in compiled classes, separating same-typed injected bindings.
 */
package com.selrinia.comic.base.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationScope {
}
