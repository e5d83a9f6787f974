/*
 * Data holder for a tag's id, name and blockFlag, with blockFlag the only mutable field.
 */
package com.selrinia.comic.overseas.bean

import androidx.annotation.Keep
import androidx.compose.runtime.Stable as by8
import com.google.gson.annotations.SerializedName as jy8

@Keep
@by8
data class BlockTagList(
    @jy8("tagId") val tagId: Int,
    @jy8("tagName") val tagName: String,
    @jy8("blockFlag") var blockFlag: Boolean,
)
