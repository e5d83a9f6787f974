/*
 * Saves the option under its own per-option key in a launched coroutine and returns before the
 * write.
 */
package com.selrinia.comic.overseas.reading

import com.selrinia.comic.base.util.DataStoreUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun saveIgnoreOption(coroutineScope: CoroutineScope,option: Int) {
    coroutineScope.launch {
        DataStoreUtils.saveStringData("IGNORE_AD_${option}",option.toString())
    }
}
