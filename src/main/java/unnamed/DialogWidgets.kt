/*
 * Provides Compose dialogs: a loading dialog shown while a flag is true, a two-button collect
 * confirmation that reports the user's choice through callbacks, and a loading overload driven by
 * a LoadingState value. None of them holds state. Each dialog stays on screen only while the
 * caller keeps composing it under the right condition, so the caller owns visibility. Both loading
 * dialogs ignore dismiss requests, so back press or an outside tap cannot close them.
 */
package unnamed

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

/**
 * Composes nothing when visible is false. Otherwise it shows a spinner with the title from
 * titleRes, which defaults to loading_title.
 */
@Composable
fun LoadingDialog(visible: Boolean, @StringRes titleRes: Int = R.string.loading_title) {
    if (visible) {
        // The empty dismiss handler keeps the dialog up until the caller recomposes with visible
        // set to false.
        Dialog(onDismissRequest = { }) {
            // A fixed 200dp square with a 20dp rounded, theme-colored background. A long title can
            // therefore wrap or clip instead of growing the box.
            Box(
                modifier = Modifier
                    .size(200.dp)
                    .background(AppTheme.colors.background, RoundedCornerShape(20.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                // The column's own align(Center) overrides the box's TopStart content alignment,
                // so the spinner and text group sits centered in the square.
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Padding comes before width and height, so the slot is 70dp square: 10 + 50 +
                    // 10. The indicator is drawn at 50dp inside it.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(10.dp)
                            .width(50.dp)
                            .height(50.dp),
                        color = AppTheme.colors.primaryBtnBg
                    )
                    // The column aligns children to Start, so this align(CenterHorizontally)
                    // centers only the title under the spinner.
                    Text(
                        text = stringResource(id = titleRes),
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

/**
 * Cancel and outside/back dismissal both call onDismiss, while the collect button calls only
 * onConfirmClick. The caller must therefore hide the dialog itself after a confirm. The two
 * buttons each take weight 1f, splitting the 47dp row equally.
 */
@Composable
fun ShowCollectDialog(
    onConfirmClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Forwards a dismiss request to the same onDismiss the cancel button uses, so the caller sees
    // one path for every way of backing out.
    Dialog(onDismissRequest = {
        onDismiss()
    })
    {
        // on below line creating a column for dialog box.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(Color(0xfff8f8f8)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // below line is use to add text
            Text(
                // on below line specifying the text,
                // color, padding and font size.
                text = stringResource(R.string.collect_dialog_title),
                modifier = Modifier.padding(top = 25.dp),
                color = Color(0xff333333),
                fontSize = 22.sp,
            )

            // Center alignment keeps multi-line content text centered in the card.
            Text(
                text = stringResource(R.string.collect_dialog_content),
                modifier = Modifier.padding(top = 22.dp),
                color = Color(0xff333333),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )

            // on below line creating a row for our two buttons.
            Row(
                modifier = Modifier
                    // on below line adding padding.
                    .padding(top = 25.dp)
                    // on below line setting height for row.
                    .height(47.dp)
                    .fillMaxWidth(),
                // on below line adding horizontal and vertical alignment.
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // on below line creating the cancel text with
                // background and padding and font size etc.
                Text(
                    text = stringResource(R.string.collect_dialog_cancel),
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .background(Color(0xfff0f0f0))
                        .padding(top = 10.dp)
                        .click { onDismiss() }
                        .align(Alignment.CenterVertically),
                    color = Color(0xff333333),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
                // on below line creating the collect text.
                Text(
                    text = stringResource(R.string.collect_dialog_collect),
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .background(Color(0xffff5555))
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

/**
 * A second overload chosen by parameter type. It reacts only to LoadingState.RefreshEvent; any
 * other state composes nothing.
 */
@Composable
fun LoadingDialog(pageState: LoadingState) {

    // The type check also decides removal. Once pageState becomes another state, the next
    // recomposition drops the dialog.
    if (pageState is LoadingState.RefreshEvent) {
        // The dismiss request is ignored here as well, so only a state change closes this dialog.
        Dialog(
            onDismissRequest = {  },

            ) {
        }

    }

}
