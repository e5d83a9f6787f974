/*
 * Renders vertical comic cards, each made of a cover, a bold one-line name and either tags or a
 * reading-progress line, with an optional corner label. ComicVertical sizes its cover from the
 * item's aspect ratio. ComicVerticalCollect and ComicVerticalHistory instead make each card a
 * third of the screen width and the cover 1.4 times that width. The collect card draws its cover
 * through Image, which adds an edit-mode selection overlay and a long-press overlay for toggling
 * super-like. Name, Tags and LabelText are shared helpers that skip their text when the data they
 * need is null.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mg.overseas.moduleres.R
import com.selrinia.comic.overseas.bean.Comics
import com.selrinia.comic.overseas.bean.ComicsModule

/**
 * Draws nothing when module is null. The Box first holds the card column and then the label, so
 * the label is composed later and sits over the top-end corner of the cover.
 */
@Composable
fun ComicVertical(module: ComicsModule?, modifier: Modifier = Modifier) {
    module?.let {
        Box(
            modifier = modifier.padding(bottom = 14.5.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = ActionHandler.clickAction(Modifier, it.action),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Modifier.aspectRatio takes width over height, so with the 0.7 fallback a cover
                // 100dp wide is about 143dp tall. The clip Box and NetImage both use this ratio so
                // that the image fills the rounded area exactly.
                val data = it.moduleItem
                // A missing or zero aspect ratio falls back to 0.7
                val aspectRatio = if (data?.aspectRatio == 0f) 0.7f else data?.aspectRatio ?: 0.7f
                Box(
                    modifier = Modifier
                        .aspectRatio(aspectRatio)
                        .clip(RoundedCornerShape(5.dp)),
                    contentAlignment = Alignment.TopStart
                ) {
                    NetImage(data?.cover, Modifier.aspectRatio(aspectRatio))
                }
                // The name and tags are not indented here, so the start padding is 0dp. Tags gets
                // 5dp, which it uses as the gap after each tag.
                Name(data?.name, 0.dp)
                Tags(data?.tags, 0.dp, 5.dp)
            }

            // The label is skipped when moduleItem is null, and LabelText also drops out when any
            // of its three fields is null.
            it.moduleItem?.let { item ->
                LabelText(
                    Modifier
                        .align(Alignment.TopEnd),
                    text = item.labelText,
                    bgColor = item.labelBgColor,
                    fontColor = item.labelFontColor
                )
            }
        }
    }
}

/**
 * Card for a collected comic in a three-across grid. isEdit and isSelected are passed straight to
 * Image, and onSelectClick and onSuperLikeClick are only called from Image's overlays.
 */
@Composable
fun ComicVerticalCollect(
    comic: Comics?, isEdit: Boolean = false, isSelected: Boolean = false, onSelectClick: () -> Unit,
    onSuperLikeClick: () -> Unit
) {
    // Subtracts 48dp and 24dp from the screen width and splits the rest three ways. On a 360dp
    // screen that gives (360 - 48 - 24) / 3 = 96dp per card, and Image then makes the cover 96 ×
    // 1.4 = 134.4dp tall.
    val comicWidth = (LocalConfiguration.current.screenWidthDp.dp - 48.dp - 24.dp) / 3f
    Box(
        modifier = Modifier
            .width(comicWidth)
            .padding(top = 10.dp, bottom = 15.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = ActionHandler.clickAction(Modifier.width(comicWidth), comic?.action),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Taps on the cover go to Image's own gesture detector, which calls
            // ActionHandler.click with the same action the column is wrapped with. Only a
            // superLike value of 1 counts as liked.
            Image(
                comicWidth,
                cover = comic?.cover,
                isEdit = isEdit,
                isSelected = isSelected,
                isSuperLike = comic?.superLike == 1,
                onSelectClick = onSelectClick,
                onClick = {
                    ActionHandler.click(comic?.action)
                }, onSuperLikeClick = onSuperLikeClick
            )
            // The 7dp start padding indents the name and the progress line from the cover edge.
            Name(
                comic?.name,
                7.dp
            )
            // An order of -1 shows the unread prefix followed by the chapter count. Any other
            // order is shown over the chapter count, so order 3 of 20 chapters reads 3话/20话.
            Text(
                (if (comic?.order == -1) {
                    "未读/" + comic.chapterCount + "话"
                } else {
                    "${comic?.order}话/${comic?.chapterCount}话"
                }),
                Modifier.padding(start = 7.dp, top = 7.dp, bottom = 7.dp),
                color = AppTheme.colors.info,
                fontSize = 10.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }

        comic?.let {
            LabelText(
                Modifier
                    .align(Alignment.TopEnd),
                text = comic.labelText,
                bgColor = comic.labelBgColor,
                fontColor = comic.labelFontColor
            )
        }
    }
}

/**
 * History card with the same third-of-screen sizing but smaller margins: on a 360dp screen, (360 -
 * 40 - 18) / 3 ≈ 100.7dp wide with a cover about 141dp tall. Unlike the collect card, it takes the
 * caller's modifier and has no edit or long-press overlays.
 */
@Composable
fun ComicVerticalHistory(module: ComicsModule?, modifier: Modifier = Modifier) {
    val comicWidth = (LocalConfiguration.current.screenWidthDp.dp - 40.dp - 18.dp) / 3f
    Box(
        modifier = modifier
            .width(comicWidth)
            .padding(bottom = 15.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = ActionHandler.clickAction(Modifier.width(comicWidth), module?.action),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier
                    .height(comicWidth * 1.4f)
                    .width(comicWidth)
                    .clip(RoundedCornerShape(5.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                NetImage(
                    module?.moduleItem?.cover,
                    Modifier
                        .height(comicWidth * 1.4f)
                        .width(comicWidth)
                )
            }
            Name(module?.moduleItem?.name, 0.dp)
            // Here order only decides which branch runs. In the other branch the number shown is
            // showProgressId, so showProgressId 7 with 30 chapters reads 7话/30话.
            Text(
                (if (module?.moduleItem?.order == -1) {
                    "未读/" + module.moduleItem?.chapterCount + "话"
                } else {
                    "${module?.moduleItem?.showProgressId}话/${module?.moduleItem?.chapterCount}话"
                }),
                Modifier.padding(top = 7.dp, bottom = 7.dp),
                color = AppTheme.colors.info,
                fontSize = 10.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }

        module?.moduleItem?.let {
            LabelText(
                Modifier
                    .align(Alignment.TopEnd),
                text = it.labelText,
                bgColor = it.labelBgColor,
                fontColor = it.labelFontColor
            )
        }
    }
}

/**
 * Draws a cover with up to two overlays. Box children are drawn in order, so the edit overlay
 * covers the image, and the long-press overlay covers both when both are on. Each overlay repeats
 * the cover's size and 5dp clip so that it lines up with the image.
 */
@Composable
fun Image(
    width: Dp,
    cover: String?,
    isEdit: Boolean,
    isSelected: Boolean?,
    isSuperLike: Boolean?,
    onSelectClick: () -> Unit,
    onClick: () -> Unit,
    onSuperLikeClick: () -> Unit
) {

    // This flag lives only in this composition. A long press sets it, and the only place that
    // clears it is the super-like overlay's click, so the overlay stays up until that click.
    var isLongPress by remember {
        mutableStateOf(false)
    }
    // The detector below outlives recompositions, so a tap reads the onClick of the comic shown now.
    val currentOnClick by rememberUpdatedState(onClick)

    Box(
        modifier = Modifier
            .height(width * 1.4f)
            .width(width)
            .pointerInput(Unit) {
                // Keyed on Unit, so the detector starts once and is not restarted when this
                // recomposes. A long press only raises the overlay flag. A tap runs the current onClick.
                detectTapGestures(
                    onLongPress = { isLongPress = true },
                    onTap = {
                        currentOnClick()
                    },
                )
            }
            .clip(RoundedCornerShape(5.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        NetImage(
            cover, Modifier
                .height(width * 1.4f)
                .width(width)
        )

        // In edit mode a dimmed layer takes clicks and calls onSelectClick. The pressed check icon
        // appears only when isSelected is exactly true, so null counts as unselected.
        if (isEdit) {
            var defaultModifier = Modifier
                .height(width * 1.4f)
                .width(width)
                .clip(RoundedCornerShape(5.dp))
            Box(
                modifier = defaultModifier
                    .click(onSelectClick)
                    .background(Color.Black.copy(alpha = 0.5f)),
                contentAlignment = Alignment.TopStart
            ) {
                // This call resolves to the foundation Image through its painter argument, not to
                // this function.
                Image(
                    painter = painterResource(if (isSelected == true) R.drawable.icon_ok_press else R.drawable.icon_ok_normal),
                    contentDescription = null,
                    Modifier.align(Alignment.Center)
                )
            }
        }

        // Overlay shown after a long press to toggle the super-like state
        if (isLongPress) {
            var defaultModifier = Modifier
                .height(width * 1.4f)
                .width(width)
                .clip(RoundedCornerShape(5.dp))
            Column(
                modifier = defaultModifier
                    .click {
                        // Clearing the flag before the callback runs hides the overlay whatever
                        // onSuperLikeClick does.
                        isLongPress = false
                        onSuperLikeClick()
                    }
                    .background(Color.Black.copy(alpha = 0.5f)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon and the text both follow isSuperLike: true offers removal, while false
                // or null offers adding.
                Image(
                    painter = painterResource(if (isSuperLike == true) R.drawable.icon_un_super_like else R.drawable.icon_super_like),
                    contentDescription = null,
                    Modifier
                        .width(31.dp)
                        .height(27.dp)
                )
                Text(
                    if (isSuperLike == true) "移出超級喜歡" else "添加超級喜歡",
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 9.dp),
                    Color.White,
                    fontSize = 10.sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Renders only when text, bgColor and fontColor are all non-null, and both colour strings go
 * through ColorParser.parseColor. The clip rounds the top-end corner by 5dp, the same radius as
 * the cover clip, and the bottom-start corner by 9dp.
 */
@Composable
fun LabelText(modifier: Modifier, text: String?, bgColor: String?, fontColor: String?) {
    if (text == null) return
    if (bgColor == null) return
    if (fontColor == null) return
    Text(
        text,
        modifier
            .clip(
                RoundedCornerShape(
                    topEnd = 5.dp,
                    bottomStart = 9.dp
                )
            )
            .background(
                ColorParser.parseColor(
                    bgColor
                )
            )
            .padding(start = 10.dp, top = 2.dp, end = 10.dp, bottom = 2.dp),
        color = ColorParser.parseColor(fontColor),
        fontSize = 10.sp
    )
}


/**
 * topPadding is applied as start padding, while the top gap is always 7dp. A null name draws
 * nothing, and a long name is cut to one line with an ellipsis.
 */
@Composable
fun Name(name: String?, topPadding: Dp) {
    name?.let {
        Text(
            it,
            Modifier.padding(start = topPadding, top = 7.dp),
            color = AppTheme.colors.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}

/**
 * Shows at most two tags, and topPadding and bottomPadding become each tag's start and end
 * padding. A non-null empty list draws one empty Text, so the row still takes a line of height. A
 * null list leaves the Row with no children.
 */
@Composable
fun Tags(tags: List<String>?, topPadding: Dp, bottomPadding: Dp) {
    Row(
        modifier = Modifier
            .padding(top = 7.dp, bottom = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        if (tags?.isEmpty() == true) {
            Text(
                "",
                Modifier.padding(start = topPadding, end = bottomPadding),
                color = AppTheme.colors.info,
                fontSize = 10.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        } else {
            tags?.take(2)?.forEach {
                Text(
                    it,
                    Modifier.padding(start = topPadding, end = bottomPadding),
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
