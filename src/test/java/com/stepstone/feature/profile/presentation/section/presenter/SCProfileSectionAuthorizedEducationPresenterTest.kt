/*
 * Plain JUnit test of SCProfileSectionAuthorizedEducationPresenter with hand-written fakes. A
 * recording view keeps each value passed to setEmailAlertsEnabled in call order. A flag resolver
 * answers isEnabled from a fixed set and throws on every other method.
 */
package com.stepstone.feature.profile.presentation.section.presenter

import app.contracts.FeatureResolver
import app.features.FeatureFlag
import app.features.StringFeatureFlag
import app.settings.alerts.EmailSettingsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SCProfileSectionAuthorizedEducationPresenterTest {

    private class RecordingView : EmailSettingsView {
        /**
         * Values are kept in call order, one per call.
         */
        val shown = mutableListOf<Boolean>()
        override fun setEmailAlertsEnabled(value: Boolean) {
            shown += value
        }
    }

    /** Switches on only the flags in [enabled]; the presenter reads nothing else. */
    private class Flags(private val enabled: Set<FeatureFlag>) : FeatureResolver {
        override fun isEnabled(featureConfig: FeatureFlag) = featureConfig in enabled
        /**
         * error throws IllegalStateException, so any read of a member other than isEnabled fails
         * the test.
         */
        override fun getString(featureConfig: StringFeatureFlag) = error("not read")
        override fun shouldShowUserRecommendations() = error("not read")
        override fun hasRemoteConfigValue() = error("not read")
        override fun isWorkPreferencesSectionEnabled() = error("not read")
        override fun isEnglishOrGermanLocale() = error("not read")
        override fun isSpecialApplyButtonEnabled(specialApplyButtonSupported: Boolean) = error("not read")
        override fun isSocialLoginEnabled() = error("not read")
    }

    @Test
    fun eachAttachShowsTheEducationFlagAndDetachDropsTheView() {
        val view = RecordingView()

        val presenter = SCProfileSectionAuthorizedEducationPresenter(Flags(setOf(FeatureFlag.PROFILE_EDUCATION)))
        presenter.attachView(view)
        presenter.detachView()
        // Detaching must clear the presenter's view.
        assertNull(presenter.view)

        // A second presenter with no flags on reuses the same view, so its value is appended after
        // the first.
        SCProfileSectionAuthorizedEducationPresenter(Flags(emptySet())).attachView(view)

        // Each attach gives exactly one value, true with the flag on and false with it off, and
        // detach adds none.
        assertEquals(listOf(true, false), view.shown)
    }
}
