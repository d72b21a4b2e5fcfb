/*
 * On each attach, sets the view's SMS toggle from the SHOW_REGISTRATION_QUESTIONNAIRE feature
 * flag, read fresh at that moment, so a flag change shows only after the view attaches again.
 */
package com.stepstone.feature.profile.presentation.section.presenter

import app.contracts.FeatureResolver
import app.features.FeatureFlag
import app.settings.alerts.SmsSettingsPresenter
import app.settings.alerts.SmsSettingsView
import javax.inject.Inject
import mvp.BasePresenter

internal class SCProfileSectionAuthorizedProfileDetailsPresenter @Inject constructor(
    private val featureResolver: FeatureResolver
) : BasePresenter<SmsSettingsView>(), SmsSettingsPresenter {

    override fun attachView(view: SmsSettingsView) {
        super.attachView(view)
        updateSmsState()
    }

    private fun updateSmsState() {
        val isQuestionnaireEnabled = featureResolver.isEnabled(FeatureFlag.SHOW_REGISTRATION_QUESTIONNAIRE)
        getView()?.setSmsEnabled(isQuestionnaireEnabled)
    }
}
