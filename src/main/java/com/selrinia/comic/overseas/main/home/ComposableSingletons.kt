/*
 * Holds home-screen composable lambdas: one draws a ComicsModule through ComicVerticalHistory, and
 * one shows the award drawable as a padded, decorative image.
 */
package com.selrinia.comic.overseas.main.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selrinia.comic.comicbook.R
import com.selrinia.comic.overseas.bean.ComicsModule
import com.selrinia.comic.overseas.main.ui.ComicVerticalHistory

object ComposableSingletons {

    /**
     * Using 4.5 dp on each side puts two horizontally adjacent items 9 dp apart.
     */
    val `lambda-1`: @Composable (ComicsModule) -> Unit = { item ->
        ComicVerticalHistory(
            item, modifier = Modifier
                .padding(start = 4.500000f.dp, end = 4.500000f.dp)
        )
    }

    /**
     * With contentDescription null, accessibility services skip the image. The 20 dp end padding
     * separates it from the following content.
     */
    val `lambda-2`: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.award), contentDescription = null, modifier = Modifier
                .padding(top = 5.000000f.dp, end = 20.000000f.dp, bottom = 5.000000f.dp)
        )
    }
}
