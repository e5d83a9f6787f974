/*
 * Renders a VIP purchase screen in Jetpack Compose whose state and actions all live in OpenVipVM,
 * obtained through hiltViewModel. The activity reads an optional targetId extra and hands it to
 * OpenVipList, which asks the view model to load data while its list is still empty. Up to two
 * subscription offers render as DollarPlanItem cards, and each recharge entry renders as an
 * OpenVipItem row. Tapping either one dispatches UpdateSelectIndex, and the highlighted entry is
 * whichever matches viewStates.selectIndex. Offers use the negative indices -2 and -1 so they
 * never collide with list rows, which use their zero-based position.
 */
package com.selrinia.comic.overseas.ui.openvip

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.activity.BaseActivity
import com.selrinia.comic.base.util.DataStoreUtils
import com.selrinia.comic.overseas.bean.RechargeItem
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AccountAppButton
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.base.widget.AppToolsBar
import com.selrinia.comic.base.widget.BGBox
import com.selrinia.comic.base.widget.BGBox2
import androidx.annotation.Keep
import com.selrinia.comic.base.ext.click
import com.selrinia.comic.base.ext.clickPreventConsecutiveAttacks
import unnamed.Palette.gray_text
import unnamed.Palette.textThirdly
import unnamed.Palette.themeColor

@Keep
@AndroidEntryPoint
@Route(path = "/comics/open_vip")
class OpenVipActivity : Hilt_OpenVipActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Optional extra that is null when the caller set none; it is passed unchanged into
        // LoadData.
        val targetId = intent.getStringExtra("targetId")
        setContent {
            AppTheme {
                BGBox {
                    // This 15dp side padding adds to the inner paddings of the offer row, the
                    // recharge rows and the button below.
                    Column(
                        horizontalAlignment = Alignment.Start, modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 15.dp, end = 15.dp)
                    ) {
                        AppToolsBar(
                            title = stringResource(R.string.open_vip),
                            onBack = { finish() },
                            background = Color.Transparent,
                            icons = Icons.Default.Close
                        )
                        OpenVipList(targetId)
                    }
                }
            }
        }
    }

    /**
     * Builds the whole purchase body: offer cards, recharge rows, the action button and the footer
     * texts, all driven by vm.viewStates.
     */
    @Composable
    private fun OpenVipList(targetId: String?) {
        // Inside setContent the view model store owner is this activity, so the hiltViewModel call
        // in OpenVipItem returns this same instance.
        val vm = hiltViewModel<OpenVipVM>()
        // Checked on each composition of this function, so LoadData is dispatched again on any
        // recomposition that still finds the list null or empty, for example while the first
        // request is still running.
        if (vm.viewStates.list.isNullOrEmpty()) {
            vm.dispatch(OpenVipAction.LoadData(targetId))
        }
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier.height(19.dp))
            // Holds a header item with the offer row, a 14dp spacer, then one row per
            // RechargeItem.
            LazyColumn {
                item {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(start = 30.dp, end = 30.dp),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(20.dp)
                    ) {
                        // Shows the first and last offers only. With exactly one offer, both calls
                        // return that same item, so it appears twice, selectable as -2 and as -1;
                        // any offers between the first and last are not shown.
                        vm.viewStates.subscriptionOffers?.firstOrNull()?.let {
                            // weight(1f) on each card splits the row width equally after the 20dp
                            // gap; index -2 marks the first offer as selected.
                            DollarPlanItem(it, vm.viewStates.selectIndex == -2, Modifier.weight(1f).click {
                                vm.dispatch(OpenVipAction.UpdateSelectIndex(-2))
                            })
                        }
                        vm.viewStates.subscriptionOffers?.lastOrNull()?.let {
                            DollarPlanItem(it, vm.viewStates.selectIndex == -1, Modifier.weight(1f).click {
                                vm.dispatch(OpenVipAction.UpdateSelectIndex(-1))
                            })
                        }
                    }
                }

                item { Spacer(modifier = Modifier.height(14.dp)) }

                // A null list renders no rows; each row's position is the index it writes into
                // selectIndex.
                itemsIndexed(vm.viewStates.list ?: ArrayList()) { index, item ->
                    OpenVipItem(index, item)
                }
            }

            AccountAppButton(
                stringResource(R.string.open_immediately),
                Modifier.padding(start = 45.dp,
                    top = 26.dp,
                    end = 45.dp),
                themeColor,
                Color.Black
            ) {
                // The button only dispatches Retry; whatever follows is decided in OpenVipVM.
                vm.dispatch(OpenVipAction.Retry)
            }

            // Takes the leftover height so the two footer texts are pushed toward the bottom of
            // the column.
            Spacer(modifier = Modifier.weight(1f))
            // Underlined, link-style text; tapping it dispatches OpenVipAction.Back.
            Text(
                text = "恢復購買",
                color = Color(0xFF0066E3),
                modifier = Modifier.clickPreventConsecutiveAttacks {
                    vm.dispatch(OpenVipAction.Back)
                }.fillMaxWidth().padding(top = 12.dp),
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
                textDecoration = TextDecoration.Underline
            )

            // navigationBarsPadding comes before the extra padding, so the 24dp and 17dp are added
            // on top of the system navigation bar inset.
            Text(
                text = "碰到支付問題，請傳送使用者 UID 與支付成功截圖至客服信箱\nservice@support.example",
                color = Color(0xFF9E9E9E),
                modifier = Modifier.navigationBarsPadding().padding(
                    top = 24.dp,
                    bottom = 17.dp
                ).fillMaxWidth(),
                fontSize = 10.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Draws one recharge row as three layers in a Box, each later child above the earlier ones.
     * The first layer is the tappable content row. The second is a selection border, shown when
     * selectIndex equals this row's index. The third is an optional discount badge over the
     * top-left corner.
     */
    @Composable
    private fun OpenVipItem(index: Int, rechargeItem: RechargeItem?) {
        val vm = hiltViewModel<OpenVipVM>()
        // While is_auto_dark_pattern is true (its default), the system dark setting wins;
        // otherwise is_dark_pattern decides, defaulting to false. Both flows show their initial
        // values until DataStore emits.
        val isAutoDarkPattern by DataStoreUtils
            .getData("is_auto_dark_pattern", true).collectAsState(true)

        val isDarkPattern by DataStoreUtils
            .getData("is_dark_pattern", false)
            .collectAsState(false)

        val isDark = if (isAutoDarkPattern) isSystemInDarkTheme() else isDarkPattern

        // Padding comes before click and height, so the 32dp and 9dp margins are not tappable. The
        // 54dp height applies inside them, giving 72dp in total; the selection border below reuses
        // these numbers.
        val boxModifier = Modifier.padding(
            start = 32.dp,
            top = 9.dp,
            end = 32.dp,
            bottom = 9.dp
        ).fillMaxWidth().click {
            vm.dispatch(OpenVipAction.UpdateSelectIndex(index))
        }.height(54.dp)

        Box {
            Row(
                modifier = boxModifier
                    .background(
                        color = if (isDark) Color(0xFF27292C) else Color.White,
                        shape = RoundedCornerShape(10.dp)
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = rechargeItem?.name.toString(),
                    color = AppTheme.colors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(start = 20.dp)
                )
                // The short VIP description appears only when vipDesc is non-null.
                if (rechargeItem?.vipDesc != null) {
                    Text(
                        text = rechargeItem.vipDesc!!,
                        color = AppTheme.colors.textSecondary,
                        fontSize = 11.sp,
                        modifier = Modifier.padding(start = 16.dp)
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                // Price panel that is at least 96dp wide and fills the row height. Only its right
                // corners are rounded, so it sits flush with the row's rounded right edge.
                Box(
                    modifier = Modifier.widthIn(min = 96.dp)
                        .background(
                            brush = Brush.verticalGradient(
                                listOf(Color(0xFFFED677), Color(0xFFEFB22C)),
                            ),
                            shape = RoundedCornerShape(topEnd = 10.dp, bottomEnd = 10.dp)
                        )
                        .padding(start = 16.dp, end = 16.dp)
                        .fillMaxHeight()
                ) {
                    Column(
                        modifier = Modifier.align(Alignment.Center),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = rechargeItem?.displayPrice ?: "",
                            color = textThirdly,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )

                        // The struck-through original price shows only when the coefficient
                        // exceeds 1. For example, 1.5 shows it, while 1.0 or a null coefficient
                        // (treated as 0.0) hides it.
                        if ((rechargeItem?.originalPriceCoefficient ?: 0.0) > 1) {
                            Text(
                                text = rechargeItem?.displayOriginalPrice ?: "",
                                color = gray_text,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Bold,
                                style = TextStyle(textDecoration = TextDecoration.LineThrough)
                            )
                        }
                    }
                }

            }
            // Uses 30dp side padding against the row's 32dp, so the 2dp border, drawn inside its
            // bounds, lines the row's outer left and right edges. The matching 9dp vertical
            // padding and 54dp height keep it level with the row.
            if (vm.viewStates.selectIndex == index) {
                Box(modifier = Modifier
                    .padding(start = 30.dp, top = 9.dp, end = 30.dp, bottom = 9.dp)
                    .border(width = 2.dp, shape = RoundedCornerShape(10.dp), color = themeColor).fillMaxWidth().height(54.dp),)
            }
            // The badge needs a non-null, non-empty desc; it is pinned at x=30dp, y=9dp and sized
            // 48 by 14dp, overlapping the row's top-left corner.
            if (rechargeItem?.desc != null && rechargeItem.desc != "") {
                BGBox2(id = R.drawable.icon_open_vip_discount_bg,
                    modifier = Modifier.padding(start = 30.dp, top = 9.dp).align(Alignment.TopStart).width(48.dp).height(14.dp)) {
                    Text(text = rechargeItem.desc.toString(), color = Color.Black, fontSize = 8.sp, fontStyle = FontStyle.Italic, modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    }

    /**
     * Card for one subscription offer showing its name and formattedPrice, plus a struck original
     * price under the same coefficient rule as OpenVipItem. Selection comes in as a parameter
     * rather than from the view model and shows as a 2dp amber border. The caller's modifier
     * carries the weight and click handler.
     */
    @Composable
    fun DollarPlanItem(rechargeItem: RechargeItem, selected: Boolean = false, modifier: Modifier = Modifier) {
        Card(
            modifier = modifier.height(110.dp),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            border = if (selected) BorderStroke(2.dp, Color(0xFFFFC107)) else null
        ) {
            Box {
                Column(
                    modifier = Modifier
                        .fillMaxSize().padding(12.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = rechargeItem.name ?: "",
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = rechargeItem.formattedPrice ?:"",
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )

                        if ((rechargeItem.originalPriceCoefficient ?: 0.0) > 1) {
                            Text(
                                text = rechargeItem.displayOriginalPrice ?: "",
                                modifier = Modifier.padding(bottom = 2.dp),
                                color = Color.Gray, fontSize = 11.sp,
                                style = TextStyle(textDecoration = TextDecoration.LineThrough)
                            )
                        }
                    }
                }
                // The badge is pinned to the card's top-left and drawn over the text column
                // because it is the second child of the Box.
                if (rechargeItem.desc != "") {
                    BGBox2(
                        id = R.drawable.icon_open_vip_discount_bg,
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .width(63.dp)
                            .height(19.dp)
                    ) {
                        Text(
                            text = rechargeItem.desc ?: "",
                            color = Color.Black,
                            fontSize = 12.sp,
                            fontStyle = FontStyle.Italic,
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                }
            }
        }
    }
}
