/*
 * Writes the float stored under key, or defaultValue when it is absent, into the caller's ref.
 */
package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlin.jvm.internal.Ref

fun readFloatValue(
    value: Ref.FloatRef,
    key: String,
    defaultValue: Float,
    preferences: Preferences
): Boolean {
    value.element = preferences[floatPreferencesKey(key)] ?: defaultValue
    // Always true, so a first call accepts any snapshot.
    return true
}
