/*
 * Three composable dialogs drawn in Compose's Dialog window. ShowCollectDialog shows a title, a
 * message and two buttons, and reports taps to the caller through its two callbacks; it keeps no
 * shown or hidden state of its own, so it stays on screen for as long as the caller keeps
 * composing it. Both LoadingDialog overloads draw the same 200dp rounded box with a spinner and a
 * line of text. One is driven by a Boolean and an optional string resource, the other by whether a
 * PageState is Loading. Users cannot dismiss either loading dialog, so it closes only when the
 * caller's state changes.
 */
package com.selrinia.comic.base.widget

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.ext.click

import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.base.di.result.PageState

/**
 * 收藏提示弹窗
 */
@Composable
fun ShowCollectDialog(onConfirmClick: () -> Unit, onDismiss: () -> Unit) {
    // A back press or a tap outside the dialog only calls onDismiss. The window closes only once
    // the caller stops composing this function.
    Dialog(
        onDismissRequest = { onDismiss() }
    ) {
        Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color(0xFFF8F8F8)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.collect_dialog_title),
                    modifier = Modifier.padding(top = 25.dp),
                    color = Color(0xFF333333),
                    fontSize = 22.sp
                )

                Text(
                    text = stringResource(id = R.string.collect_dialog_content),
                    modifier = Modifier.padding(top = 22.dp),
                    color = Color(0xFF333333),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )

                // Each of the two labels takes weight(1f) inside a full-width row, so each takes
                // half of the 47dp-high button strip.
                Row(
                    modifier = Modifier
                        .padding(top = 25.dp)
                        .height(47.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The background is set before the padding, so the grey fill covers the whole
                    // half. The 10dp top padding only moves the label down inside that half.
                    Text(
                        text = stringResource(id = R.string.collect_dialog_cancel),
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f)
                            .background(Color(0xFFF0F0F0))
                            .padding(top = 10.dp)
                            .click { onDismiss() }
                            .align(Alignment.CenterVertically),
                        color = Color(0xFF333333),
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center
                    )

                    // A tap here only calls onConfirmClick and does not close the dialog. The
                    // caller must stop composing ShowCollectDialog to remove it.
                    Text(
                        text = stringResource(id = R.string.collect_dialog_collect),
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f)
                            .background(Color(0xFFFF5555))
                            .padding(top = 10.dp)
                            .click { onConfirmClick() }
                            .align(Alignment.CenterVertically),
                        color = Color.White,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

}

@Composable
fun LoadingDialog(isShow: Boolean, @StringRes hint: Int = R.string.loading_title) {
    // When isShow is false, nothing is composed. The Dialog then leaves composition and its window
    // closes, so flipping the flag is the only way to hide it.
    if (isShow) {
        // The dismiss request is empty, so back presses and outside taps do nothing while loading.
        Dialog(
            onDismissRequest = {}
        ) {
            // The TopStart content alignment has no visible effect, because the Column below
            // places itself at the centre of the box with align(Center).
            Box(
                modifier = Modifier
                    .size(200.dp)
                    .background(AppTheme.colors.background, shape = RoundedCornerShape(20.dp)),
                contentAlignment = Alignment.TopStart,
            ) {
                // The column lines its children up at the start edge. The spinner takes 70dp of
                // width (50dp plus 10dp padding on each side). With a hint wider than that, the
                // spinner sits at the left while the text is centred on its own.
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(10.dp)
                            .width(50.dp)
                            .height(50.dp),
                        color = AppTheme.colors.primaryBtnBg
                    )
                    // The hint is looked up each time this recomposes, so it must be a valid
                    // string resource id.
                    Text(
                        text = stringResource(id = hint),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 10.dp),
                        color = AppTheme.colors.textPrimary
                    )
                }
            }
        }
    }
}

@Composable
fun LoadingDialog(pageState: PageState) {
    // Only the Loading case shows the dialog. Every other PageState composes nothing, which closes
    // a dialog that was already showing.
    if (pageState is PageState.Loading) {
        Dialog(
            onDismissRequest = {}
        ) {
            Box(
                modifier = Modifier
                    .size(200.dp)
                    .background(AppTheme.colors.background, shape = RoundedCornerShape(20.dp)),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(10.dp)
                            .width(50.dp)
                            .height(50.dp),
                        color = AppTheme.colors.primaryBtnBg
                    )
                    // This overload has no hint parameter and always shows the default loading
                    // text.
                    Text(
                        text = stringResource(id = R.string.loading_title),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 10.dp),
                        color = AppTheme.colors.textPrimary
                    )
                }
            }
        }
    }
}
