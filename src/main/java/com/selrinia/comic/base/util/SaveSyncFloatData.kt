/*
 * Passes the key and float to DataStoreUtils.saveFloatData and suspends until it returns.
 */
package com.selrinia.comic.base.util

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveSyncFloatData(key:String,value:Float){
    DataStoreUtils.saveFloatData(key,value)
}
