/*
 * Keeps two composable lambdas, created once as object fields, that each draw the icon_user_right
 * drawable with ResImage.
 */
package com.mg.overseas.moduleaccountoverseas.manager

import androidx.compose.runtime.Composable
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.widget.ResImage

internal object ComposableSingletons {
    internal object AccountManagerActKt {
        val lambda1: (@Composable ()-> Unit) = {
            ResImage(R.drawable.icon_user_right)
        }
        /**
         * Same content as lambda1, but a separate lambda object, so the two are not
         * reference-equal.
         */
        val lambda2: (@Composable ()-> Unit) = {
            ResImage(R.drawable.icon_user_right)
        }
    }
}
