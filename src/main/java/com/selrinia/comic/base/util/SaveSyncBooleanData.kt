/*
 * Passes the key and boolean to DataStoreUtils.saveBooleanData and suspends until it returns.
 */
package com.selrinia.comic.base.util

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveSyncBooleanData(key:String,value:Boolean){
    DataStoreUtils.saveBooleanData(key,value)
}
