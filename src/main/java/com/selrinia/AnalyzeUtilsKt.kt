/*
 * Stamps each event map with the current epoch milliseconds as makeTime.
 */
@file:JvmName("AnalyzeUtilsKt")

package com.selrinia

fun addCommonParams(map: MutableMap<String, Any>) {
    map["makeTime"] = System.currentTimeMillis()
}
