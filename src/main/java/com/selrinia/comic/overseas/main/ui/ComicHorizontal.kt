/*
 * Composable list rows for comics: a module card with a watch button, a history row with an
 * edit/select mode, a tag strip, and a ranking row that shows medal images for the top three
 * entries. Each row has the same shape: a 100x140dp cover drawn by NetImage, then a column of the
 * same height whose last child is a weighted Box that pins a button or trace text to the bottom
 * edge. The data arrives as nullable beans, and the name and description texts fall back to an
 * empty string. Taps either open details through Launch.details with an id or run a bean's action
 * through click or clickAction.
 */
package com.selrinia.comic.overseas.main.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrinia.comic.base.ext.click
import com.selrinia.comic.base.widget.NetImage
import com.selrinia.comic.comicbook.R
import com.selrinia.comic.overseas.arouter.Launch
import com.selrinia.comic.overseas.bean.Comics
import com.selrinia.comic.overseas.bean.ComicsModule
import com.selrinia.comic.overseas.util.click
import com.selrinia.comic.overseas.util.clickAction

import com.selrinia.comic.base.widget.ActionCallback
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.overseas.util.StrUtil as DateFormatter
import unnamed.Palette.home_select_text
import unnamed.Palette.home_un_select_text

/**
 * Two tap targets share this row. A tap anywhere on the row opens details for moduleItem.id, while
 * the watch button at the bottom runs module.action instead. Because click comes before padding in
 * the modifier chain, the padded margin also responds to taps.
 */
@Composable
fun ComicHorizontal(module: ComicsModule?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .click { Launch.details(module?.moduleItem?.id) }
            .padding(start = 20.dp, top = 25.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        NetImage(
            module?.moduleItem?.cover,
            modifier = Modifier
                .clip(RoundedCornerShape(5.dp))
                .height(140.dp)
                .width(100.dp)
        )
        // The column is 140dp tall to match the cover, so the weighted Box at its end lines the
        // button up with the bottom of the cover.
        Column(
            modifier = Modifier
                .height(140.dp)
                .padding(start = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // softWrap false together with maxLines 1 and Ellipsis keeps a long name on one line
            // and ends it with an ellipsis.
            Text(
                text = module?.moduleItem?.name ?: "",
                color = AppTheme.colors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            ComicsTags(
                module?.moduleItem?.tags,
                modifier = Modifier
                    .padding(top = 10.dp)
            )
            // The 20dp end padding keeps the description off the right screen edge. maxLines 2
            // cuts anything longer without an ellipsis.
            Text(
                text = module?.moduleItem?.desc ?: "",
                modifier = Modifier
                    .padding(top = 12.dp, end = 20.dp),
                color = AppTheme.colors.textSecondary,
                fontSize = 11.sp,
                maxLines = 2
            )
            // weight(1f) gives this Box whatever height is left after the title, tags and
            // description, so BottomStart puts the button at the column's floor.
            Box(
                modifier = Modifier.weight(1f)
            ) {
                // The button has its own clickAction, so a tap on it runs the module's action
                // rather than the row's details launch.
                Row(
                    modifier = Modifier
                        .height(25.dp)
                        .width(85.dp)
                        .clickAction(module?.action)
                        .background(
                            AppTheme.colors.primaryBtnBg,
                            RoundedCornerShape(25.dp)
                        )
                        .align(Alignment.BottomStart),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.watch),
                        color = AppTheme.colors.btText,
                        fontSize = 14.sp
                    )
                    Image(
                        painter = painterResource(R.drawable.arrow_right),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 9.dp)
                    )
                }
            }

        }
    }
}

/**
 * isEdit changes what every tap means. In edit mode the row, the check image and the button all
 * call onSelectClick. Otherwise the row opens details for comics.id and the button runs
 * comics.action. isSelect only chooses which check image is drawn, so the caller owns the
 * selection state and must pass it back in.
 */
@Composable
fun ComicHorizontalHistory(
    comics: Comics?,
    isEdit: Boolean = false,
    isSelect: Boolean = false,
    onSelectClick: ActionCallback
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .click { if (isEdit) onSelectClick() else Launch.details(comics?.id) }
            .padding(start = 20.dp, top = 25.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (isEdit) {
            // The check image appears only in edit mode, which shifts the cover right by its width
            // plus 15dp. It is centred vertically against the 140dp row.
            Image(
                painter = painterResource(if (isSelect) R.drawable.icon_ok_press else R.drawable.icon_ok_normal),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .click(onSelectClick)
                    .padding(end = 15.dp)
            )
        }
        NetImage(
            comics?.cover,
            modifier = Modifier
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
            Text(
                text = comics?.name ?: "",
                color = AppTheme.colors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            Row(
                modifier = Modifier
                    .padding(top = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The lastDay value is formatted by StrUtil, imported under the alias
                // DateFormatter, and the chapter name follows it with no spacing between the two.
                Text(
                    text = DateFormatter.lastDay(comics?.lastDay),
                    color = AppTheme.colors.textSecondary,
                    fontSize = 11.sp,
                    maxLines = 2
                )
                Text(
                    text = comics?.chapterName ?: "",
                    color = AppTheme.colors.textPrimary,
                    fontSize = 11.sp,
                    maxLines = 2
                )
            }
            Box(
                modifier = Modifier.weight(1f)
            ) {
                // This button takes its fill from the palette constant home_select_text rather
                // than from AppTheme. Its click handler mirrors the row's branching.
                Row(
                    modifier = Modifier
                        .height(25.dp)
                        .width(
                            85.dp
                        )
                        .background(
                            home_select_text,
                            RoundedCornerShape(25.dp)
                        )
                        .click {
                            // In edit mode even the re-watch button toggles selection, so no tap
                            // navigates while editing.
                            if (isEdit) {
                                onSelectClick()
                            } else click(comics?.action)
                        }
                        .align(Alignment.BottomStart),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.re_watch),
                        color = AppTheme.colors.btText,
                        fontSize = 14.sp
                    )
                    Image(
                        painter = painterResource(R.drawable.arrow_right),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 9.dp)
                    )
                }
            }

        }
    }
}

/**
 * The strip draws one Text per tag in a single Row that does not wrap, each followed by 9dp of end
 * padding. A null or empty list draws nothing but still applies the caller's modifier, so the top
 * padding remains.
 */
@Composable
fun ComicsTags(list: List<String>?, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        list?.forEach {
            Text(
                text = it,
                modifier = Modifier.padding(end = 9.dp),
                color = AppTheme.colors.textThirdly,
                fontSize = 14.sp
            )
        }
    }
}

/**
 * index is zero-based. Positions 0 to 2 show medal drawables, and every later position shows its
 * one-based number as large italic text.
 */
@Composable
fun RankingComic(index: Int, module: ComicsModule?) {
    // -1 marks that no drawable exists. For example, index 5 falls to else, so rank is -1 and the
    // box draws the text "6".
    val rank = when (index) {
        0 -> R.drawable.ranking_no1
        1 -> R.drawable.ranking_no2
        2 -> R.drawable.ranking_no3
        else -> -1
    }
    // The whole row runs module.action. With no fillMaxWidth, the tappable area is only as wide as
    // its content.
    Row(
        modifier = Modifier
            .padding(top = 25.dp)
            .clickAction(module?.action),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The fixed 80dp width keeps covers aligned down the list whether a medal or a number is
        // shown.
        Box(modifier = Modifier.width(80.dp), contentAlignment = Alignment.Center) {
            if (rank == -1) {
                Text(
                    text = "${index + 1}",
                    color = home_un_select_text,
                    fontSize = 54.sp,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.Black,
                    lineHeight = 0.sp
                )
            } else {
                // The 5dp top padding lowers the medal slightly within the centred box.
                Image(
                    painter = painterResource(rank),
                    contentDescription = null,
                    modifier = Modifier.padding(
                        top = 5.dp
                    )
                )
            }
        }
        NetImage(
            module?.moduleItem?.cover,
            modifier = Modifier
                .padding(start = 20.dp)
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
            // The 10dp top padding lowers the title relative to the other row types. maxLines 1
            // with Ellipsis truncates long names.
            Text(
                text = module?.moduleItem?.name ?: "",
                modifier = Modifier.padding(top = 10.dp),
                color = AppTheme.colors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            ComicsTags(
                module?.moduleItem?.tags,
                modifier = Modifier
                    .padding(top = 10.dp)
            )
            // The weighted Box fills the rest of the 140dp column, so the trace text sits 10dp
            // above the cover's bottom edge.
            Box(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = module?.moduleItem?.trace ?: "",
                    modifier = Modifier
                        .padding(
                            bottom = 10.dp
                        )
                        .align(Alignment.BottomStart),
                    color = AppTheme.colors.textThirdly,
                    fontSize = 14.sp
                )
            }
        }
    }
}
