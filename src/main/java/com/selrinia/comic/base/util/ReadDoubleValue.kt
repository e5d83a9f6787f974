/*
 * Serves as the predicate for a first-snapshot read: it writes the double under key, or
 * defaultValue, into the ref.
 */
package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlin.jvm.internal.Ref

fun readDoubleValue(
    value: Ref.DoubleRef,
    key: String,
    defaultValue: Double,
    preferences: Preferences
): Boolean {
    value.element = preferences[doublePreferencesKey(key)] ?: defaultValue
    // Returning true makes Flow.first accept the first snapshot.
    return true
}
