/*
 * Chooses which screen to compose for a page's load state: a loading spinner, an error view, an
 * empty placeholder, or the caller's content. Overloads taking a LoadingState branch on its
 * subtype and test emptiness only on Success. Overloads taking LazyPagingItems read the refresh
 * LoadState and itemCount, and pass data.refresh() to ErrorContent as the retry action. The
 * LcePageNoLoading variants never show the spinner, while the LcePage paging variants do.
 * PageEmpty and PageLoading are the shared placeholders, centered in all the space they are given.
 */
package unnamed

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

@Composable
fun LcePage(
    pageState: LoadingState,
    onRetry: () -> Unit,
    content: @Composable () -> Unit
) {
    // A state other than RefreshEvent, Error or Success falls to else and shows content, so a new
    // LoadingState kind renders the page rather than a placeholder.
    when (pageState) {
        is LoadingState.RefreshEvent -> {
            PageLoading()
        }
        is LoadingState.Error -> {
            ErrorContent(onRetry)
        }
        is LoadingState.Success -> {
            // Only a Success that reports isEmpty gets the empty view, and its refresh button
            // calls the same onRetry that the error branch uses.
            if (pageState.isEmpty()) {
                PageEmpty(onRetry)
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
    // A Loading refresh falls to else, so existing items stay on screen during a refresh.
    // Emptiness is judged only once refresh is NotLoading; for example, a load that returns zero
    // items composes emptyContent.
    when (data.loadState.refresh) {
        is LoadState.NotLoading -> if (data.itemCount == 0) emptyContent() else content()
        is LoadState.Error -> ErrorContent() { data.refresh() }
        else -> content()
    }
}

@Composable
fun LcePageNoLoading(
    data: LazyPagingItems<*>,
    content: @Composable () -> Unit
) {
    // Same branching as the overload above, but an empty result shows PageEmpty with a refresh
    // button wired to data.refresh().
    when (data.loadState.refresh) {
        is LoadState.Error -> ErrorContent() { data.refresh() }
        is LoadState.NotLoading -> if (data.itemCount == 0) PageEmpty { data.refresh() } else content()
        else -> content()
    }
}

@Composable
fun PageEmpty(onRetry: (() -> Unit)? = null) {
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            androidx.compose.foundation.Image(
                painter = painterResource(id = R.drawable.icon_guess_empty),
                contentDescription = null,
                modifier = Modifier.align(alignment = Alignment.CenterHorizontally)
            )
            Text(
                text = stringResource(id = R.string.page_empty_title),
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .padding(top = 10.dp),
                color = AppTheme.colors.textPrimary
            )
            // Without onRetry the button row is left out entirely. LcePage(data, content) relies
            // on this when it calls PageEmpty() with no argument.
            if (onRetry != null) {
                Row(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .align(
                            alignment = Alignment.CenterHorizontally
                        )
                        .height(AppTokens.buttonHeight)
                        .click {
                            onRetry.invoke()
                        }
                        .background(AppTheme.colors.primaryBtnBg, RoundedCornerShape(18.dp))
                        .padding(start = 33.dp, end = 33.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = stringResource(id = R.string.refresh),
                        color = AppTheme.colors.btText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

@Composable
fun PageLoading() {
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The 10dp padding on every side plus the 50dp size makes the indicator take 70dp in
            // the layout.
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(10.dp)
                    .width(50.dp)
                    .height(50.dp),
                color = AppTheme.colors.primaryBtnBg
            )
            Text(
                text = stringResource(id = R.string.loading_title),
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .padding(top = 10.dp),
                color = AppTheme.colors.textPrimary
            )
        }
    }
}

@Composable
fun LcePage(
    pageState: LoadingState,
    onRetry: () -> Unit,
    emptyContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    when (pageState) {
        is LoadingState.RefreshEvent -> {
            PageLoading()
        }
        is LoadingState.Error -> {
            ErrorContent(onRetry)
        }
        is LoadingState.Success -> {
            if (pageState.isEmpty()) {
                emptyContent()
            } else {
                content()
            }
        }
        else -> content()
    }
}

@Composable
fun LcePage(
    data: LazyPagingItems<*>,
    content: @Composable () -> Unit
) {
    // These three checks cover the refresh LoadState subtypes NotLoading, Error and Loading, which
    // exclude one another, so at most one branch composes. Unlike LcePageNoLoading, a Loading
    // refresh here replaces the content with PageLoading on every refresh.
    if (data.loadState.refresh is LoadState.NotLoading) {
        if (data.itemCount == 0) {
            PageEmpty()
        } else {
            content()
        }
    }
    if (data.loadState.refresh is LoadState.Error) {
        // The retry action calls data.refresh(), which reloads the paged data from the start.
        ErrorContent() { data.refresh() }
    }
    if (data.loadState.refresh is LoadState.Loading) {
        PageLoading()
    }
}
@Composable
fun LcePage(
    data: LazyPagingItems<*>,
    emptyContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    if (data.loadState.refresh is LoadState.NotLoading) {
        if (data.itemCount == 0) {
            // Here the caller's emptyContent replaces PageEmpty, so no refresh button is added
            // unless the caller supplies one.
            emptyContent()
        } else {
            content()
        }
    }
    if (data.loadState.refresh is LoadState.Error) {
        ErrorContent() { data.refresh() }
    }
    if (data.loadState.refresh is LoadState.Loading) {
        PageLoading()
    }
}
