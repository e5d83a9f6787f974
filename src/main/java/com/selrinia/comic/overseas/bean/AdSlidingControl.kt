/*
 * Gson-mapped ad sliding settings with four required integers; the Compose @Immutable annotation,
 * imported as JsonModel, marks instances as stable.
 */
package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey
import androidx.compose.runtime.Immutable as JsonModel

@JsonModel
@Keep
data class AdSlidingControl(
    @JsonKey("chapters")
    val chapters: Int,
    @JsonKey("max")
    val max: Int,
    @JsonKey("min")
    val min: Int,
    @JsonKey("order")
    val order: Int
)
