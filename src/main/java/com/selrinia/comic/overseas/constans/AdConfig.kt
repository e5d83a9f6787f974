package com.selrinia.comic.overseas.constans

/**
 * Each object fixes its adsense id as a string; no object here uses 3.
 */
sealed class AdConfig(val adsense:String){

    object SplashOpen : AdConfig("1")

    object ClassifyBanner : AdConfig("2")

    object DetailNative : AdConfig("4")

    object ReadingInter : AdConfig("5")
    object ReadingNative : AdConfig("6")
    object ReadingReward : AdConfig("7")
    object CollectBanner : AdConfig("8")
    object TaskReward : AdConfig("9") //任务广告激励

    /**
     * The names the screens and the ad preloader use for these placements.
     */
    companion object {
        val Splash get() = SplashOpen
        val SplashAdSenseConfig get() = SplashOpen
        val NativeSmall get() = DetailNative
        val Interstitial get() = ReadingInter
        val InterstitialConfig get() = ReadingInter
        val ReadExitInterstitial get() = ReadingInter
        val AdSenseConfig get() = ReadingInter
        val RewardAdSenseConfig get() = ReadingReward
        val AdIgnoreReward get() = ReadingReward
        val TaskAdSenseConfig get() = TaskReward
    }
}
