/*
 * Compose UI for the welfare center page. WelfareCenterScreen wraps WelfareCenter in AppTheme.
 * WelfareCenter layers a background picture, a toolbar with List under it, and a rules tab. List
 * reads vm.viewStates to draw the rules dialog, one tile per sign-in day and a sign-in button,
 * then one VIP row picked from the account module's login and VIP flags. Both WelfareCenter and
 * List take WelfareCenterVM from hiltViewModel, so they share the state that actions are
 * dispatched into. Dark mode follows the system while "is_auto_dark_pattern" is true, and the
 * stored "is_dark_pattern" value otherwise.
 */
package com.selrinia.comic.overseas.ui.welfarecenter

import android.text.Html
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.emptyFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.util.DataStoreUtils
import com.selrinia.comic.base.widget.DisposableEffectLifecycleOnResume
import com.selrinia.comic.overseas.bean.SignInItem
import unnamed.AccountAppButton
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.base.widget.AppToolsBar
import com.selrinia.comic.base.widget.ResImage
import com.selrinia.comic.base.ext.click
import com.selrinia.comic.overseas.ui.welfarecenter.WelfareCenterAction as WelfareCenterViewAction
import com.mg.overseas.moduleaccountapi.IAccountApi
import com.alibaba.android.arouter.launcher.ARouter as ARouterNavigator
import com.selrinia.comic.overseas.arouter.Launch

/**
 * Scrolling body of the page. Every read goes through vm.viewStates, so it redraws whenever the
 * view model replaces that state.
 */
@Composable
fun List() {
    // Under the same ViewModelStoreOwner this resolves to the instance WelfareCenter gets, which
    // is why the rules tab there can open the dialog drawn here.
    val vm = hiltViewModel<WelfareCenterVM>()

    DisposableEffectLifecycleOnResume {
        // The list is requested from the lifecycle effect rather than during composition, so
        // recompositions do not refetch it.
        vm.dispatch(WelfareCenterViewAction.SignInListLoad)
    }

    // The dialog is composed only while the flag is set. Its dismissal dispatches
    // RuleDialogAction(false), the same action the rules tab sends with true.
    if (vm.viewStates.isShowRuleDialog) {
        SignInRulesDialog(vm.viewStates.signInRulesText) {
            vm.dispatch(WelfareCenterViewAction.RuleDialogAction(false))
        }
    }

    // Both flows start from their initial values (auto on, dark off) until DataStore emits, so the
    // first frames follow the system theme. With auto off and dark on, the page stays dark
    // whatever the system uses.
    val isAutoDarkMode by DataStoreUtils
        .getData("is_auto_dark_pattern", true).collectAsState(initial = true)
    val isDarkMode by DataStoreUtils
        .getData("is_dark_pattern", false).collectAsState(initial = false)
    val finalIsDarkMode = if (isAutoDarkMode) isSystemInDarkTheme() else isDarkMode

    LazyColumn {
        item {
            Box(
                modifier = Modifier
                    .padding(top = 100.dp, start = 20.dp, end = 20.dp)
                    .fillMaxWidth()
                    .height(160.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // FillBounds stretches the theme's drawable to the whole 160dp card, ignoring its
                // aspect ratio.
                Image(
                    painter = painterResource(
                        id = if (!finalIsDarkMode) R.drawable.fuli_top_bg
                        else R.drawable.fuli_top_bg2
                    ),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .padding(start = 7.dp, top = 17.dp, end = 7.dp, bottom = 25.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each tile takes weight(1f), so the days split the row evenly; with seven
                        // items each gets a seventh. Status 0 with award "-1" draws the plain
                        // tile, status 0 with any other award draws the VIP tile, and status 1
                        // draws the completed tile. Any other status adds nothing and the others
                        // widen. A null list leaves the row empty.
                        vm.viewStates.signInList?.list?.forEach {
                            when (it.signInStatus) {
                                0 -> {
                                    if (it.award == "-1") {
                                        WelfareCenterTopItemStateLeisure(Modifier.weight(1f), it)
                                    } else {
                                        WelfareCenterTopItemStateVip(Modifier.weight(1f), it)
                                    }
                                }
                                1 -> WelfareCenterTopItemStateComplete(Modifier.weight(1f), it)
                            }
                        }
                    }

                    // Today is the first item with isDay == 1. If no item has it, neither button
                    // is drawn.
                    val current = vm.viewStates.signInList?.list?.firstOrNull { it.isDay == 1 }
                    current?.let {
                        // Only status 0 gets the active button that dispatches SignIn. Any other
                        // status shows the grey button, whose click does nothing.
                        if (it.signInStatus == 0) {
                            AccountAppButton(
                                text = "簽到",
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .width(147.dp)
                                    .height(37.dp),
                                backgroundColor = AppTheme.colors.primaryBtnBg,
                                onClick = { vm.dispatch(WelfareCenterViewAction.SignIn) }
                            )
                        } else {
                            AccountAppButton(
                                text = "明日請再來喲",
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .width(147.dp)
                                    .height(37.dp),
                                backgroundColor = Color(0xFFDBDBDB),
                                textColor = Color.White,
                                onClick = {}
                            )
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            Row(
                modifier = Modifier.padding(start = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.fuli_icon),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = "日常福利", fontSize = 15.sp, color = AppTheme.colors.textPrimary)
            }

            Spacer(modifier = Modifier.height(12.dp))
        }

        // Both rows are always added to the list, but each returns early unless its VIP condition
        // matches, so only one of them draws.
        item {
            welfareItemVip()
        }

        item {
            welfareItemNoVip()
        }
    }
}

@Composable
fun SignInRulesDialog(text: String?, onDismiss: () -> Unit) {
    // A null text draws nothing, even when the show flag is set, so the dialog appears only once
    // the rules text is in the state.
    if (text == null) return

    // The HTML is parsed and then flattened with toString twice, so only its text reaches the
    // screen and the tags' styling is dropped. For example, "<b>Day 1</b>" shows as plain "Day 1".
    val signInRules = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    val annotatedSignInRules = buildAnnotatedString {
        append(signInRules.toString())
    }

    // Tapping outside and the confirm button both call onDismiss, leaving it to the caller to
    // clear the flag.
    Dialog(onDismissRequest = onDismiss) {
        Box(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .background(Color.White, shape = RoundedCornerShape(16.dp))
                .padding(24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "簽到規則",
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color.Black
                    )
                )

                Text(
                    text = annotatedSignInRules.toString(),
                    style = TextStyle(fontSize = 16.sp, color = Color.Gray)
                )

                Button(
                    onClick = onDismiss,
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0xFF4A7FFF)
                    )
                ) {
                    Text(text = "知道了")
                }
            }
        }
    }
}

@Composable
fun WelfareCenter() {
    // Used only by the rules tab below. It reaches the same instance that List reads its dialog
    // flag from.
    val vm = hiltViewModel<WelfareCenterVM>()
    val isAutoDarkMode by DataStoreUtils
        .getData("is_auto_dark_pattern", true).collectAsState(initial = true)
    val isDarkMode by DataStoreUtils
        .getData("is_dark_pattern", false).collectAsState(initial = false)
    val finalIsDarkMode = if (isAutoDarkMode) isSystemInDarkTheme() else isDarkMode
    // The Box stacks its children in order: the background picture first, then the toolbar and
    // list over it, then the rules tab on top.
    Box(
        modifier = Modifier
            .padding(bottom = 60.dp)
            .background(Color(if (finalIsDarkMode) 0xFF191A1C else 0xFFF6F6F6)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // At an aspect ratio of 1.12, a 360dp-wide screen gives a picture about 321dp tall
            // behind the toolbar and the top card.
            Image(
                painter = painterResource(
                    id = if (!finalIsDarkMode) R.drawable.fuli_bg1
                    else R.drawable.fuli_bg2
                ),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.12f),
                contentScale = ContentScale.Fit
            )
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AppToolsBar(
                "福利中心",
                AppTheme.colors.textPrimary,
                background = Color.Transparent
            )
            List()
        }
        // Left corners are rounded and right corners square, so the tab sits flush against the
        // right edge 50dp from the top.
        Box(
            modifier = Modifier
                .padding(top = 50.dp)
                .width(67.dp)
                .align(Alignment.TopEnd)
                .height(25.dp)
                .click {
                    // Setting the flag makes List compose SignInRulesDialog, provided the rules
                    // text is already loaded.
                    vm.dispatch(WelfareCenterViewAction.RuleDialogAction(true))
                }
                .background(
                    Color(0xFFD0CBC1),
                    RoundedCornerShape(
                        topStart = 13.dp,
                        topEnd = 0.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 13.dp
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "規則說明",
                color = Color.White,
                fontSize = 12.sp
            )
        }
    }
}

// 簽到完成的狀態
@Composable
fun WelfareCenterTopItemStateComplete(modifier: Modifier, signInItem: SignInItem) {
    // The background is applied before height, so the filled area is the 58dp tile inside the 4dp
    // side gaps.
    Column(
        modifier = modifier
            .padding(horizontal = 4.dp)
            .background(Color(0xFFFBCF69), RoundedCornerShape(5.dp))
            .height(58.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ResImage(id = R.drawable.fuli_top_complete)
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = signInItem.desc,
            fontSize = 12.sp,
            color = Color.White
        )
    }
}

// 簽到閒置的狀態
@Composable
fun WelfareCenterTopItemStateLeisure(modifier: Modifier, signInItem: SignInItem) {
    // Shows only the item's desc, bold and centred, with the yellow border on the theme
    // background.
    Box(
        modifier = modifier
            .padding(horizontal = 4.dp)
            .background(AppTheme.colors.background, RoundedCornerShape(5.dp))
            .border(1.dp, Color(0xFFFBCF69), RoundedCornerShape(5.dp))
            .height(58.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = signInItem.desc,
            modifier = Modifier.align(Alignment.Center),
            fontSize = 12.sp,
            color = AppTheme.colors.textPrimary,
            fontWeight = FontWeight.Bold
        )
    }
}

// 簽到VIP的狀態
@Composable
fun WelfareCenterTopItemStateVip(modifier: Modifier, signInItem: SignInItem) {
    // Shows the item's award where the other tiles show desc.
    Column(
        modifier = modifier
            .padding(horizontal = 4.dp)
            .background(Color(0xFFFEEEC8), RoundedCornerShape(5.dp))
            .border(1.dp, Color(0xFFF2A71B), RoundedCornerShape(5.dp))
            .height(58.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ResImage(id = R.drawable.fuli_top_vip)
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = signInItem.award,
            fontSize = 12.sp,
            color = Color(0xFFF2A71B)
        )
    }
}

/**
 * The welfare center page as its activity shows it: the welfare tab's content in the app theme.
 */
@Composable
fun WelfareCenterScreen() {
    AppTheme {
        WelfareCenter()
    }
}

/**
 * The signed-in user's VIP flag as the account module holds it (false when signed out).
 */
@Composable
private fun isVipUser(): Boolean {
    // The account service is looked up through ARouter once and remembered. The safe calls treat a
    // null service as signed out with no user info.
    val accountApi = remember { ARouterNavigator.getInstance().navigation(IAccountApi::class.java) }
    // The flow is remembered per service so recompositions do not resubscribe. The initial value
    // is the current getUserInfo snapshot, and emptyFlow keeps that value when there is no
    // service.
    val userInfo by remember(accountApi) { accountApi?.userInfo() ?: emptyFlow() }
        .collectAsState(initial = accountApi?.getUserInfo())
    // Both checks must pass. A signed-out user whose user info still holds isVip 1 counts as not
    // VIP.
    return accountApi?.isLogin() == true && userInfo?.isVip == 1
}

/**
 * Daily welfare row of a VIP: the VIP benefit is on; the row opens the VIP page to renew.
 */
@Composable
fun welfareItemVip() {
    // Draws nothing for users who are not VIP, leaving that slot to welfareItemNoVip.
    if (!isVipUser()) return
    WelfareItem("VIP會員福利", "VIP已開通，每日福利已生效", "續費")
}

/**
 * Daily welfare row of a user without VIP: the row offers the VIP page.
 */
@Composable
fun welfareItemNoVip() {
    // The opposite check to welfareItemVip, reading the flag through its own isVipUser call.
    if (isVipUser()) return
    WelfareItem("VIP會員福利", "開通VIP，每日領取更多福利", "開通")
}

/**
 * A single tappable row. Renewing and opening both call Launch.openVip, and only the label text
 * differs.
 */
@Composable
private fun WelfareItem(title: String, desc: String, button: String) {
    // Modifier order sets the regions. The first padding is an outer margin outside the rounded
    // background and outside the clickable area, while the second is inner spacing that stays
    // clickable.
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 6.dp)
            .fillMaxWidth()
            .background(AppTheme.colors.background, RoundedCornerShape(11.dp))
            .click { Launch.openVip() }
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ResImage(id = R.drawable.fuli_top_vip)
        // weight(1f) gives the text column all the width left after the icon and label, which
        // pushes the label to the right end.
        Column(modifier = Modifier.weight(1f).padding(start = 12.dp)) {
            Text(text = title, fontSize = 14.sp, color = AppTheme.colors.textPrimary, fontWeight = FontWeight.Bold)
            Text(text = desc, fontSize = 11.sp, color = AppTheme.colors.textSecondary)
        }
        Text(text = button, fontSize = 12.sp, color = Color(0xFFF2A71B))
    }
}
