/*
 * Compose rows that each show a comic as a 100 by 140 dp cover beside a text column: a module
 * card, a reading-history entry with an optional selection mode, and a ranking entry. Each row
 * reads from a nullable bean and falls back to empty text, or leaves content out, when a field is
 * null. The layout rule they share is a 140 dp column whose last child takes the remaining height
 * through weight, which pins the bottom element level with the cover's lower edge. ComicsTags is
 * reused by the module and ranking rows and caps the tags at two.
 */
package unnamed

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

import com.mg.overseas.moduleres.R
import com.selrinia.comic.overseas.arouter.Launch
import com.selrinia.comic.overseas.bean.Comics
import com.selrinia.comic.overseas.bean.ComicsModule

/**
 * A tap anywhere on the row passes the module item's id to Launch.details, while the Watch pill
 * runs the module's own action, so the two targets can differ.
 */
@Composable
fun ComicHorizontal(module: ComicsModule?) {
    // click comes before padding, so the 20 dp start and 25 dp top insets are part of the tappable
    // area.
    Row(modifier = Modifier
        .fillMaxWidth()
        .click {
            Launch.details(module?.moduleItem?.id)
        }
        .padding(start = 20.dp, top = 25.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        NetImage(data = module?.moduleItem?.cover,
            modifier = Modifier.clip(RoundedCornerShape(5.dp)).height(140.dp).width(100.dp))
        Column(modifier = Modifier.height(140.dp).padding(start = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // softWrap false together with maxLines 1 keeps a long name on one line ending in an
            // ellipsis instead of growing the column.
            Text(text = module?.moduleItem?.name ?: "",
                color = AppTheme.colors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                softWrap = false)
            ComicsTags(list = module?.moduleItem?.tags,
                modifier = Modifier.padding(top = 10.dp))
            // The row has only start padding, so the 20 dp end padding keeps the two-line
            // description off the row's right edge.
            Text(text = module?.moduleItem?.desc ?: "",
                modifier = Modifier.padding(top = 12.dp, end = 20.dp),
                color = AppTheme.colors.textSecondary,
                fontSize = 11.sp,
                maxLines = 2)
            // weight(1f) gives this Box whatever height the 140 dp column has left after the
            // title, tags and description, and BottomStart places the pill at its bottom, level
            // with the cover's lower edge.
            Box(modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = false) {
                // clickAction comes before background, so the whole 85 by 25 dp pill responds; a
                // null module hands a null action to clickAction.
                Row(modifier = Modifier.height(25.dp).width(85.dp)
                    .clickAction(action = module?.action)
                    .background(color = AppTheme.colors.primaryBtnBg,
                        shape = RoundedCornerShape(25.dp))
                    .align(Alignment.BottomStart),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically) {
                    Text(text = stringResource(id = R.string.watch),
                        color = AppTheme.colors.btText,
                        fontSize = 14.sp)
                    Image(painterResource(id = R.drawable.arrow_right),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 9.dp))
                }
            }

        }


    }

}


/**
 * selectModel switches the row between browsing and selection. While it is true, the row, the
 * check icon and the re-watch pill all call onSelectClick, and select only chooses between the
 * pressed and normal check icons.
 */
@Composable
fun ComicHorizontalHistory(list: Comics?,
                           selectModel: Boolean = false,
                           select: Boolean = false,
                           onSelectClick: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth()
            .click {
               // In selection mode a row tap toggles selection instead of opening details, so
               // Launch.details is reached only outside selection mode.
               if(selectModel){
                   onSelectClick()
               }else{
                   Launch.details(list?.id)
               }
            }
            .padding(start = 20.dp, top = 25.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        // The check icon is added before the cover only in selection mode, which shifts the cover
        // right by the icon width plus 15 dp.
        if(selectModel){
            Image(painterResource(id = if (select) R.drawable.icon_ok_press else R.drawable.icon_ok_normal),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically)
                    .click {
                        onSelectClick()
                    }.padding(end = 15.dp))
        }
        Box(modifier = Modifier.height(140.dp).width(100.dp),
            contentAlignment = Alignment.TopStart, propagateMinConstraints = false) {
            NetImage(data = list?.cover, modifier = Modifier.clip(RoundedCornerShape(5.dp)).height(140.dp).width(100.dp))
            // The label overlay is drawn only when a Comics object exists; inside the lambda, list
            // is smart-cast to non-null.
            list?.let {
                LabelText(modifier = Modifier.align(Alignment.TopEnd), text = list.labelText, bgColor = list.labelBgColor, fontColor = list.labelFontColor)
            }
        }
        Column(modifier = Modifier.height(140.dp).padding(start = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Text(text = list?.name ?: "",
                color = AppTheme.colors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                softWrap = false)
            // The date text and the chapter name sit side by side with no spacing between them.
            Row(modifier = Modifier.padding(top = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                Text(text = StrUtil.lastDay(list?.lastDay),
                    color = AppTheme.colors.textSecondary,
                    fontSize = 11.sp,
                    maxLines = 2)
                Text(text = list?.chapterName ?: "",
                    color = AppTheme.colors.textPrimary,
                    fontSize = 11.sp,
                    maxLines = 2)
            }
            // As in ComicHorizontal, the weighted Box fills the rest of the 140 dp column so the
            // re-watch pill lines up with the bottom of the cover.
            Box(modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = false) {
                Row(modifier = Modifier.height(25.dp).width(85.dp)
                    .background(color = home_select_text,
                        shape = RoundedCornerShape(25.dp))
                    .click {
                        if(selectModel){
                            onSelectClick()
                        } else {
                            // action is read through a safe call, so a null Comics passes a null
                            // receiver to the click extension.
                            list?.action.click()
                        }
                    }
                    .align(Alignment.BottomStart),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically) {
                    Text(text = stringResource(id = R.string.re_watch),
                        color = AppTheme.colors.btText,
                        fontSize = 14.sp)
                    Image(painterResource(id = R.drawable.arrow_right),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 9.dp))
                }
            }
        }
    }
}

/**
 * Only the first two tags are shown; for example, a list of "a", "b" and "c" shows a and b. A null
 * list leaves the Row empty but still applies the caller's modifier and its padding.
 */
@Composable
fun ComicsTags(list: List<String>?, modifier: Modifier = Modifier) {
    Row(modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        list?.take(2)?.forEach {
            Text(text = it,
                modifier = Modifier.padding(end = 9.dp),
                color = AppTheme.colors.textThirdly,
                fontSize = 14.sp)
        }
    }
}


/**
 * index is zero-based: 0 to 2 select the badge images, and index 3 displays the text 4.
 */
@Composable
fun RankingComic(index: Int, module: ComicsModule?) {
    // The whole ranking row runs the module's action; unlike ComicHorizontal, it has no separate
    // details launch.
    Row(modifier = Modifier
        .padding(top = 25.dp)
        .clickAction(action = module?.action),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        Box(modifier = Modifier.width(80.dp),
            propagateMinConstraints = false,
            contentAlignment = Alignment.Center) {
            // The first three ranks show a badge image, the others their number
            when (index) {
                0 -> Image(painterResource(id = R.drawable.ranking_no1),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 5.dp))
                1 -> Image(painterResource(id = R.drawable.ranking_no2),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 5.dp))
                2 -> Image(painterResource(id = R.drawable.ranking_no3),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 5.dp))
                else -> Text(text = "${index + 1}",
                    color = home_un_select_text,
                    fontSize = 54.sp,
                    fontWeight = FontWeight.Black,
                    fontStyle = FontStyle.Italic)
            }
        }
        // padding is applied before clip and size, so the 20 dp gap stays outside the rounded 100
        // by 140 dp image.
        NetImage(data = module?.moduleItem?.cover,
            modifier = Modifier.padding(start = 20.dp)
                .clip(RoundedCornerShape(5.dp)).height(140.dp).width(100.dp))
        Column(modifier = Modifier.height(140.dp).padding(start = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Text(text = module?.moduleItem?.name ?: "",
                modifier = Modifier.padding(top = 10.dp),
                color = AppTheme.colors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1)
            ComicsTags(list = module?.moduleItem?.tags,
                modifier = Modifier.padding(top = 10.dp))
            // The weighted Box fills the column's remaining height, so the trace text, aligned
            // BottomStart with 10 dp of bottom padding, sits just above the cover's lower edge.
            Box(modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = false) {
                Text(text = module?.moduleItem?.trace ?: "",
                    modifier = Modifier.padding(bottom = 10.dp).align(Alignment.BottomStart),
                    color = AppTheme.colors.textThirdly,
                    fontSize = 14.sp)
            }

        }
    }
}
