/*
 * Registered with ARouter under a route path, it implements IAnalysisApi by passing setup to
 * AnalysisInit and ad and general event logging to AnalyticsHelper, forwarding each optional
 * callback unchanged.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.selrinia.AnalysisInit
import com.netease.moduleadvertiseapi.ad.IAnalysisApi

@Route(path = "/analysis/analysis_impl")
class AnalysisApiImpl : IAnalysisApi {
    override fun init(context: Context) {
        AnalysisInit.init(context);
    }

    override fun logAdEvent(elementName: String, callback: ((Map<String, Any>) -> Unit)?) {
        AnalyticsHelper.logAdEvent(elementName, callback)
    }

    override fun logEvent(elementName: String, callback: ((Map<String, Any>) -> Unit)?) {
        AnalyticsHelper.logEvent(elementName, callback)
    }
}
