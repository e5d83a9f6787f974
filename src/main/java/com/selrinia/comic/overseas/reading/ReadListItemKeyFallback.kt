/*
 * A key function that returns null for every item it receives.
 */
package com.selrinia.comic.overseas.reading

val nullKeyFun = { _:Any? -> null }
