/*
 * Maps AppLovin MAX ad and error objects into the app's own AdData and AdError models, copying
 * fields one at a time so the rest of the code need not handle the MAX types directly.
 */
package com.netease.ad.data

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

object AdDataConvert {
    fun convertData(maxAd: MaxAd): AdData {
        val data = AdData()
        // The format is stored as its label string, not as the format object.
        data.format = maxAd.format.label
        data.adUnitId = maxAd.adUnitId
        data.networkName = maxAd.networkName
        data.networkPlacement = maxAd.networkPlacement
        data.placement = maxAd.placement
        data.requestLatencyMillis = maxAd.requestLatencyMillis
        data.creativeId = maxAd.creativeId.toString()
        data.adReviewCreativeId = maxAd.adReviewCreativeId.toString()
        data.revenue = maxAd.revenue
        data.revenuePrecision = maxAd.revenuePrecision
        data.dspName = maxAd.dspName.toString()
        data.dspId = maxAd.dspId.toString()
        return data
    }

    /**
     * Keeps both MAX's own code and message and those of the underlying mediated network, plus the
     * load failure info.
     */
    fun convertError(maxError: MaxError): AdError {
        val e = AdError()
        e.code = maxError.code
        e.message = maxError.message
        e.mediatedNetworkErrorCode = maxError.mediatedNetworkErrorCode
        e.mediatedNetworkErrorMessage = maxError.mediatedNetworkErrorMessage
        e.requestLatencyMillis = maxError.requestLatencyMillis
        e.adLoadFailureInfo = maxError.adLoadFailureInfo
        return e
    }
}
