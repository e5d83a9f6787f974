/*
 * Keeps four shared composable lambdas that take no parameters and have empty bodies.
 */
package com.selrinia.comic.overseas.ui.wallet

import androidx.compose.runtime.Composable

internal object ComposableSingletons {

    object WalletActivityKt {
        /**
         * Composing any of these four lambdas adds no UI at all.
         */
        internal val `lambda-1`: @Composable () -> Unit = {}

        internal val `lambda-2`: @Composable () -> Unit = {}

        internal val `lambda-3`: @Composable () -> Unit = {}

        internal val `lambda-4`: @Composable () -> Unit = {}
    }
}
