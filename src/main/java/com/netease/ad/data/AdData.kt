package com.netease.ad.data

/**
 * Every field has a default, so AdData() gives an empty record; strings start empty but still
 * accept null.
 */
data class AdData(
    var format: String? = "",//广告类型
    var adUnitId: String? = "",//广告单元id
    var networkName: String? = "",//广告商名字
    var networkPlacement: String? = "",//广告商对应的广告位
    var placement: String? = "",//广告位
    var requestLatencyMillis: Long = 0,//广告请求延迟时间
    var creativeId: String? = "",//创意Id
    var adReviewCreativeId: String? = "",//审核id
    var revenue: Double = 0.0,//广告收益
    var revenuePrecision: String? = "",//收益的精准度
    var dspName: String? = "",//dsp名字
    var dspId: String? = ""//dsp id
)
