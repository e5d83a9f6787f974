/*
 * Holds a JSON payload that Gson maps by the SerializedName keys: five required strings, two
 * nullable strings and three nullable integers that default to 0 when built from Kotlin. Only
 * wish_control and the three integers are var, so callers can change only these after parsing.
 */
package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Init(
    @SerializedName("about_us")
    val about_us: String,
    @SerializedName("child_privacy_agreement")
    val child_privacy_agreement: String,
    @SerializedName("logout_account")
    val logout_account: String,
    @SerializedName("privacy_agreement")
    val privacy_agreement: String,
    @SerializedName("user_agreement")
    val user_agreement: String,

    @SerializedName("email")
    val email: String?,
    @SerializedName("wish_control")
    var wish_control: String?,

    @SerializedName("evaluate_pop_status")
    var evaluatePopStatus:Int? = 0,

    @SerializedName("splash_back_delay_second")
    var splashBackDelaySecond:Int? = 0,//App切后台回来展示开屏广告延时

    @SerializedName("splash_cool_min")
    var splashCoolMin:Int? = 0,

    )
