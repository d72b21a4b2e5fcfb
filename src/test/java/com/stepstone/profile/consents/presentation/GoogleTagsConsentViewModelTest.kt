/*
 * Robolectric test that builds the consent view model by hand on real shared preferences and
 * checks the legal text it exposes right away. It then saves a decision and checks both the view
 * state and the stored flags. The plain Application in @Config keeps the manifest's application
 * and its DI start-up out of this test.
 */
package com.stepstone.profile.consents.presentation

import android.app.Application
import com.stepstone.base.core.common.data.SCSharedPreferencesRepository
import com.stepstone.profile.consents.data.ConsentRepository
import com.stepstone.profile.consents.utils.LegalTextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/**
 * J47: the consent screen's view model shows the legal text, and the user's answer is stored as
 * answered, which is what CheckGoogleTagsConsentUseCase reads to stop asking.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoogleTagsConsentViewModelTest {

    @Test
    fun showsLegalTextAndStoresTheAnswer() {
        val application = RuntimeEnvironment.getApplication()
        val preferences = SCSharedPreferencesRepository(application)
        // The repository and the assertions read the same preferences, so what saveDecision stores
        // is seen below.
        val repository = ConsentRepository(preferences)
        val viewModel = GoogleTagsConsentViewModel(repository, LegalTextProvider(application))

        // The legal text is ready at construction, before the looper is idled.
        val sections = viewModel.uiState.value.legalText!!.sections
        assertEquals(3, sections.size)
        // A maxLines of Int.MAX_VALUE leaves the first section uncut.
        assertEquals(Int.MAX_VALUE, sections.first().textStyle.maxLines)
        assertEquals(application.getString(consentresources.R.string.google_consent_popup_text_title), sections[1].text)
        // Before any answer, the flag reads false.
        assertFalse(preferences.getBoolean("googleTagsConsentAnswered", false))

        viewModel.saveDecision(true)
        // Work that saveDecision posted to the main looper runs only when the looper is idled;
        // after that isSaving must be false again.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(viewModel.uiState.value.isSaved)
        assertFalse(viewModel.uiState.value.isSaving)
        assertTrue(preferences.getBoolean("googleTagsConsentAnswered", false))
        assertTrue(preferences.getBoolean("googleTagsConsentGiven", false))
    }
}
