/*
 * Renders a Compose debug settings screen with a list of rows built by SettingItem: a device id
 * row that copies the id, switches for ignoring the VPN check, log display and a debug URL, and an
 * ad debug entry. Each switch reads its starting value from DataStoreUtils when first composed. On
 * every toggle it updates the Compose state and writes the same key back, and two of the switches
 * also set a runtime flag. Turning the debug URL switch on shows a text field that saves its text
 * under its own key.
 */
package com.selrinia.comic.overseas.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.blankj.utilcode.util.ToastUtils
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.activity.BaseActivity
import com.selrinia.comic.base.util.DataStoreUtils
import com.netease.moduleadvertiseapi.ad.IAdApi

import unnamed.AppConfig as AppLogUtils
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.base.widget.AppToolsBar
import com.selrinia.comic.base.di.http.Client as DeviceInfo
import unnamed.NetworkUtils
import com.selrinia.comic.base.widget.ResImage
import com.selrinia.comic.base.ext.click
import com.alibaba.android.arouter.launcher.ARouter as y0

class DebugSettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    AppToolsBar(title = stringResource(R.string.user_setting), onBack = { finish() })

                    // The label and the copy action each call DeviceInfo.deviceId() separately.
                    // The empty trailing lambda counts as non-null content, so this row shows
                    // nothing on the right instead of the arrow.
                    SettingItem("设备信息 ${DeviceInfo.deviceId()}", {
                        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip: ClipData = ClipData.newPlainText("label", DeviceInfo.deviceId())
                        clipboard.setPrimaryClip(clip)
                        ToastUtils.showShort("复制成功")
                    }) {
                    }

                    // remember reads the stored value only on first composition; after that the
                    // in-memory state is the source for the switch, with false when nothing is
                    // stored.
                    var isChecked by remember {
                        mutableStateOf(
                            DataStoreUtils.getSyncData(
                                "IS_IGNORE_VPN_CHECK",
                                false
                            )
                        )
                    }
                    // The row's own click does nothing here; only the Switch changes the value.
                    SettingItem(stringResource(R.string.ignore_vpn), {

                    }) {
                        // The new value goes to the UI state, to NetworkUtils.isIgnoreVpn for the
                        // running process, and to storage so the next launch starts with it.
                        Switch(checked = isChecked, onCheckedChange = {
                            isChecked = it
                            NetworkUtils.isIgnoreVpn = it
                            DataStoreUtils.saveSyncBooleanData("IS_IGNORE_VPN_CHECK", it)
                        })
                    }

                    // ARouter's navigation(Class) looks up the IAdApi service and calls
                    // showDebugView on it. With no content given, SettingItem draws the right
                    // arrow icon.
                    SettingItem(stringResource(R.string.ad_test), {
                        y0.getInstance().navigation(IAdApi::class.java).showDebugView()
                    })

                    var isLogShow by remember {
                        mutableStateOf(
                            DataStoreUtils.getSyncData(
                                "IS_LOG_SHOW",
                                false
                            )
                        )
                    }
                    SettingItem(stringResource(R.string.log_switch), {

                    }) {
                        // Like the VPN switch, this updates the state, calls
                        // AppLogUtils.setAppLogShow and then saves "IS_LOG_SHOW".
                        Switch(
                            checked = isLogShow,
                            onCheckedChange = {
                                isLogShow = it
                                AppLogUtils.setAppLogShow(it)
                                DataStoreUtils.saveSyncBooleanData("IS_LOG_SHOW", it)
                            })
                    }

                    var isDebugUrl by remember {
                        mutableStateOf(
                            DataStoreUtils.getSyncData(
                                "IS_DEBUG_URL",
                                false
                            )
                        )
                    }
                    SettingItem(stringResource(R.string.debug_url), {

                    }) {
                        // This toggle only stores "IS_DEBUG_URL" and sets no runtime value.
                        Switch(checked = isDebugUrl, onCheckedChange = {
                            isDebugUrl = it
                            DataStoreUtils.saveSyncBooleanData("IS_DEBUG_URL", it)
                        })
                    }
                    // Editable base URL, shown only while the debug URL switch is on
                    if (isDebugUrl) {
                        // This state lives inside the if block, so turning the switch off drops
                        // it. Turning the switch back on reads "DEBUG_URL" again, which still
                        // holds the last text typed. The default address is used only when nothing
                        // has been saved.
                        var debugUrl by remember {
                            mutableStateOf(
                                DataStoreUtils.getSyncData(
                                    "DEBUG_URL",
                                    "http://pre-api.app.example/"
                                )
                            )
                        }
                        // Each keystroke is written to storage as it stands, with no check that
                        // the text is a valid URL, so partial input such as "http:/" is saved too.
                        TextField(
                            value = debugUrl,
                            onValueChange = {
                                debugUrl = it
                                DataStoreUtils.saveSyncStringData("DEBUG_URL", it)
                            },
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)
                        )
                    }
                }
            }
        }
    }


    /**
     * Draws one 55dp row whose whole area runs click. It shows the bold title on the left and, on
     * the right, either the given content or the right arrow icon when content is null, with a
     * thin divider along the bottom.
     */
    @Composable
    fun SettingItem(
        title: String,
        click: () -> Unit,
        content: @Composable (() -> Unit)? = null
    ) {
        Box(
            modifier = Modifier.fillMaxWidth().click { click() }
                .height(55.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().align(Alignment.CenterStart),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 20.dp),
                    color = AppTheme.colors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
                // weight(1F) gives this Box all the width left after the title, so CenterEnd puts
                // the trailing content against the right padding whatever the title length.
                Box(modifier = Modifier.weight(1F)) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 20.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Without custom content the item shows a right arrow
                        if (content != null) {
                            content()
                        } else {
                            ResImage(R.drawable.icon_base_right)
                        }
                    }
                }
            }
            // The 0.5dp divider sits at the bottom edge of the 55dp Box, inset 20dp on both sides
            // to line up with the title's start padding.
            Spacer(
                modifier = Modifier
                    .align(Alignment.BottomCenter).fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp)
                    .height(0.5.dp).background(AppTheme.colors.divider)
            )
        }
    }
}
