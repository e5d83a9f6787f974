/*
 * Pairs an optional comic and action with the page number that the PagerEntity interface requires,
 * through the overridden page property.
 */
package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import com.selrinia.comic.base.ext.PagerEntity
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class ComicsModule(
    @JsonKey("action") val action: Action? = null,
    @JsonKey("module_item") val moduleItem: Comics? = null,
    @JsonKey("page") override var page: Int
) : PagerEntity
