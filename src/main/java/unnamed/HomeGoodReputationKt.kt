package unnamed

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
import com.selrinia.comic.overseas.arouter.Launch
import com.selrinia.comic.base.theme.AppTheme

@Composable
fun HomeGoodReputationDialog(action: () -> Unit) {
    // The empty onDismissRequest stops back presses and outside taps from closing the dialog.
    // Turning off the platform default width lets the Column below set its own width.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // Modifier order matters here: the first 52dp padding is a margin outside the white
        // rounded background, and the 22dp padding after it insets the content inside that
        // background.
        Column(
            modifier = Modifier
                .padding(horizontal = 52.dp)
                .fillMaxWidth()
                .background(Color.White, shape = RoundedCornerShape(20.dp))
                .padding(horizontal = 22.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "親,您的好評是我們前進的動力，麼麼噠^_~",
                modifier = Modifier
                    .padding(top = 30.dp)
                    .align(Alignment.CenterHorizontally),
                color = Color(0xFF333333),
                fontSize = 12.sp
            )

            AccountAppButton(
                "很棒! 給個好評",
                Modifier.padding(top = 22.dp),
                AppTheme.colors.primaryBtnBg,
                Color(0xFF333333),
                12.sp
            ) {
                // The store is opened before action runs, so the caller's reaction to action comes
                // after the launch.
                showMarket()
                action.invoke()
            }

            AccountAppButton(
                "唔...用用看先",
                Modifier.padding(top = 16.dp),
                AppTheme.colors.secondBtnBg,
                Color(0xFF333333),
                12.sp
            ) {
                action.invoke()
            }

            AccountAppButton(
                "不夠滿意，我要吐槽",
                Modifier.padding(top = 16.dp, bottom = 31.dp),
                AppTheme.colors.secondBtnBg,
                Color(0xFF333333),
                12.sp
            ) {
                // The feedback screen is launched before action, in the same order as the rating
                // button.
                Launch.feedback()
                action.invoke()
            }
        }
    }
}

/**
 * A null packageName means this app's own package, so calling with no argument opens the listing
 * for the running app.
 */
fun showMarket(packageName: String? = null) {
    val uri: Uri
    val intent = Intent(Intent.ACTION_VIEW)
    try {
        uri = Uri.parse("market://details?id=" + (packageName
            ?: BaseApp.instance.packageName))
        val googleIntent = BaseApp.instance.packageManager
            .getLaunchIntentForPackage("com.android.vending")
        // The explicit component sends the URI straight to the store app's URL handler activity,
        // not its default launch screen.
        val cn = ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity")
        googleIntent?.setComponent(cn)
        googleIntent?.data = uri
        // If the Play Store app is not installed, the launch intent is null and the web page
        // opens instead, as it does when an exception is thrown.
        if (googleIntent != null) {
            ActivityUtils.startActivity(googleIntent)
        } else {
            throw IllegalStateException("store app not installed")
        }
    } catch (e: Exception) {  // fall back to the Play Store web page
        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + (packageName ?: BaseApp.instance.packageName))
        ActivityUtils.startActivity(intent)
    }
}
