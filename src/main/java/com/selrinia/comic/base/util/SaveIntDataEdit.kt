/*
 * Stores an int in mutable preferences, under an int key built from the given name.
 */
package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

internal fun MutablePreferences.saveIntDataEdit(key: String, value: Int) {
    set(intPreferencesKey(key), value)
}
