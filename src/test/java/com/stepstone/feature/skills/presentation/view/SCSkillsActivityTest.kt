/*
 * Robolectric test that drives the skills screen against the stub backend. It registers a user
 * over HTTP, puts the returned token into the app's session, and adds skills on one screen
 * instance. It then opens fresh instances to see the skills reach the server and a removed chip
 * leave it. chipTexts reads what the screen shows, while serverSkillNames asks the backend
 * directly with the same token, so the screen and the server are checked separately; token must be
 * set before serverSkillNames runs.
 */
package com.stepstone.feature.skills.presentation.view

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.material.chip.Chip
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.waitFor
import injection.ScopedInjector
import ln.R
import navigation.SkillsIntentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * J48: on the profile's skills screen a signed-in user adds a skill, which is kept on the device and sent to the
 * server when the screen next opens; removing a skill's chip removes it there too.
 */
@RunWith(RobolectricTestRunner::class)
class SCSkillsActivityTest {

    @get:Rule
    val online = OnlineBackendRule()

    private lateinit var token: String

    /**
     * Chip comes first so its text is taken; a chip is a text view with no children to walk.
     * Hidden subtrees are skipped, and the order follows the view tree.
     */
    private fun chipTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is Chip -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { chipTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * request gives null for any answer but 200, so the !! fails the test there. The names keep
     * the server's order.
     */
    private fun serverSkillNames(): List<String> = online.request("GET", "users/skills", token = token)!!.getJSONObject("data")
        .getJSONArray("items").let { items -> (0 until items.length()).map { items.getJSONObject(it).getString("name") } }

    private fun openSkills() = Robolectric.buildActivity(
        SCSkillsActivity::class.java,
        ScopedInjector.get(SkillsIntentFactory::class.java).create(online.app)
    ).setup()

    @Test
    fun addedSkillReachesTheServerAndRemovedSkillLeavesIt() {
        token = online.request("POST", "users/register", """{"email":"ada@example.com","password":"secret1!","firstName":"Ada","lastName":"L"}""")!!
            .getJSONObject("data").getString("access_token")
        // Setting the token and the logged-in flag directly skips the login screen. Both are set
        // before openSkills so the screen starts signed in.
        ScopedInjector.get(SCSessionUtil::class.java).apply {
            accessToken = token
            setLoggedIn(true)
        }

        val first = openSkills()
        // Twenty rounds of idling with 50 ms sleeps, about a second, let the screen's first
        // background loads settle before typing.
        repeat(20) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        for (skill in listOf("Kotlin", "Java")) {
            first.get().findViewById<EditText>(R.id.sc_skills_new_skill).setText(skill)
            first.get().findViewById<View>(R.id.sc_skills_add).performClick()
            // Waiting for each chip before the next add keeps the two adds apart, so the order
            // checked below is Kotlin then Java. This wait's result is unchecked; the assertEquals
            // after the loop catches a timeout.
            waitFor { skill in chipTexts(first.get().window.decorView) }
        }
        assertEquals(listOf("Kotlin", "Java"), chipTexts(first.get().window.decorView))
        // The first instance is fully torn down before the next is built, as leaving and reopening
        // the screen would do.
        first.pause().stop().destroy()

        val second = openSkills()
        // Sorted, since the server's order is not what this checks.
        assertTrue(waitFor { serverSkillNames().sorted() == listOf("Java", "Kotlin") })
        assertTrue(waitFor { chipTexts(second.get().window.decorView).sorted() == listOf("Java", "Kotlin") })
        val chips = second.get().findViewById<ViewGroup>(R.id.skills_chips)
        (0 until chips.childCount).map { chips.getChildAt(it) as Chip }.first { it.text == "Kotlin" }.performCloseIconClick()
        // After the Kotlin chip's close icon is pressed, only Java may remain on screen.
        assertTrue(waitFor { chipTexts(second.get().window.decorView) == listOf("Java") })
        second.pause().stop().destroy()

        openSkills()
        // The wait gives the server up to 10 s to hold Java alone. Its answer is ignored, so the
        // assertEquals that follows reports a timeout with both lists.
        waitFor { serverSkillNames() == listOf("Java") }
        assertEquals(listOf("Java"), serverSkillNames())
    }
}
