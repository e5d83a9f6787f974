/*
 * Chooses the light or dark color set from two stored preferences and the system setting, then
 * animates every color toward that set over 600 ms. The animated colors are packed into one
 * AppColors value and published through LocalAppColors, so any content that reads it follows the
 * transition frame by frame. The same dark decision sets the contrast of the system bar icons, and
 * the whole content is wrapped so window insets are available to it.
 */
package com.selrinia.comic.base.theme

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.selrinia.comic.base.util.DataStoreUtils
import unnamed.Palette

//全局主题颜色
var LocalAppColors =
    compositionLocalOf<AppColors> { lightAppColors }

/**
 * 黑夜主题
 */
val darkAppColors = AppColors(
    themeUi = Palette.themeColor,
    background = Palette.black2,
    listItem = Palette.black3,
    divider = Color(0xFF343434),
    textPrimary = Palette.white4,
    textSecondary = Palette.grey1,
    textThirdly = Palette.white,
    mainColor = Palette.white,
    card = Palette.white1,
    icon = Palette.white4,
    info = Palette.white3,
    warn = Palette.black4,
    success = Palette.green3,
    error = Palette.red2,
    primaryBtnBg = Palette.themeColor,
    secondBtnBg = Palette.white1,
    hot = Palette.red,
    placeholder = Palette.grey1,
    btText = Palette.black3
)

/**
 * 白天主题
 */
val lightAppColors = AppColors(
    themeUi = Color.White,
    background = Palette.white,
    listItem = Palette.white,
    divider = Palette.line,
    textPrimary = Palette.black3,
    textSecondary = Palette.more_text,
    textThirdly = Color(0xFF333333),
    mainColor = Palette.white,
    card = Palette.white1,
    icon = Palette.white4,
    info = Palette.gray_text,
    warn = Palette.warn,
    success = Palette.green3,
    error = Palette.red2,
    primaryBtnBg = Palette.themeColor,
    secondBtnBg = Color(0xFFEAEAEA),
    hot = Palette.red,
    placeholder = Palette.white3,
    btText = Palette.black3
)

/**
 * Wraps the screen content so that it reads its colors from LocalAppColors, not from darkAppColors
 * or lightAppColors directly.
 */
@Composable
fun AppTheme(
    content: @Composable () -> Unit
) {
    // Until the stored value arrives, auto mode is assumed to be on, so the first frame follows
    // the system setting.
    val isAutoDarkState = DataStoreUtils.getData("is_auto_dark_pattern", true)
        .collectAsState(initial = true)
    // The manual dark flag only matters when auto mode is off, and until it loads the theme is
    // light.
    val isDarkState = DataStoreUtils.getData("is_dark_pattern", false)
        .collectAsState(initial = false)
    // Example: auto true with the system in dark mode gives dark whatever is_dark_pattern holds,
    // while auto false with is_dark_pattern true gives dark even on a light system.
    val isDarkTheme: Boolean = when {
        isAutoDarkState.value -> isSystemInDarkTheme()
        else -> {
            isDarkState.value
        }
    }
    // 在if 中动态切换
    val sourceColors = if (isDarkTheme) darkAppColors else lightAppColors

    // Each color animates on its own 600 ms tween from its current value, and on first composition
    // it starts at the target, so the app opens without a fade.
    val themeUi by animateColorAsState(targetValue = sourceColors.themeUi, animationSpec = TweenSpec(600))
    val background by animateColorAsState(targetValue = sourceColors.background, animationSpec = TweenSpec(600))
    val listItem by animateColorAsState(targetValue = sourceColors.listItem, animationSpec = TweenSpec(600))
    val divider by animateColorAsState(targetValue = sourceColors.divider, animationSpec = TweenSpec(600))
    val textPrimary by animateColorAsState(targetValue = sourceColors.textPrimary, animationSpec = TweenSpec(600))
    val textSecondary by animateColorAsState(targetValue = sourceColors.textSecondary, animationSpec = TweenSpec(600))
    val textThirdly by animateColorAsState(targetValue = sourceColors.textThirdly, animationSpec = TweenSpec(600))
    val mainColor by animateColorAsState(targetValue = sourceColors.mainColor, animationSpec = TweenSpec(600))
    val card by animateColorAsState(targetValue = sourceColors.card, animationSpec = TweenSpec(600))
    val icon by animateColorAsState(targetValue = sourceColors.icon, animationSpec = TweenSpec(600))
    val info by animateColorAsState(targetValue = sourceColors.info, animationSpec = TweenSpec(600))
    val warn by animateColorAsState(targetValue = sourceColors.warn, animationSpec = TweenSpec(600))
    val success by animateColorAsState(targetValue = sourceColors.success, animationSpec = TweenSpec(600))
    val error by animateColorAsState(targetValue = sourceColors.error, animationSpec = TweenSpec(600))
    val primaryBtnBg by animateColorAsState(targetValue = sourceColors.primaryBtnBg, animationSpec = TweenSpec(600))
    val secondBtnBg by animateColorAsState(targetValue = sourceColors.secondBtnBg, animationSpec = TweenSpec(600))
    val hot by animateColorAsState(targetValue = sourceColors.hot, animationSpec = TweenSpec(600))
    val placeholder by animateColorAsState(targetValue = sourceColors.placeholder, animationSpec = TweenSpec(600))
    // Every AppColors field needs its own animated value here; a field left out would not be set
    // from sourceColors when the theme switches.
    val btText by animateColorAsState(targetValue = sourceColors.btText, animationSpec = TweenSpec(600))

    // Built again on each recomposition, so during a switch every frame provides a mix of old and
    // new colors rather than either fixed set.
    val appColors = AppColors(
        themeUi = themeUi,
        background = background,
        listItem = listItem,
        divider = divider,
        textPrimary = textPrimary,
        textSecondary = textSecondary,
        textThirdly = textThirdly,
        mainColor = mainColor,
        card = card,
        icon = icon,
        info = info,
        warn = warn,
        success = success,
        error = error,
        primaryBtnBg = primaryBtnBg,
        secondBtnBg = secondBtnBg,
        hot = hot,
        placeholder = placeholder,
        btText = btText,
    )

    //设置系统栏文字颜色
    val systemUiController = rememberSystemUiController()
    // Dark bar content is requested only for the light theme so the icons stay readable; unlike
    // the colors, this flips at once without animation.
    systemUiController.systemBarsDarkContentEnabled = !isDarkTheme
    //设置状态栏文字颜色
    systemUiController.statusBarDarkContentEnabled = !isDarkTheme

    // The color provider sits inside the insets provider, so the content gets both the insets and
    // the animated colors.
    ProvideWindowInsets {
        CompositionLocalProvider(LocalAppColors provides appColors, content = content)
    }
}
