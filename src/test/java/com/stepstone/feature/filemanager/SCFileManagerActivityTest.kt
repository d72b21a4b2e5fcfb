package com.stepstone.feature.filemanager

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.feature.filemanager.presentation.view.SCFileManagerActivity
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.shownTexts
import com.stepstone.installed.waitFor
import injection.ScopedInjector
import java.io.File
import java.util.concurrent.TimeUnit
import navigation.FileManagerIntentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import start.Phone

/** J52: a CV picked in the file manager is uploaded to the backend and listed, and deleted from its menu; a file of a format the app doesn't take is refused. */
@RunWith(RobolectricTestRunner::class)
class SCFileManagerActivityTest {

    @get:Rule
    val online = OnlineBackendRule()

    private fun uploadedNames(): List<String> {
        val token = ScopedInjector.getInstance(SCSessionUtil::class.java).accessToken
        val files = online.request("GET", "attachments", token = token)!!.getJSONObject("data").getJSONArray("attachments")
        return (0 until files.length()).map { files.getJSONObject(it).getString("name") }
    }

    /**
     * Opens the CV file manager as the profile does and taps "Add a new CV"; the phone's user allows the files
     * permission and picks a file [name] in the system picker.
     */
    private fun pick(name: String): Activity {
        online.logIn()
        val intent = ScopedInjector.get(FileManagerIntentFactory::class.java).createFileManagerIntent(online.app, "CV")
        val screen = Robolectric.buildActivity(SCFileManagerActivity::class.java, intent).setup().get()
        screen.findViewById<View>(screen.resources.getIdentifier("addNewFileContainer", "id", screen.packageName)).performClick()
        val file = File(online.app.cacheDir, name).apply { writeText("a file named $name") }
        repeat(2) {
            ShadowLooper.idleMainLooper()
            val asked = shadowOf(screen).nextStartedActivityForResult
            val (result, data) = Phone.answer(asked.intent, file = file)!!
            shadowOf(screen).receiveResult(asked.intent, result, data)
        }
        return screen
    }

    @Test
    fun pickedCvIsUploadedListedAndDeleted() {
        val screen = pick("ben-cv.pdf")
        waitFor { "ben-cv.pdf" in shownTexts(screen.window.decorView) && uploadedNames().isNotEmpty() }

        assertEquals(listOf("ben-cv.pdf"), uploadedNames())
        assertTrue("ben-cv.pdf" in shownTexts(screen.window.decorView))

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the menu button takes taps that come over a second after the device's start
        screen.findViewById<View>(screen.resources.getIdentifier("other_documents_component_overflow_button", "id", screen.packageName)).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        val delete = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.single { it.title == "Delete" }
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(delete)
        waitFor { uploadedNames().isEmpty() && "ben-cv.pdf" !in shownTexts(screen.window.decorView) }

        assertEquals(emptyList<String>(), uploadedNames())
        assertFalse("ben-cv.pdf" in shownTexts(screen.window.decorView))
    }

    /** Tapping a listed CV toggles its selection in its own row: the list reports a change, not a row removed and put back. */
    @Test
    fun tappedCvChangesInItsRow() {
        val screen = pick("ben-cv.pdf")
        waitFor { "ben-cv.pdf" in shownTexts(screen.window.decorView) }
        val list = screen.findViewById<RecyclerView>(screen.resources.getIdentifier("fileList", "id", screen.packageName))
        val updates = mutableListOf<String>()
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { updates += "changed" }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { updates += "inserted" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { updates += "removed" }
        })
        val wasSelected = list.getChildAt(0).isSelected
        list.getChildAt(0).performClick()
        waitFor { updates.isNotEmpty() && list.getChildAt(0)?.isSelected == !wasSelected }

        assertEquals(listOf("changed"), updates)
        assertEquals(!wasSelected, list.getChildAt(0).isSelected)
    }

    @Test
    fun unsupportedFormatIsRefused() {
        pick("ben-cv.exe")
        waitFor { ShadowDialog.getLatestDialog() != null }

        assertTrue("File format not supported" in shownTexts(ShadowDialog.getLatestDialog().window!!.decorView))
        assertEquals(emptyList<String>(), uploadedNames())
    }
}
