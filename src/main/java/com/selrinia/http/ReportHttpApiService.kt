/*
 * Retrofit endpoints for event reporting: a POST that returns EventTransform and a GET that sends
 * a data string as a query parameter.
 */
package com.selrinia.http

import com.selrinia.EventTransform
import com.selrinia.comic.base.di.result.BasicBean
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ReportHttpApiService {

    @POST("event/up/transform")
    suspend fun transform(): BasicBean<EventTransform>

    /**
     * 触发上报接口
     */
    @GET("event/up/trigger")
    suspend fun report(@Query("data") data: String): BasicBean<Any>

}
