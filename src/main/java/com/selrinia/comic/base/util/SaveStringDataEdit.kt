/*
 * Stores a string in mutable preferences, under a string key built from the given name.
 */
package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal fun MutablePreferences.saveStringDataEdit(key: String, value:String) {
    set(stringPreferencesKey(key), value)
}
