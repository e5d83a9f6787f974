package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlin.jvm.internal.Ref

// Stores the read value and always matches, so first() takes the first emission.
internal fun Preferences.readStringDataPredicate(
    value: Ref.ObjectRef<String>,
    key: String,
    default: String,
    it: Preferences
): Boolean {
    // Reads from it rather than the receiver; an absent key stores default, never null.
    value.element = it[stringPreferencesKey(key)] ?: default
    return true
}
