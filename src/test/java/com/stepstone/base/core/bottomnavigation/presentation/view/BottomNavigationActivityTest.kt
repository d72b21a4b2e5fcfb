/*
 * Starts the home activity, finds its bottom navigation view and selects each menu item in turn,
 * letting the main looper run after every change. For each tab it collects the visible fragments,
 * nested ones included, and records the class name of the last one. When every item yields a
 * different name, each tab has brought up its own screen.
 */
package com.stepstone.base.core.bottomnavigation.presentation.view

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.stepstone.installed.OnlineBackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** J06: the home screen opens with its bottom navigation, and every tab shows its screen. */
@RunWith(RobolectricTestRunner::class)
class BottomNavigationActivityTest {

    @get:Rule
    val online = OnlineBackendRule()

    /**
     * Twenty rounds of idling the main looper with a 25 ms pause, about half a second in all, so
     * that work posted from other threads can land before the checks.
     */
    private fun settle() = repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(25) }

    /**
     * Depth-first: each visible fragment with a view comes before its own visible children, so the
     * last entry is the deepest fragment of the last branch.
     */
    private fun shownFragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.filter { it.isVisible && it.view != null }.flatMap { listOf(it) + shownFragments(it.childFragmentManager) }

    @Test
    fun everyTabShowsItsScreen() {
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        settle()
        val nav = findNav(home.window.decorView)!!
        assertTrue(nav.menu.size() >= 5)
        val shown = mutableSetOf<String>()
        for (i in 0 until nav.menu.size()) {
            val item = nav.menu.getItem(i)
            nav.selectedItemId = item.itemId
            settle()
            assertEquals(item.itemId, nav.selectedItemId)
            val screens = shownFragments(home.supportFragmentManager).map { it.javaClass.simpleName }
            assertTrue("tab ${item.title} shows nothing", screens.isNotEmpty())
            shown += screens.last()
        }
        // The names are kept in a set, so two tabs ending on the same fragment class would leave
        // it smaller than the item count.
        assertEquals(nav.menu.size(), shown.size)
    }
}

/** The home screen's bottom navigation, found in [v]'s view tree. */
fun findNav(v: View): BottomNavigationView? {
    if (v is BottomNavigationView) return v
    if (v is ViewGroup) for (i in 0 until v.childCount) findNav(v.getChildAt(i))?.let { return it }
    return null
}
