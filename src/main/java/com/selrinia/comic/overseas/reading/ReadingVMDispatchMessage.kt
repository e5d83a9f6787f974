/*
 * Takes a message string and discards it, returning Unit without effect.
 */
package com.selrinia.comic.overseas.reading

internal suspend fun ReadingVM.handleDispatchMessage(message: String) = Unit
