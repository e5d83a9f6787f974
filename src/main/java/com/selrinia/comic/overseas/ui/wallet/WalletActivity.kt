/*
 * Shows a wallet screen as an ARouter-routed, Hilt-injected activity built in Jetpack Compose.
 * onCreate sets a themed column holding a toolbar and the ComicBrowsingHistory composable, which
 * takes its WalletVM from Hilt and dispatches WalletAction.Load from the block given to
 * DisposableEffectLifecycleOnResume. The header reads gold, score and buttonText from
 * vm.viewStates.assetGet and falls back to 0 or an empty string while that is null. The list of
 * record and auto-buy entries appears only once assetGet is present and its topUpType is 0.
 */
package com.selrinia.comic.overseas.ui.wallet

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.activity.BaseActivity
import com.selrinia.comic.base.widget.DisposableEffectLifecycleOnResume
import com.selrinia.comic.overseas.arouter.Launch
import com.selrinia.comic.overseas.bean.AssetGet
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AccountAppButton
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.base.widget.AppToolsBar
import androidx.annotation.Keep
import unnamed.SettingItem

/**
 * Keep guards the class against code shrinking, Route registers it with ARouter under
 * "/comics/wallet" so it can be opened by path, and AndroidEntryPoint lets Hilt inject it, which
 * hiltViewModel below relies on.
 */
@Keep
@AndroidEntryPoint
@Route(path = "/comics/wallet")
class WalletActivity : Hilt_WalletActivity() {

    /**
     * Builds the whole wallet body below the toolbar; every value it shows comes from
     * vm.viewStates, so nothing here holds state of its own.
     */
    @Composable
    fun ComicBrowsingHistory() {
        // Called inside an activity, hiltViewModel resolves against the activity's ViewModelStore,
        // so recompositions and configuration changes reuse one WalletVM instead of creating a new
        // one.
        val vm: WalletVM = hiltViewModel()
        // Load is dispatched from this block rather than once at composition, so the balances are
        // requested again each time the helper runs its block, not only on first display.
        DisposableEffectLifecycleOnResume {
            vm.dispatch(WalletAction.Load)
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // Grey header panel; its 32dp top and 40dp bottom padding frame both the balance row
            // and the button.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFF8F8F8))
                    .padding(top = 32.dp, bottom = 40.dp)
            ) {
                Row(
                    Modifier
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth()
                ) {
                    // This row and the one after it both use weight 1f, so they split whatever
                    // width is left equally; on a 400dp screen that is 400 - 2×20 padding - 10
                    // spacer = 350, giving 175dp each.
                    Row(
                        Modifier
                            .weight(1f)
                            .height(44.dp), Arrangement.Center, Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.icon_coin),
                            contentDescription = null,
                        )
                        Text(
                            text = "金币",
                            color = AppTheme.colors.textSecondary,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.padding(start = 14.dp)
                        )
                        // Falls back to 0 when assetGet is still null, so the header keeps its
                        // layout before Load has delivered data.
                        Text(
                            text = "${vm.viewStates.assetGet?.gold ?: 0}",
                            color = AppTheme.colors.textPrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.padding(start = 3.dp)
                        )
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    Row(
                        Modifier
                            .weight(1f)
                            .height(44.dp), Arrangement.Center, Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.icon_jifen),
                            contentDescription = null,
                        )
                        Text(
                            text = "积分",
                            color = AppTheme.colors.textSecondary,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.padding(start = 14.dp)
                        )
                        // Same null fallback as the gold value, applied to score.
                        Text(
                            text = "${vm.viewStates.assetGet?.score ?: 0}",
                            color = AppTheme.colors.textPrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.padding(start = 3.dp)
                        )
                    }
                }
                // The label is an empty string until assetGet arrives.
                AccountAppButton(
                    text = vm.viewStates.assetGet?.buttonText ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 40.dp, top = 25.dp, end = 40.dp)
                        .height(42.dp),
                    backgroundColor = AppTheme.colors.primaryBtnBg
                ) {
                }
            }
            // The record entries are skipped entirely while assetGet is null, and also when
            // topUpType is any value other than 0; in both cases only the header panel is shown.
            vm.viewStates.assetGet?.let {
                if (it.topUpType == 0) {
                    // Each record entry opens Launch.expenseCalendar with its own type (1, 2 and 3
                    // below), so the target screen tells the three lists apart only by that
                    // number.
                    SettingItem(title = "充值记录", click = {
                        Launch.expenseCalendar(type = 1)
                    }) {
                        Image(
                            painter = painterResource(id = R.drawable.icon_chongzhi_jilu),
                            contentDescription = null
                        )
                    }
                    SettingItem(title = "消费记录", click = {
                        Launch.expenseCalendar(type = 2)
                    }) {
                        Image(
                            painter = painterResource(id = R.drawable.icon_xiaofei_jilu),
                            contentDescription = null
                        )
                    }
                    SettingItem(title = "获赠记录", click = {
                        Launch.expenseCalendar(type = 3)
                    }) {
                        Image(
                            painter = painterResource(id = R.drawable.icon_huozeng_jilu),
                            contentDescription = null
                        )
                    }
                    // Unlike the three entries above, this one opens a separate screen through
                    // Launch.autoBuy and passes no type.
                    SettingItem(title = "自动购买", click = {
                        Launch.autoBuy()
                    }) {
                        Image(
                            painter = painterResource(id = R.drawable.icon_zidong_gouamai),
                            contentDescription = null
                        )
                    }
                }
            }
        }
    }

    /**
     * super.onCreate must run before setContent so that the base activity and Hilt injection are
     * set up before composition asks for the ViewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme() {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background)
                ) {
                    // The toolbar's back action simply finishes this activity, returning to
                    // whatever screen opened the route.
                    AppToolsBar("我的钱包", onBack = { finish() })
                    ComicBrowsingHistory()
                }
            }
        }
    }
}
