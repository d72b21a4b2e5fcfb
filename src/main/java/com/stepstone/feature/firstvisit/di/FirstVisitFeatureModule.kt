/*
 * Toothpick module for the onboarding feature: constructing it runs the bindings, so each
 * interface below resolves to the listed class in any scope that installs this module.
 */
package com.stepstone.feature.firstvisit.di

import app.jobdetails.data.JobDetailsRepository
import com.stepstone.base.domain.interactor.ListingCommandUseCase
import com.stepstone.base.domain.interactor.SCCreateWorkPreferencesTitleAndLocationUseCase
import com.stepstone.feature.firstvisit.data.repository.FirstVisitEventTrackingRepositoryImpl
import com.stepstone.feature.firstvisit.data.repository.FirstVisitPageViewTrackingRepositoryImpl
import com.stepstone.feature.profile.data.repository.WorkPreferencesRepositoryImpl
import tracking.EventTrackingRepository
import tracking.FirstVisitPageViewTrackingRepository
import toothpick.config.Module
import toothpick.ktp.binding.bind

internal class FirstVisitFeatureModule : Module() {
    init {
        bindRepositories()
    }

    private fun bindRepositories() {
        bind<FirstVisitPageViewTrackingRepository>().toClass<FirstVisitPageViewTrackingRepositoryImpl>()
        bind<EventTrackingRepository>().toClass<FirstVisitEventTrackingRepositoryImpl>()
        // The last two bindings point shared interfaces at implementations from the base and
        // profile packages, so onboarding injections of those interfaces receive these classes.
        bind<ListingCommandUseCase>().toClass<SCCreateWorkPreferencesTitleAndLocationUseCase>()
        bind<JobDetailsRepository>().toClass<WorkPreferencesRepositoryImpl>()
    }
}
