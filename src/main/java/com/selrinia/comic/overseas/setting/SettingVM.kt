/*
 * Holds settings-screen state and carries out SettingAction values. On creation it writes the
 * cache size into the state. It then keeps the teenager flag current by collecting the teenager
 * API's flow through TeenagerStateCollector. dispatch turns each action into a teenager-mode call,
 * an H5 navigation, or a cache wipe followed by a fresh size read.
 */
package com.selrinia.comic.overseas.setting

import androidx.lifecycle.viewModelScope
import com.mg.overseas.moduleteenagerapi.ITeenagerApi
import com.selrinia.comic.base.BaseApp
import com.selrinia.comic.base.api.IBaseApi
import com.selrinia.comic.base.vm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter as ARouterNavigator
import unnamed.CacheManager
import com.selrinia.comic.overseas.setting.SettingViewStates as SettingState

@HiltViewModel
class SettingVM @Inject constructor(var teenagerApi: ITeenagerApi?) :
    BaseViewModel<SettingState>() {

    init {
        viewModelScope.launch {
            val cacheSize = CacheManager.getTotalCacheSize(BaseApp.instance.applicationContext)
            viewStates = viewStates.copy(cacheSize=cacheSize)

            // This collect suspends while the flow runs, so it has to come after the cache-size
            // read; with a null API nothing is collected.
            teenagerApi?.isOpenFlow()?.collect(TeenagerStateCollector(this@SettingVM))
        }
    }

    fun dispatch(action: SettingAction) {
        when (action) {
            SettingAction.TeenagerToggleAction -> {
                if (teenagerApi?.isOpen() == true) {
                    teenagerApi?.launchInitiativeExitTeenager()
                } else {
                    teenagerApi?.launchStartTeenager()
                }
            }
            is SettingAction.OpenH5Action -> {
                val baseApi =
                    ARouterNavigator.getInstance()
                        .navigation(IBaseApi::class.java)
                // A null key returns from dispatch without navigating, and a null title is passed
                // as an empty string.
                baseApi.launchKeyH5(action.key ?: return, action.title.orEmpty())
            }
            SettingAction.ClearCacheAction -> {
                viewModelScope.launch {
                    CacheManager.cleanAllCache(BaseApp.instance.applicationContext)
                    // Size is read again after cleaning so the state shows what remains.
                    val cacheSize = CacheManager.getTotalCacheSize(BaseApp.instance.applicationContext)
                    viewStates = viewStates.copy(cacheSize=cacheSize)
                }
            }
        }
    }

}
