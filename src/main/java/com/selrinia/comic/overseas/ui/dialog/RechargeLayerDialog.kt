/*
 * Shows a bottom-anchored recharge panel inside a full-screen dialog. The panel has a grid of
 * price tiles, a balance line, a recharge button and a notice text. Two remembered states drive
 * it. `iShow` decides whether anything is emitted at all. `selectIndex` decides which tile is
 * drawn in the highlight color. Dismissal requested by the dialog window goes to the caller's
 * `onDismiss`, while the panel's own click only clears the local flag.
 */
package com.selrinia.comic.overseas.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.selrinia.comic.base.ext.click
import com.selrinia.comic.base.ext.gridItems
import com.selrinia.comic.base.theme.AppTheme
import unnamed.PrimaryButton

@Composable
fun RechargeLayerDialog(
    onDismiss: () -> Unit,
) {
    // `iShow` is remembered, so it survives recomposition. Once it is false, this composable emits
    // nothing for as long as it stays in composition, and `onDismiss` is not called on that path.
    var iShow by remember {
        mutableStateOf(true)
    }
    var selectIndex by remember {
        // Starts at 0, so the first tile is already highlighted before any tap.
        mutableStateOf(0)
    }


    if (iShow) {
        // Setting `usePlatformDefaultWidth` to false lets the content span the full window width,
        // so the `fillMax` modifiers below reach the screen edges instead of the platform's
        // default dialog width.
        Dialog(
            onDismissRequest = {
                onDismiss.invoke()
            }, properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // The full-size `Box` gives the panel's `align(BottomCenter)` the whole screen to
            // place it in.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()

            ) {

                // Only the top corners are rounded because the panel sits flush against the bottom
                // edge.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(300.dp)
                        .click {
                            // This hides the dialog locally without notifying the caller.
                            iShow = false
                        }

                        .align(Alignment.BottomCenter)
                        .background(
                            Color.White,
                            shape = RoundedCornerShape(topStart = 17.dp, topEnd = 17.dp)
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    LazyColumn(modifier = Modifier.padding(top = 10.dp)) {

                        // The `index` handed to each tile's lambda is the value stored in, and
                        // compared against, `selectIndex`.
                        gridItems(
                            6,
                            3,
                            horizontalArrangement = Arrangement.Center
                        ) { index ->
                            Column(
                                modifier = Modifier
                                    .padding(horizontal = 9.dp, vertical = 10.dp)
                                    .fillMaxWidth()
                                    .height(48.dp)
                                    .click {
                                        // Storing the index triggers recomposition, so only the
                                        // tapped tile takes the theme's primary button color and
                                        // every other tile falls back to the light grey.
                                        selectIndex = index
                                    }
                                    .background(
                                        if (selectIndex == index) AppTheme.colors.primaryBtnBg else Color(
                                            0xffF2F2F2
                                        ), shape = RoundedCornerShape(5.dp)
                                    ),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The label text does not depend on `index`, so selection changes
                                // only a tile's background.
                                Text("600金币", color = Color(0xff333333), fontSize = 14.sp)
                                Text("¥30", color = Color(0xff333333), fontSize = 10.sp)
                            }
                        }

                    }

                    // Both balances are fixed text here rather than read from any state.
                    Text(
                        "金币 0    积分 0",
                        modifier = Modifier.padding(start = 20.dp, top = 20.dp),
                        color = Color(0xff777777), fontSize = 10.sp
                    )

                    PrimaryButton(
                        "充值", modifier = Modifier
                            .padding(start = 20.dp, top = 9.dp, end = 20.dp)
                            .height(42.dp), onClick = {

                        }
                    )

                    Text(
                        "充值說明：\n1.你在IOS設備充値金幣，無法在非IOS設備上使用\n2.充值未完成時，請勿切換賬號或卸載APP\n3.如果充值出現問題，請與客服聯係：E-MAlL\n4.AppStore己支持綁定微信和支付寶支付",
                        modifier = Modifier.padding(start = 20.dp, top = 42.dp, bottom = 50.dp),
                        color = Color(0xff777777), fontSize = 10.sp, lineHeight = 17.sp
                    )
                }

            }

        }
    }
}
