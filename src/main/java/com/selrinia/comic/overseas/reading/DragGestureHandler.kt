/*
 * Drag handler that adds half of each drag delta to the stored offset and writes back the clamped
 * result.
 */
package com.selrinia.comic.overseas.reading

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.selrinia.comic.base.theme.AppDimens as AppTokens

class DragGestureHandler(private val width: Float, private val height: Float, private val offsetState: MutableState<Offset>) :
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
       detectDragGestures { _, dragAmount ->
            //拖动调整下
            val curPos =
                ReadingActivity.draggableOffset(offsetState)

            // x is clamped to 0 through width minus 66; e.g. width 1080, x 1000 and a drag of 40
            // give 1020, capped to 1014.
            val cx =
                (curPos.x + dragAmount.x / 2f).coerceIn(0f, width - 66f)
            // y keeps one toolbar height clear of the top and bottom edges.
            val cy =
                (curPos.y + dragAmount.y / 2f).coerceIn(
                    AppTokens.toolBarHeight,
                    height - AppTokens.toolBarHeight
                )

            ReadingActivity.setDraggableOffset(offsetState, Offset(cx, cy))
        }
    }
}
