/*
 * Shows a payment sheet pinned to the bottom of a full-window dialog. The sheet holds a grid of
 * selectable option tiles, a coin amount row, a top-up button, a balance line and an auto-buy
 * toggle. Three remembered states drive it: showDialog decides whether the Dialog is composed at
 * all, selectIndex picks which tile gets the highlight colour, and autoBuy picks the check icon.
 * Each tap writes one of these states, and Compose then recomposes the matching part. Dismissal is
 * reported to the caller through onDismiss, both from the Dialog's own dismiss request and from a
 * tap on the sheet.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.selrinia.comic.base.ext.gridItems
import com.mg.overseas.moduleres.R

@Composable
fun PayLayerDialog(onDismiss: () -> Unit) {
    // This state starts true each time PayLayerDialog enters composition and is kept across
    // recompositions. Once a sheet tap sets it to false, no code here sets it back, so the sheet
    // stays hidden until this composable leaves composition and is added again.
    val showDialog = remember { mutableStateOf(true) }
    // The toggle state lives only inside this composable and is never handed to onDismiss or any
    // other callback.
    val autoBuy = remember { mutableStateOf(false) }
    // Starting at 0 means the first tile is highlighted before the user taps anything.
    val selectIndex = remember { mutableStateOf(0) }

    if (showDialog.value) {
        // The dismiss request only forwards to onDismiss and leaves showDialog untouched, so after
        // a back press the dialog stays visible unless the caller stops composing it.
        Dialog(onDismissRequest = {
            onDismiss()
        }, properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // With usePlatformDefaultWidth set to false, this Box can span the whole window, which
            // lets the Column below be aligned to BottomCenter.
            Box(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .click {
                        // Tapping the sheet drops the Dialog from composition and reports it
                        // through onDismiss, so the caller can remove or show it again.
                        showDialog.value = false
                        onDismiss()
                    }
                    .align(Alignment.BottomCenter)
                    .background(
                        Color.White, shape = RoundedCornerShape(topStart = 17.dp, topEnd = 17.dp)
                    )
                ) {
                    LazyColumn(modifier = Modifier.padding(top = 10.dp)) {
                        // Each cell is built from the index this lambda receives, and that same
                        // index drives selection and highlighting.
                        gridItems(3, 3, Arrangement.Center) { index ->
                            Box(
                                modifier = Modifier
                                    .padding(horizontal = 9.dp, vertical = 10.dp)
                                    .fillMaxWidth()
                                    .height(48.dp)
                                    .click {
                                        // Writing the index triggers recomposition. The background
                                        // check below then gives the highlight colour only to the
                                        // tile whose index matches, and every other tile gets the
                                        // grey fill.
                                        selectIndex.value = index
                                    }
                                    .background(
                                        if (selectIndex.value == index) AppTheme.colors.primaryBtnBg else Color(
                                            0xFFF2F2F2
                                        ), shape = RoundedCornerShape(5.dp)
                                    )
                            ) {
                                // The label column is centred inside the 48dp-high tile and is
                                // drawn first, so the badge that follows is painted on top of it.
                                Column(
                                    modifier = Modifier.align(Alignment.Center),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                        Text(text = "本话", fontSize = 14.sp, color = Color(0xFF333333))
                                        Text(
                                            text = "節省100金幣",
                                            fontSize = 7.sp,
                                            modifier = Modifier.padding(top = 4.dp),
                                            color = Color(0xFFFF5555)
                                        )
                                    }
                                // The badge is aligned to the tile's TopEnd corner. Its top-end
                                // corner is rounded by 5dp to match the tile's corners. Because
                                // background comes before padding in the chain, the 7dp and 1dp
                                // padding sits inside the red fill.
                                Text(
                                    text = "9折",
                                    fontSize = 9.sp,
                                    color = Color.White,
                                    modifier = Modifier.background(
                                        Color(0xFFFF5555), shape = RoundedCornerShape(
                                            topEnd = 5.dp, bottomStart = 9.dp
                                        )
                                    ).align(Alignment.TopEnd).padding(start = 7.dp, top = 1.dp, end = 7.dp, bottom = 1.dp)
                                )
                            }
                        }

                    }
                    // Padding is applied only at the start, so the centred content shifts right by
                    // half of that padding: (20dp + 0dp) / 2 = 10dp off the true centre.
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, top = 20.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ResImage(
                            model = R.drawable.icon_pay_coin
                        )
                        Text(
                            text = "100",
                            fontSize = 28.sp,
                            color = Color(0xFF333333),
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.padding(start = 7.dp)
                        )

                        // Top alignment makes the unit label line up with the top of its own row,
                        // not with the vertical centre of the larger 28sp amount.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                text = "金币",
                                fontSize = 18.sp,
                                color = Color(0xFF333333),
                                modifier = Modifier.padding(start = 5.dp)
                            )
                        }

                    }

                    // The top padding of 30dp separates the button from the amount row, and the
                    // start and end padding of 20dp match the margins of the rows around it.
                    PrimaryButton(
                        "充值",
                        Modifier
                            .padding(start = 20.dp, top = 30.dp, end = 20.dp)
                            .height(42.dp)
                    ) {

                    }

                    // A Box is used here so the balance text can stay at the start while the
                    // toggle row is pinned to CenterEnd in the same space. The 40dp bottom padding
                    // keeps both items off the sheet's bottom edge.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 40.dp)
                    ) {
                        Text(
                            text = "金币 0    积分 0",
                            fontSize = 10.sp,
                            color = Color(0xFF777777),
                        )

                        Row(
                            modifier = Modifier.align(Alignment.CenterEnd),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The icon is chosen again on every recomposition, so it always shows
                            // the current value of autoBuy.
                            val res = if (autoBuy.value) R.drawable.icon_check else R.drawable.icon_un_check
                            // Only the icon is clickable, so tapping the label text next to it
                            // does not flip the toggle.
                            ResImage(model = res, modifier = Modifier.click {
                                autoBuy.value = !autoBuy.value
                            })

                            Text(
                                text = "自动购买下一话",
                                fontSize = 10.sp,
                                color = Color(0xFF777777),
                                modifier = Modifier.padding(start = 5.dp)
                            )
                        }

                    }
                }

            }


        }

    }
}
