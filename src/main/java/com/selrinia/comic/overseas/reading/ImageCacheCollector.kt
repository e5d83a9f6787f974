package com.selrinia.comic.overseas.reading

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ImageCache

// Queues the image urls from the first visible index (up to 10 ahead) for caching.
class ImageCacheCollector(private val vm: ReadingVM): FlowCollector<Int>{
    override suspend fun emit(value: Int) {
        val end = (vm.viewStates.imageList?.size?:0)-value
        // With 25 images and value 5, urls 5 to 14 are queued; near the end it stops at the list
        // size.
        val finalIndex = if (end > 10) value+10 else vm.viewStates.imageList?.size?:0
        try {
            ImageCache.addAllImageCacheUrl(vm.viewStates.imageList?.map { it.url }?.subList(value,finalIndex))
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
