/*
 * Declares a router-provided service for a teenager mode: checking whether it is on (once or as a
 * flow), setting it up, launching its entry, exit and password screens, and a composable tip
 * dialog.
 */
package com.mg.overseas.moduleteenagerapi

import androidx.compose.runtime.Composable
import com.alibaba.android.arouter.facade.template.IProvider
import kotlinx.coroutines.flow.Flow

interface ITeenagerApi : IProvider {

    fun isOpen(): Boolean

    fun isOpenFlow(): Flow<Boolean>

    fun initTeenager()

    fun launchStartTeenager()

    fun launch10_6ExitTeenager()

    fun launchInitiativeExitTeenager()

    fun launchTimeoutExitTeenager()

    fun launchTeenagerSettingPassword()

    @Composable
    fun ShowTipDialog()

}
