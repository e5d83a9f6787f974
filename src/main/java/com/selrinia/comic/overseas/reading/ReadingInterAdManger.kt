/*
 * Holds one process-wide, lazily created, mutable map from String keys to Long values.
 */
package com.selrinia.comic.overseas.reading

import java.util.HashMap

object ReadingInterAdManger {

    val comicReadingTime by lazy {
        HashMap<String, Long>()
    }

}
