/*
 * Fixed ARGB values kept as plain constants; nothing here changes with light or dark mode, so a
 * screen that reads them directly gets the same colour in both.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The app's colour constants, which the light and dark themes and some screens use directly.
 */
object Palette {
    /**
     * themeColor and home_select_text hold the same value, as do white1, search_bg and
     * search_history_bg; changing one does not change the others.
     */
    val themeColor = Color(0xFFFF8A3D)
    val white = Color(0xFFFFFFFF)
    val white1 = Color(0xFFF5F5F5)
    val white3 = Color(0xFFEEEEEE)
    val white4 = Color(0xFFDDDDDD)
    val black2 = Color(0xFF1C1C1C)
    val black3 = Color(0xFF2C2C2C)
    val black4 = Color(0xFF3C3C3C)
    val grey1 = Color(0xFF999999)
    val gray_text = Color(0xFF8A8A8A)
    val more_text = Color(0xFF666666)
    val textThirdly = Color(0xFF333333)
    val line = Color(0xFFE6E6E6)
    val green3 = Color(0xFF2E7D32)
    val red = Color(0xFFFF3B30)
    val red2 = Color(0xFFD32F2F)
    val warn = Color(0xFFFFA000)
    val comic_tag = Color(0xFFFFF1E8)
    val home_select_text = Color(0xFFFF8A3D)
    val home_un_select_text = Color(0xFF999999)
    val search_bg = Color(0xFFF5F5F5)
    val search_bar_bg = Color(0xFFF0F0F0)
    val search_history_bg = Color(0xFFF5F5F5)
}
