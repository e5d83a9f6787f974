/*
 * Supplies the AdWrapper for splash requests, choosing the loader on each call from the config's
 * channelId: either the mg MGSplashAdLoad or the AppLovin SplashAdLoad. createAdLoader only
 * delegates to buildAdLoad.
 */
package com.netease.ad.wrapper

import com.netease.ad.data.AdConfigData
import com.netease.ad.loader.AdLoader as AdPresenter
import unnamed.AdRequest
import com.netease.ad.paltform.applovin.SplashAdLoad as AppOpenSplashAd
import com.netease.ad.paltform.mg.MGSplashAdLoad as ChannelSplashAd

class ChannelAdWrapper : AdWrapper<AdRequest.SplashAd>(){
    private fun buildAdLoad(
        adModel: AdRequest.SplashAd,
        adConfigData: AdConfigData
    ):AdPresenter<AdRequest.SplashAd>{
        // A channelId of 2 selects ChannelSplashAd, and every other value, such as 0 or 1, falls
        // through to AppOpenSplashAd.
        return when (adConfigData.channelId) {
            2 -> {
                ChannelSplashAd(adModel, adConfigData)
            }
            else -> AppOpenSplashAd(adModel, adConfigData)
        }
    }
    override fun createAdLoader(
        adModel: AdRequest.SplashAd,
        adConfigData: AdConfigData
    ): AdPresenter<AdRequest.SplashAd> {
        return buildAdLoad(adModel,adConfigData)
    }

}
