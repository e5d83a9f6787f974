/*
 * Mutable error record filled by AdDataConvert, holding zeros and empty strings until its fields
 * are set.
 */
package com.netease.ad.data

data class AdError(
    var code: Int? = 0,
    var message: String? = "",
    var mediatedNetworkErrorCode: Int? = 0,
    var mediatedNetworkErrorMessage: String? = "",
    var requestLatencyMillis: Long? = 0L,
    var adLoadFailureInfo: String? ="",
)
