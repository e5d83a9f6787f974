/*
 * Builds the settings screen as a single Compose column: a toolbar, then rows for teenager mode,
 * the user agreement, the privacy policy, clearing the cache and dark mode. Most rows only send a
 * SettingAction to the Hilt-provided SettingVM and show values it exposes, such as the teenager
 * flag and the cache size. Its viewEvents flow drives a loading dialog. The dark-mode row instead
 * reads two DataStore flags directly and opens a separate routed page, so this screen only
 * reflects those settings and does not change them.
 */
package com.selrinia.comic.overseas.setting

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mg.overseas.moduleteenagerapi.ITeenagerApi
import com.selrinia.comic.base.activity.BaseActivity
import com.selrinia.comic.base.util.DataStoreUtils
import com.selrinia.comic.comicbook.R
import dagger.hilt.android.AndroidEntryPoint
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.base.widget.AppToolsBar
import com.selrinia.comic.base.widget.LoadingDialog
import com.selrinia.comic.base.di.result.PageState as LoadingState
import unnamed.SettingItem

/**
 * ARouter opens this activity by this path, so other modules can reach it without a class
 * reference.
 */
@Route(path = "/comics/setting")
@AndroidEntryPoint
class SettingAct : Hilt_SettingAct() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = AppTheme.colors.background),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The toolbar's back action closes the activity rather than going back inside
                    // a navigation stack.
                    AppToolsBar(getString(com.mg.overseas.moduleres.R.string.setting), onBack = {
                        finish()
                    })
                    // Inside setContent the view-model owner is this activity, so every
                    // recomposition gets the same SettingVM instance.
                    val vm = hiltViewModel<SettingVM>()
                    // Idle is the value shown until viewEvents emits, so the loading dialog starts
                    // from Idle and then tracks each page state the view model sends.
                    LoadingDialog(pageState = vm.viewEvents.collectAsState(LoadingState.Idle()).value)
                    Spacer(modifier = Modifier.height(5.dp))
                    // The teenager service is looked up through ARouter on each recomposition.
                    // When no ITeenagerApi implementation is registered, the lookup yields null
                    // and the whole teenager row is left out.
                    val teenagerModule = ARouter.getInstance().navigation(ITeenagerApi::class.java)
                    /**
                     *  teenager設定page
                     */
                    if (teenagerModule != null) {
                        SettingItem(
                            text = getString(com.mg.overseas.moduleres.R.string.teenager_act_title),
                            onClick = {
                                vm.dispatch(SettingAction.TeenagerToggleAction)
                            }
                        ) {
                            // The label depends on isOpenTeenager: when it is true the row shows
                            // the close string, otherwise it shows the not-open string.
                            val isOpenStateText =
                                if (vm.viewStates.isOpenTeenager) com.mg.overseas.moduleres.R.string.close
                                else com.mg.overseas.moduleres.R.string.not_open
                            Text(
                                text = getString(isOpenStateText),
                                color = AppTheme.colors.textSecondary,
                                fontSize = 15.sp,
                                modifier = Modifier.padding(end = 10.dp)
                            )
                        }
                    }
                    /**
                     * 用戶協議頁
                     */
                    SettingItem(
                        text = getString(com.mg.overseas.moduleres.R.string.user_agreement),
                        onClick = {
                            vm.dispatch(
                                SettingAction.OpenH5Action(
                                    key = "UserAgreementUrl",
                                    title = getString(com.mg.overseas.moduleres.R.string.user_agreement)
                                )
                            )
                        }
                    ) {
                        // The trailing arrow icon is tinted with the theme's icon colour, so it
                        // follows light and dark themes.
                        Image(
                            painter = painterResource(id = com.mg.overseas.moduleres.R.drawable.icon_user_right),
                            colorFilter = ColorFilter.tint(AppTheme.colors.icon),
                            contentDescription = null,
                            modifier = Modifier.padding(end = 20.dp)
                        )
                    }
                    /**
                     * 隱私協議頁
                     */
                    SettingItem(
                        text = getString(R.string.privacy_policy),
                        onClick = {
                            vm.dispatch(
                                SettingAction.OpenH5Action(
                                    key = "PrivacyAgreementUrl",
                                    title = getString(R.string.privacy_policy)
                                )
                            )
                        }
                    ) {
                        Image(
                            painter = painterResource(id = com.mg.overseas.moduleres.R.drawable.icon_user_right),
                            colorFilter = ColorFilter.tint(AppTheme.colors.icon),
                            contentDescription = null,
                            modifier = Modifier.padding(end = 20.dp)
                        )
                    }
                    /**
                     * 清除緩存
                     */
                    SettingItem(
                        text = getString(com.mg.overseas.moduleres.R.string.clear_cache),
                        onClick = {
                            vm.dispatch(SettingAction.ClearCacheAction)
                        }
                    ) {
                        // The size text is shown exactly as the view model formats it in
                        // cacheSize.
                        Text(
                            text = vm.viewStates.cacheSize,
                            color = AppTheme.colors.textSecondary,
                            fontSize = 15.sp,
                            modifier = Modifier.padding(end = 10.dp)
                        )
                    }
                    //指定暗黑模式
                    val isAutoDarkPattern by DataStoreUtils.getData("is_auto_dark_pattern", true).collectAsState(true)
                    // Until DataStore emits, the initial values match the stored defaults (auto
                    // on, dark off), so the row first shows the follow-system label.
                    val isDarkPattern by DataStoreUtils.getData("is_dark_pattern", false).collectAsState(false)
                    // Tapping opens the dark-mode page. Because both flags are collected as flows
                    // here, any change saved there shows up in this row.
                    SettingItem(
                        text = getString(com.mg.overseas.moduleres.R.string.dark_pattern),
                        onClick = {
                            ARouter.getInstance()
                                .build("/comics/dark_pattern")
                                .navigation()
                        }
                    ) {
                        // The auto flag is checked first and wins over the dark flag. For example,
                        // auto=true with dark=true still shows following-system, auto=false with
                        // dark=true shows the dark label, and both false shows the normal label.
                        val text = when {
                            isAutoDarkPattern -> {
                                getString(com.mg.overseas.moduleres.R.string.following_system)
                            }

                            isDarkPattern -> {
                                "深色模式"
                            }

                            else -> {
                                "普通模式"
                            }
                        }
                        Text(
                            text = text,
                            color = AppTheme.colors.textSecondary,
                            fontSize = 15.sp,
                            modifier = Modifier.padding(end = 10.dp)
                        )
                    }
                }
            }
        }
    }
}
