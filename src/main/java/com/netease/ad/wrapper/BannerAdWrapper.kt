/*
 * Supplies AdWrapper's loader step for banner models, giving each AdConfigData its own
 * BannerAdLoad built from the model and that config.
 */
package com.netease.ad.wrapper

import com.netease.ad.data.AdConfigData
import com.netease.ad.loader.AdLoader
import com.netease.ad.paltform.applovin.BannerAdLoad
import com.netease.moduleadvertiseapi.ad.AdModel

class BannerAdWrapper : AdWrapper<AdModel.BannerAdModel>() {
    override fun createAdLoader(
        adModel: AdModel.BannerAdModel,
        adConfigData: AdConfigData,
    ): AdLoader<AdModel.BannerAdModel> {
        return BannerAdLoad(adModel, adConfigData)
    }
}
