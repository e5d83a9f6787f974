/*
 * Shows a non-dismissable rating prompt with three stacked buttons, each of which runs its own
 * step and then calls action. The first button opens this app's store listing through showMarket,
 * the third opens feedback through Launch.feedback, and the middle one only calls action.
 * showMarket first tries the store app and falls back to the store web page when that app is
 * missing or the attempt throws.
 */
package com.selrinia.comic.overseas.ui.dialog

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.blankj.utilcode.util.ActivityUtils
import com.selrinia.comic.base.BaseApp
import com.selrinia.comic.base.widget.AccountAppButton
import com.selrinia.comic.overseas.arouter.Launch
import com.selrinia.comic.base.theme.AppTheme

/**
 * 喜欢就推荐我
 * @param action view click
 */
@Composable
fun HomeGoodReputationDialog(action: () -> Unit) {
    // The dismiss callback is empty, so back presses and outside taps are ignored and the buttons
    // are the only way out. Turning off the platform width lets the Column's own margins set the
    // width.
    Dialog(
        onDismissRequest = {
        },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // The first 52dp padding comes before the background, so it acts as an outer margin. The
        // 22dp padding after the background insets the content inside the white card.
        Column(
            modifier = Modifier
                .padding(horizontal = 52.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(20.dp))
                .padding(horizontal = 22.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "親,您的好評是我們前進的動力，麼麼噠^_~",
                modifier = Modifier
                    .padding(top = 30.dp)
                    .align(Alignment.CenterHorizontally),
                color = Color(0xFF333333),
                fontSize = 12.sp
            )
            // showMarket runs before action, so the store is opened even if action removes this
            // dialog.
            AccountAppButton(content = "很棒! 給個好評",
                modifier = Modifier.padding(top = 22.dp),
                buttonBackground = AppTheme.colors.primaryBtnBg,
                textColor = Color(0xFF333333),
                textFontSize = 12.sp,
                onClick = {
                    showMarket()
                    action()
                })

            AccountAppButton(
                content = "唔...用用看先",
                modifier = Modifier
                    .padding(top = 16.dp),
                buttonBackground = AppTheme.colors.secondBtnBg,
                textColor = Color(0xFF333333),
                textFontSize = 12.sp,
                onClick = { action() }
            )
            AccountAppButton(
                content = "不夠滿意，我要吐槽",
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 31.dp),
                buttonBackground = AppTheme.colors.secondBtnBg,
                textColor = Color(0xFF333333),
                textFontSize = 12.sp,
                onClick = {
                    // jump feedback
                    Launch.feedback()
                    action()
                }
            )
        }
    }


}

/**
 * A null packName falls back to this app's own package name, for both the store-app link and the
 * web link.
 */
fun showMarket(packName: String? = null) {
    // This is created outside the try so the catch block can use it, and it is only used for the
    // web fallback.
    val intent = Intent(Intent.ACTION_VIEW)
    try {
        val launchIntentForPackage =
            BaseApp.instance
                .packageManager.getLaunchIntentForPackage("com.android.vending")
        val comp = ComponentName(
            "com.android.vending",
            "com.google.android.finsky.activities.LaunchUrlHandlerActivity"
        )
        // The safe calls leave a null launch intent untouched, so that case is settled by the
        // check below.
        launchIntentForPackage?.component = comp
        launchIntentForPackage?.data =
            Uri.parse("market://details?id=${packName ?: BaseApp.instance.packageName}")
        // With no store app installed, the launch intent is null and the web page is used, as it
        // is when an exception is thrown.
        if (launchIntentForPackage != null) {
            ActivityUtils.startActivity(launchIntentForPackage)
        } else {
            // Throwing here sends the missing-store case into the same catch block as real
            // failures, so the web fallback is written only once.
            throw IllegalStateException("store app not installed")
        }

    } catch (e: Exception) {
        intent.data =
            Uri.parse("https://play.google.com/store/apps/details?id=${packName ?: BaseApp.instance.packageName}")
        ActivityUtils.startActivity(intent)
    }
}
