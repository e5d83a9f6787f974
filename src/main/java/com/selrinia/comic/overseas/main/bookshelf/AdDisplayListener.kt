/*
 * Ad callback that, once an ad displays, stores it on the bookshelf view model.
 */
package com.selrinia.comic.overseas.main.bookshelf

import com.netease.moduleadvertiseapi.ad.AdCallback
import com.netease.moduleadvertiseapi.ad.IAdControl as AdInfo

class AdDisplayListener(val vm: ComicBookShelfVM) : AdCallback() {

    override fun onDisplaySuccess(ad: AdInfo) {
        super.onDisplaySuccess(ad)
        // Kept so that disposal can release it.
        vm.adControl = ad
    }
}
