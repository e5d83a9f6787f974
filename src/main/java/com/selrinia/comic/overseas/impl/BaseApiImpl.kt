/*
 * Registered with ARouter at /app/base_impl, this class builds request headers from the account
 * and teenager services, reacts to server result codes, forwards analytics events and opens stored
 * web pages. Both services are looked up once at construction and may be null. When a service is
 * missing, its headers fall back to empty or "0" values and its code handling does nothing.
 */
package com.selrinia.comic.overseas.impl

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mg.overseas.moduleaccountapi.IAccountApi
import com.mg.overseas.moduleteenagerapi.ITeenagerApi
import com.selrinia.comic.base.api.IBaseApi
import com.selrinia.comic.base.util.DataStoreUtils
import unnamed.NetworkUtils as NetCheckUtil
import com.selrinia.comic.overseas.arouter.Launch
import com.selrinia.AnalyzeUtils
import java.util.HashMap
import java.util.Locale

@Route(path = "/app/base_impl")
class BaseApiImpl : IBaseApi {

    /**
     * Nullable, so every use goes through a safe call.
     */
    private var iAccountApi: IAccountApi? = ARouter.getInstance().navigation(IAccountApi::class.java)
    private var iTeenagerApi: ITeenagerApi? = ARouter.getInstance().navigation(ITeenagerApi::class.java)

    override fun addHeader(): Map<String, String> {
        val map = HashMap<String, String>()
        // A missing teenager service counts as the mode being off.
        val openTeenagerMode = iTeenagerApi?.isOpen() ?: false

        /**
         * 添加addHeader即把userId和token添加到请求头中。
         * 函数内添加`"UserId" to iAccountApi?.userId().orEmpty()`意思是当userId为空时，put("UserId","")。
         * 这样子userId的value始终有值，且不为null。
         */
        map["UserId"] = iAccountApi?.userId().orEmpty()
        map["Token"] = iAccountApi?.userToken().orEmpty()

        map["isTeenager"] = if (openTeenagerMode) {
            "1"
        } else {
            "0"
        }

        map["isVPN"] = if (NetCheckUtil.hasVPN()) {
            "1"
        } else {
            "0"
        }

        /**
         * 获取正确的语言和地区代码 lang-region，例如 zh-CN,en-US
         */
        val language = Locale.getDefault().language
        val country = Locale.getDefault().country
        // For example, language "en" and country "US" give "en-US", while a locale with no country
        // gives "en-".
        map["languageCode"] = "$language-$country"
        return map
    }

    /**
     * A null code, or any code other than these two, passes through with no action.
     */
    override fun codeInterceptor(code: Int?) {

        //用户过期
        if (code == 100002) {
            iAccountApi?.logout()
            iAccountApi?.launchLogin()
        }

        //青少年模式使用超时，强制退出
        if (code == 100003) {
            iTeenagerApi?.launchTimeoutExitTeenager()
        }
    }

    override fun init(context: Context?) {
        super.init(context)
    }

    override fun logEvent(eventName: String, block: (MutableMap<String, Any>.() -> Unit)?) {
        AnalyzeUtils.logEvent(eventName, block)
    }

    override fun launchKeyH5(key: String, title: String) {
        if (key != null) {
            // Reads the value stored under key, or an empty string when none is stored, and opens
            // it as a web page with the given title.
            Launch.webView(DataStoreUtils.readStringData(key, ""), title)
        }
    }


}
