/*
 * Toothpick module for the login feature. Requests for ConnectedAccountsContract resolve to
 * SCConnectedAccountsPresenter, and requests for LoginEventTrackingRepository resolve to
 * LoginEventTrackingRepositoryImpl, whose constructor needs SCTrackerManager and LoginEventFactory
 * to be injectable.
 */
package com.stepstone.feature.login.di

import com.stepstone.feature.login.data.services.LoginEventTrackingRepositoryImpl
import com.stepstone.feature.login.presentation.connectedaccounts.presenter.SCConnectedAccountsPresenter
import connectedaccounts.ConnectedAccountsContract
import logintracking.LoginEventTrackingRepository
import toothpick.config.Module
import toothpick.ktp.binding.bind

class SCLoginFeatureModule : Module() {
    init {
        bind<ConnectedAccountsContract>().toClass<SCConnectedAccountsPresenter>()
        bind<LoginEventTrackingRepository>().toClass<LoginEventTrackingRepositoryImpl>()
    }
}
