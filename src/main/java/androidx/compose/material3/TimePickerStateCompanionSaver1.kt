/*
 * Turns a TimePickerState into a list of hour, minute and is24hour; restoring reads these back by
 * position.
 */
package androidx.compose.material3

import androidx.compose.runtime.saveable.SaverScope

private object TimePickerStateCompanionSaver1 :
    Function2<SaverScope, TimePickerState, List<Any?>> {
    override fun invoke(saverScope: SaverScope, state: TimePickerState): List<Any> {
        return listOf<Any>(
            state.hour,    // 小时
            state.minute,  // 分钟
            state.is24hour // 是否 24 小时制
        )
    }
}
