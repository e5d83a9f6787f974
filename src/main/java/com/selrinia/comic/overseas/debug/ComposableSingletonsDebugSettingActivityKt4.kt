/*
 * A singleton composable lambda that shows the input_password string resource as 20.sp text,
 * resolving the string again on each composition.
 */
package com.selrinia.comic.overseas.debug

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.selrinia.comic.comicbook.R

object ComposableSingletonsDebugSettingActivityKt4 :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = stringResource(id = R.string.input_password),
            fontSize = 20.sp
        )
    }
}
