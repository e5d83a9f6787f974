/*
 * Supplies small composable text lambdas that screens can drop into buttons and dialogs; each text
 * comes from a string resource except the copy label, which uses a hard-coded literal.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mg.overseas.moduleres.R

internal object DebugSettingComposables {

    /**
     * A composable getter builds a new lambda on every read; the text gets 10dp of horizontal
     * padding.
     */
    val copyLabel @Composable get() = @Composable {Text(text = "复制", modifier = Modifier.padding(horizontal = 10.dp))}

    /**
     * Typed with a RowScope receiver to match the content slot that Material3 buttons take.
     */
    val sureButtonLabel: @Composable RowScope.() -> Unit = {Text(text = stringResource(R.string.sure))}
    val cancelButtonLabel: @Composable RowScope.() -> Unit = {Text(text = stringResource(R.string.cancel))}

    /**
     * Shown at 20sp; the getter form lets stringResource resolve during composition.
     */
    val passwordPrompt @Composable get() = @Composable {Text(text = stringResource(R.string.input_password), fontSize = 20.sp)}

}
