package com.selrinia.comic.overseas

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as ip8

/**
 * Keep prevents shrinking from renaming these fields; each defaults to null.
 */
@Keep
data class RedState(
    @ip8("book")
    var book: Int? = null,
    @ip8("classify")
    var classify: Int? = null,
    @ip8("home")
    var home: Int? = null,
    @ip8("mine")
    var mine: Int? = null,
    @ip8("welfare")
    var welfare: Int? = null
)
