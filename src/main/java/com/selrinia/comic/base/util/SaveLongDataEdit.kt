/*
 * Stores a long in mutable preferences, under a long key built from the given name.
 */
package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

internal fun MutablePreferences.saveLongDataEdit(key: String, value: Long) {
    set(longPreferencesKey(key), value)
}
