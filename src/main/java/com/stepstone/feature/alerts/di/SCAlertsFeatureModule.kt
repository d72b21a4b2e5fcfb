/*
 * Tells Toothpick which concrete class or object to hand out for each alerts-related type:
 * repositories, analytics tracking, use-case interfaces and a few platform services. Most entries
 * are class bindings, so Toothpick builds the implementation through its injectable constructor
 * and resolves that constructor's own dependencies from these and other bindings. The service
 * connector and WorkManager are produced by lambdas instead. These lambdas reach into
 * ScopedInjector when the type is requested, so the factory and the Application must already be
 * available there by then.
 */
package com.stepstone.feature.alerts.di

import android.app.Application
import androidx.work.WorkManager
import app.alerts.SavedSearchAlertStore
import com.google.gson.Gson
import app.alerts.model.AlertModelCallback
import app.alerts.model.AlertModelListener
import app.alerts.model.BooleanRequestHandler
import app.alerts.model.KeywordCallback
import app.alerts.model.ListRequestHandler
import app.alerts.model.LocationCallback
import com.stepstone.base.core.alertsmanagement.service.AlertServiceConnector
import com.stepstone.base.core.alertsmanagement.service.factory.SCAlertServiceConnectorFactory
import com.stepstone.feature.alerts.data.repository.AlertClickEventTrackingImpl
import com.stepstone.feature.alerts.data.repository.AlertListRepositoryImpl
import com.stepstone.feature.alerts.data.repository.AlertPageViewTrackingImpl
import com.stepstone.feature.alerts.data.repository.EmailAlertListRepositoryImpl
import com.stepstone.feature.alerts.data.repository.AlertRepositoryImpl as SCAlertRepositoryImpl
import com.stepstone.feature.alerts.data.repository.SettingsEventTrackingRepositoryImpl
import com.stepstone.feature.alerts.domain.interactor.CreateAlertUseCase
import com.stepstone.feature.alerts.domain.interactor.DeleteEmailAlertUseCaseImpl
import com.stepstone.feature.alerts.domain.interactor.DeletePushAlertUseCase
import com.stepstone.feature.alerts.domain.interactor.GetAlertSettingsAvailableUseCaseImpl
import com.stepstone.feature.alerts.domain.interactor.GetEmailAlertListUseCaseImpl
import com.stepstone.feature.alerts.domain.interactor.UpdateAlertUseCase
import com.stepstone.feature.alerts.domain.interactor.email.NotifyEmailAlertUpdatedUseCaseImpl
import com.stepstone.feature.alerts.data.AlertEventTracking as AlertClickEventTracking
import app.alerts.repository.EmailAlertListRepository
import app.alerts.repository.PushAlertListRepository
import com.stepstone.feature.alerts.data.SettingsEventTrackingRepository
import com.stepstone.feature.alerts.data.AlertPageViewTracking as TrackingRepository
import injection.ScopedInjector
import app.repository.AlertRepository
import toothpick.config.Module
import toothpick.ktp.binding.bind

class SCAlertsFeatureModule : Module() {

    init {
        bind<AlertRepository>().toClass<SCAlertRepositoryImpl>()
        bind<SettingsEventTrackingRepository>().toClass<SettingsEventTrackingRepositoryImpl>()
        bind<TrackingRepository>().toClass<AlertPageViewTrackingImpl>()
        bind<AlertClickEventTracking>().toClass<AlertClickEventTrackingImpl>()
        // Anything asking for BooleanRequestHandler receives the use case that reads the
        // recent-search notification setting from AppConfig.
        bind<BooleanRequestHandler>().toClass<GetAlertSettingsAvailableUseCaseImpl>()
        // The connector is not built by Toothpick from a constructor; the lambda fetches the
        // factory from ScopedInjector and returns whatever its create() yields.
        bind<AlertServiceConnector>().toProviderInstance {
            ScopedInjector.getInstance(SCAlertServiceConnectorFactory::class.java).create()
        }
        bind<PushAlertListRepository>().toClass<AlertListRepositoryImpl>()
        bind<EmailAlertListRepository>().toClass<EmailAlertListRepositoryImpl>()
        // Neither has an injectable constructor; the alert repository and AlertWorker take these
        bind<WorkManager>().toProviderInstance {
            // WorkManager is obtained from the Application instance held by ScopedInjector.
            WorkManager.getInstance(ScopedInjector.getInstance(Application::class.java))
        }
        // A single Gson object is created when the module is constructed, and that same instance
        // goes to every injection point.
        bind<Gson>().toInstance(Gson())
        // The use cases that callers hold by their one-interface names
        bind<AlertModelCallback>().toClass<CreateAlertUseCase>()
        bind<AlertModelListener>().toClass<UpdateAlertUseCase>()
        // Here and on the next line the interface names do not follow the work: LocationCallback
        // resolves to push-alert deletion and KeywordCallback to email-alert deletion, both taking
        // the alert id as a String.
        bind<LocationCallback>().toClass<DeletePushAlertUseCase>()
        bind<KeywordCallback>().toClass<DeleteEmailAlertUseCaseImpl>()
        bind<ListRequestHandler>().toClass<GetEmailAlertListUseCaseImpl>()
        bind<SavedSearchAlertStore>().toClass<NotifyEmailAlertUpdatedUseCaseImpl>()
    }
}
