/*
 * Passes the key and long to DataStoreUtils.saveLongData and suspends until it returns.
 */
package com.selrinia.comic.base.util

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveSyncLongData(key:String,value:Long){
    DataStoreUtils.saveLongData(key,value)
}
