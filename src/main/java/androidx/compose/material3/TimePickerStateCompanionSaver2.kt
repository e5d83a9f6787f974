/*
 * Rebuilds a TimePickerState from saved items 0, 1 and 2, which must be Int, Int and Boolean, or a
 * cast throws.
 */
package androidx.compose.material3

private object TimePickerStateCompanionSaver2 :
    Function1<List<Any?>, TimePickerState> {

    override fun invoke(value: List<Any?>): TimePickerState {
        return TimePickerState(
            value[0] as Int,
            value[1] as Int,
            value[2] as Boolean
        )
    }
}
