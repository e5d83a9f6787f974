/*
 * Compose cards for comics shown in vertical, cover-first layouts. The card for a module sizes its
 * cover by an aspect ratio, the collection card adds an edit-mode selection overlay, and the
 * history card shows reading progress. Each card is a Box holding a clickable Column of cover,
 * bold one-line name and tags or progress, with a coloured label drawn afterwards at the top end
 * so it overlaps the cover's corner. The collection and history cards derive their width from the
 * screen width in dp, so three cards fit across a row. The helpers Image, LabelText, Name and Tags
 * are shared by the cards.
 */
package com.selrinia.comic.overseas.main.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrinia.comic.base.ext.click
import com.selrinia.comic.base.widget.NetImage
import com.selrinia.comic.comicbook.R
import com.selrinia.comic.overseas.bean.Comics
import com.selrinia.comic.overseas.bean.ComicsModule
import com.selrinia.comic.overseas.util.clickAction
import com.selrinia.comic.overseas.util.click
import androidx.compose.foundation.combinedClickable

import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.overseas.util.ColorUtil

/**
 * Draws nothing when item is null. The whole Column runs item.action through clickAction. The
 * label is placed after the Column inside the Box, so it is drawn on top of the cover.
 */
@Composable
fun ComicVertical(
    item: ComicsModule?,
    modifier: Modifier = Modifier,
) {

    item?.let {

        Box(
            modifier = modifier
                .padding(bottom = 14.5.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.clickAction(item.action),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val moduleItem = item.moduleItem
                // A stored ratio of 0 falls back to 0.7, and so does a null moduleItem or a null
                // aspectRatio through the elvis operator. For example, 0 gives 0.7 and 1.5 gives
                // 1.5.
                val ratio = if (moduleItem?.aspectRatio == 0F) {
                    0.7F
                } else {
                    item.moduleItem?.aspectRatio ?: 0.7F
                }

                // The Box clips the cover to 5dp rounded corners. NetImage gets the same ratio so
                // that it fills the clipped area exactly.
                Box(
                    modifier = Modifier
                        .aspectRatio(ratio)
                        .clip(RoundedCornerShape(5.dp)),
                    contentAlignment = Alignment.TopStart
                ) {
                    NetImage(
                        item.moduleItem?.cover,
                        modifier = Modifier.aspectRatio(ratio)
                    )
                }

                Name(item.moduleItem?.name, 0.dp)
                Tags(item.moduleItem?.tags, 0.dp, 5.dp)
            }

            // LabelText draws only when the text, background colour and font colour are all
            // non-null.
            item.moduleItem?.let {
                LabelText(
                    Modifier.align(Alignment.TopEnd),
                    it.labelText,
                    it.labelBgColor,
                    it.labelFontColor
                )
            }
        }
    }
}

/**
 * The tap runs click on the comic's action and the long press runs onLongClick. In edit mode the
 * cover overlay handles taps through onSelectClick instead.
 */
@Composable
fun ComicVerticalCollect(
    item: Comics?,
    isEdit: Boolean = false,
    isSelect: Boolean = false,
    onSelectClick: () -> Unit,
    onLongClick: () -> Unit = {}
) {
    val maxWidth = LocalConfiguration.current.screenWidthDp.dp

    // Screen width less 24dp and three 16dp gaps, split three ways. For example, a 360dp screen
    // gives (360 - 24 - 48) / 3 = 96dp.
    val itemW = (maxWidth - 24.dp - (16.dp * 3)) / 3

    Box(
        modifier = Modifier
            .width(itemW)
            .padding(top = 10.dp, bottom = 15.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .width(itemW)
                .combinedClickable(onLongClick = onLongClick) { click(item?.action) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Resolves to this file's Image overload (width, cover, edit flags), not to the
            // Compose Image.
            Image(
                itemW,
                item?.cover,
                isEdit,
                isSelect,
                onSelectClick
            )
            Name(item?.name, 7.dp)
            // An order of -1 selects the first text form, built from chapterCount only. Any other
            // order is shown as order over chapterCount.
            Text(
                text = if (item?.order != null && item.order == -1) "未读/${item.chapterCount}话" else "${item?.order}话/${item?.chapterCount}话",
                modifier = Modifier.padding(start = 7.dp, top = 7.dp, bottom = 7.dp),
                color = AppTheme.colors.info,
                fontSize = 10.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }

        item?.let {
            LabelText(
                Modifier.align(Alignment.TopEnd),
                item.labelText,
                item.labelBgColor,
                item.labelFontColor
            )
        }
    }
}

/**
 * Same layout as the collection card but without edit mode. The click goes through clickAction on
 * item.action, and all content is read from item.moduleItem.
 */
@Composable
fun ComicVerticalHistory(
    item: ComicsModule?,
    modifier: Modifier = Modifier,
) {

    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Screen width less 18dp and two 20dp gaps, divided by 3, with height at 1.4 times the width.
    // For example, 360dp gives (360 - 58) / 3 ≈ 100.7dp wide and ≈ 140.9dp tall.
    val Width = (screenWidth - 18.dp - 20.dp * 2) / 3
    val Height = (Width * 1.4f)

    Box(
        modifier = modifier
            .width(Width)
            .padding(bottom = 15.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .width(Width)
                .clickAction(item?.action),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .height(Height)
                    .width(Width)
                    .clip(RoundedCornerShape(5.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                NetImage(
                    item?.moduleItem?.cover,
                    modifier = Modifier
                        .height(Height)
                        .width(Width)
                )
            }

            Name(item?.moduleItem?.name, 0.dp)

            // An order of -1 picks the chapterCount-only form. Otherwise progress shows
            // showProgressId, not order, over chapterCount.
            Text(
                text = if (item?.moduleItem?.order == -1) {
                    "未读/${item.moduleItem?.chapterCount}话"
                } else {
                    "${item?.moduleItem?.showProgressId}话/${item?.moduleItem?.chapterCount}话"
                },
                modifier = Modifier.padding(top = 7.dp, bottom = 7.dp),
                color = AppTheme.colors.info,
                fontSize = 10.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }

        item?.moduleItem?.let {
            LabelText(
                Modifier.align(Alignment.TopEnd),
                it.labelText,
                it.labelBgColor,
                it.labelFontColor
            )
        }
    }
}

/**
 * Draws the cover at width by 1.4 × width, clipped to rounded corners. When isEdit is set, a
 * half-transparent black layer of the same size covers the image. That layer takes taps for
 * onSelectClick and shows a centred check icon. A null isSelect counts as not selected.
 */
@Composable
fun Image(
    width: Dp,
    cover: String?,
    isEdit: Boolean,
    isSelect: Boolean?,
    onSelectClick: () -> Unit
) {

    val Height = (width * 1.4f)

    Box(
        modifier = Modifier
            .height(Height)
            .width(width)
            .clip(RoundedCornerShape(5.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        NetImage(
            cover,
            modifier = Modifier
                .height(Height)
                .width(width)
        )
        if (isEdit) {
            Box(
                modifier = Modifier
                    .height(Height)
                    .width(width)
                    .clip(RoundedCornerShape(5.dp))
                    .click { onSelectClick() }
                    .background(Color.Black.copy(alpha = 0.5f)),
                contentAlignment = Alignment.TopStart
            ) {
                // With painter and contentDescription as named arguments, this call resolves to
                // the Compose foundation Image rather than the enclosing overload.
                Image(
                    painter = painterResource(id = if (isSelect == true) R.drawable.icon_ok_press else R.drawable.icon_ok_normal),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}

/**
 * Draws nothing unless label, background colour and font colour are all present. Both colours are
 * strings turned into Colors by ColorUtil.parseColor.
 */
@Composable
fun LabelText(modifier: Modifier, label: String?, labelBgColor: String?, labelFontColor: String?) {
    label ?: return
    labelBgColor ?: return
    labelFontColor ?: return

    // The 5dp top-end corner matches the card's clip. Clipping comes before background so the fill
    // takes the tab shape. Padding comes after background so the fill covers the padding too.
    Text(
        text = label,
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 5.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 9.dp
                )
            )
            .background(ColorUtil.parseColor(labelBgColor))
            .padding(start = 10.dp, top = 2.dp, end = 10.dp, bottom = 2.dp),
        color = ColorUtil.parseColor(labelFontColor),
        fontSize = 10.sp
    )
}

/**
 * A null name draws nothing, so the next element moves up. Long names stay on one line and end in
 * an ellipsis.
 */
@Composable
fun Name(name: String?, startPadding: Dp) {
    name ?: return
    Text(
        text = name,
        modifier = Modifier.padding(start = startPadding, top = 7.dp),
        color = AppTheme.colors.textPrimary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1
    )
}

/**
 * A null list gives an empty Row. Each tag is its own Text with start and end padding, so
 * neighbouring tags are spaced by startPadding plus endPadding.
 */
@Composable
fun Tags(tags: List<String>?, startPadding: Dp, endPadding: Dp) {

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // True only for a non-null empty list. That case draws one empty Text, which keeps some
        // vertical space below the name; its top padding is 5dp rather than 7dp.
        if (tags?.size == 0) {
            Text(
                text = "",
                modifier = Modifier.padding(
                    start = startPadding,
                    top = 5.dp,
                    end = endPadding,
                    bottom = 7.dp
                ),
                color = AppTheme.colors.info,
                fontSize = 10.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        } else {
            tags?.forEach {
                Text(
                    text = it,
                    modifier = Modifier.padding(
                        start = startPadding,
                        top = 7.dp,
                        end = endPadding,
                        bottom = 7.dp
                    ),
                    color = AppTheme.colors.info,
                    fontSize = 10.sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }
        }
    }
}
