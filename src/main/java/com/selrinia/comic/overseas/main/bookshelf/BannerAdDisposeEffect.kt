/*
 * Compose disposal step that tears down the bookshelf banner ad when its effect leaves
 * composition.
 */
package com.selrinia.comic.overseas.main.bookshelf

import androidx.compose.runtime.DisposableEffectResult
import kotlin.jvm.internal.Ref
import unnamed.AdRequest

class BannerAdDisposeEffect(val vm: ComicBookShelfVM, val ref: Ref.ObjectRef<*>) : DisposableEffectResult {
    override fun dispose() {
        // Null until an ad displays.
        vm.adControl?.release()
        (ref.element as AdRequest.BannerAd?)?.adListener = null
    }
}
