/*
 * Shows a themed screen with a title bar and a pull-to-refresh list of comics that loads page by
 * page, and ARouter can open it by its route path. onCreate sets the Compose content: a
 * full-screen column with the toolbar and then the list. The list composable gets its view model
 * through Hilt, builds the paging flow from it and collects that flow into lazy paging items. A
 * swipe-refresh wrapper and a LazyColumn take those items and draw one row per comic. Tapping a
 * row opens the comic's details by id, and the pill button in each row runs the comic's action.
 */
package com.selrinia.comic.overseas.ui.autobuy

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.alibaba.android.arouter.facade.annotation.Route
import com.mg.overseas.moduleres.R
import com.selrinia.comic.overseas.arouter.Launch
import com.selrinia.comic.overseas.bean.Comics
import com.selrinia.comic.overseas.bean.ComicsModule
import com.selrinia.comic.overseas.main.ui.CommonSwipeRefreshComicsList
import dagger.hilt.android.AndroidEntryPoint
import com.selrinia.comic.overseas.util.click as actionClick
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.base.widget.AppToolsBar
import unnamed.Palette as ColorPalette
import androidx.annotation.Keep
import com.selrinia.comic.base.widget.NetImage
import com.selrinia.comic.base.ext.click

@Route(path = "/comics/auto_buy")
@AndroidEntryPoint
@Keep
class AutoBuyActivity : Hilt_AutoBuyActivity() {

    @Composable
    fun ComicBrowsingHistory() {
        val mViewModel = hiltViewModel<AutoBuyVM>()
        // Keying remember on the view model means data() is called once per view model instance.
        // Without it, each recomposition would build a new flow and collectAsLazyPagingItems would
        // restart paging from scratch.
        val pagingFlow = remember(mViewModel) { mViewModel.data() }
        val list: LazyPagingItems<ComicsModule> = pagingFlow.collectAsLazyPagingItems()
        CommonSwipeRefreshComicsList(data = list) {
            LazyColumn {
                // Reading list[it] asks Paging to load more pages as the index nears the loaded
                // end. It returns null for items not loaded yet, so a row can get null and render
                // with empty fields.
                items(count = list.itemCount) {
                    val item = list[it]
                    ComicHorizontalHistory(item?.moduleItem)
                }
                // Adds 10dp after the last row so it does not touch the bottom edge of the list.
                item {
                    Spacer(modifier = Modifier.height(10.dp))
                }
            }
        }
    }

    @Composable
    fun ComicHorizontalHistory(data: Comics?) {
        // The whole row is clickable. When data is null, Launch.details receives a null id.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .click(onClick = { Launch.details(data?.id) })
                .padding(start = 20.dp, top = 25.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The cover is 140dp tall, and the text column below uses the same height so the
            // button lines up with the bottom of the image.
            NetImage(
                data?.cover, modifier = Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .height(140.dp)
                    .width(100.dp)
            )
            Column(
                modifier = Modifier
                    .height(140.dp)
                    .padding(start = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null name shows as an empty string. softWrap false with maxLines 1 keeps long
                // titles on one line, ending with an ellipsis.
                Text(
                    data?.name ?: "",
                    color = AppTheme.colors.textPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
                Row(
                    modifier = Modifier.padding(top = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        "已購買141章",
                        color = AppTheme.colors.textSecondary,
                        fontSize = 11.sp,
                        maxLines = 2
                    )
                }
                // weight(1f) gives this box whatever height of the 140dp column is left after the
                // title and label. The Row's align(BottomStart) overrides the box's TopStart,
                // which pins the button to the bottom edge of the cover.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                    // The click modifier comes after size and background, so the tappable area is
                    // the 85 by 25dp pill. It runs the comic's action rather than opening details.
                    Row(
                        modifier = Modifier
                            .height(25.dp)
                            .width(85.dp)
                            .background(
                                color = ColorPalette.home_select_text,
                                shape = RoundedCornerShape(25.dp)
                            ).click(onClick = { actionClick(data?.action) })
                            .align(Alignment.BottomStart),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "取消",
                            color = AppTheme.colors.btText,
                            fontSize = 14.sp
                        )
                        // The arrow is decorative, so its contentDescription is null and
                        // accessibility services skip it.
                        Image(
                            painter = painterResource(id = R.drawable.arrow_right),
                            contentDescription = null,
                            modifier = Modifier.padding(start = 9.dp)
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The back action calls finish(), which closes this activity and returns to
                    // the previous screen.
                    AppToolsBar(
                        "自动购买", onBack = { finish() }
                    )
                    ComicBrowsingHistory()
                }
            }
        }
    }
}
