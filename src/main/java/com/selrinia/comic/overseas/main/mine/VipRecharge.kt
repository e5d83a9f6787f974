/*
 * Gson model holding a banner text and a button text, both nullable.
 */
package com.selrinia.comic.overseas.main.mine

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VipRecharge(
    @SerializedName("banner_text") var bannerText: String? = null,//横幅文字
    @SerializedName("button_text") var buttonText: String?= null,//按钮显示文字
) {
}
