/*
 * Holds two composable lambdas: a slider thumb that draws a rotated scrollbar image, and bottom
 * content run inside an animated-visibility scope. Since they are vals of an object, each lambda
 * is created once and reused.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import com.mg.overseas.moduleres.R
import com.selrinia.comic.overseas.reading.Bottom
import com.selrinia.comic.base.widget.ResImage

object ReadingComposables {
    // Slider thumb: the scrollbar image turned a quarter around its centre
    val sliderLambda: @Composable (SliderState) -> Unit = {
        ResImage(
            R.drawable.scrollbar, Modifier.graphicsLayer {
                rotationZ = 90f
                // Pivot at half width and half height, so the image turns in place.
                transformOrigin = TransformOrigin(0.5f, 0.5f)
            }
        )
    }
    val bottomLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Bottom()
    }
}
