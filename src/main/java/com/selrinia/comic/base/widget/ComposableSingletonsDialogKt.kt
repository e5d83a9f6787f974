/*
 * Holds a single stored composable lambda that draws a loading panel: a 200dp square with rounded
 * corners on the theme background, holding a spinner above a localized loading title. As an object
 * property, the lambda is created once and the same instance is reused wherever it is passed as
 * content.
 */
package com.selrinia.comic.base.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.theme.AppTheme

internal object ComposableSingletonsDialogKt {

    internal val lambda1: @Composable () -> Unit =
        {
            Box(modifier = Modifier
                .size(200.dp)
                .background(color = AppTheme.colors.background, RoundedCornerShape(20.dp))) {
                // Only the Column is centered in the Box, so the title needs its own horizontal
                // alignment to sit under the spinner.
                Column(modifier = Modifier
                    .align(Alignment.Center)) {
                    // Padding comes before width and height, so the 10dp sits outside the 50dp
                    // indicator and takes 70dp per side.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(10.dp)
                            .width(50.dp)
                            .height(50.dp),
                        color = AppTheme.colors.primaryBtnBg
                    )
                    // stringResource resolves the title from the current configuration, so it
                    // follows the device language.
                    Text(text = stringResource(id = R.string.loading_title),
                        modifier = Modifier.align(alignment = Alignment.CenterHorizontally)
                            .padding(top = 10.dp),
                        color = AppTheme.colors.textPrimary
                    )
                }
            }
        }

}
