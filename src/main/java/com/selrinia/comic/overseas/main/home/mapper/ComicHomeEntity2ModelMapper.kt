/*
 * Turns a stored home-feed row back into a HomeItem for display. Plain columns are copied as they
 * are, while module_list and button hold JSON text and are parsed back with Gson. If either parse
 * throws, only that field becomes null and the rest of the row is still mapped.
 */
package com.selrinia.comic.overseas.main.home.mapper

import com.google.gson.reflect.TypeToken
import com.selrinia.comic.overseas.bean.Button
import com.selrinia.comic.overseas.bean.ComicsModule
import com.selrinia.comic.overseas.bean.HomeItem
import com.selrinia.comic.overseas.main.home.db.HomeItemEntity as ComicHomeEntity
import com.blankj.utilcode.util.GsonUtils as JsonUtils
import com.selrinia.comic.base.mapper.Mapper

class ComicHomeEntity2ModelMapper : Mapper<ComicHomeEntity, HomeItem> {
    override fun map(input: ComicHomeEntity): HomeItem {
        return HomeItem(
            page = input.page,
            width = input.width,
            height = input.height,
            moduleId = input.module_id,
            moduleType = input.module_type,
            moduleTitle = input.module_title,
            moduleList = input.module_list.let {
                try {
                    // The anonymous TypeToken keeps ComicsModule as the element type at runtime;
                    // passing a plain List class would lose it to erasure, and Gson would build
                    // generic maps instead.
                    JsonUtils.fromJson<List<ComicsModule>>(
                        it,
                        object : TypeToken<List<ComicsModule>>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            },
            button = input.button.let {
                try {
                    JsonUtils.fromJson(it, Button::class.java)
                } catch (e: Exception) {
                    // Unlike the module list branch, a malformed button is dropped silently, with
                    // no stack trace printed.
                    null
                }
            },
        )
    }
}
