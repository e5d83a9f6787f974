/*
 * Stores a boolean in mutable preferences, under a boolean key built from the given name.
 */
package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal fun MutablePreferences.saveBooleanDataEdit(key: String, value: Boolean) {
    set(booleanPreferencesKey(key), value)
}
