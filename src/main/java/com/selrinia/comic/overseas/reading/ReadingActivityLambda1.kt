/*
 * Renders the scrollbar drawable as a composable slot that ignores its SliderPositions argument.
 */
package com.selrinia.comic.overseas.reading

import androidx.compose.material3.SliderPositions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import com.selrinia.comic.base.widget.ResImage
import com.selrinia.comic.comicbook.R

internal val ReadingActivityLambda1: @Composable (SliderPositions) -> Unit =
    @Composable {
        ResImage(
            id = R.drawable.scrollbar, modifier = Modifier.graphicsLayer {
                // A quarter turn around the centre (0.5, 0.5) keeps the rotated image over its
                // original bounds rather than swinging it around a corner.
                rotationZ = 90f
                transformOrigin = TransformOrigin(.5f, .5f)
            }
        )
    }
