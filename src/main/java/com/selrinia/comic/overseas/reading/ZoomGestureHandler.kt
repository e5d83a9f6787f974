/*
 * Transform handler for the reading list: each event multiplies the stored zoom by the gesture
 * factor and clamps it to 1 through 2, then shifts the X and Y offsets by the zoom-scaled pan,
 * bounded by half the extra size that zoom adds.
 */
package com.selrinia.comic.overseas.reading

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize

class ZoomGestureHandler(private val zoomState: MutableState<Float>, private val sizeState: MutableState<IntSize>,private val offsetXState: MutableState<Float>, private val offsetYState: MutableState<Float>) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTransformGestures(panZoomLock = false) { _, pan, gestureZoom, _ ->
            //获取当前的缩放倍数
            ReadingActivity.setReadListZoom(
                zoomState,
                (ReadingActivity.readListZoom(zoomState)
                        * gestureZoom).coerceIn(1f, 2f)
            )
            // Computed from the zoom just stored; e.g. width 1000 at zoom 1.5 gives maxX 250,
            // while zoom 1 gives 0 and pins the offset.
            val maxX =
                ReadingActivity.readListSize(sizeState).width * (ReadingActivity.readListZoom(
                    zoomState
                ) - 1f) / 2f
            val maxY =
                ReadingActivity.readListSize(sizeState).height * (ReadingActivity.readListZoom(
                    zoomState
                ) - 1f) / 2f
            // Pan is scaled by zoom, so the same finger movement shifts further when zoomed in.
            ReadingActivity.setReadListOffsetX(
                offsetXState,
                (ReadingActivity.readListOffsetX(offsetXState) + pan.x * ReadingActivity.readListZoom(
                    zoomState
                )).coerceIn(-maxX, maxX)
            )
            ReadingActivity.setReadListOffsetY(
                offsetYState,
                (ReadingActivity.readListOffsetY(offsetYState) + pan.y * ReadingActivity.readListZoom(
                    zoomState
                )).coerceIn(-maxY, maxY)
            )

        }
    }
}
