/*
 * Serves as a DisposableEffect result; disposal removes the unhandled-key listener from the view
 * when the effect leaves or restarts.
 */
package com.selrinia.comic.overseas.reading

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.ViewCompat

class ViewKeyListenerDisposable(val view: View, val viewKeyUnHandledListener: ViewCompat.OnUnhandledKeyEventListenerCompat) :DisposableEffectResult{
    override fun dispose() {
        ViewCompat.removeOnUnhandledKeyEventListener(view, viewKeyUnHandledListener)
    }
}
