/*
 * Sends one Action for each of seven server action types through the app's click(Action) and
 * checks the intent each starts: the target activity's class name and the extras the route passes.
 * Intents are popped from Robolectric's started-activity list, so each case reads only what its
 * own click started.
 */
package com.selrinia.comic.overseas.main

import android.content.Intent
import com.blankj.utilcode.util.Utils
import com.selrinia.comic.overseas.bean.Action
import com.selrinia.comic.overseas.util.click
import com.selrinia.startTestApp
import com.selrinia.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The screen each server action opens: ClickUtil's ARouter routes land on the activities of the route tables.
 */
@RunWith(RobolectricTestRunner::class)
class ServerActionRoutesTest {
    @Before
    fun start() {
        startTestApp()
        // blankj's utilities keep the application they first saw: this test's one
        Utils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun eachServerActionOpensTheScreenClickUtilSendsItTo() {
        val app = RuntimeEnvironment.getApplication()
        // Polls until the click has started an activity; nextStartedActivity removes the intent it
        // returns, so each call consumes one.
        fun opened(action: Action): Intent {
            click(action)
            var started: Intent? = null
            waitFor { started = shadowOf(app).nextStartedActivity; started != null }
            return started!!
        }
        val screens = "com.selrinia.comic.overseas."
        // Each case pairs an Action with the expected class and extras. Extras compare by value
        // and type, so sectionId 10102 must arrive as an Int, while comicsId stays the String
        // "101" it was sent as.
        val cases = listOf(
            Action(type = Action.COMIC_DETAILS, targetId = "104") to
                (screens + "details.DetailsActivity" to mapOf("comicsId" to "104")),
            Action(type = Action.COMIC_READING, parentTargetId = "101", targetId = "10102") to
                (screens + "reading.ReadingActivity" to mapOf("comicsId" to "101", "sectionId" to 10102)),
            Action(type = Action.RECOMMEND, targetId = "3", targetTitle = "For you") to
                (screens + "recommend.RecommendActivity" to mapOf("id" to "3", "title" to "For you", "activity_type" to 0)),
            Action(type = Action.H5, hybridUrl = "https://example.com/event", targetTitle = "Event") to
                (screens + "webview.WebAct" to mapOf("url" to "https://example.com/event", "title" to "Event")),
            Action(type = Action.RANKING_LIST) to (screens + "ranking.RankingActivity" to emptyMap()),
            Action(type = Action.RECOMMEND_CLASSIFY, targetId = "Fantasy", targetTitle = "Fantasy") to
                (screens + "recommend.RecommendActivity" to mapOf("id" to "Fantasy", "activity_type" to 1)),
            Action(type = Action.RECOMMEND_BLOCK_LIST, targetId = "2", targetTitle = "Hot") to
                (screens + "recommend.RecommendActivity" to mapOf("id" to "2", "activity_type" to 2)),
        )
        for ((action, screen) in cases) {
            val intent = opened(action)
            assertEquals("type ${action.type}", screen.first, intent.component?.className)
            // Only listed keys are checked, so RankingActivity's empty map checks the class alone;
            // with no extras at all, get yields null and any listed key fails.
            screen.second.forEach { (key, value) -> assertEquals("type ${action.type} $key", value, intent.extras?.get(key)) }
        }
    }
}
