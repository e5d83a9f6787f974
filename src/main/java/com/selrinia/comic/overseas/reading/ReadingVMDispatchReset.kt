/*
 * Resets adApi when it is present, then shows the ignore dialog for option.
 */
package com.selrinia.comic.overseas.reading

internal suspend fun ReadingVM.resetAdAndShowIgnoreDialog(option: Int, bean: Any?) {
    adApi?.reset()
    dispatchShowIgnoreDialog(option)
}
