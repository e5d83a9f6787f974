package com.selrinia.comic.base.widget

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * lambda_1 is built when this object is first accessed, not when the module loads.
 */
object ComposableSingletonsRefreshListKt {
    // Shared composable lambda instance, created once for the whole module
    internal val lambda_1 = composableLambdaInstance(
        key = 1410412770,
        tracked = false,
        block = ComposableSingletonsRefreshListKt1
    )
}
