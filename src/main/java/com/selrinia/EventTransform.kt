package com.selrinia

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as ip8

/**
 * Kept from shrinking; a response with null elementName uploads nothing.
 */
@Keep
data class EventTransform(
    @field:ip8("element_name")
    var elementName: String? = null,
    @field:ip8("extra")
    var map: Map<String, Any>? = null
)
