/*
 * Holds the home screen's composable content as fixed lambda values. One renders each snackbar
 * through AppSnackBar. Five map a navigation back stack entry to a tab screen and ignore the entry
 * itself.
 */
package com.selrinia.comic.overseas.main

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.selrinia.comic.base.widget.AppSnackBar
import com.selrinia.comic.overseas.main.bookshelf.ComicBookShelf
import com.selrinia.comic.overseas.main.classify.ComicClassify
import com.selrinia.comic.overseas.main.home.ComicHome
import com.selrinia.comic.overseas.main.mine.ComicMine
import com.selrinia.comic.overseas.ui.welfarecenter.WelfareCenter

/**
 * Each member is a val set once in this object, so every reference gets back the same lambda
 * instance.
 */
internal object `ComposableSingletons$HomePageKt` {
    // Snackbar host content
    internal val `lambda-1`: @Composable (SnackbarData) -> Unit =
        { data: SnackbarData ->
            AppSnackBar(data)
        }

    // Navigation destinations of the home tabs
    internal val `lambda-2`: @Composable (NavBackStackEntry) -> Unit =
        { it: NavBackStackEntry ->
            ComicHome()
        }

    /**
     * The classify destination also discards its NavBackStackEntry, so no route arguments reach
     * ComicClassify.
     */
    internal val `lambda-3`: @Composable (NavBackStackEntry) -> Unit =
        { it: NavBackStackEntry ->
            ComicClassify()
        }

    /**
     * WelfareCenter comes from the ui package, not main, but is wired up the same way as the other
     * tabs.
     */
    internal val `lambda-4`: @Composable (NavBackStackEntry) -> Unit =
        { it: NavBackStackEntry ->
            WelfareCenter()
        }

    internal val `lambda-5`: @Composable (NavBackStackEntry) -> Unit =
        { it: NavBackStackEntry ->
            ComicBookShelf()
        }

    internal val `lambda-6`: @Composable (NavBackStackEntry) -> Unit =
        { it: NavBackStackEntry ->
            ComicMine()
        }
}
