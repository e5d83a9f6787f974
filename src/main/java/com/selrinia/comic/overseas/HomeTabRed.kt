package com.selrinia.comic.overseas

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Reply of `comic/reddot` (written from MainVM.requestRed): the red dots of the bottom tabs, and whether the
 * welfare tab (0 hides it) and the task entry of the mine page (1 shows it) are shown.
 */
@Keep
data class HomeTabRed(
    @SerializedName("redState")
    val redState: RedState? = null,
    @SerializedName("isShowWelfare")
    val isShowWelfare: Int? = null,
    @SerializedName("isShowMineTask")
    val isShowMineTask: Int? = null
)
