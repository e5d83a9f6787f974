/*
 * Callbacks for events in an ad's life: loading, display, clicks, hiding, paid revenue and
 * rewarded video. A failed load passes the unit id, not AdData.
 */
package com.netease.ad

import com.netease.ad.data.AdData
import com.netease.ad.data.AdError

interface AdPlayListener {
    fun onAdRevenuePaid(ad: AdData)
    fun onAdLoaded(ad: AdData)
    fun onAdLoadFailed(adUnitId: String, error: AdError)
    fun onAdDisplayed(ad: AdData)
    fun onAdDisplayFailed(ad: AdData, error: AdError)
    fun onAdClicked(ad: AdData)
    fun onAdHidden(ad: AdData)
    fun onUserRewarded(ad: AdData)
    fun onRewardedVideoStarted(ad: AdData)
    fun onRewardedVideoCompleted(ad: AdData)
}
