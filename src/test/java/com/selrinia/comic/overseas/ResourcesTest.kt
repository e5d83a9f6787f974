/*
 * Checks under Robolectric that the ids compiled into both R classes resolve in the running
 * application. It first reads one color and one string by value. It then walks, by reflection,
 * every static id field of every nested type class and requires the resource type and entry name
 * for that id to equal the class name and field name.
 */
package com.selrinia.comic.overseas

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.mg.overseas.moduleres.R as ResR

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcesTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun checkedInIdsResolveToTheAppsResources() {
        assertEquals(0xFFF0FFFF.toInt(), context.getColor(ResR.color.azure))
        assertEquals("About", context.getString(ResR.string.about_app))
        // every pinned id of both checked-in R classes names the resource of the same type and name
        for (r in listOf(ResR::class.java, R::class.java)) {
            for (type in r.declaredClasses) {
                for (field in type.declaredFields) {
                    // getInt(null) reads the static field's value, the resource id, without
                    // needing an instance.
                    val id = field.getInt(null)
                    assertEquals(type.simpleName + "/" + field.name,
                        context.resources.getResourceTypeName(id) + "/" + context.resources.getResourceEntryName(id))
                }
            }
        }
    }
}
