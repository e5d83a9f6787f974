/*
 * Shows a Compose screen for choosing between automatic and manual dark mode, backed by two
 * boolean keys read and written through DataStoreUtils. The key "is_auto_dark_pattern" defaults to
 * true and drives a switch. While it is false, a manual section appears whose two rows write
 * "is_dark_pattern" and show a check on whichever value is stored. The screen keeps no local copy
 * of either flag: every row reads the collected value and every tap only writes to storage, so the
 * UI follows whatever the read flows emit.
 */
package com.selrinia.comic.overseas.setting

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alibaba.android.arouter.facade.annotation.Route
import com.selrinia.comic.base.activity.BaseActivity
import com.selrinia.comic.base.util.DataStoreUtils
import com.mg.overseas.moduleres.R

import dagger.hilt.android.AndroidEntryPoint

import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.base.widget.AppToolsBar
import com.selrinia.comic.base.widget.ResImage
import com.selrinia.comic.base.ext.click

/**
 * The route path is the string other screens use to open this activity through ARouter.
 */
@AndroidEntryPoint
@Route(path = "/comics/dark_pattern")
class DarkPatternAct: Hilt_DarkPatternAct() {

    /** A 55dp settings row; shows [trailing] on the right, or an arrow icon when it is null. */
    @Composable
    fun SettingItem(
        title: String,
        click: () -> Unit,
        trailing: @Composable (() -> Unit)? = null
    ) {
        // The outer Box is fixed at 55dp so the content row can centre itself and the divider can
        // pin to the bottom edge of the same area.
        Box(
            Modifier
                .fillMaxWidth()
                .click { click() }
                .height(55.dp),
            contentAlignment = Alignment.TopStart
        ) {

            Row(
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterStart),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                androidx.compose.material3.Text(
                    text = title,
                    Modifier.padding(start = 20.dp),
                    color = AppTheme.colors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )

                // Weight 1f lets this Box take all the width left after the title, and CenterEnd
                // then pushes the trailing content against the right padding.
                Box(Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                    Row(
                        Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 20.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        if (trailing != null) {
                            trailing()
                        } else {
                            ResImage(
                                id = R.drawable.icon_base_right
                            )

                        }

                    }
                }
            }

            // The divider sits inside the 55dp Box rather than below it, so it adds no height.
            // Padding comes before height and background, which insets the 0.5dp line by 20dp on
            // each side.
            Spacer(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp)
                    .height(0.5.dp)
                    .background(AppTheme.colors.divider)
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Back only finishes this activity; nothing is saved on exit, because every
                    // choice is written at the moment it is tapped.
                    AppToolsBar(
                        title = getString(R.string.dark_pattern),
                        onBack = {
                            finish()
                        }
                    )
                    // The collectAsState initial value matches the stored default of true. Until
                    // the flow first emits, the switch shows on and the manual section stays
                    // hidden.
                    val isAutoDarkPatternState =
                        DataStoreUtils.getData("is_auto_dark_pattern", true)
                            .collectAsState(true)

                    // The trailing switch replaces the default arrow. Its checked state comes only
                    // from storage, so a toggle shows once the saved value is emitted back through
                    // the flow.
                    SettingItem(
                        title = getString(R.string.following_system),
                        click = {
                        },
                        trailing = {
                            Switch(checked = isAutoDarkPatternState.value, onCheckedChange = {
                                DataStoreUtils.saveSyncBooleanData(
                                    "is_auto_dark_pattern",
                                    it
                                )
                            })
                        }
                    )

                    // Turning automatic mode back on removes this whole section but leaves the
                    // stored "is_dark_pattern" value unchanged, so the manual choice is kept for
                    // the next time automatic mode is turned off.
                    if (!isAutoDarkPatternState.value) {
                        Box(
                            contentAlignment = Alignment.CenterStart,
                            modifier = Modifier
                                .height(55.dp)
                                .padding(start = 16.dp, end = 16.dp)
                                .fillMaxWidth()
                        ) {
                            Text(text = "手動選擇", color = AppTheme.colors.textPrimary, fontSize = 16.sp)
                        }

                        // This value is collected inside the conditional, so the flow is read only
                        // while the manual section is on screen. With the default of false, the
                        // first row shows the check.
                        val isDarkPattern = DataStoreUtils.getData("is_dark_pattern", false)
                            .collectAsState(false)

                        // A tap always writes false, even when that is already the stored value.
                        // Top vertical alignment places the label and check at the top of the 55dp
                        // row instead of centring them.
                        Row(
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier
                                .height(55.dp)
                                .padding(start = 16.dp, end = 16.dp)
                                .fillMaxWidth()
                                .click(
                                    onClick = {
                                        DataStoreUtils.saveSyncBooleanData(
                                            "is_dark_pattern",
                                            false
                                        )
                                    }
                                ),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text("普通模式", color = AppTheme.colors.textPrimary)
                            // The two rows test opposite values of the same state, so exactly one
                            // of them shows the check at any time.
                            if (!isDarkPattern.value) {
                                Icon(
                                    Icons.Default.Check,
                                    contentDescription = null,
                                    tint = AppTheme.colors.textPrimary
                                )
                            } else {
                                Text("")
                            }
                        }

                        // This row mirrors the one above but writes true. Its modifier order
                        // differs only in that fillMaxWidth comes before padding.
                        Row(
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier
                                .height(55.dp)
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp)
                                .click(onClick = {
                                    DataStoreUtils.saveSyncBooleanData(
                                        "is_dark_pattern",
                                        true
                                    )
                                }),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text("深色模式", color = AppTheme.colors.textPrimary)
                            if (isDarkPattern.value) {
                                Icon(
                                    Icons.Default.Check,
                                    contentDescription = null,
                                    tint = AppTheme.colors.textPrimary
                                )
                            }else{
                                Text("")
                            }
                        }
                    }

                }
            }
        }
    }
}
