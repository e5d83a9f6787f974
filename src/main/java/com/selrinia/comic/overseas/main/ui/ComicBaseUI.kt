/*
 * Shared Compose pieces for the comic screens: a bottom navigation bar, three-column comic grids
 * and a pull-to-refresh wrapper. The bar works out which tab is selected from the navigation back
 * stack on every recomposition. It reads red-dot flags from the MainVM view state, and a tap on a
 * tab navigates so that each tab keeps its saved state. For paged data,
 * CommonSwipeRefreshComicsList gives RefreshWidget its refreshing flag and refresh action, and
 * places the caller's content inside LcePage.
 */
package com.selrinia.comic.overseas.main.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.selrinia.comic.base.ext.items
import com.selrinia.comic.base.ext.logi
import com.selrinia.comic.overseas.MainVM
import com.selrinia.comic.overseas.UiState
import com.selrinia.comic.overseas.bean.ComicsModule

import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.base.widget.LcePage
import unnamed.NavItem
import com.selrinia.comic.overseas.main.ui.ComicVertical
import unnamed.Palette.home_select_text
import unnamed.Palette.home_un_select_text

@Composable
fun ComicBottomNavBarView(navCtrl: NavHostController, bottomNavList: List<NavItem>) {
    // hiltViewModel resolves the MainVM from the nearest ViewModelStoreOwner, so the bar shares
    // its red-dot state with other users of that owner.
    val vm = hiltViewModel<MainVM>()
    BottomNavigation(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        backgroundColor = AppTheme.colors.background,
        elevation = 0.dp,
    ) {
        // Collecting the entry as State makes the bar recompose whenever the destination changes,
        // including after back presses.
        val backStackEntry = navCtrl.currentBackStackEntryAsState()
        val currentDestination = backStackEntry.value?.destination
        bottomNavList.forEach { item ->
            val selected = currentDestination?.hierarchy?.any { it.route == item.routeName } == true
            val redState = vm.viewStates.homeTaskRed
            // Each tab reads its own flag, and only the value 1 shows a dot. Any other value or a
            // null homeTaskRed hides it, and routes other than these five never show one.
            val redStateVisible = when (item.routeName) {
                NavItem.HomeTab.routeName -> redState?.home == 1
                NavItem.ClassifyTab.routeName -> redState?.classify == 1
                NavItem.WelfareTab.routeName -> redState?.welfare == 1
                NavItem.BookshelfTab.routeName -> redState?.book == 1
                NavItem.MineTab.routeName -> redState?.mine == 1
                else -> false
            }

            BottomNavigationItem(selected = selected, onClick = {
                if (selected.not()) {
                    // Popping up to the start destination with saveState clears the screens above
                    // it and saves their state. launchSingleTop stops a second copy of the tab
                    // being pushed, and restoreState brings back whatever was saved for the target
                    // tab.
                    navCtrl.navigate(item.routeName) {
                        popUpTo(navCtrl.graph.findStartDestination().id) {
                            saveState = true
                        }
                        launchSingleTop = true
                        restoreState = true
                    }
                }
            }, modifier = Modifier.background(AppTheme.colors.background), icon = {
                Box(modifier = Modifier, contentAlignment = Alignment.TopEnd) {
                    Image(
                        painter = painterResource(if (selected) item.selectIcon else item.unSelectIcon),
                        contentDescription = null,
                        modifier = Modifier.padding(horizontal = 2.dp)
                    )
                    if (redStateVisible) {
                        // When the flagged tab is the selected one, a TaskState event is
                        // dispatched instead of drawing the dot. This runs during composition, so
                        // it repeats on each recomposition while the flag is still 1.
                        if (selected) {
                            vm.dispatch(UiState.TaskState(item.routeName))
                        } else {
                            logi(
                                "redState:$redStateVisible;selectState:$selected", "taskRed"
                            )
                            // A 6dp box with 3dp corners draws as a circle, and the parent Box's
                            // TopEnd alignment pins it to the icon's corner.
                            Box(
                                modifier = Modifier
                                    .size(6.dp)
                                    .background(color = Color.Red, RoundedCornerShape(3.dp))
                            )
                        }
                    }
                }
            }, label = {
                Text(
                    stringResource(item.stringId),
                    color = if (selected) home_select_text else home_un_select_text,
                    fontSize = 10.sp
                )
            })
        }
    }
    // The divider is emitted as a sibling after BottomNavigation, so where it appears depends on
    // the caller's layout; in a Column it sits below the bar.
    Spacer(
        Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .background(AppTheme.colors.divider)
    )
}

@Composable
fun ComicsList(data: LazyPagingItems<ComicsModule>, modifier: Modifier = Modifier) {
    // Fixed(3) fills rows left to right, so 10 comics make four rows with one cell in the last.
    // The bottom padding leaves 50dp of empty space after the final row.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3), modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 50.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Null entries are skipped, so those cells render nothing.
        items(data) { item -> item?.let { ComicVertical(it) } }
    }
}


@Composable
fun ComicsList(
    data: LazyPagingItems<ComicsModule>,
    state: LazyGridState,
    modifier: Modifier = Modifier
) {
    // Unlike the first overload, this one uses the caller's LazyGridState, so scroll position can
    // be kept or driven from outside. It also has no vertical padding.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3), modifier = modifier.fillMaxSize(), state = state,
        contentPadding = PaddingValues(20.dp, 0.dp, 20.dp, 0.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(data) { item -> item?.let { ComicVertical(it) } }
    }
}

@Composable
fun ComicsList(list: List<ComicsModule>, modifier: Modifier = Modifier) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3), modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(20.dp, 0.dp, 20.dp, 0.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Cells are indexed by position with no keys, so a reordered list recomposes by index.
        items(list.size) {
            ComicVertical(list[it])
        }
    }
}

@Composable
fun CommonSwipeRefreshComicsList(data: LazyPagingItems<ComicsModule>, context: @Composable () -> Unit) {
    // The indicator shows only for a refresh over existing items. A refresh that is Loading with
    // itemCount 0 gives false, so the first load shows no pull spinner.
    val isRefreshing = data.loadState.refresh is LoadState.Loading && data.itemCount > 0
    RefreshWidget(modifier = Modifier.fillMaxSize(), refreshing = isRefreshing, action = {
        data.refresh()
    }) {
        LcePage(data) { context.invoke() }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RefreshWidget(
    modifier: Modifier = Modifier,
    refreshing: Boolean,
    action: () -> Unit,
    content: @Composable () -> Unit
) {
    // The state calls action when the user pulls far enough, and the spinner stays as long as the
    // caller passes refreshing as true.
    val refreshState = rememberPullRefreshState(refreshing, action)
    Box(modifier = modifier.pullRefresh(refreshState), contentAlignment = Alignment.TopStart) {
        content()
        // The indicator is drawn after content, so it sits on top of it.
        PullRefreshIndicator(
            refreshing, refreshState, Modifier.align(Alignment.TopCenter)
        )
    }
}
