package com.netease.ad.http

import com.selrinia.comic.base.di.result.BasicBean
import com.netease.ad.data.AdConfigData
import com.netease.ad.paltform.mg.ad.splash.AdDetail
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AdHttpApiService {

    /**
     * The map and each list in it may be null, so callers must handle both.
     */
    @POST("comic/ad/get")
    suspend fun getAd(): BasicBean<Map<String, List<AdConfigData>?>?>

    @POST("comic/ad/details")
    @FormUrlEncoded
    suspend fun requestAdDetail(
        @Field("ad_unit_id") adUnitId: String
    ): BasicBean<AdDetail?>

    /**
     * Unlike the other calls, the response itself may be null.
     */
    @POST("comic/ad/show_check")
    @FormUrlEncoded
    suspend fun requestAuthority(
        @Field("tab_id") tabId: Int?,
        @Field("adsense_id") adsenseId: String?
    ): BasicBean<Boolean?>?

    /**
     * Whether one ad unit of a placement may load (from unnamed/AdApi, the other copy of this interface).
     * Here adsense_id is an Int, unlike the String used in requestAuthority.
     */
    @POST("comic/ad/control")
    @FormUrlEncoded
    suspend fun requestUnitAuthority(
        @Field("adsense_id") adsenseId: Int?,
        @Field("ad_unit_id") unitId: String?
    ): BasicBean<Boolean?>?

}
