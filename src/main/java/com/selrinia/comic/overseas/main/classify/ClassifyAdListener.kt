/*
 * Ad callback that, after the default success handling, stores the displayed ad's control in the
 * shelf view model so it can be released later.
 */
package com.selrinia.comic.overseas.main.classify

import com.selrinia.comic.overseas.main.bookshelf.ComicBookShelfVM
import com.netease.moduleadvertiseapi.ad.AdCallback
import com.netease.moduleadvertiseapi.ad.IAdControl as AdControl

class ClassifyAdListener(
    private val vm: ComicBookShelfVM
) : AdCallback(){
    override fun onDisplaySuccess(ad: AdControl) {
        super.onDisplaySuccess(ad)
        vm.adControl = ad
    }
}
