/*
 * Shows a recharge picker as a full-screen dialog, with a white, top-rounded sheet pinned to the
 * bottom. Two remembered states drive it: showDialog decides whether the Dialog is composed at
 * all, and selected holds the index of the highlighted option cell. Taps on the backdrop or the
 * sheet hide the dialog locally and then report to the caller through onDismiss. A tap on a cell
 * only changes selected, which recomposes the grid with the new highlight.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.selrinia.comic.base.ext.gridItems

@Composable
fun RechargeLayerDialog(onDismiss: () -> Unit) {
    // Only this flag removes the dialog. A tap that sets it to false also calls onDismiss.
    var showDialog by remember { mutableStateOf(true) }
    // Index of the highlighted cell. Because it starts at 0, the first cell is highlighted before
    // any tap. Both states live in remember, so they reset when the composable leaves composition.
    var selected by remember { mutableStateOf(0) }

    if (showDialog) {

        // A system dismiss request, such as a back press, only calls onDismiss and leaves
        // showDialog true, so the dialog stays up unless the caller stops composing this function.
        Dialog(
            onDismissRequest =  { onDismiss() },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // Full-size backdrop: a tap anywhere first clears showDialog, so the Dialog drops out
            // on the next recomposition, and then notifies the caller.
            Box(
                modifier = Modifier.fillMaxWidth().fillMaxHeight().click {
                    showDialog = false
                    onDismiss()
                },
                contentAlignment = Alignment.TopStart
            ) {
                // align pins the sheet to the bottom, overriding the Box's TopStart default, and
                // the sheet carries the same dismissing tap handler as the backdrop.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .height(300.dp)
                        .click {
                            showDialog = false
                            onDismiss()
                        }
                        .align(Alignment.BottomCenter)
                        .background(
                            Color.White,
                            shape = RoundedCornerShape(
                                topStart = 17.dp,
                                topEnd = 17.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 0.dp,
                            )
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    LazyColumn(modifier = Modifier.padding(top = 10.dp)) {
                        // The content lambda gets each cell's index. A tap stores it in selected,
                        // and the background compares against it, so the selected cell shows
                        // primaryBtnBg and the others the light grey.
                        gridItems(
                            count = 6,
                            columns = 3,
                            horizontalArrangement = Arrangement.Center
                        ) {index ->
                            Column(
                                modifier = Modifier
                                    .padding(horizontal = 9.dp, vertical = 10.dp)
                                    .fillMaxWidth()
                                    .height(48.dp)
                                    .click { selected = index }
                                    .background(
                                        if (selected == index) AppTheme.colors.primaryBtnBg else Color(0xFFF2F2F2),
                                        shape = RoundedCornerShape(5.dp)
                                    ),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Every cell shows the same two labels whatever its index; only
                                // the background differs between cells.
                                Text(
                                    text = "600金币",
                                    color = Color(0xFF333333),
                                    fontSize = 14.sp
                                )
                                Text(
                                    text = "¥30",
                                    color = Color(0xFF333333),
                                    fontSize = 10.sp
                                )
                            }
                        }
                    }



                    // The balance line is fixed text and reads no state.
                    Text(
                        text = "金币 0    积分 0",
                        modifier = Modifier.padding(start = 20.dp, top = 20.dp),
                        color = Color(0xFF777777),
                        fontSize = 10.sp
                    )

                    PrimaryButton(
                        "充值",
                        modifier = Modifier.padding(start = 20.dp, top = 9.dp, end = 20.dp).height(42.dp),
                        onClick = {

                        }
                    )

                    // trimIndent strips the shared leading whitespace, so the notes start flush at
                    // the 20dp padding, and lineHeight 17sp spaces the four numbered lines.
                    Text(
                        text = """
                            充值說明：
                            1.你在IOS設備充値金幣，無法在非IOS設備上使用
                            2.充值未完成時，請勿切換賬號或卸載APP
                            3.如果充值出現問題，請與客服聯係：E-MAlL
                            4.AppStore己支持綁定微信和支付寶支付
                        """.trimIndent(),
                        modifier = Modifier.padding(start = 20.dp, top = 42.dp, bottom = 50.dp),
                        color = Color(0xFF777777),
                        fontSize = 10.sp,
                        lineHeight = 17.sp
                    )
                }
            }
        }
    }
}
