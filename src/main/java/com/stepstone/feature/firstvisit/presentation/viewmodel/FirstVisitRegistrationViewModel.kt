/*
 * Drives the registration step of the first visit. Each search entry point synchronises skills,
 * saves the criteria as the first recent search, and stores title and location as work
 * preferences. Once the search is saved, the onboarding flag is switched off, and the new search
 * id decides the next screen: ask for an email, confirm a sent magic link, or fall back to
 * registering with the email. A failed save surfaces as Error. The two use cases that take
 * callbacks are disposed when the view model is cleared.
 */
package com.stepstone.feature.firstvisit.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.stepstone.base.domain.interactor.BooleanResultUseCase
import com.stepstone.base.domain.interactor.ListingCommandUseCase
import com.stepstone.base.domain.interactor.SCCreateFirstRecentSearchInDatabaseUseCase
import com.stepstone.base.domain.interactor.SCSendMagicLinkUseCase
import app.contracts.FeatureResolver
import app.features.FeatureFlag
import livedata.SingleLiveEvent
import app.models.SearchCriteriaModel
import app.models.WorkPreferencesParams
import app.repository.LoginFlowNavigator
import app.repository.PreferencesStore
import toothpick.InjectConstructor
import tracking.EventTrackingRepository
import tracking.FirstVisitPageViewTrackingRepository

@InjectConstructor
class FirstVisitRegistrationViewModel(
    private val preferencesRepository: PreferencesStore,
    private val createFirstRecentSearchUseCase: SCCreateFirstRecentSearchInDatabaseUseCase,
    private val skillsSynchronisationUseCase: BooleanResultUseCase,
    private val createWorkPreferencesTitleAndLocationUseCase: ListingCommandUseCase,
    private val firstVisitPageViewTrackingRepository: FirstVisitPageViewTrackingRepository,
    private val firstVisitEventTrackingRepository: EventTrackingRepository,
    private val featureResolver: FeatureResolver,
    private val sendMagicLinkUseCase: SCSendMagicLinkUseCase,
    private val registerLoginSourceRepository: LoginFlowNavigator
) : ViewModel() {

    /**
     * Outcomes the screen reacts to; every variant except Error carries the id of the saved
     * search, so the next step can refer to it.
     */
    sealed class RegistrationEvent {

        object Error : RegistrationEvent()

        class RegisterWithEmail(
            val searchId: Int,
            val email: String
        ) : RegistrationEvent()

        class MagicLinkSent(
            val searchId: Int,
            val email: String,
            val isUserLocked: Boolean = false
        ) : RegistrationEvent()

        class EmailRequired(
            val searchId: Int
        ) : RegistrationEvent()
    }

    /**
     * Each search flow ends by assigning exactly one event here, from inside a use case callback.
     */
    val events = SingleLiveEvent<RegistrationEvent>()

    private fun createRecentSearch(
        searchModel: SearchCriteriaModel,
        email: String?,
        isUserLocked: Boolean = false
    ) {
        // The email and lock flag travel into the success callback because the magic link decision
        // needs the id, which only exists once the search is saved; on failure no preference
        // changes and Error is emitted.
        createFirstRecentSearchUseCase
            .execute(searchModel, { result ->
                preferencesRepository.setFeatureEnabled(FeatureFlag.SHOW_ONBOARDING, false)
                requestMagicLink(result.id, email, isUserLocked)
            }, { events.value = RegistrationEvent.Error })
    }

    private fun syncSkills() {
        skillsSynchronisationUseCase.execute()
    }

    /**
     * Passes a null email, so a successful save always ends in EmailRequired.
     */
    fun onSearch(searchCriteria: SearchCriteriaModel) {
        syncSkills()
        createRecentSearch(searchCriteria, null)
        trackSearch(searchCriteria)
    }

    fun clearLoginSource() {
        registerLoginSourceRepository.openLogin()
    }

    fun trackEvent() {
        firstVisitEventTrackingRepository.trackSmoothRegEmailUnknown()
    }

    fun trackPageView() {
        firstVisitPageViewTrackingRepository.trackRegistration()
    }

    /**
     * A failed send still lets the user continue: it falls back to RegisterWithEmail with the same
     * id and email instead of emitting Error.
     */
    fun sendMagicLink(searchId: Int, email: String, isUserLocked: Boolean) {
        sendMagicLinkUseCase.execute(
            email,
            {
                events.value = RegistrationEvent.MagicLinkSent(
                    searchId = searchId,
                    email = email,
                    isUserLocked = isUserLocked
                )
            },
            { events.value = RegistrationEvent.RegisterWithEmail(searchId, email) }
        )
    }

    // Stores the searched title and location as the user's work preferences.
    private fun trackSearch(searchModel: SearchCriteriaModel) {
        createWorkPreferencesTitleAndLocationUseCase.execute(
            params = WorkPreferencesParams(
                title = searchModel.what.description,
                jobType = searchModel.what.type,
                location = searchModel.where
            )
        )
    }

    /**
     * Same sequence as onSearch but with a known email; for example, with MAGIC_LINKS off, a save
     * returning id 7 ends in RegisterWithEmail(7, email).
     */
    fun submitWithEmail(
        searchCriteria: SearchCriteriaModel,
        email: String,
        isUserLocked: Boolean
    ) {
        syncSkills()
        createRecentSearch(searchCriteria, email, isUserLocked)
        trackSearch(searchCriteria)
    }

    private fun requestMagicLink(
        searchId: Int,
        email: String?,
        isUserLocked: Boolean
    ) {
        // The null check comes first so that the later branches can use email as non-null through
        // smart casting.
        when {
            email == null -> events.value = RegistrationEvent.EmailRequired(searchId)
            featureResolver.isEnabled(FeatureFlag.MAGIC_LINKS) ->
                sendMagicLink(
                    searchId = searchId,
                    email = email,
                    isUserLocked = isUserLocked
                )
            else -> events.value = RegistrationEvent.RegisterWithEmail(searchId, email)
        }
    }

    /**
     * Records the search event before starting the common search flow.
     */
    fun onFirstSearch(searchCriteria: SearchCriteriaModel) {
        firstVisitEventTrackingRepository.trackSearchEvent()
        onSearch(searchCriteria)
    }

    /**
     * Disposes the use cases whose callbacks write to events; the other use cases are called here
     * without callbacks.
     */
    public override fun onCleared() {
        super.onCleared()
        createFirstRecentSearchUseCase.dispose()
        sendMagicLinkUseCase.dispose()
    }
}
