/*
 * Supplies AdWrapper's loader step for splash models by choosing the loader class from the
 * config's channelId.
 */
package com.netease.ad.wrapper

import com.netease.ad.data.AdConfigData
import com.netease.ad.loader.AdLoader
import com.netease.ad.paltform.applovin.SplashAdLoad
import com.netease.ad.paltform.mg.MGSplashAdLoad
import com.netease.moduleadvertiseapi.ad.AdModel

class SplashAdWrapper : AdWrapper<AdModel.SplashAdModel>() {

    private fun buildAdLoad(
        splashAdModel: AdModel.SplashAdModel,
        adConfigData: AdConfigData,
    ): AdLoader<AdModel.SplashAdModel> {
        // Only channelId 2 picks MGSplashAdLoad, and any other value falls through to
        // SplashAdLoad, so both channelId 1 and an unlisted id get SplashAdLoad.
        return when (adConfigData.channelId) {
            2 -> MGSplashAdLoad(splashAdModel, adConfigData)
            else -> SplashAdLoad(splashAdModel, adConfigData)
        }

    }

    override fun createAdLoader(
        adModel: AdModel.SplashAdModel,
        adConfigData: AdConfigData,
    ): AdLoader<AdModel.SplashAdModel> {
        return buildAdLoad(adModel, adConfigData)
    }
}
