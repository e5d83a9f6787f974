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

}
