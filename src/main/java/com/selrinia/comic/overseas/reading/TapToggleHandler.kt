/*
 * Tap detector that toggles the top and bottom bars by dispatching the negation of vm's current
 * isShowTopAndBottom on every tap.
 */
package com.selrinia.comic.overseas.reading

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapToggleHandler(private val vm: ReadingVM) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                vm.dispatch(ReadingEvent.UpdateIsShowTopAndBottom(!vm.viewStates.isShowTopAndBottom))
            })
    }

}
