/*
 * Supplies the AdWrapper for MREC requests: each createAdLoader call constructs a fresh
 * MrecsAdLoad, imported as RewardedAdWrapper, from the request and its config.
 */
package com.netease.ad.wrapper

import com.netease.ad.data.AdConfigData
import unnamed.AdRequest
import com.netease.ad.paltform.applovin.MrecsAdLoad as RewardedAdWrapper

class AdModelCWrapper : AdWrapper<AdRequest.MrecAd>() {
    override fun createAdLoader(
        adModel: AdRequest.MrecAd,
        adConfigData: AdConfigData
    ): RewardedAdWrapper {
        return RewardedAdWrapper(adModel, adConfigData)
    }
}
