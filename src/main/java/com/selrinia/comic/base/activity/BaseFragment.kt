/*
 * Abstract Fragment base with a no-argument constructor and a layout-id constructor, which passes
 * the resource to Fragment to inflate. showLoading only writes the message to the error log; no
 * dialog appears.
 */
package com.selrinia.comic.base.activity

import androidx.annotation.ContentView
import androidx.annotation.LayoutRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.selrinia.comic.base.ext.loge

@StabilityInferred(parameters = 0)
abstract class BaseFragment : Fragment {

    constructor() : super()

    /**
     * 记录加载提示信息日志
     * @param loadingMessage 加载提示信息
     */
    fun showLoading(loadingMessage: String) {
        loge(loadingMessage)
    }

    /**
     * 空实现
     */
    fun dismissLoading() {
    }

    @ContentView
    constructor(@LayoutRes contentLayoutId: Int) : super(
        contentLayoutId
    )
}
