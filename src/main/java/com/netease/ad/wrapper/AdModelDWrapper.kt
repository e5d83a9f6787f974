/*
 * Supplies the AdWrapper for native ad requests: each createAdLoader call constructs a fresh
 * AppLovin NativeAdLoad from the request and its config.
 */
package com.netease.ad.wrapper

import com.netease.ad.data.AdConfigData
import unnamed.AdRequest
import com.netease.ad.paltform.applovin.NativeAdLoad as NativeAdWrapper

class AdModelDWrapper : AdWrapper<AdRequest.NativeAd>() {
    override fun createAdLoader(
        adModel: AdRequest.NativeAd,
        adConfigData: AdConfigData
    ): NativeAdWrapper {
        return NativeAdWrapper(adModel, adConfigData)
    }

}
