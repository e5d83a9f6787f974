/*
 * Declares a source that supplies comic module lists as a Flow, each possibly null.
 */
package com.selrinia.comic.overseas.guess

import com.selrinia.comic.overseas.bean.ComicsModule
import kotlinx.coroutines.flow.Flow

interface GuessRepository {


    fun fetchGuessList(): Flow<List<ComicsModule>?>
}
