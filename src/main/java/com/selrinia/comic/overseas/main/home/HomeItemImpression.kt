/*
 * Sends a home module impression to analytics and writes a debug log line, but only when the
 * module is visible; a call with isVisible false does nothing.
 */
package com.selrinia.comic.overseas.main.home

import com.selrinia.comic.base.ext.logi
import com.selrinia.comic.overseas.bean.HomeItem
import com.selrinia.AnalyzeUtils as AnalyticsHelper

/**
 * 首页模块曝光
 */
internal fun logHomeItemImpression(isVisible: Boolean, index: Int, item: HomeItem) {
    if (isVisible) {
        AnalyticsHelper.logEvent("home_module_impression") {
            put("extra", mutableMapOf("moduleId" to item.moduleId.toString()))
        }
        logi("$index:isVisible = $isVisible----item.moduleId=${item.moduleId}", "HomeListColumn")
    }
}
