package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.selrinia.comic.base.ext.click

/**
 * The details screen's 18+ gate (written from its caller, in the form of ShowCollectDialog): shown while the comic's
 * eighteenPopStatus asks for it; leaving calls onDismiss, confirming the age calls onConfirm.
 */
@Composable
fun EighteenProhibitionsDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // The dismiss request and the "Leave" button call the same callback, so a back press or an
    // outside tap counts as declining.
    Dialog(onDismissRequest = { onDismiss() }) {
        // clip comes before background so the background is painted only inside the rounded
        // corners; in the other order the square background would show past them.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(Color(0xFFF8F8F8)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = "18+", modifier = Modifier.padding(top = 25.dp), color = Color(0xFF333333), fontSize = 22.sp)
            Text(
                text = "This comic is for adults only. Are you 18 or older?",
                modifier = Modifier.padding(top = 22.dp, start = 20.dp, end = 20.dp),
                color = Color(0xFF333333),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
            // Each half below takes weight(1f), so the two buttons split the row's width evenly
            // whatever their text length.
            Row(modifier = Modifier.padding(top = 25.dp).height(47.dp).fillMaxWidth()) {
                // fillMaxHeight and background come before padding, so the coloured block fills
                // the full 47dp while the text sits 10dp lower inside it; click comes after
                // padding, so it applies to the area inside that padding.
                Text(
                    text = "Leave",
                    modifier = Modifier.fillMaxHeight().weight(1f).background(Color(0xFFF0F0F0))
                        .padding(top = 10.dp).click { onDismiss() },
                    color = Color(0xFF333333),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = "I am 18+",
                    modifier = Modifier.fillMaxHeight().weight(1f).background(Color(0xFFFF5555))
                        .padding(top = 10.dp).click { onConfirm() },
                    color = Color.White,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
