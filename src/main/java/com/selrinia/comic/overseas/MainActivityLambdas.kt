/*
 * MainActivityLambda2 wraps MainActivityLambda1 in AppTheme; Lambda1 gets the Hilt-scoped MainVM
 * before drawing the Main screen.
 */
package com.selrinia.comic.overseas

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.overseas.main.Main

@Composable
fun MainActivityLambda1() {
    val vm: MainVM = hiltViewModel()
    Main()
}

@Composable
fun MainActivityLambda2() {
    AppTheme {
        MainActivityLambda1()
    }
}
