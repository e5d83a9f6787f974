package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlin.jvm.internal.Ref

// Copies the stored value (or the default) into the ref and always accepts the snapshot.
fun readBooleanValue(
    value: Ref.BooleanRef,
    key: String,
    defaultValue: Boolean,
    preferences: Preferences
): Boolean {
    // An absent key gives defaultValue; callers read the result from the ref, not the return
    // value.
    value.element = preferences[booleanPreferencesKey(key)] ?: defaultValue
    return true
}
