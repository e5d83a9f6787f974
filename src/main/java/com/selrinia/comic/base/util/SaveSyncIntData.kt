/*
 * Passes the key and int to DataStoreUtils.saveIntData and suspends until it returns.
 */
package com.selrinia.comic.base.util

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveSyncIntData(key:String,value:Int){
    DataStoreUtils.saveIntData(key,value)
}
