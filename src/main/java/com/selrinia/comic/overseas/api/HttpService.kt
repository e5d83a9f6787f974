/*
 * Declares the comic backend calls as a Retrofit interface, which NetworkModule turns into an
 * implementation with retrofit.create, so the base URL and converters come from the injected
 * Retrofit instance. Every call is a suspend POST to a path under comic/ and yields a BasicBean
 * wrapper around its payload. Calls that take arguments are form URL encoded and send each
 * argument as a named form field, and the others send no fields. Some wrappers are declared
 * nullable and some are not, so callers must check each return type on its own.
 */
package com.selrinia.comic.overseas.api

import com.selrinia.comic.base.di.result.BasicBean
import com.selrinia.comic.overseas.bean.AssetGet
import com.selrinia.comic.overseas.bean.ChapterBean
import com.selrinia.comic.overseas.bean.Comics
import com.selrinia.comic.overseas.bean.ComicsModule
import com.selrinia.comic.overseas.bean.FeedbackList
import com.selrinia.comic.overseas.bean.HomeItem
import com.selrinia.comic.overseas.bean.HomePopUp
import com.selrinia.comic.overseas.bean.Init
import com.selrinia.comic.overseas.bean.Reading
import com.selrinia.comic.overseas.bean.RechargeItem
import com.selrinia.comic.overseas.bean.RecordGet
import com.selrinia.comic.overseas.main.mine.TaskItem
import com.selrinia.comic.overseas.reading.ReadingAdModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Paths have no leading slash, so Retrofit resolves each one relative to the base URL, including
 * any path the base URL carries.
 */
interface HttpService {
    /**
     * The wrapper is declared nullable, so a null response body comes back as null; for the
     * non-null wrappers below, Retrofit throws instead.
     */
    @POST("comic/init")
    suspend fun init(): BasicBean<Init>?

    @FormUrlEncoded
    @POST("comic/search")
    suspend fun search(@Field("key") key: String?,@Field("page")page:Int,@Field("pageSize") pageSize: Int): BasicBean<List<ComicsModule>>?

    @POST("comic/home")
    suspend fun home(): BasicBean<List<HomeItem>>?

    @POST("comic/home/pop_up")
    suspend fun homePopUp(): BasicBean<HomePopUp?>

    /**
     * A null name drops the name field from the form body, because Retrofit skips null field
     * values.
     */
    @FormUrlEncoded
    @POST("comic/ranking_list")
    suspend fun rankingList(@Field("name") name: String?): BasicBean<List<ComicsModule>>?

    @POST("comic/ranking_title")
    suspend fun rankingTitle(): BasicBean<List<String>>?

    @POST("comic/classify_title")
    suspend fun classifyTags(): BasicBean<List<String>>?

    @FormUrlEncoded
    @POST("comic/classify_list")
    suspend fun classify(
        @Field("page")
        page: Int,
        @Field("pageSize")
        pageSize: Int,
        @Field("orderType")
        key: String,
        @Field("label")
        label: String,
    ): BasicBean<List<ComicsModule>>


    /**
     * If comicId is null, the request carries no comicId field at all.
     */
    @FormUrlEncoded
    @POST("comic/detail_page")
    suspend fun detailPage(@Field("comicId") comicId: String?): BasicBean<Comics>?


    @FormUrlEncoded
    @POST("comic/chapter_list")
    suspend fun chapterList(
        @Field("comicId")
        comicId: String?,
        @Field("order")
        order: String?,
        @Field("page")
        page: Int?,
        @Field("pageSize")
        pageSize: Int?,
    ): BasicBean<ChapterBean?>


    /**
     * It takes no arguments, so no form body is sent, and the wrapper is non-nullable.
     */
    @POST("comic/guess")
    suspend fun guess(): BasicBean<List<ComicsModule>>


    /**
     * All four arguments are non-null, so every request sends page, pageSize, id and title.
     */
    @FormUrlEncoded
    @POST("comic/foryou")
    suspend fun recommend(
        @Field("page") page: Int,
        @Field("pageSize") pageSize: Int,
        @Field("id") id: String,
        @Field("title") title: String,
    ): BasicBean<List<ComicsModule>>

    /**
     * It has the same field shape as recommend but is keyed by columnId, and here the wrapper
     * itself may be null.
     */
    @FormUrlEncoded
    @POST("comic/block_list")
    suspend fun blockList(
        @Field("page") page: Int,
        @Field("pageSize") pageSize: Int,
        @Field("columnId") columnId: String,
        @Field("title") title: String,
    ): BasicBean<List<ComicsModule>>?


    @FormUrlEncoded
    @POST("comic/read")
    suspend fun read(
        @Field("comicId") comicId: String?,
        @Field("chapterId") chapterId: Int?,
    ): BasicBean<Reading>?

    @POST("comic/asset/get")
    suspend fun assetGet(): BasicBean<AssetGet>?

    @POST("comic/vip/list")
    suspend fun getVipListUsingPOST(): BasicBean<List<RechargeItem>>

    /**
     * Each nullable argument is left out of the form on its own when it is null, so a report may
     * carry only some of comicId, chapterName, chapterId and readIndex.
     */
    @FormUrlEncoded
    @POST("comic/progress_report")
    suspend fun progressReport(
        @Field("comicId") comicId: String?, @Field("chapterName") chapter: String?,
        @Field("chapterId") chapterId: Int?, @Field("readIndex") readIndex: Int?
    ): BasicBean<Any?>?


    @FormUrlEncoded
    @POST("comic/collect")
    suspend fun collect(@Field("comic_id") comicId: String?): BasicBean<Any?>


    /**
     * The wire key is comic_ids, while collect sends comic_id; only the Field value sets the key,
     * so renaming the Kotlin parameter changes nothing on the wire.
     */
    @FormUrlEncoded
    @POST("comic/cancel_collect")
    suspend fun cancelCollect(@Field("comic_ids") comicId: String?): BasicBean<Any?>


    /**
     * Paging uses the camelCase key pageSize, unlike the snake_case keys of the collect calls.
     */
    @FormUrlEncoded
    @POST("comic/collect_list")
    suspend fun collectList(
        @Field("page")
        page: Int,
        @Field("pageSize")
        pageSize: Int,
    ): BasicBean<List<Comics>?>

    /**
     * It has no fields and no form encoding, and the list arrives in a non-nullable wrapper.
     */
    @POST("comic/hot_search")
    suspend fun searchHot(
    ): BasicBean<List<String>>


    @FormUrlEncoded
    @POST("comic/history")
    suspend fun historyList(
        @Field("page")
        page: Int,
        @Field("pageSize")
        pageSize: Int,
    ): BasicBean<List<Comics>>

    /**
     * A null type omits the field, and elements of the returned list may themselves be null.
     */
    @FormUrlEncoded
    @POST("comic/record/get")
    suspend fun recordGet(@Field("type") type: Int?): BasicBean<List<RecordGet?>>


    /**
     * Like cancelCollect, the key is comic_ids.
     */
    @FormUrlEncoded
    @POST("comic/history_del")
    suspend fun historyDel(@Field("comic_ids") comicId: String?): BasicBean<Any?>

    /**
     * The type argument is nullable, so the wrapped ReadingAdModel may be absent even when the
     * wrapper is present.
     */
    @POST("comic/ad/read_frequencycontrol")
    suspend fun getReadAdControl(): BasicBean<ReadingAdModel?>

    @POST("comic/ad/exempt")
    suspend fun adExempt(): BasicBean<Any?>

    /**
     * List elements are typed nullable, so each TaskItem must be null-checked.
     */
    @POST("comic/task/list")
    suspend fun taskList(): BasicBean<List<TaskItem?>>

    /**
     * It is sent under the snake_case key task_id and is omitted when taskId is null.
     */
    @FormUrlEncoded
    @POST("comic/task/report")
    suspend fun taskReward(@Field("task_id") taskId: Int?): BasicBean<Any?>

    @POST("comic/recharge/docs")
    suspend fun rechargeDocs(): BasicBean<String?>

    @POST("comic/feedback/list")
    suspend fun feedbackList(): BasicBean<List<FeedbackList>>


    /**
     * A null token sends an empty form without the token field.
     */
    @FormUrlEncoded
    @POST("comic/push_token/report")
    suspend fun uploadFirebaseToken(@Field("token") token: String?): BasicBean<Any>

    /**
     * Content and title are each dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("comic/feedback")
    suspend fun feedback(@Field("content") content: String?, @Field("title") title: String?): BasicBean<Any?>


    /**
     * The Boolean is nullable, so callers see three cases: true, false or null.
     */
    @POST("comic/feedback/view")
    suspend fun feedbackView(): BasicBean<Boolean?>
}
