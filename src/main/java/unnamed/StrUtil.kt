/*
 * Builds display text from a day-offset string using string resources: "0" and "1" map to fixed
 * texts, and null maps to an empty string.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mg.overseas.moduleres.R

object StrUtil {

    @Composable
    fun lastDay(dayOffset: String?): String {
        return when (dayOffset) {
            "0" -> {
                stringResource(R.string.last_day_look_today)
            }

            "1" -> {
                stringResource(R.string.last_day_look_yesterday)
            }

            null -> ""

            else -> {
                // Any other value, such as "3", is placed in front of the resource text.
                dayOffset + stringResource(R.string.last_day_look)
            }
        }
    }
}
