/*
 * Routable IAnalysisApi implementation that forwards initialization to AnalysisInit and event
 * logging to AnalyzeUtils unchanged.
 */
package com.selrinia

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.netease.moduleadvertiseapi.ad.IAnalysisApi

/**
 * Registered under this ARouter path so callers can obtain the implementation by path.
 */
@Route(path = "/analysis/analysis_impl")
class AnalysisImpl : IAnalysisApi {
    override fun init(context: Context) {
        AnalysisInit.init(context)
    }

    override fun logAdEvent(
        elementName: String,
        map: ((MutableMap<String, Any>) -> Unit)?
    ) {
        AnalyzeUtils.logAdEvent(elementName, map)
    }

    override fun logEvent(
        elementName: String,
        map: ((MutableMap<String, Any>) -> Unit)?
    ) {
        AnalyzeUtils.logEvent(elementName, map)
    }
}
