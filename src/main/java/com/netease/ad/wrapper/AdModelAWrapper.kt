/*
 * Supplies the AdWrapper for banner requests by building an AppLovin BannerAdLoad from each
 * request and its AdConfigData.
 */
package com.netease.ad.wrapper

import com.netease.ad.data.AdConfigData
import com.netease.ad.loader.AdLoader as AdPresenter
import unnamed.AdRequest
import com.netease.ad.paltform.applovin.BannerAdLoad as ApplovinBannerAd

class AdModelAWrapper : AdWrapper<AdRequest.BannerAd>() {
    override fun createAdLoader(
        adModel: AdRequest.BannerAd,
        adConfigData: AdConfigData
    ): AdPresenter<AdRequest.BannerAd> {
        // Each call constructs a new loader instance.
        return ApplovinBannerAd(adModel,adConfigData)
    }


}
