package app.res2

import android.app.Application
import android.graphics.drawable.GradientDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The status bar assistant sets the result list background through the fixed number of
 * [DrawableResources]: that number is the app's drawable, as res/values/public.xml pins it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinnedDrawableResourcesTest {

    @Test
    fun holderNumberResolvesToTheAppDrawable() {
        val context = RuntimeEnvironment.getApplication()
        val id = DrawableResources.search_result_list_background

        assertEquals(0x7f080371, id)
        assertEquals("search_result_list_background", context.resources.getResourceEntryName(id))
        val drawable = context.getDrawable(id)
        assertTrue(drawable is GradientDrawable)
        assertEquals(0xFFFAFAFA.toInt(), (drawable as GradientDrawable).color!!.defaultColor)
    }
}
