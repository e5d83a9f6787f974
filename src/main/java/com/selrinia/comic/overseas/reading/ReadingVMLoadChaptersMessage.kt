/*
 * Receives a chapter-list message string and drops it, returning Unit.
 */
package com.selrinia.comic.overseas.reading

internal suspend fun ReadingVM.handleChapterMessage(message: String) = Unit
