package com.selrinia.comic.overseas.reading

import com.selrinia.comic.overseas.bean.Reading
import unnamed.ImageCache as ImagePreloader
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.EventTags

internal suspend fun ReadingVM.applyReadingResult(read: Reading?, isPreLoad: Boolean) {
    // Ad read time updates even on preload; view state changes only when not preloading.
    updateAdReadTime(read)
    if (!isPreLoad) {
        val isCollected = read?.isCollect() == true
        // With no reading result, reading starts at image 0.
        val nextImg = read?.index ?: 0
        val chapterId = read?.chapterId
        val isNeedLoadIadc = checkShowInterAd(chapterId)
        viewStates = viewStates.copy(comics = read, isCollect = isCollected, index = nextImg, shouldShowInterAd = isNeedLoadIadc)
        // The chapter now read goes to the charge view model, which asks for an unlock where it is not free.
        chapterId?.let { LiveEventBus.get<Int>(EventTags.READING_CHAPTER_CHARGE_TAG).post(it) }
    }
    // A preload failure is only logged and never aborts applying the result.
    try {
        // Preload at most the first five images of the next chapter
        val images = read?.nextImgList?.let { list -> list.subList(0, minOf(5, list.size)) }
        ImagePreloader.addNextImageCacheUrl(images)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
