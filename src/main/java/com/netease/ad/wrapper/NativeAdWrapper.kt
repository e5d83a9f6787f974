/*
 * Supplies AdWrapper's loader step for native models, returning a NativeAdLoad that narrows the
 * base return type.
 */
package com.netease.ad.wrapper

import com.netease.ad.data.AdConfigData
import com.netease.ad.paltform.applovin.NativeAdLoad
import com.netease.moduleadvertiseapi.ad.AdModel

class NativeAdWrapper : AdWrapper<AdModel.NativeAdModel>() {
    override fun createAdLoader(
        adModel: AdModel.NativeAdModel,
        adConfigData: AdConfigData,
    ): NativeAdLoad {
        return NativeAdLoad(adModel, adConfigData)
    }
}
