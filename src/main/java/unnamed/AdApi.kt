/*
 * Retrofit endpoints for ad data, each a suspend call that must run in a coroutine: a map of ad
 * configs keyed by a nullable string, one ad unit's detail, and two Boolean checks on whether a
 * placement or a unit may show.
 */
package unnamed

import com.selrinia.comic.base.di.result.BasicBean
import com.netease.ad.data.AdConfigData
import com.netease.ad.paltform.mg.ad.splash.AdDetail
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AdApi {
    @POST("comic/ad/get")
    suspend fun getAd(): BasicBean<Map<String?, List<AdConfigData>>>

    @FormUrlEncoded
    @POST("comic/ad/details")
    suspend fun requestAdDetail(@Field("ad_unit_id") adUnitId: String): BasicBean<AdDetail>?

    @FormUrlEncoded
    @POST("comic/ad/show_check")
    suspend fun requestSenseAuthority(@Field("tab_id") tabId: Int?,@Field("adsense_id") adsenseId: String?): BasicBean<Boolean>

    /**
     * Sends adsense_id as an Int here, while show_check sends it as a String.
     */
    @FormUrlEncoded
    @POST("comic/ad/control")
    suspend fun requestUnitAuthority(
        @Field("adsense_id") adsenseId: Int?,
        @Field("ad_unit_id") unitId: String?
    ): BasicBean<Boolean>?
}
