/*
 * Shows a modal bottom sheet that lists a comic's chapters from ReadingVM and reports the tapped
 * chapter's id through onChapterSelected. The outer function reads two stored dark-mode
 * preferences, asks the view model to load chapters once, and hands rendering to SheetContent.
 * SheetContent sizes the sheet from the chapter count, capped at three quarters of the screen
 * height. It stacks TitleBar above a lazy list of ChapterItem rows and, for long lists, overlays a
 * button that scrolls to the chapter being read. All chapter data, the current chapter and the
 * sort direction are read from vm.viewStates, and the sort icon calls vm.toggleSortOrder.
 */
package com.selrinia.comic.overseas.reading

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.util.DataStoreUtils
import com.selrinia.comic.overseas.bean.ChapterListBean
import kotlinx.coroutines.launch
import com.selrinia.comic.base.widget.NetImage
import com.selrinia.comic.base.widget.ResImage
import com.selrinia.comic.base.ext.click
import unnamed.Palette.comic_tag
import kotlin.math.min
import androidx.compose.ui.unit.times

// 定义一个Composable函数ChapterSelectionBottomSheet，用于显示章节选择的底部弹窗
@Composable
fun ChapterSelectionBottomSheet(
    vm: ReadingVM, // 阅读界面的ViewModel
    onDismiss: () -> Unit, // 弹窗关闭时的回调
    onChapterSelected: (Int) -> Unit // 选择章节时的回调，参数为章节ID
) {
    // 检查数据存储中是否启用了自动深色模式
    val isAutoDarkPattern = DataStoreUtils.getData("is_auto_dark_pattern", true)
        .collectAsState(initial = true).value

    // 检查数据存储中是否启用了深色模式
    val isDarkPattern = DataStoreUtils.getData("is_dark_pattern", false)
        .collectAsState(initial = false).value

    // 确定是否使用深色模式
    val darkTheme = if (isAutoDarkPattern) isSystemInDarkTheme() else isDarkPattern

    // 使用Material库的状态保存底部弹窗的状态
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // 协程作用域（未使用）
    val scope = rememberCoroutineScope()

    // 加载章节
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once when the sheet enters composition and not on later
        // recompositions; each fresh opening of the sheet loads again.
        vm.loadChapters()
    }

    // 使用ModalBottomSheet包裹内容
    ModalBottomSheet(
        onDismissRequest = onDismiss, // 设置关闭弹窗的回调
        sheetState = sheetState, // 设置底部弹窗的状态
        containerColor = if (darkTheme) Color(0xFF1C1B1B) else Color(0xFFFFFFFF), // 设置背景颜色
        content = {
            SheetContent(vm, onChapterSelected, darkTheme) }
    )
}

// 定义一个Composable函数ChapterItem，用于显示章节项
@Composable
private fun ChapterItem(
    bean: ChapterListBean, // 章节列表项数据
    currentChapterId: Int, // 当前阅读的章节ID
    darkTheme: Boolean, // 是否使用深色模式
    onChapterSelected: (Int) -> Unit // 选择章节时的回调
) {
    // The whole row is the tap target and sends bean.chapterId; SpaceBetween keeps the location
    // marker at the far right whatever the text width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onChapterSelected(bean.chapterId) }
            .padding(horizontal = 21.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // 显示章节封面
            NetImage(
                bean.chapterCover,
                modifier = Modifier
                    .size(width = 98.dp, height = 63.dp)
                    .clip(RoundedCornerShape(5.dp)),
            )

            Column(
                modifier = Modifier.padding(start = 20.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f, false) lets a long chapter name shrink and wrap so the VIP tag keeps
                // its room, while a short name does not stretch to fill the row.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 显示章节名称
                    Text(
                        text = bean.chapterName,
                        modifier = Modifier.weight(1f, false),
                        color = if (darkTheme) Color.White else Color.Black,
                        fontSize = 14.sp
                    )
                    // 如果章节需要显示VIP图标，则显示
                    if (bean.showVipIcon) {
                        // The gap is added only together with the tag, so rows without VIP have no
                        // trailing space.
                        Spacer(Modifier.width(10.dp))
                        androidx.compose.material.Text(
                            text = "VIP",
                            modifier = Modifier
                                .clip(RoundedCornerShape(5.dp))
                                .background(comic_tag)
                                .padding(start = 8.dp, top = 1.dp, end = 8.dp, bottom = 1.dp),
                            color = Color.White,
                            fontSize = 9.sp
                        )
                    }
                }

                // 如果章节有创建时间，则显示
                if (bean.createTime != null && bean.createTime != "") {
                    // Both null and empty createTime skip the spacer and the text, so rows without
                    // a time stay shorter.
                    Spacer(Modifier.height(10.dp))
                    Text(
                        text = bean.createTime,
                        color = if (darkTheme) Color.White else Color.Black,
                        fontSize = 9.sp
                    )
                }
            }
        }

        // 如果当前章节是选中的章节，则显示选中标记
        if (bean.chapterId == currentChapterId) {
            // The marker appears only when the ids match; SheetContent passes 0 when no comic is
            // loaded, so then no row is marked unless a chapter's id is 0.
            ResImage(
                R.drawable.reading_location,
                Modifier.size(25.dp)
            )
        }
    }
}

// 定义一个Composable函数SheetContent，用于显示弹窗内容
@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
private fun SheetContent(
    vm: ReadingVM, // 阅读界面的ViewModel
    onChapterSelected: (Int) -> Unit, // 选择章节时的回调
    darkTheme: Boolean // 是否使用深色模式
) {
    // 获取章节列表状态
    val state = rememberLazyListState()
    // 获取屏幕密度
    val density = LocalDensity.current
    // 获取屏幕配置
    val configuration = LocalConfiguration.current
    // 获取屏幕高度（dp）
    val screenHeightDp = configuration.screenHeightDp.toFloat()
    // 计算弹窗的最大高度
    var maxHeight by remember { mutableStateOf(0.dp) }

    // 当密度或屏幕高度变化时，计算弹窗的最大高度
    LaunchedEffect(density, screenHeightDp) {
        // maxHeight starts at 0.dp, so the first composition computes a sheet height of 0 until
        // this effect sets it; it runs again when density or screen height change. Example: an 800
        // dp tall screen gives 600.dp.
        maxHeight = (screenHeightDp * 0.75f).dp
    }

    // 获取章节数量
    val chapterCount = vm.viewStates.chapterBean?.chapters?.size ?: 0

    // 计算弹窗的实际高度
    val heightDp = with(density) {
        // Estimates 93 dp per row plus 50 dp for the title bar and takes the smaller of that and
        // maxHeight. Example: 4 chapters give 422 dp, under a 600 dp cap; 10 chapters give 980 dp,
        // capped to 600 dp.
        val heightPx = min((chapterCount * 93.dp + 50.dp).toPx(), maxHeight.toPx())
        heightPx.toDp()
    }

    // 使用Box布局，将标题和章节列表组合在一起
    Box(
        modifier = Modifier.height(heightDp),
        contentAlignment = Alignment.TopStart
    ) {
        // The column gets the same fixed height so that the list's weight(1f) takes exactly what
        // TitleBar leaves and scrolls inside the cap.
        Column(
            modifier = Modifier.height(heightDp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleBar(vm, darkTheme) // 显示标题栏
            LazyColumn(
                modifier = Modifier.weight(1f),
                state = state
            ) {
                // 获取章节列表
                val items = vm.viewStates.chapterBean?.chapters ?: listOf()
                // Rows follow the order of chapterBean.chapters as held in the view model, and
                // each row, the last included, is followed by a divider.
                items(items) { bean ->
                    ChapterItem(
                        bean,
                        vm.viewStates.comics?.chapterId ?: 0,
                        darkTheme,
                        onChapterSelected
                    ) // 显示章节项
                    Divider(
                        color = if (darkTheme) Color(0xFF343434) else Color(0xFFEEEEEE)
                    )
                }
            }
        }

        // 如果章节列表的高度超过弹窗的最大高度，则显示滚动到当前章节的按钮
        if ((vm.viewStates.chapterBean?.chapters?.size ?: 0) * 93 > maxHeight.value) {
            // The check counts 93 dp per chapter against maxHeight's dp value and leaves out the
            // 50 dp title. Example: with a 600 dp cap, 7 chapters give 651 and show the button,
            // while 6 give 558 and do not.
            ScrollToCurrentButton(vm, state)
        }
    }
}

// 定义一个Composable函数TitleBar，用于显示标题栏
@Composable
private fun TitleBar(
    vm: ReadingVM, // 阅读界面的ViewModel
    darkTheme: Boolean // 是否使用深色模式
) {
    // The weighted spacer pushes the sort icon to the right end, so the title stays left at any
    // width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 21.dp, end = 16.dp, bottom = 7.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "目錄",
            color = if (darkTheme) Color.White else Color.Black,
            fontSize = 14.sp
        ) // 显示标题
        Spacer(modifier = Modifier.weight(1f))
        // The icon follows viewStates.isReverse on the next recomposition after toggleSortOrder
        // changes it: icon_down when not reversed, icon_up when reversed.
        Image(
            painter = painterResource(
                if (!vm.viewStates.isReverse) R.drawable.icon_down else R.drawable.icon_up
            ), // 显示倒序或正序图标
            contentDescription = null,
            modifier = Modifier.click { vm.toggleSortOrder() } // 点击切换排序顺序
        )
    }
}

// 定义一个私有Composable函数ScrollToCurrentButton，用于滚动到当前章节的按钮
@Composable
private fun ScrollToCurrentButton(
    vm: ReadingVM, // 阅读界面的ViewModel
    state: LazyListState // 章节列表的状态
) {
    // Scroll animations need a coroutine; this scope belongs to the button's composition, so its
    // scrolls stop when the button leaves the tree.
    val scope = rememberCoroutineScope()
    // 将按钮显示在弹窗的底部右侧
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The index is looked up at click time, so it reflects the current sort order; a missing
        // list or an unmatched chapter gives -1 and nothing scrolls.
        FloatingActionButton(onClick = {
            // 查找当前章节的索引
            val index = vm.viewStates.chapterBean?.chapters?.indexOfFirst { chapterBean ->
                chapterBean.chapterId == vm.viewStates.comics?.chapterId
            } ?: -1

            // 滚动到当前章节
            if (index == 0) {
                scope.launch {
                    state.animateScrollToItem(index)
                }
            } else if (index > 0) {
                scope.launch {
                    // Scrolling to the item before the current one leaves the previous chapter
                    // visible above it. Example: index 5 scrolls to item 4, while index 0 is
                    // handled above because index - 1 would be -1.
                    state.animateScrollToItem(index - 1)
                }
            }
        },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 15.dp, bottom = 119.dp)) {
            Icon(Icons.Default.PlayArrow, contentDescription = null) // 显示播放箭头图标
        }
    }
}
