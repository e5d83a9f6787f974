/*
 * Builds the Compose "mine" screen. It shows a profile card whose content depends on whether
 * userInfo has a user name, an optional VIP banner driven by vipRecharge, a menu of MineItem rows
 * that navigate through ARouter or Launch, and, when MainVM's isShowMineTask is set, a TaskList.
 * ComicMine and TaskList both read state from a ComicMineVM obtained through hiltViewModel, and
 * both trigger view-model work from blocks handed to DisposableEffectLifecycleOnResume. Card
 * backgrounds follow a dark flag computed from two DataStore keys and the system theme. TaskItem
 * reads per-task countdowns from the view-model's timers flow; on an enabled tap it either calls
 * back to TaskList to show a rewarded ad or opens a market link, and parseStyledText turns a
 * restricted font-colour markup into a bold AnnotatedString for StyledText.
 */
package com.selrinia.comic.overseas.main.mine

import android.graphics.Typeface
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.widget.TextView
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.sharp.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.mg.overseas.moduleaccountapi.IAccountApi
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.util.DataStoreUtils
import com.selrinia.comic.base.widget.DisposableEffectLifecycleOnResume
import com.selrinia.comic.overseas.MainVM
import com.selrinia.comic.overseas.arouter.Launch
import com.selrinia.comic.overseas.ui.ad.nativeActivity as NativeActivity
import java.lang.ref.WeakReference
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter as ARouterNavigator
import unnamed.AccountAppButton
import com.selrinia.comic.overseas.constans.AdConfig as AdPlacements
import unnamed.AdRequest
import com.selrinia.AnalyzeUtils as AnalyticsHelper
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.base.widget.BGBox
import com.selrinia.comic.base.widget.BGBox2
import com.selrinia.comic.base.widget.LoadingDialog
import com.selrinia.comic.base.widget.ResImage
import unnamed.TextContent
import com.selrinia.comic.base.ext.click
import unnamed.formatToMMSS
import unnamed.showMarket
import unnamed.Palette.themeColor

/**
 * Lays out the screen top to bottom inside one vertically scrolling Column, so the profile,
 * banner, menu and task list scroll together, and hiding a section just drops it from that Column.
 */
@Composable
fun ComicMine() {
    // ComicMineVM supplies userInfo, vipRecharge, the feedback dot and adApi, while vm1m is read
    // only for isShowMineTask.
    val vm = hiltViewModel<ComicMineVM>()
    val vm1m = hiltViewModel<MainVM>()
    // This scope is tied to the composition, so the ad preload launched below is cancelled if
    // ComicMine leaves the tree.
    val scope = rememberCoroutineScope()
    val activity = NativeActivity.current

    // Calls feedbackView() directly, then moves the native-ad preload onto Dispatchers.IO; the
    // preload is skipped when there is no current activity or vm.adApi is null.
    DisposableEffectLifecycleOnResume {
        vm.feedbackView()
        scope.launch(Dispatchers.IO) {
            activity?.let { vm.adApi?.loadNativeAdToStackTask(it) }
        }
    }
    // Both DataStore flows start from the given initial values (auto on, dark off) until the first
    // stored value arrives, so the first frame follows the system theme.
    val isAutoDark = DataStoreUtils.getData("is_auto_dark_pattern", true)
        .collectAsState(true)
    val isDark = DataStoreUtils.getData("is_dark_pattern", false)
        .collectAsState(false)

    // Auto mode overrides the manual flag. With is_auto_dark_pattern false and is_dark_pattern
    // true, the cards use the dark fill even on a light system theme; with auto true, the stored
    // dark flag is ignored.
    val dark = if (isAutoDark.value) isSystemInDarkTheme() else isDark.value

    BGBox(modifier = Modifier.padding(bottom = 60.dp)) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
            Arrangement.Top,
            Alignment.Start
        ) {
            // The card and the avatar share this Box. The card starts 50dp down while the 75dp
            // avatar sits at 18dp, so the avatar spans 18 to 93dp and overlaps the card's top edge
            // by 43dp.
            Box(modifier = Modifier.padding(top = 31.dp), Alignment.TopStart) {
                // Modifier order matters: the first 20dp horizontal padding comes before
                // background and acts as an outer margin, while the second 20dp and the bottom
                // 29dp are inner padding on the card fill.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .padding(top = 50.dp)
                        .background(
                            color = if (dark) Color(0xFF26272B) else AppTheme.colors.background,
                            shape = RoundedCornerShape(11.dp)
                        )
                        .padding(horizontal = 20.dp)
                        .padding(bottom = 29.dp)
                        .fillMaxWidth(),
                    Arrangement.Top,
                    Alignment.CenterHorizontally
                ) {
                    // The 56dp top padding is measured from the card top at 50dp, which puts the
                    // name at 106dp, 13dp below the avatar's bottom edge; with no user name the
                    // login tip string is shown instead.
                    Text(
                        text = vm.viewStates.userInfo?.userName ?: stringResource(R.string.mine_login_tip),
                        modifier = Modifier.padding(top = 56.dp),
                        color = AppTheme.colors.textPrimary,
                        fontSize = 18.sp,
                    )
                    // A null userName is treated as logged out, and the login/register button
                    // replaces the UID and VIP lines.
                    if (vm.viewStates.userInfo?.userName == null)
                    {
                        AccountAppButton(stringResource(R.string.login_and_register), modifier = Modifier.padding(top = 32.dp, bottom = 18.dp),
                            backgroundColor = themeColor,
                            textColor = Color.White){
                            // IAccountApi is resolved through ARouter on every tap; ?. skips
                            // launchLogin when navigation returns null.
                            val service =
                                ARouterNavigator.getInstance().navigation(IAccountApi::class.java)
                            service?.launchLogin()
                        }
                    }
                    else
                    {
                        // Tapping the UID line calls the same launchLogin as the logged-out
                        // button.
                        Text(
                            text = "UID:${vm.viewStates.userInfo?.userId}",
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .click {
                                    val service =
                                        ARouterNavigator.getInstance().navigation(IAccountApi::class.java)
                                    service?.launchLogin()
                                },
                            color = AppTheme.colors.textSecondary,
                            fontSize = 10.sp,
                        )
                        // The expiry row appears only when vipExpireDate is neither null nor an
                        // empty string; the date is shown as stored, without formatting.
                        if (vm.viewStates.userInfo?.vipExpireDate != null && vm.viewStates.userInfo?.vipExpireDate != "") {
                            Row(
                                modifier = Modifier.padding(top = 8.dp),
                                Arrangement.Center,
                                Alignment.CenterVertically
                            ) {
                                Text(
                                    text = "VIP有效期至:${vm.viewStates.userInfo?.vipExpireDate}",
                                    modifier = Modifier.click {
                                        val service =
                                            ARouterNavigator.getInstance().navigation(IAccountApi::class.java)
                                        service?.launchLogin()
                                    },
                                    color = Color(0xFFFE8E38),
                                    fontSize = 10.sp,
                                )
                            }
                        }
                    }
                }
                // A missing avatar becomes an empty model string, and the same header drawable
                // serves as both placeholder and error image. Because clip precedes border, the
                // 4dp half-transparent ring is drawn inside the 75dp circle.
                AsyncImage(
                    model = vm.viewStates.userInfo?.avatar ?: "",
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = 18.dp)
                        .clip(CircleShape)
                        .align(Alignment.TopCenter)
                        .size(75.dp)
                        .border(
                            width = 4.dp,
                            color = Color(0xFFECECEC).copy(alpha = 0.5f),
                            shape = CircleShape
                        ),
                    placeholder = painterResource(R.drawable.image_placeholder_header),
                    error = painterResource(R.drawable.image_placeholder_header),
                    contentScale = ContentScale.Crop,
                )
                // The badge shows only when isVip equals 1. Its 62dp start padding widens the
                // centred slot, which shifts the badge 31dp right of the avatar's centre.
                if (vm.viewStates.userInfo?.isVip == 1)
                    ResImage(
                        id = R.drawable.icon_mine_vip,
                        modifier = Modifier
                            .padding(start = 62.dp)
                            .align(Alignment.TopCenter)
                    )
            }
            // run makes buttonText and bannerText refer to vipRecharge's members; a null
            // vipRecharge removes the whole banner.
            vm.viewStates.vipRecharge?.run {
                BGBox2(
                    R.drawable.icon_vip_bg,
                    Modifier
                        .padding(horizontal = 20.dp)
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .height(61.dp)
                        .click {
                            // The banner acts as a button only while buttonText is non-empty, and
                            // the analytics event is logged before Launch.openVip().
                            if (buttonText != null && buttonText != "") {
                                AnalyticsHelper.logEvent("launch_open_vip_liberal")
                                Launch.openVip()
                            }
                        }
                        .clip(RoundedCornerShape(11.dp))
                ) {
                    Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
                        ResImage(
                            id = R.drawable.icon_vip,
                            modifier = Modifier
                                .padding(start = 10.dp, end = 12.dp)
                                .width(29.dp)
                                .height(26.dp)
                        )
                        // bannerText may carry font-colour markup, which StyledText parses into
                        // coloured spans.
                        StyledText(
                            text = bannerText.toString()
                        )
                        // The weighted spacer takes up the leftover width, so the button pill sits
                        // at the right end.
                        Spacer(modifier = Modifier.weight(1f))
                        buttonText?.let { text ->
                            if (text != "") {
                                // Padding comes before background, so the pill fills 75dp of the
                                // 87dp slot and leaves a 12dp gap at the right edge.
                                Box(
                                    modifier = Modifier
                                        .width(87.dp)
                                        .height(27.dp)
                                        .padding(end = 12.dp)
                                        .background(
                                            color = Color(0xFF353643),
                                            shape = RoundedCornerShape(14.dp)
                                        ), Alignment.TopStart
                                ) {
                                    TextContent(
                                        text,
                                        Modifier.align(Alignment.Center),
                                        Color(0xFFFEDF91),
                                        fontSize = 13.sp
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Uses the same margin-then-fill modifier pattern as the profile card, with 10dp
            // vertical and 13dp horizontal inner padding around the rows.
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 16.dp)
                    .background(
                        color = if (dark) Color(0xFF26272B) else AppTheme.colors.background,
                        shape = RoundedCornerShape(11.dp)
                    )
                    .padding(top = 10.dp, bottom = 10.dp)
                    .padding(horizontal = 13.dp)
                    .fillMaxWidth(),
                Arrangement.Top,
                Alignment.Start
            ) {
                // The title comes from the comicbook module's R rather than moduleres. The click
                // resolves IAccountApi through ARouter, and ?. skips launchAccountManager if none
                // is found.
                MineItem(
                    res = R.drawable.icon_mine_account,
                    stringResource(com.selrinia.comic.comicbook.R.string.account_manager),
                    onClick = {
                        val service =
                            ARouterNavigator.getInstance().navigation(IAccountApi::class.java)
                        service?.launchAccountManager()
                    }
                )

                // The red dot is read from vm.viewStates.isShowRed on each recomposition.
                MineItem(res = R.drawable.icon_mine_feedback,
                    stringResource(R.string.mine_feedback),
                    showRed = vm.viewStates.isShowRed,
                    onClick = {
                        Launch.feedback()
                    })

                MineItem(res = R.drawable.icon_mine_setting,
                    stringResource(R.string.mine_setting),
                    onClick = { Launch.setting() })

                // The last row turns off its divider so no line is drawn under the card's final
                // entry; it navigates by path string instead of a Launch helper.
                MineItem(res = R.drawable.icon_about,
                    stringResource(R.string.about_app),
                    showDivider = false,
                    onClick = {
                        ARouterNavigator.getInstance().build("/comics/about").navigation()
                    })
            }
            // The task section is gated by MainVM, not ComicMineVM, even though TaskList itself
            // reads ComicMineVM.
            if(vm1m.viewStates.isShowMineTask) {
                TaskList()
            }
        }
    }
}

/**
 * Draws one menu row: a 55dp line with icon and bold title on the left, an optional red dot and an
 * arrow on the right, then an optional 0.5dp divider. The click modifier sits on the outer Column,
 * so the divider area is tappable too.
 */
@Composable
fun MineItem(
    @DrawableRes res: Int,
    title: String,
    showDivider: Boolean = true,
    showRed: Boolean = false,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .click { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(55.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically

        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A res of 0 skips the icon, but the title keeps its 16dp start padding.
                if (res != 0) {
                    Icon(
                        painter = painterResource(id = res),
                        contentDescription = null, // decorative icon
                        tint = AppTheme.colors.textPrimary
                    )
                }

                Text(
                    text = title,
                    modifier = Modifier.padding(start = 16.dp),
                    color = AppTheme.colors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Red dot (if showRed = true)
                if (showRed) {
                    // The end padding is applied before size and background, so the filled dot is
                    // 8dp with a 6dp gap before the arrow.
                    Spacer(
                        modifier = Modifier
                            .padding(end = 6.dp)
                            .size(8.dp)
                            .background(Color.Red, shape = CircleShape)
                    )
                }
                Icon(
                    imageVector = Icons.AutoMirrored.Sharp.KeyboardArrowRight,
                    contentDescription = "",tint = AppTheme.colors.textPrimary
                )
            }



        }
        // The divider is a 0.5dp Spacer in the theme divider colour, placed below the 55dp row.
        if (showDivider){
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.divider)
                    .height(0.5.dp)
            )
        }
    }
}

/**
 * Parses on first composition and again only when text changes, because remember is keyed on text.
 * Parsed spans keep their own colours, while unstyled parts take the 12sp bold base colour given
 * here.
 */
@Composable
fun StyledText(text: String) {

    val annotatedString = remember(text) {
        parseStyledText(text)
    }

    Text(
        text = annotatedString,
        color = Color(0xFF34353D),
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold
    )
}
/**
 * The button is enabled when status == 1 and no countdown remains. A task missing from the timers
 * map counts as 0, so no timer blocks it.
 */
@Composable
fun TaskItem(viewModel:ComicMineVM,item: TaskItem,onItemCallback:()->Unit) {
    // Reading the whole map recomposes this row whenever timers emits a new map, including changes
    // to other tasks' entries.
    val timers by viewModel.timers.collectAsState()
    val currentTime = timers[item.taskId] ?: 0
    Row(
        modifier = Modifier.padding(vertical = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Text Content
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Colours are turned into ARGB ints before the factory. The factory applies them when
            // the TextView is created, and update only resets the text.
            val textPrimaryColor = AppTheme.colors.textPrimary.toArgb()
            val textSecondaryColor = AppTheme.colors.textSecondary.toArgb()
            // A platform TextView lets taskName be rendered through Html.fromHtml; update runs
            // again when the item changes.
            AndroidView(
                factory = { context ->
                    TextView(context).apply {
                        setTextColor(textPrimaryColor)
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                        setTypeface(null, Typeface.BOLD)
                        ellipsize = TextUtils.TruncateAt.END
                        setLineSpacing(2f, 1f)
                    }
                },
                update = { textView ->
                    textView.text = Html.fromHtml(item.taskName, Html.FROM_HTML_MODE_COMPACT)
                }
            )

            // The same setup is used for taskDesc, at 12sp with the secondary colour, 8dp below
            // the name.
            AndroidView(
                factory = { context ->
                    TextView(context).apply {
                        setTextColor(textSecondaryColor)
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        setTypeface(null, Typeface.BOLD)
                        ellipsize = TextUtils.TruncateAt.END
                        setLineSpacing(2f, 1f)
                    }
                },
                modifier = Modifier.padding(top = 8.dp),
                update = { textView ->
                    textView.text = Html.fromHtml(item.taskDesc, Html.FROM_HTML_MODE_COMPACT)
                }
            )
        }

        // Button
        Box(
            modifier = Modifier
                .padding(start = 10.dp)
                .width(70.dp)
                .clickable(onClick = {
                    if (item.status == 1 && currentTime <= 0) {
                        // Type 2 tasks open the store page for targetUrl through showMarket. Any
                        // other type, including null, goes to onItemCallback, which in TaskList
                        // shows a rewarded ad.
                        if(item.taskType == null || item.taskType!=2)
                            onItemCallback()
                        else
                            showMarket(item.targetUrl)
                    }
                })
                .background(
                    brush = Brush.horizontalGradient(
                        colors = if (item.status == 1 && currentTime <= 0) {
                            // Enabled tasks get this two-colour gradient; disabled ones use the
                            // same grey at both stops, which draws a flat fill.
                            listOf(Color(0xFFF8C85E), Color(0xFFEEB433))
                        } else {
                            listOf(Color(0xFFF2F2F2), Color(0xFFF2F2F2))
                        }
                    ),
                    shape = RoundedCornerShape(22.dp)
                )
                .padding(vertical = 5.dp),
            contentAlignment = Alignment.Center
        ) {
            // While currentTime > 0 the label is formatToMMSS of it, and the button stays grey.
            // For example, a timer at 75 shows the formatted 75; at 0 or below the label falls
            // back to buttonText.
            Text(
                text = (if (currentTime > 0) currentTime.formatToMMSS() else item.buttonText).toString(),
                modifier = Modifier,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                color = if (item.status == 1 && currentTime <= 0) Color(0xFF333333) else Color(0xFFBFBFBF)
            )
        }
    }
}
/**
 * Gets ComicMineVM through hiltViewModel from the same ambient ViewModelStoreOwner as ComicMine,
 * so taskList, timers and adApi come from the instance the profile reads. The resume block asks it
 * to refresh the task list.
 */
@Composable
fun TaskList() {

    val vm = hiltViewModel<ComicMineVM>()
    val taskList = vm.viewStates.taskList
    val activity = NativeActivity.current
    val scope = rememberCoroutineScope()
    DisposableEffectLifecycleOnResume {
        vm.dispatch(MineViewAction.RefreshTaskListAction)
    }

    // Repeats ComicMine's dark-mode resolution so the task card matches the other cards.
    val isAutoDark = DataStoreUtils.getData("is_auto_dark_pattern", true)
        .collectAsState(true)
    val isDark = DataStoreUtils.getData("is_dark_pattern", false)
        .collectAsState(false)

    val dark = if (isAutoDark.value) isSystemInDarkTheme() else isDark.value
    // Keyed on taskList, so each new list restarts this effect. It calls clearTimers, then
    // addTimer for each task, then startCountdown, in that order; a null list still clears and
    // starts.
    LaunchedEffect(taskList) {
        vm.clearTimers()
        taskList?.forEach { task ->
            vm.addTimer(task)
        }
        vm.startCountdown()
    }

    // A null or empty list renders nothing, but the refresh and timer effects above have already
    // run.
    if (taskList != null && taskList.isNotEmpty()) {
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 21.dp, bottom = 20.dp)
                .background(
                    color = if (dark) Color(0xFF26272B) else AppTheme.colors.background,
                    shape = RoundedCornerShape(11.dp)
                )
                .padding(
                    start = 16.dp,
                    top = 3.dp,
                    end = 13.dp,
                    bottom = 3.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A divider goes before every row except the first, giving n-1 dividers for n tasks.
            taskList.forEachIndexed { index, item ->
                if (index != 0) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(AppTheme.colors.divider)
                            .height(0.5.dp)
                    )
                }
                // remember inside the loop gives each row its own loading flag, tied to the row's
                // position in the loop rather than to the task id.
                val loading = remember{ mutableStateOf(false) }
                // The ad-loading dialog is bound to this row's flag.
                LoadingDialog(isShow = loading.value, R.string.ad_loading)
                LaunchedEffect(loading.value) {
                    if(loading.value){
                        scope.launch(Dispatchers.IO){
                        }
                    }
                }

                // While loading is true, back clears the flag and hides the dialog instead of
                // leaving the screen.
                BackHandler(loading.value) {
                    loading.value = false
                }
                // The ad is requested only when both the activity and vm.adApi exist; otherwise
                // the tap does nothing and loading stays false. The activity is passed in a
                // WeakReference, and TaskRewardAdListener is handed vm, the task and this row's
                // loading state.
                TaskItem(vm,item){
                    if (activity != null) {
                        val adApi = vm.adApi
                        if(adApi!= null) {
                            loading.value = true
                            adApi.show(
                                AdRequest.RewardedAd(
                                    WeakReference(activity),
                                    AdPlacements.TaskAdSenseConfig.adsense,
                                    TaskRewardAdListener(vm, item,loading)
                                )
                            )
                        }
                    }
                }
            }

        }

    }
}
/**
 * Scans with a non-greedy pattern, so each font pair in single quotes with a six-digit colour
 * matches separately. Tags in other forms (double quotes, short hex, extra attributes) stay as
 * literal text, and without DOTALL a match cannot cross a line break. Example: "Get <font
 * color='#123456'>3 days</font> free" yields bold "Get ", bold "3 days" in that colour, and bold "
 * free".
 */
fun parseStyledText(text: String): AnnotatedString {
    val pattern = Pattern.compile("<font color='(#[0-9A-Fa-f]{6})'>(.*?)</font>")
    val matcher = pattern.matcher(text)
    var lastEnd = 0

    return buildAnnotatedString {
        // Text between the previous match and this one is appended in plain bold before the
        // coloured part.
        while (matcher.find()) {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(text.substring(lastEnd, matcher.start()))
            }

            // The pattern admits only six hex digits, so parseColor receives #RRGGBB and gives an
            // opaque colour.
            val color = Color(android.graphics.Color.parseColor(matcher.group(1)))
            val tagContent = matcher.group(2)
            withStyle(SpanStyle(color = color, fontWeight = FontWeight.Bold)) {
                if (tagContent != null) append(tagContent)
            }

            // Moving lastEnd past the closing tag makes the next gap start after it.
            lastEnd = matcher.end()
        }
        // Appends whatever follows the last match, or the whole text when nothing matched; an
        // empty input gives an empty string.
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(text.substring(lastEnd))
        }
    }

}
