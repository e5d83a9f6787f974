/*
 * Holds composable lambdas for the bookshelf screen. `lambda-1` is a pager page body: it shows
 * ComicCollectList on page 0 and ComicBrowsingHistory on page 1. The other two are empty-state
 * bodies that share one image and one title but show different text.
 */
package com.selrinia.comic.overseas.main.bookshelf

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selrinia.comic.comicbook.R
import com.selrinia.comic.overseas.guess.GuessPage

object ComposableSingletons {

    /**
     * The index comes from the pager. Any index other than 0 or 1 renders an empty page, so a new
     * pager page also needs its own branch here.
     */
    val `lambda-1`: @Composable PagerScope.(Int) -> Unit = page@ { page ->
        // 这里是页面 page 的composable

        when (page) {
            0 -> {
                ComicCollectList()
            }

            1 -> {
                ComicBrowsingHistory()
            }

            else -> {
                // 默认

            }
        }
    }

    val `lambda-2`: @Composable () -> Unit = {
        GuessPage(R.drawable.icon_guess_empty, stringResource(R.string.collect_list_empty_text), stringResource(R.string.collect_list_empty_title))
    }

    /**
     * Differs from `lambda-2` only in its text resource; the title is still
     * collect_list_empty_title.
     */
    val `lambda-3`: @Composable () -> Unit =  {
        GuessPage(R.drawable.icon_guess_empty, stringResource(R.string.collect_list_empty_text_history), stringResource(R.string.collect_list_empty_title))
    }
}
