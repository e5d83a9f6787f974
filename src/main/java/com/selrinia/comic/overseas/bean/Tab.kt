/*
 * Maps a tab's id and name from JSON, and both default to null.
 */
package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class Tab(
    @JsonName("id")
    val id: Int? = null,
    @JsonName("name")
    val name: String? = null
)
