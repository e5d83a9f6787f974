package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as ip8

/**
 * The fields from email onward are nullable. The three Int fields default to 0 only when a Kotlin
 * call leaves them out.
 */
@Keep
data class Init(
    @ip8("about_us")
    val about_us: String,
    @ip8("child_privacy_agreement")
    val child_privacy_agreement: String,
    @ip8("logout_account")
    val logout_account: String,
    @ip8("privacy_agreement")
    val privacy_agreement: String,
    @ip8("user_agreement")
    val user_agreement: String,

    @ip8("email")
    val email: String?,
    @ip8("wish_control")
    var wish_control: String?,

    @ip8("evaluate_pop_status")
    var evaluatePopStatus:Int? = 0,

    @ip8("splash_back_delay_second")
    var splashBackDelaySecond:Int? = 0,//App切后台回来展示开屏广告延时

    @ip8("splash_cool_min")
    var splashCoolMin:Int? = 0,

    )
