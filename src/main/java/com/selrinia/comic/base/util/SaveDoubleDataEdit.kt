/*
 * Stores a double in mutable preferences, under a double key built from the given name.
 */
package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.doublePreferencesKey

internal fun MutablePreferences.saveDoubleDataEdit(key: String, value: Double) {
    set(doublePreferencesKey(key), value)
}
