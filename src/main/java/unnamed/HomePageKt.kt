/*
 * Builds the main screen: a full-size Scaffold with a bottom navigation bar and a snackbar host
 * around a NavHost that maps five tab routes to their screens. The bottom bar gets its entries
 * from the Hilt-provided MainVM's view state. Routes can also arrive as String events on the
 * "main_nav" LiveEventBus channel, which are passed to the NavController the bottom bar also
 * receives.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selrinia.comic.overseas.MainVM
import com.selrinia.comic.overseas.main.ui.ComicBottomNavBarView
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.overseas.main.bookshelf.ComicBookShelf
import com.selrinia.comic.overseas.main.classify.ComicClassify
import com.selrinia.comic.overseas.main.home.ComicHome
import com.selrinia.comic.overseas.main.mine.ComicMine
import com.selrinia.comic.overseas.ui.welfarecenter.WelfareCenter

/**
 * The suppression is needed because the content lambda below takes no PaddingValues, so the
 * Scaffold's inner padding is not applied to the NavHost.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun Main() {
    val vm: MainVM = hiltViewModel()
    val navController = rememberNavController()
    // This Material 2 state is used only for its snackbarHostState, which feeds the Material 3
    // Scaffold's snackbarHost slot.
    val scaffoldState = rememberScaffoldState()

    val lifecycleOwner = LocalLifecycleOwner.current

    // observe is called again on every recomposition, and remembering the Observer keyed on
    // navController passes the same instance each time rather than a new one.
    LiveEventBus.get("main_nav", String::class.java)
        .observe(lifecycleOwner, remember(navController) {
            Observer {
                // it is a route string, and a route that is not among the five declared in the
                // builder below makes navigate throw IllegalArgumentException.
                navController.navigate(it) {
                    // Pop up to the start destination of the graph
                    popUpTo(navController.graph.findStartDestination().id) {
                        saveState = true
                    }
                    // Avoid multiple copies of the same destination when
                    // reselecting the same item
                    launchSingleTop = true
                    // Restore state when reselecting a previously selected item
                    restoreState = true
                }
            }
        })

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .navigationBarsPadding(),
        bottomBar = {
            ComicBottomNavBarView(navController, vm.viewStates.bottomNavList)
        }, snackbarHost = {
            SnackbarHost(scaffoldState.snackbarHostState) { Snackbar(it) }
        }
    ) {
        // startDestination must match a route declared in the builder, and it is the destination
        // that popUpTo in the event observer pops back to.
        NavHost(
            navController,
            startDestination = "home",
            Modifier.background(AppTheme.colors.background),
            builder = remember {
                {
                    // The builder is remembered so the graph lambda is not recreated on
                    // recomposition.
                    // The tab screens, as the compiled lambdas (HomePageComposables) hold them.
                    composable("home") { ComicHome() }
                    composable("classify") { ComicClassify() }
                    composable("welfare") { WelfareCenter() }
                    composable("book") { ComicBookShelf() }
                    composable("mine") { ComicMine() }
                }
            }
        )

    }
}
