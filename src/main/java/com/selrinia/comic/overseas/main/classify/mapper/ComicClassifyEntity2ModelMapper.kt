/*
 * Builds a ComicsModule from a cached row by parsing its two JSON columns with Gson and copying
 * page unchanged.
 */
package com.selrinia.comic.overseas.main.classify.mapper

import com.google.gson.Gson
import com.selrinia.comic.base.mapper.Mapper
import com.selrinia.comic.overseas.bean.Action
import com.selrinia.comic.overseas.bean.Comics
import com.selrinia.comic.overseas.bean.ComicsModule
import com.selrinia.comic.overseas.main.classify.db.ComicClassifyEntity

class ComicClassifyEntity2ModelMapper : Mapper<ComicClassifyEntity, ComicsModule> {
    override fun map(input: ComicClassifyEntity): ComicsModule {
        var action: Action? = null
        // A parse failure is swallowed and leaves the value null, so one malformed column never
        // prevents the row from mapping.
        try {
            action = Gson().fromJson(input.action, Action::class.java)
        } catch (e: Exception) {
        }
        var comics: Comics? = null
        try {
            // Parsed independently of action, so a module can have comics without an action, or
            // the reverse.
            comics = Gson().fromJson(input.module_item, Comics::class.java)
        } catch (e: Exception) {
        }
        return ComicsModule(
            action,
            comics,
            input.page
        )
    }
}
