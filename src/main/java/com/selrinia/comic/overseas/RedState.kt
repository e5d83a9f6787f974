/*
 * Gson model holding one nullable integer per section (book, classify, home, mine and welfare),
 * each left null when its JSON key is missing.
 */
package com.selrinia.comic.overseas

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RedState(
    @SerializedName("book")
    var book: Int? = null,
    @SerializedName("classify")
    var classify: Int? = null,
    @SerializedName("home")
    var home: Int? = null,
    @SerializedName("mine")
    var mine: Int? = null,
    @SerializedName("welfare")
    var welfare: Int? = null
)
