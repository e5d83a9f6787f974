package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrinia.comic.base.ext.click
import com.selrinia.comic.base.theme.AppTheme

/**
 * A row of the account manager screen, written from its callers: an icon, a title and, at the row's end,
 * the caller's [right] content (a value or nothing). A tap anywhere on the row calls [onClick].
 */
@Composable
fun AccountManagerItem(
    @DrawableRes icon: Int,
    title: String,
    onClick: () -> Unit,
    right: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .click(onClick)
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painter = painterResource(id = icon), contentDescription = null)
        Spacer(Modifier.width(12.dp))
        Text(text = title, color = AppTheme.colors.textPrimary, fontSize = 14.sp)
        Spacer(Modifier.weight(1f))
        right()
    }
}
