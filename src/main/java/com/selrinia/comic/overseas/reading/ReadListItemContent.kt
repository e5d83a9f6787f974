/*
 * Draws one page of the chapter reader and any ad that follows it. The page image starts at the
 * bean's stored aspect ratio and is corrected from the loaded image's intrinsic size once Coil
 * succeeds. A page flagged showEndAd raises the caller's showEndAd state and shows the view
 * model's comicAdQuery image. Otherwise the last page shows a native ad. ReadingPageItem finds the
 * item's position in the view model's image list and passes it to readListItemContentFun.
 */
package com.selrinia.comic.overseas.reading

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.ext.logi
import com.selrinia.comic.overseas.bean.ImageBean
import com.selrinia.comic.overseas.ui.ad.NativeReadingAd
import com.selrinia.comic.overseas.constans.AdConfig as AdPositions
import com.selrinia.comic.overseas.util.clickAction
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.mutableStateOf

/**
 * Callers must pass an itemIndex inside items, because the first step indexes the list directly.
 */
val readListItemContentFun: @Composable LazyItemScope.(
    items: List<ImageBean>,
    itemIndex: Int,
    readingVM: ReadingVM,
    showEndAd: MutableState<Boolean>
) -> Unit = { items, itemIndex, readingVM, showEndAd ->
    val bean = items[itemIndex]
    // Start from the known image size, fall back to a square until the image is loaded
    val aspectRatioState = remember {
        // For example, 800 by 1200 gives 0.667, and a zero or negative side gives 1. The remember
        // has no key, so this runs once per slot.
        if (bean.width > 0 && bean.height > 0) {
            mutableFloatStateOf(bean.width.toFloat() / bean.height)
        } else {
            mutableFloatStateOf(1f)
        }
    }
    val aspectRatio by aspectRatioState
    val painter = rememberAsyncImagePainter(
        model = bean.url,
        placeholder = painterResource(R.drawable.image_placeholder_reading),
        error = painterResource(R.drawable.image_placeholder_reading),
        onSuccess = remember(bean) {
            { success: AsyncImagePainter.State.Success ->
                val size = success.painter.intrinsicSize
                // Zero or unknown intrinsic sizes fail this check and leave the previous ratio in
                // place.
                if (size.width > 0f && size.height > 0f) {
                    // Writing the float state recomposes the item with the new ratio; for example,
                    // 1080 by 1920 becomes 0.5625.
                    aspectRatioState.floatValue = size.width / size.height
                }
            }
        },
        contentScale = ContentScale.FillWidth
    )
    val modifier = Modifier.fillMaxWidth().aspectRatio(aspectRatio)
    Image(
        painter = painter,
        contentDescription = "",
        modifier = if (bean.checkVipAction != null) modifier.clickAction(bean.checkVipAction) else modifier,
        contentScale = ContentScale.FillWidth
    )
    logi("it.showEndAd=${bean.showEndAd}", "ReadingActivity")
    if (bean.showEndAd) {
        // This is set during composition on every pass, and nothing here sets it back to false.
        showEndAd.value = true
        // Without an ad query, only the flag is raised and no ad image is drawn.
        readingVM.viewStates.comicAdQuery?.let { comicAdQuery ->
            Image(
                painter = rememberAsyncImagePainter(
                    model = comicAdQuery.url,
                    placeholder = painterResource(R.drawable.image_placeholder_reading),
                    error = painterResource(R.drawable.image_placeholder_reading),
                    contentScale = ContentScale.FillWidth
                ),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth()
                    .clickAction(comicAdQuery.comicAction)
                    .aspectRatio(
                        if (comicAdQuery.width > 0 && comicAdQuery.height > 0) {
                            comicAdQuery.width.toFloat() / comicAdQuery.height
                        } else {
                            1f
                        }
                    ),
                contentScale = ContentScale.FillWidth
            )
        }
    } else if (bean.isLast) {
        // This is reached only when the page has no end ad, so the end ad takes precedence on a
        // last page.
        logi("is last show native", "ReadingActivity")
        NativeReadingAd(
            AdPositions.ReadingNative.adsense,
            readingVM.viewStates.readingAdControl?.adFreeStyle,
            remember(readingVM) { { readingVM.onNativeAdFreeClick() } }
        )
    }
}

/**
 * One page of the chapter in the reader's list: the item content above for [item] in the view model's image list.
 */
@Composable
fun LazyItemScope.ReadingPageItem(item: ImageBean) {
    val readingVM: ReadingVM = hiltViewModel()
    val list = readingVM.viewStates.imageList ?: emptyList()
    // indexOf matches by equality and returns the first match, or -1 when the item is absent.
    val index = list.indexOf(item)
    val showEndAd = remember { mutableStateOf(false) }
    if (index < 0) readListItemContentFun(listOf(item), 0, readingVM, showEndAd)
    else readListItemContentFun(list, index, readingVM, showEndAd)
}
