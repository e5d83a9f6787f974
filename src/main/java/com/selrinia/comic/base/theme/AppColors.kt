/*
 * Holds a theme palette as Compose snapshot state, so composables that read a colour recompose
 * when it changes. Each constructor argument seeds a mutableStateOf delegate of the same name.
 * Only themeUi, textPrimary, mainColor and primaryBtnBg have internal setters and can change from
 * within the module. The rest are private set, and no code in the class writes them, so they keep
 * their constructor values.
 */
package com.selrinia.comic.base.theme

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

@Stable
class AppColors(
    themeUi: Color,
    background: Color,
    listItem: Color,
    divider: Color,
    textPrimary: Color,
    textSecondary: Color,
    textThirdly: Color,
    mainColor: Color,
    card: Color,
    icon: Color,
    info: Color,
    warn: Color,
    success: Color,
    error: Color,
    primaryBtnBg: Color,
    secondBtnBg: Color,
    hot: Color,
    placeholder: Color,
    btText: Color
) {
    // 背景色
    var themeUi by mutableStateOf(themeUi)
        internal set

    var background by mutableStateOf(background)
        private set
    var listItem by mutableStateOf(listItem)
        private set
    var divider by mutableStateOf(divider)
        private set

    // 字体色
    var textPrimary by mutableStateOf(textPrimary)
        internal set
    var textSecondary by mutableStateOf(textSecondary)
        private set
    var textThirdly by mutableStateOf(textThirdly)
        private set

    // 主题色
    var mainColor by mutableStateOf(mainColor)
        internal set
    var card by mutableStateOf(card)
        private set
    var icon by mutableStateOf(icon)
        private set
    var info by mutableStateOf(info)
        private set
    var warn by mutableStateOf(warn)
        private set
    var success by mutableStateOf(success)
        private set
    var error by mutableStateOf(error)
        private set

    var primaryBtnBg by mutableStateOf(primaryBtnBg)
        internal set
    var secondBtnBg by mutableStateOf(secondBtnBg)
        private set
    var hot by mutableStateOf(hot)
        private set
    var placeholder by mutableStateOf(placeholder)
        private set
    var btText by mutableStateOf(btText)
        private set
}
