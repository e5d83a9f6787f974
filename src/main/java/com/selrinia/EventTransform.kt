/*
 * Gson-mapped response carrying an element name and an optional map of extra parameters.
 */
package com.selrinia

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EventTransform(
    @field:SerializedName("element_name")
    var elementName: String? = null,
    @field:SerializedName("extra")
    var map: Map<String, Any>? = null
)
