/*
 * Renders a bottom-sheet style payment dialog in Compose: a full-screen Dialog whose white,
 * top-rounded panel holds a selectable grid of option tiles, a coin amount row, a recharge button
 * and a footer with balances and a toggle. Three remembered state values drive it. One decides
 * whether the Dialog is composed, one holds the selected tile index that recolours the grid, and
 * one flips the toggle icon. All labels, prices and balances are fixed literals, so nothing the
 * user picks is passed back out; the only outward call is onDismiss, wired to the Dialog's dismiss
 * request.
 */
package com.selrinia.comic.overseas.ui.dialog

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.ext.click
import com.selrinia.comic.base.ext.gridItems
import com.selrinia.comic.base.theme.AppTheme
import unnamed.PrimaryButton
import com.selrinia.comic.base.widget.ResImage

/**
 * Takes only a dismiss callback; the caller supplies no data to show.
 */
@Composable
fun PayLayerDialog(
    onDismiss: () -> Unit
) {
    // Local visibility flag; once it is false the Dialog leaves composition, and only a fresh
    // instance of this composable, with a new remember slot, shows it again.
    var showDialog by remember { mutableStateOf(true) }
    var check by remember{ mutableStateOf(false)}
    // Index of the highlighted tile; it starts at 0, so the first tile is highlighted before any
    // tap.
    var seleteIndex by remember{ mutableStateOf(0)}
    if (showDialog) {
        // usePlatformDefaultWidth = false lets the Box below fill the whole window width instead
        // of the platform dialog width. onDismissRequest calls onDismiss but does not clear
        // showDialog, so after a back press or outside tap the dialog stays visible unless the
        // caller stops composing it.
        Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                // fillMaxWidth plus BottomCenter alignment inside the full-size Box pins the panel
                // to the bottom edge; background comes after click, so the rounded white shape is
                // drawn inside the clickable area.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .click {
                            // Hides the dialog locally without calling onDismiss, so the caller is
                            // not told it closed.
                            showDialog = false
                        }
                        .align(Alignment.BottomCenter)
                        .background(Color.White, RoundedCornerShape(topStart = 17.dp, topEnd = 17.dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    LazyColumn(
                        modifier = Modifier.padding(top = 10.dp)
                    ) {
                        // Each cell receives its index as it; comparing that index with
                        // seleteIndex is what moves the highlight.
                        gridItems(3, 3, horizontalArrangement = Arrangement.Center) {
                            // The selected tile uses the theme button colour and the rest use
                            // light grey; for example, after tapping index 2, only tile 2 takes
                            // primaryBtnBg.
                            val bgColor = if (seleteIndex == it) AppTheme.colors.primaryBtnBg else Color(0xFFF2F2F2)
                            Box(
                                Modifier
                                    .padding(horizontal = 9.dp, vertical = 10.dp)
                                    .fillMaxWidth()
                                    .height(48.dp)
                                    .click{
                                        // Writing the state recomposes the grid, so bgColor is
                                        // recomputed for every tile.
                                        seleteIndex = it
                                    }
                                    .background(bgColor, RoundedCornerShape(5.dp)),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Column(
                                    modifier = Modifier.align(Alignment.Center),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Text(text = "本话", color = Color(0xFF333333), fontSize = 14.sp)
                                    Text(
                                        text = "節省100金幣",
                                        color = Color(0xFFFF5555),
                                        fontSize = 7.sp,
                                        modifier = Modifier.padding(top = 4.dp)
                                    )
                                }
                                // The badge is declared after the centred Column, so it draws on
                                // top, pinned to the tile's top-right corner; its top-end radius
                                // matches the tile's 5.dp corner.
                                Text(
                                    text = "9折",
                                    color = Color.White,
                                    fontSize = 9.sp,
                                    modifier = Modifier
                                        .background(
                                            Color(0xFFFF5555),
                                            RoundedCornerShape(topEnd = 5.dp, bottomStart = 9.dp)
                                        )
                                        .align(
                                            Alignment.TopEnd
                                        )
                                        .padding(start = 7.dp, top = 1.dp, end = 7.dp, bottom = 1.dp)
                                )
                            }
                        }
                    }
                    // The start-only padding of 20.dp shifts the centred coin row slightly right
                    // of the panel's centre.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, top = 20.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ResImage(R.drawable.icon_pay_coin)
                        Text(
                            text = "100",
                            color = Color(0xFF333333),
                            fontWeight = FontWeight.Bold,
                            fontSize = 28.sp,
                            modifier = Modifier.padding(start = 7.dp)
                        )
                        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                            Text(
                                text = "金币",
                                color = Color(0xFF333333),
                                fontSize = 18.sp,
                                modifier = Modifier.padding(start = 5.dp)
                            )
                        }
                    }
                    // Modifier is the second positional argument, and the trailing lambda is the
                    // button's click action.
                    PrimaryButton(text = "充值",Modifier
                        .padding(start = 20.dp, top = 30.dp, end = 20.dp)
                        .height(42.dp)) {

                    }
                    // The Box lets the balance text at TopStart and the toggle at CenterEnd share
                    // one line, while the 40.dp bottom padding keeps the footer clear of the
                    // screen's bottom edge.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 40.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(text = "金币 0    积分 0", color = Color(0xFF777777), fontSize = 10.sp)
                        Row(
                            Modifier.align(Alignment.CenterEnd),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Only the icon is clickable; tapping it flips check, which swaps
                            // between the checked and unchecked drawables. The label text beside
                            // it is not part of the click target.
                            ResImage(if (check) R.drawable.icon_check else R.drawable.icon_un_check, Modifier.click{check = !check})
                            Text(
                                text = "自动购买下一话",
                                color = Color(0xFF777777),
                                fontSize = 10.sp,
                                modifier = Modifier.padding(start = 5.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}
