/*
 * On each attach, copies the PROFILE_EDUCATION feature flag into the view's email alerts toggle;
 * the flag is read fresh each time, so a change shows only after the view attaches again, and
 * nothing else is presented.
 */
package com.stepstone.feature.profile.presentation.section.presenter

import app.contracts.FeatureResolver
import app.features.FeatureFlag
import app.settings.alerts.EmailSettingsPresenter
import app.settings.alerts.EmailSettingsView
import javax.inject.Inject
import mvp.BasePresenter

class SCProfileSectionAuthorizedEducationPresenter @Inject constructor(
    private val featureResolver: FeatureResolver
) : BasePresenter<EmailSettingsView>(), EmailSettingsPresenter {

    override fun attachView(view: EmailSettingsView) {
        super.attachView(view)
        updateEducationState()
    }

    private fun updateEducationState() {
        val isEducationEnabled = featureResolver.isEnabled(FeatureFlag.PROFILE_EDUCATION)
        getView()?.setEmailAlertsEnabled(isEducationEnabled)
    }
}
