package unnamed

/**
 * 广告回调，默认空实现
 */
open class AdCallback {
    /**
     * 广告加载成功
     */
    open fun onLoadSuccess(ad: AdInfo) {}

    /**
     * 广告加载失败
     */
    open fun onLoadFail() {}

    /**
     * 广告展示成功
     */
    open fun onDisplaySuccess(ad: AdInfo) {}

    /**
     * 广告展示失败
     */
    open fun onDisplayFail(ad: AdInfo?) {}

    /**
     * 奖励广告给予奖励
     */
    open fun onReward() {}

    /**
     * 广告关闭
     */
    open fun onAdHidden() {}
}
