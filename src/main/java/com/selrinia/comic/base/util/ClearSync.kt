/*
 * Wipes every stored key from the shared DataStore in one atomic edit.
 */
package com.selrinia.comic.base.util

import androidx.datastore.preferences.core.edit

suspend fun clearSync() = run { DataStoreUtils.dataStore.edit { it.clear() } }
