/*
 * Holds composable lambdas as fixed object-level values so that every caller gets the same
 * instances. The snackbar lambda draws AppSnackBar for the given SnackbarData. The other five take
 * a NavBackStackEntry, the shape a navigation destination's content uses, and each draws one main
 * screen.
 */
package unnamed

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.selrinia.comic.base.widget.AppSnackBar
import com.selrinia.comic.overseas.main.bookshelf.ComicBookShelf
import com.selrinia.comic.overseas.main.classify.ComicClassify
import com.selrinia.comic.overseas.main.home.ComicHome
import com.selrinia.comic.overseas.main.mine.ComicMine
import com.selrinia.comic.overseas.ui.welfarecenter.WelfareCenter

object HomePageComposables {
    val snackbarLambda: @Composable (SnackbarData) -> Unit = {
        AppSnackBar(it)
    }
    /**
     * The back stack entry is ignored, so no route arguments reach ComicHome; the four lambdas
     * below do the same.
     */
    val homeLambda: @Composable (NavBackStackEntry) -> Unit = {
        ComicHome()
    }
    val classifyLambda: @Composable (NavBackStackEntry) -> Unit = {
        ComicClassify()
    }
    val welfareLambda: @Composable (NavBackStackEntry) -> Unit = {
        WelfareCenter()
    }
    val bookShelfLambda: @Composable (NavBackStackEntry) -> Unit = {
        ComicBookShelf()
    }
    val mineLambda: @Composable (NavBackStackEntry) -> Unit = {
        ComicMine()
    }
}
