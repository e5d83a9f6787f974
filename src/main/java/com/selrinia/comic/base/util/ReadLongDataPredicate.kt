package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlin.jvm.internal.Ref

// Stores the read value and always matches, so first() takes the first emission.
internal fun Preferences.readLongDataPredicate(
    value: Ref.LongRef,
    key: String,
    default: Long,
    it: Preferences
): Boolean {
    // Reads from it, not the receiver; an absent key stores default instead.
    value.element = it[longPreferencesKey(key)] ?: default
    return true
}
