/*
 * Provides the composables a refreshable list shows for its non-content states: a full-screen
 * error page with a retry button, an inline error button, a loading footer and an end-of-list
 * footer. The two error composables take an ActionCallback and invoke it with no arguments when
 * tapped, so the caller decides what retrying means. None of them hold state; the caller picks
 * which one to show.
 */
package com.selrinia.comic.base.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.ext.click
import com.selrinia.comic.base.theme.AppDimens
import com.selrinia.comic.base.theme.AppTheme

/**
 * Full-screen variant: shows an image, a title and a pill-shaped refresh control that calls
 * onRetry on tap.
 */
@Composable
fun ErrorContent(
    onRetry: ActionCallback,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Aligning the Column to Center overrides the Box's TopStart content alignment, so the
        // whole group sits in the middle of the screen.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Decorative image, so it has no content description.
            Image(
                painter = painterResource(id = R.drawable.icon_bese_no_net),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Text(
                text = stringResource(id = R.string.error_no_net_title),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 10.dp),
                color = Color(0xFFC1C1C1),
                fontSize = 15.sp
            )
            // Modifier order matters here: the outer padding comes before click, so that spacing
            // is not tappable, while click and background both wrap the fixed height and the 33dp
            // inner side padding, making the whole coloured pill the tap target.
            Row(
                modifier = Modifier
                    .padding(start = 20.dp, top = 24.dp)
                    .align(Alignment.CenterHorizontally)
                    .height(AppDimens.buttonHeight)
                    .click { onRetry() }
                    .background(AppTheme.colors.primaryBtnBg, RoundedCornerShape(18.dp))
                    .padding(start = 33.dp, end = 33.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    stringResource(id = R.string.refresh),
                    color = AppTheme.colors.btText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

@Composable
fun ErrorItem(
    retry: ActionCallback,
) {
    // Inline variant for use inside a list, built on a Material Button whose onClick forwards to
    // retry.
    Button(
        onClick = { retry() },
        modifier = Modifier.padding(10.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.themeUi
        )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Text("  errorItem")
        }
    }

}

@Composable
fun LoadingItem() {
    // The fixed 60dp height keeps the footer row the same size each time it appears.
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(60.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            modifier = Modifier
                .padding(10.dp)
                .height(50.dp),
            color = AppTheme.colors.themeUi
        )
    }
}

@Composable
fun NoMoreItem() {
    // The label is a hardcoded literal rather than a string resource, so it does not follow the
    // app's localized strings.
    Text(
        "没有更多了",
        textAlign = TextAlign.Center, modifier = Modifier
            .padding(10.dp)
            .fillMaxWidth()
    )
}
