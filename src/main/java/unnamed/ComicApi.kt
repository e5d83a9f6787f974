/*
 * Declares the app's server calls as a Retrofit interface whose suspend methods each send one POST
 * to a relative path and return the decoded reply wrapped in BasicBean. Methods that take
 * arguments send them as form fields named by @Field, while the methods without arguments post
 * with no form body. The methods share no state, and no method needs another to be called first,
 * so any call order in the code lies with the callers.
 */
package unnamed

import com.selrinia.comic.base.di.result.BasicBean
import com.selrinia.comic.overseas.HomeTabRed
import com.selrinia.comic.overseas.bean.AdSlidingControl
import com.selrinia.comic.overseas.bean.AssetGet
import com.selrinia.comic.overseas.bean.BlockTagList
import com.selrinia.comic.overseas.bean.ChapterBean
import com.selrinia.comic.overseas.bean.ChapterCharge
import com.selrinia.comic.overseas.bean.ChargeReturn
import com.selrinia.comic.overseas.bean.CheckVip
import com.selrinia.comic.overseas.bean.ComicAdQuery
import com.selrinia.comic.overseas.bean.Comics
import com.selrinia.comic.overseas.bean.ComicsModule
import com.selrinia.comic.overseas.bean.ContentReportType
import com.selrinia.comic.overseas.bean.FeedbackList
import com.selrinia.comic.overseas.bean.HomeItem
import com.selrinia.comic.overseas.bean.HomePopUp
import com.selrinia.comic.overseas.bean.Init
import com.selrinia.comic.overseas.bean.Reading
import com.selrinia.comic.overseas.bean.RechargeItem
import com.selrinia.comic.overseas.bean.RecordGet
import com.selrinia.comic.overseas.bean.SignInList
import com.selrinia.comic.overseas.bean.Tab
import com.selrinia.comic.overseas.main.mine.TaskItem
import com.selrinia.comic.overseas.main.mine.VipRecharge
import com.selrinia.comic.overseas.reading.ReadingAdModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime, and each relative path is resolved against the
 * base URL given to the Retrofit builder. Because the methods suspend, a reply whose status is not
 * in the 2xx range surfaces as an exception at the call site instead of as a BasicBean.
 */
interface ComicApi {
    @POST("comic/ad/exempt")
    suspend fun adExempt(): BasicBean<Any>

    /**
     * 用户观看广告成功后，上报服务器
     * @param comicId 漫画Id
     */
    @FormUrlEncoded
    @POST("api/adwatch/log")
    suspend fun adWatch(
        @Field("comicId")
        comicId: String?,
    ): BasicBean<ChargeReturn>

    /**
     * 查询用户资产
     */
    @POST("comic/asset/get")
    suspend fun assetGet(): BasicBean<AssetGet>

    /**
     * 屏蔽标签列表: the content tags, each with blockFlag true when the user blocks it
     */
    @POST("comic/block_tag_list")
    suspend fun blockTagList(): BasicBean<List<BlockTagList>>

    /**
     * 保存屏蔽标签
     * @param ids the blocked tag ids, comma-joined ("" blocks none)
     */
    @FormUrlEncoded
    @POST("comic/block_tag_save")
    suspend fun blockTagSave(
        @Field("ids")
        ids: String
    ): BasicBean<Any>

    /**
     *  栏目详情列表
     */
    @FormUrlEncoded
    @POST("comic/block_list")
    suspend fun blockList(
        @Field("page")
        page: Int,
        @Field("pageSize")
        pageSize: Int,
        @Field("columnId")
        columnId: String,
        @Field("title")
        title: String
    ): BasicBean<List<ComicsModule>>

    /**
     * 【取消】漫画追漫
     * @param comicId 漫画Id
     */
    @FormUrlEncoded
    @POST("comic/cancel_collect")
    suspend fun cancelCollect(
        @Field("comic_ids")
        comicId: String?,
    ): BasicBean<Any>


    /**
     * 取消喜欢
     * @param comicId 漫画Id
     */
    @FormUrlEncoded
    @POST("comic/cancel_super_like")
    suspend fun cancelSuperLike(
        @Field("comicId")
        comicId: String?,
    ): BasicBean<Any>

    /**
     * 拉取漫画的章节列表
     * @param comicId 漫画Id
     */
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
        pageSize: Int?
    ): BasicBean<ChapterBean>

    @FormUrlEncoded
    @POST("comic/check_age_limit")
    suspend fun checkAgeLimit(
        @Field("content")
        comicId: String?,
    ): BasicBean<Any>


    /**
     *  分类列表
     */
    @FormUrlEncoded
    @POST("comic/classify_list")
    suspend fun classify(
        @Field("page")
        page: Int,
        @Field("pageSize")
        pageSize: Int,
        @Field("orderType")
        orderType: String,
        @Field("label")
        label: String
    ): BasicBean<List<ComicsModule>>


    /**
     *  分类栏目标题
     */
    @POST("comic/classify_title")
    suspend fun classifyTags(): BasicBean<List<String>>

    /**
     *  漫画追漫
     * @param comicId 漫画Id
     */
    @FormUrlEncoded
    @POST("comic/collect")
    suspend fun collect(
        @Field("comic_id")
        comicId: String?,
    ): BasicBean<Any>

    /**
     *  追漫的列表
     */
    @FormUrlEncoded
    @POST("comic/collect_list")
    suspend fun collectList(
        @Field("page")
        page: Int,
        @Field("pageSize")
        pageSize: Int,
        @Field("sortId")
        sortId: Int,
    ): BasicBean<List<Comics>>

    /**
     *  获取追漫的分类
     */
    @POST("comic/collect_sort_list")
    suspend fun collectSortList(): BasicBean<List<Tab>>

    /**
     * 拉取漫画的广告配置
     */
    @FormUrlEncoded
    @POST("comic/ad/query")
    suspend fun comicAdQuery(
        @Field("comic_id")
        comicId: String,
    ): BasicBean<ComicAdQuery>

    /**
     * 滑动广告开关接口
     */
    @FormUrlEncoded
    @POST("comic/ad/sliding_ad/control")
    suspend fun comicAdSlidingControl(
        @Field("comicId")
        comicId: String?,
    ): BasicBean<List<AdSlidingControl>>

    /**
     * 检查对应章节的VIP状态
     * @param comicId 漫画Id
     */
    @FormUrlEncoded
    @POST("comic/check_vip")
    suspend fun comicCheckVip(
        @Field("comicId")
        comicId: String?,
        @Field("chapterId")
        chapterId: Int?,
    ): BasicBean<CheckVip>

    /**
     * 内容上报
     */
    @FormUrlEncoded
    @POST("msw/content_report")
    suspend fun contentReport(
        @Field("comicId")
        comicId: String?,
        @Field("chapterId")
        chapterId: String?,
        @Field("chapterName")
        chapterName: String?,
        @Field("readIndex")
        readIndex: String?,
        @Field("ids")
        ids: String?,
    ): BasicBean<Any>

    /**
     * 内容上报类型
     */
    @POST("msw/content_report_type")
    suspend fun contentReportType(): BasicBean<List<ContentReportType>>

    /**
     *  漫画详情
     */
    @FormUrlEncoded
    @POST("comic/detail_page")
    suspend fun detailPage(
        @Field("comicId")
        comicId: String?,
    ): BasicBean<Comics>


    /**
     * 18禁弹窗上报接口
     */
    @FormUrlEncoded
    @POST("comic/eighteen_pop/report")
    suspend fun eighteenPopReport(
        @Field("comicId")
        comicId: String?,
    ): BasicBean<Any>

    /**
     * Both fields may be null. A null field is dropped from the form body rather than sent as an
     * empty value, so feedback(null, "t") sends only title=t.
     */
    @FormUrlEncoded
    @POST("comic/feedback")
    suspend fun feedback(
        @Field("content")
        content: String?,
        @Field("title")
        title: String?,
    ): BasicBean<Any>

    /**
     * This call has no parameters and returns the feedback entries as a list.
     */
    @POST("comic/feedback/list")
    suspend fun feedbackList(): BasicBean<List<FeedbackList>>

    /**
     * The payload is a plain Boolean inside the BasicBean, not a bean type.
     */
    @POST("comic/feedback/view")
    suspend fun feedbackView(): BasicBean<Boolean>

    /**
     * This path starts with "api/", as adWatch does, while most paths start with "comic/". Both
     * forms are relative, so both resolve under the same base URL.
     */
    @FormUrlEncoded
    @POST("api/chapter/charge")
    suspend fun getChapterCharge(
        @Field("comicId")
        comicId: String?
    ): BasicBean<ChapterCharge>


    /**
     * This call reads HomeTabRed, while reportHomeRed posts a coord value to the separate path
     * comic/reddot_report.
     */
    @POST("comic/reddot")
    suspend fun getHomeRed(): BasicBean<HomeTabRed>

    /**
     * A null comicId leaves the form body empty, and the request is still sent to the read
     * frequency-control path.
     */
    @FormUrlEncoded
    @POST("comic/ad/read_frequencycontrol")
    suspend fun getReadAdControl(
        @Field("comicId")
        comicId: String?
    ): BasicBean<ReadingAdModel>

    /**
     * The field uses the snake-case name target_id, as vipActivityReport does, unlike the
     * camel-case comicId used by most calls.
     */
    @FormUrlEncoded
    @POST("comic/vip/list")
    suspend fun getVipListUsingPOST(
        @Field("target_id")
        targetId: String?, ): BasicBean<List<RechargeItem>>

    /**
     * This call takes no arguments and returns a list of ComicsModule, the same element type as
     * home-feed lists such as classify and search.
     */
    @POST("comic/guess")
    suspend fun guess(): BasicBean<List<ComicsModule>>

    /**
     *  批量删除历史记录
     * @param comicId 漫画Id
     */
    @FormUrlEncoded
    @POST("comic/history_del")
    suspend fun historyDel(
        @Field("comic_ids")
        comicId: String?,
    ): BasicBean<Any>

    /**
     * The page and pageSize fields are non-null Ints, so both are always sent, as their decimal
     * text. Deleting history goes through historyDel instead, which uses the field comic_ids.
     */
    @FormUrlEncoded
    @POST("comic/history")
    suspend fun historyList(
        @Field("page")
        page: Int,
        @Field("pageSize")
        pageSize: Int,
    ): BasicBean<List<Comics>>

    /**
     * This call has no parameters and returns the home screen as a list of HomeItem.
     */
    @POST("comic/home")
    suspend fun home(): BasicBean<List<HomeItem>>

    /**
     * This call takes no arguments; the reply holds a single HomePopUp, not a list.
     */
    @POST("comic/home/pop_up")
    suspend fun homePopUp(): BasicBean<HomePopUp>

    /**
     * This call has no parameters and returns an Init payload.
     */
    @POST("comic/init")
    suspend fun init(): BasicBean<Init>

    /**
     * 阅读进度上报
     * @param comicId 漫画Id
     */
    @FormUrlEncoded
    @POST("comic/progress_report")
    suspend fun progressReport(
        @Field("comicId")
        comicId: String?,
        @Field("chapterName")
        chapterName: String?,
        @Field("chapterId")
        chapterId: Int?,
        @Field("readIndex")
        readIndex: Int?,
    ): BasicBean<Any>

    /**
     * A null name drops the only field, so the POST carries an empty form body.
     */
    @FormUrlEncoded
    @POST("comic/ranking_list")
    suspend fun rankingList(
        @Field("name")
        name: String?
    ): BasicBean<List<ComicsModule>>

    /**
     * The payload is a list of plain strings.
     */
    @POST("comic/ranking_title")
    suspend fun rankingTitle(): BasicBean<List<String>>

    /**
     * 进入阅读
     * @param comicId 漫画Id
     * @param chapterId 章节Id
     */
    @FormUrlEncoded
    @POST("comic/read")
    suspend fun read(
        @Field("comicId")
        comicId: String?,
        @Field("chapterId")
        chapterId: Int?,
    ): BasicBean<Reading>

    /**
     * The reply carries a String payload, as signRule's does.
     */
    @POST("comic/recharge/docs")
    suspend fun rechargeDocs(): BasicBean<String>

    /**
     * This call posts to comic/foryou. For example, recommend(2, 20, id, title) sends page=2 and
     * pageSize=20, then id and title. None of the four fields is nullable, so none is ever left
     * out.
     */
    @FormUrlEncoded
    @POST("comic/foryou")
    suspend fun recommend(
        @Field("page")
        page: Int,
        @Field("pageSize")
        pageSize: Int,
        @Field("id")
        id: String,
        @Field("title")
        title: String,
    ): BasicBean<List<ComicsModule>>

    /**
     * The type field is a nullable Int. When it is null the form body is empty; otherwise it is
     * sent as decimal text.
     */
    @FormUrlEncoded
    @POST("comic/record/get")
    suspend fun recordGet(
        @Field("type")
        type: Int?,
    ): BasicBean<List<RecordGet>>

    /**
     * The coord value is the only field, so passing null sends an empty form body to the report
     * path.
     */
    @FormUrlEncoded
    @POST("comic/reddot_report")
    suspend fun reportHomeRed(
        @Field("coord")
        coord: String?,
    ): BasicBean<Any>

    /**
     * 搜索
     * @param key 关键字
     * @param page 页码
     * @param pageSize 页大小
     */
    @FormUrlEncoded
    @POST("comic/search")
    suspend fun search(
        @Field("key")
        key: String?,
        @Field("page")
        page: Int,
        @Field("pageSize")
        pageSize: Int,
    ): BasicBean<List<ComicsModule>>


    /**
     * Unlike search, this call sends no key or paging fields and returns only a list of strings.
     */
    @POST("comic/hot_search")
    suspend fun searchHot(): BasicBean<List<String>>


    /**
     * 签到接口
     * @param signInId 签到id
     */
    @FormUrlEncoded
    @POST("comic/sign_in")
    suspend fun signIn(
        @Field("sign_in_id")
        signInId: Int?,
    ): BasicBean<Any>

    /**
     * This call takes no arguments and returns a SignInList. signIn submits a single sign_in_id to
     * comic/sign_in.
     */
    @POST("comic/sign_in/list")
    suspend fun signInList(): BasicBean<SignInList>

    /**
     * The payload is a single String, as rechargeDocs's is.
     */
    @POST("comic/sign_rule")
    suspend fun signRule(): BasicBean<String>


    /**
     *  超级喜欢
     * @param comicId 漫画Id
     */
    @FormUrlEncoded
    @POST("comic/super_like")
    suspend fun superLike(
        @Field("comicId")
        comicId: String?,
    ): BasicBean<Any>


    /**
     * This call has no parameters. taskReward reports one task through the task_id field to
     * comic/task/report.
     */
    @POST("comic/task/list")
    suspend fun taskList(): BasicBean<List<TaskItem>>

    /**
     * 任务完成接口
     * @param taskId 任务ID
     */
    @FormUrlEncoded
    @POST("comic/task/report")
    suspend fun taskReward(
        @Field("task_id")
        taskId: Int?,
    ): BasicBean<Any>

    /**
     * 上报fb token
     * @param token 推送token
     */
    @FormUrlEncoded
    @POST("comic/push_token/report")
    suspend fun uploadFirebaseToken(
        @Field("token")
        token: String?,
    ): BasicBean<Any>


    /**
     * vip活动上报接口
     */
    @FormUrlEncoded
    @POST("comic/vip_activity_report")
    suspend fun vipActivityReport(
        @Field("target_id")
        targetId: String?, ): BasicBean<Any>

    /**
     * This call takes no arguments and returns a single VipRecharge bean, unlike
     * getVipListUsingPOST, which returns a list of RechargeItem for a target_id.
     */
    @POST("comic/vip/recharge")
    suspend fun vipRecharge(): BasicBean<VipRecharge>


}
