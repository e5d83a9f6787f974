package com.selrinia.comic.overseas.reading

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mg.overseas.moduleaccountapi.IAccountApi
import com.netease.moduleadvertiseapi.ad.AdCallback
import com.netease.moduleadvertiseapi.ad.IAdApi
import com.selrinia.comic.base.ext.load
import com.selrinia.comic.base.util.DataStoreUtils
import com.selrinia.comic.base.vm.BaseViewModel
import com.selrinia.comic.overseas.arouter.Launch
import com.selrinia.comic.overseas.bean.ImageBean
import com.selrinia.comic.overseas.bean.Reading
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AdRequest
import unnamed.ComicApi
import unnamed.ReadingViewStates
import com.selrinia.comic.overseas.constans.AdConfig as AdPlacements

/**
 * The reader's view model (written from the `ReadingVM*.kt` pieces of it and from the reader screen).
 *
 * The reader scrolls through the loaded chapters as one list: [chapterList] holds them in reading order and
 * `viewStates.imageList` their images one after the other (the last image of each chapter marked, with the
 * chapter's end-ad flag). `comics` is the chapter being read; reaching the top or the bottom preloads the previous
 * or next chapter into the list. Opening a chapter (first load, the chapter sheet, previous/next) starts the list
 * again from that chapter and scrolls to the image the server remembers (`index`).
 * Ads: the reading-ad settings (`readingAdControl`, `comicAdQuery`) come with InitAd; an interstitial is asked for
 * on a chapter change once enough chapters were read today (`shouldShowInterAd`), and on leaving
 * ([checkShowBackInterAd]); a rewarded video buys an ad-free time (`comic/ad/exempt`). Pausing reports the reading
 * position. Leaving a comic that is not collected asks whether to collect it.
 */
@HiltViewModel
class ReadingVM @Inject constructor(
    val api: ComicApi,
    private val accountApi: IAccountApi?,
    val adApi: IAdApi?,
    private val progressReportManager: ProgressReportManager,
) : BaseViewModel<ReadingViewStates>() {

    /**
     * The loaded chapters, in reading order.
     */
    val chapterList = mutableListOf<Reading>()

    /**
     * The interstitial last asked for (chapter change or leaving), whose listener is dropped before the next one.
     */
    var interModel: AdRequest? = null

    private var preloading = false

    // chapter timing for the effective-read count: the chapter being read and when it was opened
    private var timedChapterId: Int? = null

    fun dispatch(event: ReadingEvent) {
        when (event) {
            is ReadingEvent.ReadingLoadEvent -> {
                viewStates = viewStates.copy(comicId = event.comicId)
                openChapter(event.chapterId)
            }
            is ReadingEvent.ChangeChapter -> openChapter(event.chapterId)
            ReadingEvent.Previous -> viewStates.comics?.frontId?.takeIf { it != -1 }?.let { openChapter(it) }
            ReadingEvent.Next -> viewStates.comics?.nextId?.takeIf { it != -1 }?.let { openChapter(it) }
            is ReadingEvent.PreLoad -> preload(event.isNext)
            is ReadingEvent.UpdateReadIndex -> updateReadIndex(event.readIndex, event.isUpdateComics)
            is ReadingEvent.UpdateIsShowTopAndBottom ->
                viewStates = viewStates.copy(isShowTopAndBottom = event.isShowTopAndBottom)
            is ReadingEvent.UpdateIsScroll -> viewStates = viewStates.copy(isScroll = event.isScroll)
            ReadingEvent.Close -> viewStates = viewStates.copy(showDialog = true)
            is ReadingEvent.Dismiss -> dismissCollectDialog(event.confirm, event.finish)
            is ReadingEvent.InitAd -> initAd(event.activity)
            is ReadingEvent.IgnoreAdDialogState -> viewStates = viewStates.copy(isShowADIgnoreHint = event.isShow)
            // a rewarded video was watched for the ad-free time
            ReadingEvent.Idle -> load(
                { requestAdExempt() },
                { handleLoadingState(it) },
                { resetAdAndShowIgnoreDialog(viewStates.readingAdControl?.seeAdIgnoreOption ?: 1, it) },
                { it?.let { message -> handleDispatchMessage(message) } }
            )
            ReadingEvent.Reset -> viewModelScope.launch { resetAd() }
            ReadingEvent.Pause -> reportProgress()
            // time away from the reader does not count as reading the chapter
            ReadingEvent.Resume -> timedChapterId?.let { startChapterTimer(it) }
        }
    }

    /**
     * Opens [chapterId] (null: the one the server remembers, or the first) as the start of a new list.
     */
    private fun openChapter(chapterId: Int?) {
        load(
            { fetchReading(chapterId) },
            { handleLoadingState(it) },
            { read ->
                chapterList.clear()
                chapterList.add(read)
                applyReadingResult(read, false)
                viewStates = viewStates.copy(
                    imageList = images(),
                    readIndex = read.index,
                    isScroll = true,
                    enabled = !read.isCollect()
                )
            },
            { it?.let { message -> handleDispatchMessage(message) } }
        )
    }

    /**
     * Adds the next (or previous) chapter of the loaded ones to the list, once.
     */
    private fun preload(isNext: Boolean) {
        if (preloading || chapterList.isEmpty()) return
        val target = if (isNext) chapterList.last().nextId else chapterList.first().frontId
        if (target == -1 || target == 0 || chapterList.any { it.chapterId == target }) return
        preloading = true
        viewModelScope.launch {
            try {
                load(
                    { fetchReading(target) },
                    { read ->
                        val edge = if (isNext) chapterList.lastOrNull()?.nextId else chapterList.firstOrNull()?.frontId
                        if (edge == target && chapterList.none { it.chapterId == read.chapterId }) {
                            if (isNext) chapterList.add(read) else chapterList.add(0, read)
                            applyReadingResult(read, true)
                            viewStates = viewStates.copy(imageList = images())
                        }
                    },
                    { it?.let { message -> handleDispatchMessage(message) } }
                )
            } finally {
                preloading = false
            }
        }
    }

    private fun images(): List<ImageBean> = chapterList.flatMap { chapter ->
        chapter.imgList.mapIndexed { i, image ->
            image.copy().also {
                it.checkVipAction = image.checkVipAction
                it.isLast = i == chapter.imgList.lastIndex
                it.showEndAd = it.isLast && chapter.showEndAd
            }
        }
    }

    /**
     * [readIndex] is the position in the whole list; with [isUpdateComics] the chapter it falls in becomes the one
     * being read.
     */
    private fun updateReadIndex(readIndex: Int, isUpdateComics: Boolean) {
        viewStates = viewStates.copy(readIndex = readIndex)
        if (!isUpdateComics) return
        val chapter = chapterAt(readIndex)?.first ?: return
        if (chapter.chapterId != viewStates.comics?.chapterId) {
            viewModelScope.launch { applyReadingResult(chapter, false) }
        }
    }

    /**
     * The chapter holding list position [position] and the position inside that chapter.
     */
    private fun chapterAt(position: Int): Pair<Reading, Int>? {
        var start = 0
        for (chapter in chapterList) {
            if (position < start + chapter.imgList.size) return chapter to (position - start).coerceAtLeast(0)
            start += chapter.imgList.size
        }
        return null
    }

    private fun reportProgress() {
        val comics = viewStates.comics ?: return
        val inChapter = chapterAt(viewStates.readIndex ?: 0)?.takeIf { it.first.chapterId == comics.chapterId }?.second
        viewModelScope.launch {
            progressReportManager.report(viewStates.comicId, comics.chapterName, comics.chapterId, inChapter ?: 0)
        }
    }

    private fun dismissCollectDialog(confirm: Boolean, finish: () -> Unit) {
        viewStates = viewStates.copy(showDialog = false)
        if (!confirm) {
            finish()
            return
        }
        if (accountApi != null && !accountApi.isLogin()) {
            accountApi.launchLogin()
            return
        }
        viewModelLoad({ api.collect(viewStates.comicId) }, true, { finish() }) {
            viewStates = viewStates.copy(isCollect = true, enabled = false)
            LiveEventBus.get<String>("collection").post("")
            finish()
        }
    }

    /**
     * Loads the chapter list shown by the chapter sheet (in the order [toggleSortOrder] chose).
     */
    fun loadChapters() {
        load(
            { requestChapterList() },
            { handleChapterLoading(it) },
            { bean ->
                applyChapterBean(if (viewStates.isReverse) bean.copy(chapters = bean.chapters.reversed()) else bean)
            },
            { it?.let { message -> handleChapterMessage(message) } }
        )
    }

    fun toggleSortOrder() {
        val bean = viewStates.chapterBean
        viewStates = viewStates.copy(
            isReverse = !viewStates.isReverse,
            chapterBean = bean?.copy(chapters = bean.chapters.reversed())
        )
    }

    /**
     * Refreshes the reading-ad settings and the comic's end-of-chapter ad, and preloads the reading interstitial.
     */
    fun initAd(activity: Activity) {
        val comicId = viewStates.comicId ?: return
        viewModelScope.launch {
            try {
                val control = api.getReadAdControl(comicId)
                if (control.errorCode == 200) viewStates = viewStates.copy(readingAdControl = control.data)
                val query = api.comicAdQuery(comicId)
                if (query.errorCode == 200) viewStates = viewStates.copy(comicAdQuery = query.data)
            } catch (e: Exception) {
                e.message?.let { handleDispatchMessage(it) }
            }
            adApi?.preload(AdRequest.InterstitialAd(WeakReference(activity), AdPlacements.Interstitial.adsense))
        }
    }

    /**
     * Whether leaving the reader shows an interstitial: the settings ask for one and enough chapters were read
     * today.
     */
    fun checkShowBackInterAd(): Boolean {
        val control = viewStates.readingAdControl ?: return false
        if (adApi == null || control.exitReadStatus != 1) return false
        return readCountToday() >= (control.exitReadChapter ?: 0)
    }

    /**
     * After an interstitial was shown: the count starts again.
     */
    fun resetAd(chapterId: Int?) {
        viewModelScope.launch {
            resetAd()
            chapterId?.let { startChapterTimer(it) }
        }
    }

    /**
     * The "no ads" button of the reading native ad: a rewarded video for the ad-free time, or the VIP page where
     * the settings name a button for it.
     */
    fun onNativeAdFreeClick() {
        if (viewStates.readingAdControl?.adIgnoreBut.isNullOrEmpty()) {
            adApi?.show(
                AdRequest.RewardedAd(
                    WeakReference<Activity>(ActivityUtils.getTopActivity()),
                    AdPlacements.AdIgnoreReward.adsense,
                    object : AdCallback() {
                        override fun onReward() {
                            dispatch(ReadingEvent.Idle)
                        }
                    }
                )
            )
        } else {
            Launch.openVip()
        }
    }

    /**
     * A chapter counts as read once it stayed open for `chapterValidTime` seconds: opening the next one counts the
     * one before.
     */
    internal suspend fun updateAdReadTime(read: Reading?) {
        val comicId = viewStates.comicId ?: return
        val previous = timedChapterId
        val openedAt = ReadingInterAdManger.comicReadingTime[comicId]
        if (previous != null && openedAt != null && previous != read?.chapterId) {
            val seconds = (System.currentTimeMillis() - openedAt) / 1000
            if (seconds >= (viewStates.readingAdControl?.chapterValidTime ?: 0)) {
                ReadingProgressCache.incrementReadCount(comicId, previous)
            }
        }
        read?.chapterId?.let { startChapterTimer(it) }
    }

    /**
     * An interstitial on changing to [chapterId] once `nextChapterChapter` chapters were read today.
     */
    internal suspend fun checkShowInterAd(chapterId: Int?): Boolean {
        val control = viewStates.readingAdControl ?: return false
        if (adApi == null || chapterId == null || control.nextChapterStatus != 1) return false
        val needed = control.nextChapterChapter ?: return false
        return ReadingProgressCache.getReadCountSuspend() >= needed
    }

    /**
     * The ad-free time was granted: the hint dialog shows and the reading native ads hide.
     */
    internal fun dispatchShowIgnoreDialog(option: Int) {
        viewStates = viewStates.copy(isShowADIgnoreHint = true)
        LiveEventBus.get<Boolean>("reading_native_show").post(false)
    }

    private fun startChapterTimer(chapterId: Int) {
        timedChapterId = chapterId
        viewStates.comicId?.let { ReadingInterAdManger.comicReadingTime[it] = System.currentTimeMillis() }
    }

    private fun readCountToday(): Int = DataStoreUtils.getSyncData(ReadingProgressCache.READ_COUNT_KEY, 0)

    override fun onCleared() {
        interModel?.adListener = null
        super.onCleared()
    }
}
