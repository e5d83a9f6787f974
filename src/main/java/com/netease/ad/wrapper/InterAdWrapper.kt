/*
 * Supplies AdWrapper's loader step for inter models, and the override narrows the return type to
 * InterAdLoad.
 */
package com.netease.ad.wrapper

import com.netease.ad.data.AdConfigData
import com.netease.ad.paltform.applovin.InterAdLoad
import com.netease.moduleadvertiseapi.ad.AdModel

class InterAdWrapper : AdWrapper<AdModel.InterAdModel>() {
    override fun createAdLoader(
        adModel: AdModel.InterAdModel,
        adConfigData: AdConfigData,
    ): InterAdLoad {
        return InterAdLoad(adModel, adConfigData)
    }
}
