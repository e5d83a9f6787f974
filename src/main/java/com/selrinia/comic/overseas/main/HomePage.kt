/*
 * Builds the app's main screen, a Scaffold whose bottom bar and NavHost share one NavController.
 * Tapping a tab and posting a tab index on the "main_nav" event bus both move the same back stack.
 * Tab routes come from the view model's bottomNavList, while the NavHost registers five fixed
 * routes and starts at "home". The bus observer is tied to the composition's lifecycle owner and
 * is removed on dispose.
 */
package com.selrinia.comic.overseas.main

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selrinia.comic.overseas.MainVM
import com.selrinia.comic.overseas.main.ui.ComicBottomNavBarView
import com.selrinia.comic.base.theme.AppTheme
import unnamed.HomeViewStates

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun Main() {
    val mViewModel: MainVM = hiltViewModel()
    val navController = rememberNavController()
    val scaffoldState = rememberScaffoldState()
    // Switches the bottom tab when another screen posts a tab index on "main_nav"
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so if the owner changes, the old observer is disposed and a
    // new one is registered for the new owner.
    DisposableEffect(lifecycleOwner) {
        val observer = Observer<Int> {
            // The posted Int is used directly as an index into bottomNavList, so it must lie in 0
            // until the list size; for example, posting 1 navigates to the route of the second
            // entry.
            navController.navigate((mViewModel.viewStates as HomeViewStates).bottomNavList[it].routeName) {
                // Popping to the start destination with saveState keeps the stack one tab deep
                // while saving the state of the tab being left. restoreState brings that state
                // back, and launchSingleTop avoids a duplicate entry when the current tab is
                // posted again.
                popUpTo(navController.graph.findStartDestination().id) {
                    saveState = true
                }
                launchSingleTop = true
                restoreState = true
            }
        }
        LiveEventBus.get("main_nav", Int::class.java).observe(lifecycleOwner, observer)
        onDispose {
            // The same observer instance registered above is passed here, so removal matches the
            // registration.
            LiveEventBus.get("main_nav", Int::class.java).removeObserver(observer)
        }
    }
    Scaffold(modifier = Modifier
        .fillMaxSize()
        .background(AppTheme.colors.background)
        .navigationBarsPadding(),
        bottomBar = {
            ComicBottomNavBarView(
                navController = navController,
                (mViewModel.viewStates as HomeViewStates).bottomNavList
            )
        }, snackbarHost = {
            SnackbarHost(
                hostState = scaffoldState.snackbarHostState,
                snackbar = @Composable {
                })
        }) {
        // These route strings must match the routeName values in bottomNavList for tab and bus
        // navigation to resolve to a destination.
        NavHost(
            navController = navController,
            startDestination = "home",
            Modifier.background(AppTheme.colors.background),
        ) {
            composable("home") {
                HomeGen()
            }
            composable("classify") {
                NowToRead()
            }
            composable("welfare") {
                NovelDetail()
            }
            composable("book") {
                // The column is transparent, so the Scaffold's theme background shows behind the
                // centered fixed text.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(Color.Transparent),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                ) {
                   Text(text = "点击了第四个")
                }
            }
            composable("mine") {
                // This route uses the same centered layout as "book", with its own fixed text.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(Color.Transparent),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                ) {
                    Text(text = "点击了第五个")
                }
            }
        }
    }
}
