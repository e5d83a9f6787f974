/*
 * Composables that draw a cropped drawable behind box content, plus thin wrappers for showing
 * images from a drawable id or from any model Coil can load. BGBox works out light or dark theme
 * from two stored preferences and the system setting, then hands the chosen drawable to
 * ResBGImage. BGBox2 does the same layout with a drawable the caller passes in.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.util.DataStoreUtils

/**
 * BG背景容器
 */
@Composable
fun BGBox(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // Until the stored value is read, both flags start at their defaults, so the first frame
    // follows the system theme.
    val isAutoMode by DataStoreUtils.instance.getData("is_auto_dark_pattern", true)
        .collectAsState(initial = true)//是否自动获取系统皮肤
    val isDarkMode by DataStoreUtils.instance.getData("is_dark_pattern", false)
        .collectAsState(initial = false)//是否是夜间模式
    // Example: with auto mode off and the dark flag true, the dark drawable is used whatever the
    // system theme is.
    val isDarkTheme = if (isAutoMode) isSystemInDarkTheme() else isDarkMode
    val resId = if (isDarkTheme) R.drawable.icon_mine_top_bg2 else R.drawable.icon_mine_top_bg
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The image is placed before the content, so it is drawn underneath the content.
        ResBGImage(resId = resId, modifier = Modifier.fillMaxSize())
        content()
    }
}

/**
 * BG背景容器
 */
@Composable
fun BGBox2(
    @DrawableRes resId: Int = R.drawable.icon_mine_top_bg,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        ResBGImage(resId = resId, modifier = Modifier.fillMaxSize())
        content()
    }
}

/**
 * 图片
 * @param data 图片路径
 * @param modifier 修饰符
 * @param scale 填充
 */
@Composable
fun NetImage(
    data: Any?,
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.Crop
) {
    // The model is passed to Coil unchanged, and the image is cropped by default.
    AsyncImage(
        model = data,
        contentDescription = null,
        modifier = modifier,
        contentScale = scale,
    )
}

/**
 * 图片
 * @param resId 图片资源id
 * @param modifier 修饰符
 */
@Composable
fun ResBGImage(
    @DrawableRes resId: Int,
    modifier: Modifier = Modifier
) {
    // A zero resource id draws nothing.
    if (resId == 0) return
    // fillMaxSize is added to the caller's modifier, so the image always fills the parent's
    // bounds.
    Image(
        painter = painterResource(resId),
        contentDescription = null,
        modifier = modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}

/**
 * BG背景宽度适应
 */
@Composable
fun ResImage(
    @DrawableRes resId: Int,
    modifier: Modifier = Modifier,
    scale:ContentScale= ContentScale.FillWidth
) {
    // Unlike ResBGImage, this has no zero-id check and does not force full size, and by default it
    // fills the width.
    Image(
        painter = painterResource(resId),
        contentDescription = null,
        modifier = modifier,
        contentScale = scale
    )
}
