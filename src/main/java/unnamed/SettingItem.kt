package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.ext.click
import com.selrinia.comic.base.theme.AppTheme
import com.selrinia.comic.base.widget.ResImage

/**
 * The shared settings row (the same row DarkPatternAct and DebugSettingActivity hold as members): 55dp high, the
 * title on the left, [trailing] on the right or an arrow when it is null, a divider along the bottom; a tap anywhere
 * on the row calls [click]. WalletActivity calls it with title/click.
 */
@Composable
fun SettingItem(
    title: String,
    click: () -> Unit,
    trailing: @Composable (() -> Unit)? = null
) {
    Box(
        Modifier
            .fillMaxWidth()
            .click { click() }
            .height(55.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .align(Alignment.CenterStart),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(start = 20.dp),
                color = AppTheme.colors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            Box(Modifier.weight(1f)) {
                Row(
                    Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (trailing != null) trailing() else ResImage(id = R.drawable.icon_base_right)
                }
            }
        }
        Spacer(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp)
                .height(0.5.dp)
                .background(AppTheme.colors.divider)
        )
    }
}

/** The same row as SettingAct calls it (text/onClick, with its trailing content). */
@Composable
fun SettingItem(text: String, onClick: () -> Unit, content: @Composable () -> Unit) =
    SettingItem(title = text, click = onClick, trailing = content)
