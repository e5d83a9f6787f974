/*
 * Renders a full-window dialog with a title bar at the top and a white bottom sheet offering two
 * unlock actions: watching videos or a paid no-ads option. The composable keeps no state of its
 * own. The caller supplies the counts and title, and every user action is passed back through the
 * callbacks. A back press or the title's lambda calls onBack, dismiss requests from the Dialog
 * call onDismiss, the video button calls onWatchAdsClicked, and the outlined button calls
 * onVipClicked. The caller therefore decides whether and when the dialog closes, by no longer
 * composing it.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.mg.overseas.moduleres.R
import com.selrinia.comic.overseas.reading.Title
import com.selrinia.comic.base.ext.click

@Composable
fun ComicUnlockDialog(
    totalCount: Int,
    watchedCount: Int,
    title: String?,
    onWatchAdsClicked: () -> Unit,
    onVipClicked: () -> Unit,
    onDismiss: () -> Unit,
    onBack: () -> Unit,
) {

    // With usePlatformDefaultWidth set to false, the content can fill the whole window instead of
    // being clamped to the platform dialog width; the full-size Box below depends on this.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        )
    ) {
        // Back presses inside the dialog go to onBack rather than onDismiss, matching what the
        // title bar's lambda does, so the caller sees one path for leaving.
        BackHandler {
            onBack()
        }

        // The Box fills the window so the title can sit at the top-start while the sheet is pinned
        // to the bottom through its own align modifier.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            // A null title is replaced with an empty string because Title is called with a
            // non-null String.
            Title(title ?: "") {
                onBack()
            }

            // Modifier order matters here: background comes before padding, so the white fill and
            // the 17dp top corners reach the screen edges while the content is inset by 20dp. The
            // bottom corners are square so the sheet sits flush with the window bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    // swallows clicks so they don't reach the area behind the sheet
                    .click { }
                    .align(Alignment.BottomCenter)
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(
                            topStart = 17.dp,
                            topEnd = 17.dp,
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp
                        )
                    )
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "選擇解鎖方式",
                    modifier = Modifier.padding(top = 24.dp),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The Surface stacks its children, so the background image is drawn first and the
                // centered label is laid over it; a tap anywhere on the 40dp strip calls
                // onWatchAdsClicked.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .click { onWatchAdsClicked() }
                ) {
                    Image(
                        painter = painterResource(R.drawable.unlock_dialog_bt_bg),
                        contentDescription = null
                    )

                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The first number is the remaining count, for example totalCount 5 and
                        // watchedCount 2 shows 3/5. It is not clamped, so a watchedCount above
                        // totalCount shows a negative value.
                        Text(
                            text = "觀看激勵影片解鎖(${totalCount - watchedCount}/$totalCount)",
                            color = Color.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }

                }

                Spacer(modifier = Modifier.height(16.dp))

                // onVipClicked is wired both as the Button's onClick and through the click
                // modifier.
                Button(
                    onClick = onVipClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .click { onVipClicked() }
                        .height(40.dp),
                    shape = RoundedCornerShape(20.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.White
                    ),
                    border = BorderStroke(1.dp, Color(0xFFFFA500))
                ) {
                    Text("開通免廣告渠道", color = Color(0xFF8D8D8D), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                }

                Spacer(modifier = Modifier.height(20.dp))

                // Only the totalCount number is styled, in the same accent color as the button
                // border above; the surrounding text stays gray.
                val description = buildAnnotatedString {
                    append("每天前")
                    withStyle(style = SpanStyle(color = Color(0xFFFFA500))) {
                        append(totalCount.toString())
                    }
                    append("本漫畫需要透過觀看激勵影片進行解鎖之後自動全部解鎖")
                }

                // The 64dp side padding narrows this column so the centered description wraps into
                // a short block.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 64.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = description,
                        color = Color.Gray,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(bottom = 4.dp)
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
