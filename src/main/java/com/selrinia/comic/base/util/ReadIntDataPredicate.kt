/*
 * Predicate for first: it puts the int under key, or def if absent, into value, and returns true
 * so the first snapshot is accepted.
 */
package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlin.jvm.internal.Ref

suspend fun readIntDataPredicate(
    it: Preferences,
    value: Ref.IntRef,
    key: String,
    def: Int
): Boolean {
    it[intPreferencesKey(key)]?.let { data -> value.element = data } ?: kotlin.run { value.element = def }
    return true
}
