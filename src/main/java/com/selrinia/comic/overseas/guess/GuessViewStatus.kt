/*
 * Holds view state as a mutable list of comic modules, empty by default.
 */
package com.selrinia.comic.overseas.guess

import com.selrinia.comic.overseas.bean.ComicsModule

data class GuessViewStatus(
    val guessList: MutableList<ComicsModule> = mutableListOf()
)
