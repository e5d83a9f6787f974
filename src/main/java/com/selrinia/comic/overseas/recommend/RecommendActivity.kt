/*
 * Shows a titled, paged comic list whose source depends on an id, a title and an activity type
 * taken from the launching intent. onCreate reads those extras, then composes a toolbar above
 * ComicBrowsingHistory. ComicBrowsingHistory pushes the values into RecommendVM before asking it
 * for a paging flow. They must be set before data() runs, because data() copies them into the
 * repository. Lists of more than 18 items use ComicsList, and shorter ones become a column of
 * horizontal rows.
 */
package com.selrinia.comic.overseas.recommend

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.alibaba.android.arouter.facade.annotation.Route
import com.selrinia.comic.base.activity.BaseActivity
import com.selrinia.comic.overseas.main.ui.CommonSwipeRefreshComicsList
import com.selrinia.comic.overseas.main.ui.ComicHorizontal
import com.selrinia.comic.overseas.main.ui.ComicsList
import com.selrinia.comic.base.widget.AppToolsBar
import com.selrinia.comic.base.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/comics/recommend")
@AndroidEntryPoint
class RecommendActivity : Hilt_RecommendActivity() {

    companion object{
        const val ACTIVITY_TYPE_KEY = "activity_type"
        const val TYPE_NONE = 0
        const val TYPE_FIRST = 1
        const val TYPE_SECOND = 2
    }

    @Composable
    fun ComicBrowsingHistory( id: String,title: String, activityType: Int) {
        // apply runs on every recomposition, but data() is called again only when one of the
        // remember keys changes.
        val recommendVM = hiltViewModel<RecommendVM>().apply {
            this.id = id
            this.title = title
            this.activityType = activityType
        }
        val comicsModuleLis = remember(recommendVM, id, title, activityType) { recommendVM.data() }.collectAsLazyPagingItems()
        CommonSwipeRefreshComicsList(comicsModuleLis) {
            val itemCount = comicsModuleLis.itemCount
            // With 19 loaded items ComicsList is used. With 18 or fewer, including 0 while
            // loading, each item gets its own ComicHorizontal row.
            if (itemCount >18){
                ComicsList(data = comicsModuleLis)
            }else{
                LazyColumn {
                    items(itemCount) { index ->
                        ComicHorizontal(module = comicsModuleLis[index])
                    }
                    // list footer
                    item {
                        // Keeps the last row clear of the navigation bar.
                        Spacer(modifier = Modifier.navigationBarsPadding())
                    }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras fall back to empty strings and TYPE_NONE.
        val title = intent.getStringExtra("title") ?: ""
        val id = intent.getStringExtra("id") ?: ""

        val activityType  = intent.getIntExtra(ACTIVITY_TYPE_KEY, TYPE_NONE )
        setContent {
            AppTheme {
                Column(
                    modifier =
                    Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background)
                ){
                    AppToolsBar(title, onBack = {
                        finish()
                    })
                    ComicBrowsingHistory(id =id,title=title,activityType=activityType)
                }
            }
        }

    }
}
