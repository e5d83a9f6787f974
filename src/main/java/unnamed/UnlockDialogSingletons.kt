/*
 * Provides one shared composable row lambda that shows a 20 dp VIP icon, an 8 dp gap and a black,
 * medium-weight 16 sp text line, centered vertically.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mg.overseas.moduleres.R

internal object UnlockDialogSingletons {
  /**
   * The lambda runs inside the caller's RowScope but adds its own Row, so the icon and text act as
   * a single child of the outer row.
   */
  internal val unlockRowLambda: @Composable
  RowScope.() -> Unit = {
    Row(
      verticalAlignment = Alignment.CenterVertically
    ) {
      // A null contentDescription makes accessibility services skip the icon, leaving the text to
      // carry the meaning.
      Image(painter = painterResource(id = R.drawable.icon_vip), contentDescription = null,
          modifier = Modifier.size(20.dp))
      Spacer(modifier = Modifier.size(8.dp))
      Text(text = "開通VIP，去除所有廣告", color = Color.Black, fontSize = 16.sp,
          fontWeight = FontWeight.Medium)
    }
  }
}
