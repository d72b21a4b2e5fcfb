/*
 * Toothpick module that binds the result list's attractor, tracking and session-store interfaces
 * to their implementations. It also supplies the Play Core AppUpdateManager, imported here under
 * the alias ApiService. That manager is built from the application Context given to the
 * constructor. UserSessionStore is served by SearchParamsRepositoryImpl, which is the store that
 * ObserveSearchParamsUseCase reads.
 */
package com.stepstone.feature.resultlist.di

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager as ApiService
import com.google.android.play.core.appupdate.AppUpdateManagerFactory as ApiServiceFactory
import app.repository.UserSessionStore
import app.resultlist.AttractorOffersRepository
import app.tracking.ResultListEventTrackingRepository
import com.stepstone.feature.resultlist.data.AttractorOffersRemoteRepository
import com.stepstone.feature.resultlist.data.ResultListEventTrackingRepositoryImpl
import com.stepstone.feature.resultlist.data.SearchParamsRepositoryImpl
import toothpick.config.Module
import toothpick.ktp.binding.CanBeNamed

class ResultListFeatureModule(private val applicationContext: Context) : Module() {

    init {
        bind(AttractorOffersRepository::class.java).to(AttractorOffersRemoteRepository::class.java)
        bind(ResultListEventTrackingRepository::class.java).to(ResultListEventTrackingRepositoryImpl::class.java)
        bind(UserSessionStore::class.java).to(SearchParamsRepositoryImpl::class.java)
        // CanBeNamed wraps the raw binding so the Kotlin provider-lambda overload can be used. The
        // lambda calls the factory with the held application Context, and no singleton modifier is
        // applied here.
        CanBeNamed(bind(ApiService::class.java)).toProviderInstance { ApiServiceFactory.create(applicationContext) }
    }
}
