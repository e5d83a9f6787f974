/*
 * Returns the result of api.adExempt() unchanged to ReadingVM callers.
 */
package com.selrinia.comic.overseas.reading

import com.selrinia.comic.base.di.result.BasicBean

internal suspend fun ReadingVM.requestAdExempt(): BasicBean<Any> = api.adExempt()
