/*
 * On a successful load, pushes the drawable's real width-to-height ratio into the float state when
 * its intrinsic size differs from the bean's.
 */
package com.selrinia.comic.overseas.reading

import androidx.compose.runtime.MutableFloatState
import coil.compose.AsyncImagePainter
import com.selrinia.comic.overseas.bean.ImageBean

class ImageLoadSuccessHandler(
    private val bean: ImageBean,
    private val state: MutableFloatState
) :
    (AsyncImagePainter.State.Success) -> Unit {
    override fun invoke(state: AsyncImagePainter.State.Success) {
        val valHeight = state.result.drawable.intrinsicHeight
        val valWidth = state.result.drawable.intrinsicWidth
        // E.g. bean 800x1200 but drawable 800x1600 gives ratio 0.5; equal sizes change nothing.
        if (valWidth != bean.width || valHeight != bean.height) {
            ReadingActivity.updateImageRatio(
                state = this.state,
                valWidth / valHeight.toFloat()
            )
        }
    }
}
