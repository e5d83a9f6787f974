package com.selrinia.comic.base.ext

import com.blankj.utilcode.util.LogUtils

private const val DEFAULT_TAG = "ComicLog"

/**
 * Log helpers over LogUtils, so the debug switch (AppConfig.isAppLogShow) turns all of them off.
 */
fun logi(msg: String?, tag: String = DEFAULT_TAG) = LogUtils.iTag(tag, msg)

fun loge(msg: String?, tag: String = DEFAULT_TAG) = LogUtils.eTag(tag, msg)

@JvmName("logiString")
fun String.logi(tag: String = DEFAULT_TAG) = logi(this, tag)

@JvmName("logeString")
fun String.loge(tag: String = DEFAULT_TAG) = loge(this, tag)
