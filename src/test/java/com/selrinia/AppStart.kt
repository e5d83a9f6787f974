package com.selrinia

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.selrinia.comic.overseas.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import java.time.Duration

/**
 * The app's start, run by the README's start command (not a test: surefire runs only `*Test` classes by itself).
 * Robolectric starts the manifest's application (MyApp, with its Hilt graph), the backend stand-in is started and
 * the app pointed at it through its debug URL setting, then the launcher activity (MainActivity) starts and opens
 * the splash screen over itself as on a device. Each screen reached is written as a PNG to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp")
class AppStart {

    @Test
    fun start() {
        // frames come as the clock moves (an endless loading animation would otherwise keep the looper busy)
        ShadowChoreographer.setPaused(true)
        val server = startTestApp()
        println("[start] backend stand-in at ${server.baseUrl()}")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        // MainActivity opens the splash over itself (beside the notification permission request)
        val splashIntent = generateSequence { shadowOf(main.get()).nextStartedActivity }.firstOrNull { it.component != null }
        if (splashIntent != null) {
            @Suppress("UNCHECKED_CAST")
            val splash = Robolectric.buildActivity(Class.forName(splashIntent.component!!.className) as Class<Activity>, splashIntent).setup()
            settle()
            shoot(splash.get(), "splash")
        }
        settle(3000)
        shoot(main.get(), "main")
    }

    /** Lets the main looper run while the app loads from the backend. */
    private fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }

    private fun shoot(activity: Activity, name: String) {
        val view: View = activity.window.decorView
        val width = if (view.width > 0) view.width else 1080
        val height = if (view.height > 0) view.height else 1920
        if (view.width == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, width, height)
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start] ${activity.javaClass.simpleName} -> ${file.path}")
    }
}
