/*
 * Stores a float in mutable preferences, under a float key built from the given name.
 */
package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

internal fun MutablePreferences.saveFloatDataEdit(key: String, value: Float) {
    set(floatPreferencesKey(key), value)
}
