package com.stepstone.feature.profile.presentation.section.presenter

import app.contracts.FeatureResolver
import app.features.FeatureFlag
import app.repository.PreferencesStore
import com.stepstone.feature.profile.domain.repository.ProfileEventTrackingRepository
import app.settings.alerts.DialogPresenter
import app.settings.alerts.FavoritesSettingsView
import java.util.Locale
import mvp.BasePresenter
import toothpick.InjectConstructor

@InjectConstructor
internal class SCProfileSectionAuthorizedZenteToPresenter(
    private val featureResolver: FeatureResolver,
    private val preferenceRepository: PreferencesStore,
    private val eventTrackingRepository: ProfileEventTrackingRepository,
) : BasePresenter<FavoritesSettingsView>(), DialogPresenter {

    override fun attachView(view: FavoritesSettingsView) {
        super.attachView(view)
        updateZenteToState()
    }

    /**
     * Compares against Locale.GERMANY's country code "DE", ignoring case, so "de" also matches. A
     * null countryCode gives false.
     */
    private fun isInGermany() = preferenceRepository.country.equals(Locale.GERMANY.country, ignoreCase = true)

    private fun updateZenteToState() {
        // Both conditions must hold. For example, the flag on with countryCode "AT" gives false.
        val isZenteToEnabled = featureResolver.isEnabled(FeatureFlag.SHOW_SALARY_PLANNER) && isInGermany()
        getView()?.setFavoritesEnabled(isZenteToEnabled)
    }

    /**
     * Only tracks the resume; the salary planner state is not recomputed here.
     */
    override fun onResume() {
        eventTrackingRepository.trackResume()
    }
}
