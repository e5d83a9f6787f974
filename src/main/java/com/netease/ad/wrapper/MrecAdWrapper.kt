/*
 * Supplies AdWrapper's loader step for mrec models, returning a MrecsAdLoad that narrows the base
 * return type.
 */
package com.netease.ad.wrapper

import com.netease.ad.data.AdConfigData
import com.netease.ad.paltform.applovin.MrecsAdLoad
import com.netease.moduleadvertiseapi.ad.AdModel

class MrecAdWrapper : AdWrapper<AdModel.MrecAdModel>() {
    override fun createAdLoader(
        adModel: AdModel.MrecAdModel,
        adConfigData: AdConfigData,
    ): MrecsAdLoad {
        return MrecsAdLoad(adModel, adConfigData)
    }
}
