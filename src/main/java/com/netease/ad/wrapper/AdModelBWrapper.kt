/*
 * Supplies the AdWrapper for interstitial requests: each createAdLoader call constructs a fresh
 * AppLovin InterAdLoad from the request and its config.
 */
package com.netease.ad.wrapper

import com.netease.ad.data.AdConfigData
import com.netease.ad.paltform.applovin.InterAdLoad as InterstitialAd
import unnamed.AdRequest

class AdModelBWrapper : AdWrapper<AdRequest.InterstitialAd>() {
    override fun createAdLoader(
        adModel: AdRequest.InterstitialAd,
        adConfigData: AdConfigData
    ): InterstitialAd {
        return InterstitialAd(adModel, adConfigData)
    }
}
