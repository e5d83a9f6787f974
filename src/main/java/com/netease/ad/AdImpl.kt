/*
 * Exposes the advertising module through IAdApi and registers it as an ARouter route, so other
 * modules can find it by path. Each call passes straight on, to AdInit for startup and to
 * AdManager for checking, preloading, showing, dismissing and releasing ads.
 */
package com.netease.ad

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.applovin.sdk.AppLovinSdk
import unnamed.AdRequest as AdModel
import com.netease.moduleadvertiseapi.ad.IAdApi

@Route(path = "/adApi/adImpl")
class AdImpl : IAdApi {

    override fun init(context: Context) {
        AdInit.init(context)
    }

    override fun reset() {
        AdManager.reset()
    }

    override fun checkAdEnable(adSenseId: String, callback: () -> Unit) {
        AdManager.checkAdEnable(adSenseId, callback)
    }

    override fun show(adModel: AdModel, isOnlyByCache: Boolean) {
        AdManager.show(adModel, isOnlyByCache)
    }

    override fun preload(adModel: AdModel) {
        AdManager.preload(adModel)
    }

    override fun releaseById(id: String?, isClearCache: Boolean) {
        // A null id is skipped, so nothing is released.
        id?.let { AdManager.releaseById(id, isClearCache) }
    }

    override fun dismiss(adModel: AdModel) {
        AdManager.dismiss(adModel)
    }

    override fun loadNativeAdToStackTask(activity: Activity) {
        AdManager.loadNativeAdToStackTask(activity)
    }

    override fun release() {
        AdManager.releaseAll()
    }

    override fun showDebugView() {
        // Reads the context that AdInit stored, so init must have run first, or the lateinit field
        // throws.
        AppLovinSdk.getInstance(AdInit.application).showMediationDebugger()
    }
}
