/*
 * Shows the app's About screen, reached through the "/comics/about" route. All of its UI is built
 * in onCreate with setContent inside AppTheme, which supplies the background and text colors. The
 * screen is a full-screen column holding a toolbar whose back action closes the activity, the
 * launcher icon with rounded corners, a debug check hook, and a support-email line at the bottom.
 */
package com.selrinia.comic.overseas.setting

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alibaba.android.arouter.facade.annotation.Route
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.util.DataStoreUtils
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.base.widget.AppToolsBar
import com.selrinia.comic.overseas.debug.DebugActCheck
import androidx.annotation.Keep

@Keep
@Route(path = "/comics/about")
class AboutAct : Hilt_AboutAct() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContent {

            AppTheme {

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background),//当前界面使用的主题色
                    verticalArrangement = Arrangement.Top, //纵向排列方式
                    horizontalAlignment = Alignment.CenterHorizontally //横向排列方式
                ) {

                    AppToolsBar(getString(R.string.about_app), onBack = { finish() })

                    // Modifier order matters here: the padding is applied before the size, so it
                    // adds 50dp above the icon, and the clip comes after the size, so it crops the
                    // 100dp box to 30dp rounded corners.
                    Box(
                        modifier = Modifier
                            .padding(top = 50.dp)
                            .size(100.dp)
                            .clip(RoundedCornerShape(30.dp)),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_launcher),// 当前界面显示的图片
                            contentDescription = "", //无障碍语义
                        )
                    }

                    // The qualified this@AboutAct is needed because a plain this inside the Column
                    // lambda would be the ColumnScope, not the activity.
                    DebugActCheck(this@AboutAct) {}

                    // Because fillMaxSize takes up the column's remaining height, the BottomCenter
                    // alignment below pins the text near the bottom of the screen.
                    Box(
                        modifier = Modifier
                            .fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                        //子Composable在XY方向上的对齐方式
                    ) {
                        // The stored "Email" value is read during composition, so it is read again
                        // each time this block recomposes.
                        Text(
                            modifier = Modifier
                                .align(Alignment.BottomCenter) //当前子组件的对齐方式
                                .padding(bottom = 30.dp),
                            text = "客服郵箱: " + DataStoreUtils.getSyncData(
                                "Email",
                                ""
                            ).toString(),//需要显示的文本
                            color = AppTheme.colors.textSecondary,//文本颜色
                            fontSize = 15.sp,//字体大小
                        )
                    }
                }
            }
        }

    }

}
