/*
 * Chooses what a screen shows from a load state: a loading spinner, an error view with a retry
 * callback, an empty placeholder, or the caller's content. The PageState overloads branch on
 * Loading, Error and Success, and use Success's isEmpty flag to decide when the page is empty. The
 * LazyPagingItems overloads branch only on the refresh load state, and count a finished refresh
 * with zero items as empty. Each family has one version that uses PageEmpty and one that takes an
 * emptyContent slot, and PageEmpty and PageLoading are full-size centered placeholders that all of
 * them share.
 */
package com.selrinia.comic.base.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.ext.click
import com.selrinia.comic.base.theme.AppDimens
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.base.di.result.PageState

@Composable
fun LcePage(pageState: PageState, onRetry: () -> Unit, content: @Composable () -> Unit) {
    // Any PageState besides these three falls to content, so the real page is shown rather than a
    // placeholder.
    when (pageState) {
        is PageState.Loading -> PageLoading()
        is PageState.Error -> ErrorContent(onRetry)
        is PageState.Success -> if (pageState.isEmpty) {
            // An empty success reuses onRetry as PageEmpty's refresh button, so the user can
            // reload an empty page.
            PageEmpty(onRetry)
        } else {
            content()
        }

        else -> content()
    }
}

/**
 * Same branching as the overload above, except that an empty success shows the caller's
 * emptyContent instead of PageEmpty.
 */
@Composable
fun LcePage(
    pageState: PageState,
    onRetry: () -> Unit,
    emptyContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    when (pageState) {
        is PageState.Loading -> PageLoading()
        is PageState.Error -> ErrorContent(onRetry)
        is PageState.Success -> if (pageState.isEmpty) {
            emptyContent()
        } else {
            content()
        }

        else -> content()
    }
}

@Composable
fun LcePageNoLoading(data: LazyPagingItems<*>, content: @Composable () -> Unit) {
    // Only the refresh state is checked, so append or prepend errors never replace the list, and a
    // refresh in progress lands in else and keeps the current content on screen instead of showing
    // a spinner.
    when (data.loadState.refresh) {
        is LoadState.Error -> ErrorContent(onRetry = { data.refresh() })

        is LoadState.NotLoading -> {
            // A NotLoading refresh with itemCount 0 counts as empty, and the retry button calls
            // data.refresh().
            if (data.itemCount == 0) {
                PageEmpty(retry = { data.refresh() })
            } else {
                content()
            }
        }

        else -> content()
    }
}

@Composable
fun LcePageNoLoading(
    data: LazyPagingItems<*>,
    emptyContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    when (data.loadState.refresh) {
        is LoadState.Error -> ErrorContent(onRetry = { data.refresh() })

        is LoadState.NotLoading -> {
            if (data.itemCount == 0) {
                emptyContent()
            } else {
                content()
            }
        }

        else -> content()
    }
}

@Composable
fun LcePage(data: LazyPagingItems<*>, content: @Composable () -> Unit) {
    // Paging's refresh state is exactly one of NotLoading, Error or Loading, so exactly one of the
    // three branches below renders.
    val refreshState = data.loadState.refresh
    if (refreshState is LoadState.NotLoading) {
        if (data.itemCount == 0) {
            // No retry is passed here, so the empty view shows no refresh button.
            PageEmpty()
        } else {
            content()
        }
    }
    if (refreshState is LoadState.Error) {
        ErrorContent(onRetry = { data.refresh() })
    }
    // Unlike LcePageNoLoading, a refresh in progress replaces any existing items with the
    // full-page spinner.
    if (refreshState is LoadState.Loading) {
        PageLoading()
    }
}

@Composable
fun LcePage(
    data: LazyPagingItems<*>,
    emptyContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    val refreshState = data.loadState.refresh
    if (refreshState is LoadState.NotLoading) {
        if (data.itemCount == 0) {
            emptyContent()
        } else {
            content()
        }
    }
    if (refreshState is LoadState.Error) {
        ErrorContent(onRetry = { data.refresh() })
    }
    if (refreshState is LoadState.Loading) {
        PageLoading()
    }
}

@Composable
fun PageEmpty(retry: (() -> Unit)? = null) {
    // The Box fills its parent, and the column's own align(Center) overrides the Box's TopStart
    // alignment, so the placeholder sits in the middle of the screen.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painterResource(id = R.drawable.icon_guess_empty,),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Text(
                stringResource(id = R.string.page_empty_title),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 10.dp),
                color = AppTheme.colors.textPrimary
            )
            // The refresh button is drawn only when a retry callback is supplied, which gives a
            // plain message when retry is null.
            if (retry != null)
                // Modifier order matters here: the 24dp top padding sits outside the clickable,
                // rounded pill, while the 33dp side padding comes after background and so pads the
                // text inside the pill.
                Row(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .align(Alignment.CenterHorizontally)
                        .height(AppDimens.buttonHeight)

                        .click { retry() }
                        .background(AppTheme.colors.primaryBtnBg, RoundedCornerShape(18.dp))
                        .padding(start = 33.dp, end = 33.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        stringResource(id = R.string.refresh),
                        color = AppTheme.colors.btText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
        }
    }
}

@Composable
fun PageLoading() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 10dp padding on every side of the 50dp-square spinner gives it a 70dp-square
            // footprint in the column.
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(10.dp)
                    .width(50.dp)
                    .height(50.dp),
                color = AppTheme.colors.primaryBtnBg
            )

            Text(
                stringResource(id = R.string.loading_title),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 10.dp),
                color = AppTheme.colors.textPrimary
            )
        }
    }
}
