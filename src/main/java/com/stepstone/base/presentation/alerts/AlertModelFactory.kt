/*
 * Builds active SCAlertModel instances for job alerts from search criteria, email settings, push
 * preference and source. Both public entry points funnel into createAlertModel, which fills in
 * defaults: the current language from LanguageProvider, the cached user's email when email is
 * enabled but no address was given, and a default frequency when push is on but none was picked.
 * Frequency is null whenever push is off, and email is null whenever email is disabled.
 */
package com.stepstone.base.presentation.alerts

import app.analytics.CallToActionSource
import app.models.FirstVisitJobAlertModel
import app.models.toAlertSource
import app.repository.UserRepository
import com.stepstone.base.db.model.AlertFrequency
import com.stepstone.base.domain.interactor.alerts.GetDefaultAlertFrequencyUseCase
import com.stepstone.base.domain.model.AlertSource
import com.stepstone.base.domain.model.SCAlertModel
import javax.inject.Singleton
import com.stepstone.feature.alerts.domain.interactor.email.EmailAlertParams as ApplyBottomSheetViewAnimator
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class AlertModelFactory(private val getDefaultAlertFrequencyUseCase: GetDefaultAlertFrequencyUseCase,
    private val languageProvider: LanguageProvider,
    private val userRepository: UserRepository
) {
    /**
     * Converts the CallToActionSource to an AlertSource before delegating; the language is left to
     * the provider.
     */
    fun createAlertModelForJobAgent(
        criteria: SCAlertModel,
        emailSetting: ApplyBottomSheetViewAnimator,
        jobAgentSource: CallToActionSource,
        isPushAlertEnabled: Boolean,
        frequency: AlertFrequency?
    ): SCAlertModel =
        createAlertModel(
            baseAlertModelWithCriteria = criteria,
            emailSetting = emailSetting,
            jobAgentSource = jobAgentSource.toAlertSource(),
            isPushAlertEnabled = isPushAlertEnabled,
            frequency = frequency,
        )

    /**
     * Keeps only the search criteria of the first-visit model, and no frequency is passed, so an
     * enabled push gets the default frequency.
     */
    fun createAlertModelFromModel(model: FirstVisitJobAlertModel): SCAlertModel =
        createAlertModel(
            baseAlertModelWithCriteria = SCAlertModel(searchCriteriaModel = model.searchCriteriaModel),
            emailSetting = ApplyBottomSheetViewAnimator(isEnabled = model.emailAlertEnabled),
            jobAgentSource = model.jobAgentSource,
            isPushAlertEnabled = model.pushAlertEnabled
        )

    fun createAlertModel(
        baseAlertModelWithCriteria: SCAlertModel,
        emailSetting: ApplyBottomSheetViewAnimator,
        jobAgentSource: AlertSource,
        isPushAlertEnabled: Boolean,
        languageCode: String? = null,
        frequency: AlertFrequency? = null
    ) =
        SCAlertModel(
            searchCriteriaModel = baseAlertModelWithCriteria.searchCriteriaModel,
            frequency = resolveFrequency(isPushAlertEnabled, frequency),
            isActive = true,
            languageCode = languageCode ?: languageProvider.getCurrentLanguageCode(),
            email = resolveEmailAddress(emailSetting),
            source = jobAgentSource
        )

    /**
     * Example: with email enabled and a null address, a cached user yields that user's email, and
     * with no cached user the result is null.
     */
    private fun resolveEmailAddress(emailSetting: ApplyBottomSheetViewAnimator): String? {
        return if (emailSetting.isEnabled)
            emailSetting.email ?: userRepository.getCachedUser()?.email
        else
            null
    }

    /**
     * An explicit selection wins over the default; the use case is consulted only when push is on
     * and nothing was selected.
     */
    private fun resolveFrequency(isPushAlertEnabled: Boolean, selectedFrequency: AlertFrequency?): AlertFrequency? {
        return if (!isPushAlertEnabled) null
        else selectedFrequency ?: getDefaultAlertFrequencyUseCase.getDefaultFrequency()
    }
}
