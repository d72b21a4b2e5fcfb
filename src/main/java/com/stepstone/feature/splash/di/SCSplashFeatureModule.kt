/*
 * Registers the splash feature's Toothpick bindings, so injecting either presenter contract or the
 * tracking repository interface yields the matching concrete class. The bindings are declared in
 * the init block, so they exist as soon as the module is constructed and installed in a scope.
 */
package com.stepstone.feature.splash.di

import com.stepstone.feature.splash.data.service.SplashEventTrackingRepositoryImpl
import com.stepstone.feature.splash.presentation.presenter.SCSingleJobDeepLinkResolverPresenter
import com.stepstone.feature.splash.presentation.presenter.SCSplashPresenter
import com.stepstone.feature.splash.domain.repository.SplashEventTrackingRepository
import com.stepstone.feature.splash.presentation.contract.SingleJobDeepLinkResolverPresenter
import com.stepstone.feature.splash.presentation.contract.SplashPresenter
import toothpick.config.Module
import toothpick.ktp.binding.bind

class SCSplashFeatureModule : Module() {

    init {
        bind<SplashPresenter>().toClass<SCSplashPresenter>()
        bind<SingleJobDeepLinkResolverPresenter>().toClass<SCSingleJobDeepLinkResolverPresenter>()
        bind<SplashEventTrackingRepository>().toClass<SplashEventTrackingRepositoryImpl>()
    }
}
