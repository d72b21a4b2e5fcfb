package com.stepstone.feature.alerts.di

import app.alerts.model.BooleanRequestHandler
import com.stepstone.base.core.alertsmanagement.service.AlertServiceConnector
import com.stepstone.base.core.alertsmanagement.service.factory.SCAlertServiceConnectorFactory
import com.stepstone.feature.alerts.data.repository.AlertClickEventTrackingImpl
import com.stepstone.feature.alerts.data.repository.AlertListRepositoryImpl
import com.stepstone.feature.alerts.data.repository.AlertPageViewTrackingImpl
import com.stepstone.feature.alerts.data.repository.AlertRepositoryImpl as SCAlertRepositoryImpl
import com.stepstone.feature.alerts.data.repository.SettingsEventTrackingRepositoryImpl
import com.stepstone.feature.alerts.domain.interactor.GetAlertSettingsAvailableUseCaseImpl
import com.stepstone.feature.alerts.data.AlertEventTracking as AlertClickEventTracking
import app.alerts.repository.PushAlertListRepository
import com.stepstone.feature.alerts.data.SettingsEventTrackingRepository
import com.stepstone.feature.alerts.data.AlertPageViewTracking as TrackingRepository
import injection.ScopedInjector
import app.repository.AlertRepository
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * Each binding applies to the scope this module is installed in, so any injection of these
 * interfaces there gets the class named here.
 */
class SCAlertsFeatureModule : Module() {

    init {
        bind<AlertRepository>().toClass<SCAlertRepositoryImpl>()
        bind<SettingsEventTrackingRepository>().toClass<SettingsEventTrackingRepositoryImpl>()
        bind<TrackingRepository>().toClass<AlertPageViewTrackingImpl>()
        bind<AlertClickEventTracking>().toClass<AlertClickEventTrackingImpl>()
        bind<BooleanRequestHandler>().toClass<GetAlertSettingsAvailableUseCaseImpl>()
        // The lambda runs on every provision, so each injection builds a fresh connector, and the
        // factory is looked up then rather than when the module is created.
        bind<AlertServiceConnector>().toProviderInstance {
            ScopedInjector.getInstance(SCAlertServiceConnectorFactory::class.java).create()
        }
        bind<PushAlertListRepository>().toClass<AlertListRepositoryImpl>()
    }
}
