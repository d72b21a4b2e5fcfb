/*
 * Drives the native apply sheet end to end against the backend behind OnlineBackendRule. It first
 * seeds the cached user's profile fields and a selected CV attachment, then opens the sheet for a
 * native-apply listing and walks from step 1 to the screening questions on step 2. The backend's
 * applications list, read with the session's access token, shows what was sent: it stays empty
 * while a question is unanswered and holds one entry afterwards. The private helpers flatten the
 * view tree so that radio buttons and text fields can be found by type or text.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.view.fragment

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import app.attachments.AttachmentModel
import app.attachments.FileInfoModel
import app.models.ApplyType
import app.models.Listing
import app.repository.UserRepository
import attachment.AttachmentLocalSource
import com.stepstone.feature.apply.presentation.success.view.ApplySuccessActivity
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.nativeApply
import com.stepstone.installed.shownTexts
import com.stepstone.installed.waitFor
import com.stepstone.base.util.SCSessionUtil
import injection.ScopedInjector
import locator.DependencyLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit
import resources.R

/** J28: a job whose employer asks screening questions: the native form leads to them, and the answers go with the application. */
@RunWith(RobolectricTestRunner::class)
class ApplyScreeningQuestionsFragmentTest {

    @get:Rule
    val online = OnlineBackendRule()

    @Test
    fun answersAreSentWithTheApplicationOnceEveryQuestionHasOne() {
        online.logIn()
        // The token is read after logIn and reused by every applications() query below.
        val token = DependencyLocator.get(SCSessionUtil::class.java).accessToken
        // The profile questions the user answered before (the form asks for them too)
        ScopedInjector.get(UserRepository::class.java).run {
            // copy keeps the rest of the cached user and overrides only these four fields; the !!
            // fails the test if no user is cached after logIn.
            setLoggedInUser(getCachedUser()!!.copy(jobTitle = "Android Developer", educationLevel = 3, salaryRange = 2, salaryPeriod = 0))
        }
        // The CV the user picked in the file manager, kept on the device
        val cv = File(online.app.filesDir, "cv.pdf").apply { writeBytes(ByteArray(2048)) }
        // blockingGet waits for the insert, so the attachment is stored before the sheet is
        // opened, and step 1 can list "cv.pdf".
        ScopedInjector.get(AttachmentLocalSource::class.java)
            .insertAttachment(FileInfoModel(AttachmentModel("cv1", "cv.pdf", type = "CV", size = 2048, path = Uri.fromFile(cv).toString()), FileInfoModel.SelectionState.Selected))
            .blockingGet()
        val listing = Listing("1002", title = "Senior Android Engineer", companyName = "Spree Mobility", applyType = ApplyType.NATIVE)
        val screen = online.openApplySheet(nativeApply(listing))
        // A lambda rather than a value, so that each call reads the texts on screen at that
        // moment, which waitFor needs while it polls.
        val shown = { shownTexts(screen.window.decorView) }

        // The message is the current list of texts, so a failed wait shows what the screen held
        // instead.
        assertTrue(shown().toString(), waitFor { "Step 1 of 2" in shown() && "cv.pdf" in shown() })
        screen.findViewById<View>(R.id.applyButton).performClick()
        assertTrue(shown().toString(), waitFor { "How many years have you worked with Kotlin?" in shown() })
        assertTrue(shown().toString(), "Step 2 of 2" in shown())

        // The first question left empty: nothing is sent
        choose(screen.window.decorView, "Yes")
        screen.findViewById<View>(R.id.applyButton).performClick()
        assertTrue(shown().toString(), waitFor { "Please answer this question" in shown() })
        // Zero items proves the validation stopped the request, not just that an error was shown.
        assertEquals(0, applications(token).length())

        // The surrounding spaces are deliberate: the final check expects "4", so the answer
        // reaches the backend trimmed.
        first<EditText>(screen.window.decorView).setText(" 4 ")
        // The send button takes one tap a second
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        screen.findViewById<View>(R.id.applyButton).performClick()
        assertTrue(shown().toString(), waitFor { applications(token).length() == 1 })
        // The sheet slides away (an animation), then the success screen opens
        assertTrue(waitFor {
            // Each poll advances the main looper by 100 ms so the animation can finish;
            // peekNextStartedActivity looks without consuming the started intent.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            shadowOf(screen).peekNextStartedActivity()?.component?.className == ApplySuccessActivity::class.java.name
        })
        // and the apply screen closes beneath it, with its result for the job ad
        assertTrue(screen.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).resultCode)

        val sent = applications(token)
        // Exactly one attachment id: the CV inserted as Selected above.
        assertEquals(1, sent.getJSONObject(0).getJSONArray("attachmentIds").length())
        // The joined string fixes both the question texts and their order in the request.
        val answers = sent.getJSONObject(0).getJSONArray("screeningAnswers")
        assertEquals("How many years have you worked with Kotlin?=4, Can you start within three months?=Yes",
            (0 until answers.length()).map { answers.getJSONObject(it) }.joinToString { it.getString("question") + "=" + it.getString("answer") })
    }

    /**
     * GET applications with the user's token; the !! fails the test when the request returns no
     * body.
     */
    private fun applications(token: String) = online.request("GET", "applications", token = token)!!.getJSONObject("data").getJSONArray("items")

    private fun choose(view: View, text: String) {
        // first throws if no radio button carries exactly this text.
        views(view).filterIsInstance<RadioButton>().first { it.text == text }.performClick()
    }

    /**
     * Returns the first match in pre-order, so with several EditTexts it takes the one nearest the
     * top of the tree.
     */
    private inline fun <reified T : View> first(view: View): T = views(view).filterIsInstance<T>().first()

    /**
     * Pre-order walk: the view itself, then each child's subtree in child order; a plain View
     * yields only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
