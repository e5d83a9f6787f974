/*
 * Supplies the AdWrapper for rewarded requests by building an AppLovin RewardAdLoad on each call,
 * and overrides cacheCount.
 */
package com.netease.ad.wrapper

import com.netease.ad.data.AdConfigData
import unnamed.AdRequest
import com.netease.ad.paltform.applovin.RewardAdLoad as ApplovinRewardAdapter

class RewardAdWrapper : AdWrapper<AdRequest.RewardedAd>(){
    override fun createAdLoader(
        rewardAdModel: AdRequest.RewardedAd,
        adConfigData: AdConfigData
    ): ApplovinRewardAdapter {
        return ApplovinRewardAdapter(rewardAdModel, adConfigData)
    }

    /**
     * The count is fixed at zero and is not read from any state.
     */
    override fun cacheCount(): Int {
        return 0
    }
}
