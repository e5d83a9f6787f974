/*
 * Shows a home pop-up as a dialog with a network image and a close icon below it. Both taps end in
 * the caller's action callback. The image tap first runs the pop-up's own action and logs an
 * event.
 */
package com.selrinia.comic.overseas.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.selrinia.comic.base.ext.click
import com.selrinia.comic.base.widget.NetImage
import com.selrinia.comic.base.widget.ResImage
import com.selrinia.comic.comicbook.R
import com.selrinia.comic.overseas.bean.HomePopUp
import com.selrinia.comic.overseas.util.click
import com.selrinia.AnalyzeUtils as Analytics

@Composable
fun HomeAdDialog(homePopUp: HomePopUp?, action: () -> Unit) {
    // A null pop-up renders nothing, so no dialog appears.
    homePopUp ?: return
    // Platform width is off, so the 37 dp side padding sets the width. Dismiss requests are
    // ignored, leaving the two taps as the only exits wired here.
    Dialog(
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        ),
        onDismissRequest = { }
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 37.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            NetImage(
                model = homePopUp.imgUrl, modifier = Modifier
                    .aspectRatio(0.74f)
                    .click {
                        // The pop-up's action runs before the event is logged and the callback
                        // fires.
                        click(homePopUp.action)

                        Analytics.logEvent("homePopUp_click")

                        action()
                    }
            )

            ResImage(
                id = R.drawable.icon_home_ad_close, modifier = Modifier
                    .padding(top = 32.dp)
                    .size(35.dp)
                    .click {
                        action()
                    }
            )
        }
    }
}
