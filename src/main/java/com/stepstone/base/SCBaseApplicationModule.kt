/*
 * Registers the application-scope Toothpick bindings that tell the injector which implementation
 * class, instance or provider to supply for each interface the app requests. All registration
 * happens once, inside the constructor's init block. That block first makes a few fixed bindings,
 * then calls grouped helper methods in a set order: providers, threading, presenters,
 * repositories, listeners, listing parameters and Qualtrics. It finishes with more fixed bindings.
 * Most helpers are open, so a concrete subclass can replace one group of bindings without touching
 * the others. Some bindings are fixed directly in init, and those cannot be changed through any
 * hook.
 */
package com.stepstone.base

import android.app.Application
import android.content.Context

import ce.TimestampOfTokenRefreshHolder
import com.stepstone.base.domain.interactor.PostLoginSyncUseCase
import com.stepstone.base.domain.interactor.SCSynchronizeSavedJobsUseCase

import com.fasterxml.jackson.databind.ObjectMapper
import com.qualtrics.digital.Qualtrics
import com.stepstone.base.common.sorting.SCSortingOptionsProviderImpl
import com.stepstone.base.core.permissions.data.service.SCPermissionRequestServiceImpl
import com.stepstone.base.data.executor.SCTaskExecutor
import com.stepstone.base.data.repository.ListingLocalRepositoryImpl
import com.stepstone.base.data.repository.ProfileSectionNoticeRepositoryImpl
import com.stepstone.base.data.repository.RegisterLoginSourceRepositoryImpl
import com.stepstone.base.data.repository.SCAppIndexingRepositoryImpl
import com.stepstone.base.data.repository.SCAppliedJobsRepositoryImpl
import com.stepstone.base.data.repository.SCApplyStatusRepositoryImpl
import com.stepstone.base.data.repository.SCAttachmentRepositoryImpl
import com.stepstone.base.data.repository.SCConfigRepositoryImpl
import com.stepstone.base.data.repository.SCCriteriaRepositoryImpl
import com.stepstone.base.data.repository.SCDeviceConfigurationRepositoryImpl
import com.stepstone.base.data.repository.SCFavouritesRemoveRepositoryImpl
import com.stepstone.base.data.repository.SCFiltersRepositoryImpl
import com.stepstone.base.data.repository.SCListingRemoteRepositoryImpl
import com.stepstone.base.data.repository.SCListingRepositoryImpl
import com.stepstone.base.data.repository.SCLoginRequestRepositoryImpl
import com.stepstone.base.data.repository.SCNonFatalEventTrackingRepositoryImpl
import com.stepstone.base.data.repository.SCOAuthRepositoryImpl
import com.stepstone.base.data.repository.SCOneClickApplyRepositoryImpl
import com.stepstone.base.data.repository.SCPreferencesRepositoryImpl
import com.stepstone.base.data.repository.SCRecentSearchRepositoryImpl
import com.stepstone.base.data.repository.SCRecommendationsLocalRepositoryImpl
import com.stepstone.base.data.repository.SCRecommendationsRemoteRepositoryImpl
import com.stepstone.base.data.repository.SCRemoteConfigPreferencesRepositoryImpl
import com.stepstone.base.data.repository.SCRemoveAttachmentsRepositoryImpl
import com.stepstone.base.data.repository.SCSavedJobsRepositoryImpl
import com.stepstone.base.data.repository.SCSettingsLanguageRepositoryImpl
import com.stepstone.base.data.repository.SCUserDataSynchronisationProxyImpl
import com.stepstone.base.data.repository.SCUserEventRepositoryImpl
import com.stepstone.base.data.repository.SCUserRepositoryImpl
import com.stepstone.base.data.repository.SCViewedJobsRepositoryImpl
import com.stepstone.base.data.repository.UserEducationRepositoryImpl
import com.stepstone.base.data.repository.UserLanguagesRepositoryImpl
import com.stepstone.base.data.repository.UserWorkExperienceRepositoryImpl
import com.stepstone.base.data.repository.applications.SCApplicationSynchronisationRepository as ApplicationSynchronisationRepository
import com.stepstone.base.data.repository.applications.SCApplicationSynchronisationProxy
import com.stepstone.base.data.repository.applications.SCApplicationSynchronisationProxyImpl
import com.stepstone.base.data.repository.applications.SCApplicationSynchronisationRepositoryImpl
import com.stepstone.base.data.service.SCAlertCreatedListenerImpl
import com.stepstone.base.data.service.SCAlertPausedListenerImpl
import com.stepstone.base.data.service.SCAppRatingServiceImpl
import com.stepstone.base.data.service.SCApplicationInitializerServiceImpl
import com.stepstone.base.data.service.SCBackgroundNotificationServiceImpl
import com.stepstone.base.data.service.SCDeepLinkingServiceImpl
import com.stepstone.base.data.service.SCEventTrackingRepositoryImpl
import com.stepstone.base.data.service.SCFavouritesSyncEventListenerImpl
import com.stepstone.base.data.service.SCFeatureResolverImpl
import com.stepstone.base.data.service.SCLoginChangeListenerImpl
import com.stepstone.base.data.service.SCOfferSavingSchedulerServiceImpl
import com.stepstone.base.data.service.SCPageViewTrackingRepositoryImpl
import com.stepstone.base.data.service.SCSendBroadcastServiceImpl
import com.stepstone.base.data.service.SCUpdatedSavedJobsListenerImpl
import com.stepstone.base.data.service.work.UserProfileWorkServiceImpl
import com.stepstone.base.db.SCDatabaseLocationProviderImpl
import com.stepstone.base.network.di.SCLogOutOnFailedMigrationActionProvider
import com.stepstone.base.network.manager.oauth.SharedPrefsTimestampOfTokenRefreshHolder
import com.stepstone.base.network.request.parameterprovider.SCBaseListingParameterProvider
import com.stepstone.base.network.request.parameterprovider.SCListingParameterProvider
import com.stepstone.base.presentation.ListingRecommendationsFunctionalityDelegateImpl
import com.stepstone.base.presentation.OfferSavedStatusHandler
import com.stepstone.base.presentation.PendingApplicationListFunctionalityDelegate
import com.stepstone.base.presentation.RecommendationsFunctionalityDelegate
import com.stepstone.base.presentation.SCPendingApplicationListFunctionalityDelegateImpl
import com.stepstone.base.presentation.SCSavingOfferOnListFunctionalityDelegateImpl
import com.stepstone.base.presentation.SCUIThread
import com.stepstone.base.presentation.applynow.profile.update.basic.presenter.SCUpdateBasicProfileInfoPresenter
import com.stepstone.base.util.SCAppVersionUtil
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.analytics.SCTrackingParamsProviderImpl
import com.stepstone.base.util.dependencies.provider.SCObjectMapperProvider
import com.stepstone.base.util.rx.SCProductionUiSchedulersTransformer
import com.stepstone.base.util.rx.UiSchedulersTransformer

import ia.SortingOptionsProvider

import profile.BasicProfileInfoPresenter
import com.stepstone.feature.profile.domain.repository.ProfileEventTrackingRepository
import com.stepstone.feature.profile.data.service.SCProfileEventTrackingRepositoryImpl
import app.settings.alerts.TitleEditPresenter
import app.settings.alerts.SmsSettingsPresenter
import app.settings.alerts.EmptyStatePresenter
import app.settings.alerts.FavoritesSettingsPresenter
import app.settings.alerts.EmailSettingsPresenter
import app.settings.alerts.PushSettingsPresenter
import app.settings.alerts.DialogPresenter
import app.settings.alerts.DigestSettingsPresenter
import app.settings.alerts.AlertSettingsPresenter
import com.stepstone.feature.profile.presentation.section.presenter.SCProfileSectionAuthorizedUserBasicInfoPresenter
import com.stepstone.feature.profile.presentation.section.presenter.SCProfileSectionAuthorizedProfileDetailsPresenter
import com.stepstone.feature.profile.presentation.section.presenter.ProfileSectionAuthorizedWorkExperiencePresenter
import com.stepstone.feature.profile.presentation.section.presenter.ProfileSectionAuthorizedSkillsPresenter
import com.stepstone.feature.profile.presentation.section.presenter.SCProfileSectionAuthorizedEducationPresenter
import com.stepstone.feature.profile.presentation.section.presenter.ProfileSectionAuthorizedLanguagesPresenter
import com.stepstone.feature.profile.presentation.section.presenter.SCProfileSectionAuthorizedZenteToPresenter
import com.stepstone.feature.profile.presentation.section.presenter.SCProfileSectionAuthorizedOtherDocumentsPresenter
import com.stepstone.feature.profile.presentation.section.presenter.ProfileSectionAuthorizedCvPresenter

import tracking.TrackingParamsProvider

import app.models.CountryRegistry

import toothpick.smoothie.module.SmoothieApplicationModule

import uc.TrackerManager

import app.permission2.PermissionPolicy

import app.config.SupportLinksProvider


import app.repository.DebugSettingsStore
import app.contracts.AppShortcutService
import com.stepstone.base.data.service.SCAppShortcutServiceImpl
import com.stepstone.base.data.service.GoogleTagsConsentIntentFactoryImpl
import factory.GoogleTagsConsentIntentFactory
import app.repository.AppConfig
import com.stepstone.base.util.SCAppVersionUtil as AppVersionUtil
import app.repository.ApplyStatusRepository
import app.repository.AuthRepository
import app.repository.AuthSessionStore
import app.repository.EducationRepository
import app.repository.EmailSubscriptionRepository
import app.repository.ErrorReporter
import app.repository.ExperimentConfigStore
import app.repository.FavouritesProvider
import app.repository.FeatureToggles
import app.repository.FileUploadRepository
import app.repository.LanguageRepository
import app.repository.LanguageSelectionRepository
import app.repository.ListingAnalyticsTracker
import app.repository.ListingRepository
import app.repository.ListingSaveUseCase
import app.repository.ListingSearchRepository
import app.repository.LoginFlowNavigator
import app.repository.LogoutUseCase
import app.repository.OneClickApplyRepository
import app.repository.OnboardingStateStore
import app.repository.PreferencesStore
import app.repository.PropertyLogger
import app.repository.RecentSearchRepository
import app.repository.RecommendationRepository
import app.repository.SavedIdsProvider
import app.repository.SavedListingsStore
import app.repository.SearchRepository
import app.repository.SearchResultsProvider
import app.repository.TrackingIdRepository
import app.repository.UnreadCountProvider
import app.repository.UserProfileProvider
import app.repository.UserRepository
import app.repository.WorkExperienceRepository
import app.repository.AnalyticsEventTracker

import app.contracts.AlertListener
import app.contracts.AlertPausedListener
import app.contracts.AppRatingService as AppRatingServiceContract
import app.contracts.ApplicationInitializerService
import app.contracts.BackgroundNotificationService
import app.contracts.DataSource
import app.contracts.DeepLinkingService
import app.contracts.FeatureResolver
import app.contracts.StatefulDataSource as LoginChangeListenerContract
import app.contracts.OfferSavingSchedulerService
import app.contracts.SendBroadcastService
import app.contracts.UpdatedSavedJobsListener

import zd.UserProfileWorkService

import injection.ScopedInjector

import ae.LogOutOnFailedMigrationAction

import executor.PostExecutionThread
import executor.ThreadExecutor
import repository.FiltersRepository

/**
 * The class is abstract, so a concrete subclass must build it from the Application. The same
 * Application is handed to the Smoothie parent module and kept here so init can bind it as the
 * Context.
 */
abstract class SCBaseApplicationModule(private val application: Application) :
  SmoothieApplicationModule(application) {
    /**
     * Every open bind* hook is called from this block, so a subclass override runs while the base
     * constructor is still executing, before the subclass's own properties are initialised. An
     * override that reads a subclass field would see its default value (null or zero), so
     * overrides should depend only on constants or on state they create themselves.
     */
    init {
        // toInstance registers this exact Application object, so every Context injected from this
        // scope is the application-level context and never an Activity context.
        bind(Context::class.java).toInstance(application)

        // This binding and the three after it sit directly in init rather than in an open hook, so
        // a subclass cannot replace them by overriding a method.
        bind(UiSchedulersTransformer::class.java).to(SCProductionUiSchedulersTransformer::class.java)

        bind(SortingOptionsProvider::class.java).to(SCSortingOptionsProviderImpl::class.java)

        bind(TrackingParamsProvider::class.java).to(SCTrackingParamsProviderImpl::class.java)

        bind(com.stepstone.base.db.DatabaseLocationProvider::class.java)
          .to(SCDatabaseLocationProviderImpl::class.java)

        // The hooks run in this order. A hook that makes an earlier binding depend on a later one
        // is unaffected, because Toothpick resolves bindings at injection time, not while the
        // module is being built.
        bindProviders()

        bindThreading()

        bindPresenters()

        bindRepositories()

        bindListeners()

        bindListingParameterProvider()

        bindQualtrics()

        // These four delegate and holder bindings come after all the hooks and are not inside any
        // open method, so no override can change them.
        bind(PendingApplicationListFunctionalityDelegate::class.java)
          .to(SCPendingApplicationListFunctionalityDelegateImpl::class.java)

        bind(RecommendationsFunctionalityDelegate::class.java)
          .to(ListingRecommendationsFunctionalityDelegateImpl::class.java)

        bind(OfferSavedStatusHandler::class.java)
          .to(SCSavingOfferOnListFunctionalityDelegateImpl::class.java)

        // A request for the token-refresh timestamp holder is served by a new
        // SharedPrefsTimestampOfTokenRefreshHolder. No providesSingleton is set here, so any
        // sharing of instances depends on that class's own scope annotations.
        bind(TimestampOfTokenRefreshHolder::class.java)
          .to(SharedPrefsTimestampOfTokenRefreshHolder::class.java)
    }

    /**
     * This method is private and cannot be overridden. It ends by calling three open hooks, so a
     * subclass can swap deep linking, the feature resolver or the service providers while every
     * listener binding above them stays in place.
     */
    private fun bindListeners() {
        // LoginChangeListenerContract is an import alias for app.contracts.StatefulDataSource. The
        // key registered here is therefore StatefulDataSource, a different key from the DataSource
        // bound on the next line.
        bind(LoginChangeListenerContract::class.java).to(SCLoginChangeListenerImpl::class.java)

        // DataSource and the aliased StatefulDataSource are separate keys. Each request resolves
        // to its own implementation class, even if one interface extends the other.
        bind(DataSource::class.java).to(SCFavouritesSyncEventListenerImpl::class.java)

        bind(UpdatedSavedJobsListener::class.java).to(SCUpdatedSavedJobsListenerImpl::class.java)

        bind(BackgroundNotificationService::class.java)
          .to(SCBackgroundNotificationServiceImpl::class.java)

        // AppRatingServiceContract is an import alias for app.contracts.AppRatingService, used
        // because the implementation class has a similar name.
        bind(AppRatingServiceContract::class.java).to(SCAppRatingServiceImpl::class.java)

        bind(SendBroadcastService::class.java).to(SCSendBroadcastServiceImpl::class.java)

        bind(
          ApplicationInitializerService::class.java
        ).to(SCApplicationInitializerServiceImpl::class.java)

        bind(AlertListener::class.java).to(SCAlertCreatedListenerImpl::class.java)

        bind(AlertPausedListener::class.java).to(SCAlertPausedListenerImpl::class.java)

        bind(OfferSavingSchedulerService::class.java)
          .to(SCOfferSavingSchedulerServiceImpl::class.java)

        bind(PermissionPolicy::class.java).to(SCPermissionRequestServiceImpl::class.java)

        // This is the last direct binding of the listener group. The three hook calls that follow
        // run after it, inside the same private method.
        bind(UserProfileWorkService::class.java).to(UserProfileWorkServiceImpl::class.java)
        // Service providers are registered from inside bindListeners, not from init. A subclass
        // that wants different lookups for TrackerManager or AuthSessionStore overrides
        // bindServiceProviders, not this method.
        bindServiceProviders()
        bindDeepLinking()
        bindFeatureResolver()
    }

    /**
     * Override this to supply a different DeepLinkingService implementation. Omitting a call to
     * super leaves only the subclass's binding in place.
     */
    protected open fun bindDeepLinking() {
        bind(DeepLinkingService::class.java).to(SCDeepLinkingServiceImpl::class.java)
    }

    /**
     * Override this to supply a different FeatureResolver. It runs after every other listener
     * binding in bindListeners.
     */
    protected open fun bindFeatureResolver() {
        bind(FeatureResolver::class.java).to(SCFeatureResolverImpl::class.java)
    }

    /**
     * This hook is called from bindRepositories, not from init. An override of bindRepositories
     * that neither calls super nor calls this method leaves OneClickApplyRepository without a
     * binding.
     */
    protected open fun bindOneClickApply() {
        bind(OneClickApplyRepository::class.java).to(SCOneClickApplyRepositoryImpl::class.java)
    }

    /**
     * Each presenter interface maps to exactly one presenter class. An override that skips super
     * must bind all ten keys itself, or injecting any missing presenter fails at runtime.
     */
    protected open fun bindPresenters() {
        bind(BasicProfileInfoPresenter::class.java).to(SCUpdateBasicProfileInfoPresenter::class.java)
        bind(TitleEditPresenter::class.java).to(SCProfileSectionAuthorizedUserBasicInfoPresenter::class.java)
        bind(SmsSettingsPresenter::class.java).to(SCProfileSectionAuthorizedProfileDetailsPresenter::class.java)
        bind(EmptyStatePresenter::class.java).to(ProfileSectionAuthorizedWorkExperiencePresenter::class.java)
        bind(FavoritesSettingsPresenter::class.java).to(ProfileSectionAuthorizedSkillsPresenter::class.java)
        bind(EmailSettingsPresenter::class.java).to(SCProfileSectionAuthorizedEducationPresenter::class.java)
        bind(PushSettingsPresenter::class.java).to(ProfileSectionAuthorizedLanguagesPresenter::class.java)
        bind(DialogPresenter::class.java).to(SCProfileSectionAuthorizedZenteToPresenter::class.java)
        bind(DigestSettingsPresenter::class.java).to(SCProfileSectionAuthorizedOtherDocumentsPresenter::class.java)
        bind(AlertSettingsPresenter::class.java).to(ProfileSectionAuthorizedCvPresenter::class.java)
    }

    protected open fun bindProviders() {
        // The injector builds the provider class and calls it on the first request. Because
        // providesSingleton is set, that first result is reused for every later injection in this
        // scope.
        bind(
          LogOutOnFailedMigrationAction::class.java
        ).toProvider(SCLogOutOnFailedMigrationActionProvider::class.java).providesSingleton()
        // No providesSingleton is set, so the provider is consulted on every injection of
        // ObjectMapper. Whether callers share one mapper depends on what SCObjectMapperProvider
        // returns.
        bind(ObjectMapper::class.java).toProvider(SCObjectMapperProvider::class.java)
        // The SupportLinksProvider object is created right away, while the module is being
        // constructed, and serves as the provider for CountryRegistry. With providesSingleton, the
        // value it produces on the first request is kept for the life of the scope.
        bind(CountryRegistry::class.java)
          .toProviderInstance(SupportLinksProvider()).providesSingleton()
    }

    protected open fun bindQualtrics() {
        // The lambda defers Qualtrics.instance() until the first injection rather than running it
        // at module construction. providesSingleton then keeps that one returned object for every
        // later request.
        bind(Qualtrics::class.java)
          .toProviderInstance { Qualtrics.instance() }
          .providesSingleton()
    }

    /**
     * Each key appears once in this group, except that two interfaces share one implementation
     * class. The hook bindOneClickApply is called partway through, so overriding this whole method
     * also takes over responsibility for that call.
     */
    protected open fun bindRepositories() {
        bind(UserRepository::class.java).to(SCUserRepositoryImpl::class.java)
        bind(OnboardingStateStore::class.java).to(ProfileSectionNoticeRepositoryImpl::class.java)
        bind(ProfileEventTrackingRepository::class.java).to(SCProfileEventTrackingRepositoryImpl::class.java)
        bind(EducationRepository::class.java).to(UserEducationRepositoryImpl::class.java)
        bind(WorkExperienceRepository::class.java).to(UserWorkExperienceRepositoryImpl::class.java)
        bind(
          LanguageSelectionRepository::class.java
        ).to(UserLanguagesRepositoryImpl::class.java)
        bind(
          UserProfileProvider::class.java
        ).to(SCUserDataSynchronisationProxyImpl::class.java)
        bind(RecentSearchRepository::class.java).to(SCRecentSearchRepositoryImpl::class.java)
        bind(SavedIdsProvider::class.java).to(SCSavedJobsRepositoryImpl::class.java)
        bind(SearchResultsProvider::class.java).to(SCAppliedJobsRepositoryImpl::class.java)
        bind(ListingSearchRepository::class.java).to(SCListingRemoteRepositoryImpl::class.java)
        bind(ListingRepository::class.java).to(ListingLocalRepositoryImpl::class.java)
        bind(FiltersRepository::class.java).to(SCFiltersRepositoryImpl::class.java)
        bind(
          ListingAnalyticsTracker::class.java
        ).to(SCEventTrackingRepositoryImpl::class.java)
        bind(
          AnalyticsEventTracker::class.java
        ).to(SCPageViewTrackingRepositoryImpl::class.java)
        // PreferencesStore and DebugSettingsStore both resolve to SCPreferencesRepositoryImpl.
        // These bindings add no singleton scope, so the two keys yield one shared instance only if
        // that class declares a scope itself.
        bind(PreferencesStore::class.java).to(SCPreferencesRepositoryImpl::class.java)
        bind(DebugSettingsStore::class.java).to(SCPreferencesRepositoryImpl::class.java)
        bind(AppShortcutService::class.java).to(SCAppShortcutServiceImpl::class.java)
        bind(GoogleTagsConsentIntentFactory::class.java).to(GoogleTagsConsentIntentFactoryImpl::class.java)
        bind(
          ExperimentConfigStore::class.java
        ).to(SCRemoteConfigPreferencesRepositoryImpl::class.java)
        bind(AppConfig::class.java).to(SCConfigRepositoryImpl::class.java)
        bind(
          FeatureToggles::class.java
        ).to(SCDeviceConfigurationRepositoryImpl::class.java)
        // AppVersionUtil is an import alias for SCAppVersionUtil. This line binds that class to
        // itself, so requests receive an injector-built SCAppVersionUtil.
        bind(AppVersionUtil::class.java).to(SCAppVersionUtil::class.java)
        bind(PropertyLogger::class.java).to(SCAppIndexingRepositoryImpl::class.java)
        bind(ApplyStatusRepository::class.java).to(SCApplyStatusRepositoryImpl::class.java)
        bind(ListingSaveUseCase::class.java).to(SCListingRepositoryImpl::class.java)
        // The one-click-apply binding is delegated to its own hook so a subclass can replace just
        // that repository without overriding the rest of this group.
        bindOneClickApply()
        bind(ErrorReporter::class.java)
          .to(SCNonFatalEventTrackingRepositoryImpl::class.java)
        bind(AuthRepository::class.java).to(SCOAuthRepositoryImpl::class.java)
        bind(SearchRepository::class.java).to(SCCriteriaRepositoryImpl::class.java)
        bind(EmailSubscriptionRepository::class.java)
          .to(SCLoginRequestRepositoryImpl::class.java)
        bind(RecommendationRepository::class.java)
          .to(SCRecommendationsRemoteRepositoryImpl::class.java)
        bind(SavedListingsStore::class.java)
          .to(SCRecommendationsLocalRepositoryImpl::class.java)
        bind(FavouritesProvider::class.java).to(SCViewedJobsRepositoryImpl::class.java)
        bind(LanguageRepository::class.java).to(SCSettingsLanguageRepositoryImpl::class.java)
        bind(LogoutUseCase::class.java).to(SCFavouritesRemoveRepositoryImpl::class.java)
        // A use case is registered among the repositories. Injecting PostLoginSyncUseCase yields
        // SCSynchronizeSavedJobsUseCase.
        bind(PostLoginSyncUseCase::class.java).to(SCSynchronizeSavedJobsUseCase::class.java)
        bind(FileUploadRepository::class.java).to(SCAttachmentRepositoryImpl::class.java)
        bind(SCApplicationSynchronisationProxy::class.java)
          .to(SCApplicationSynchronisationProxyImpl::class.java)
        // ApplicationSynchronisationRepository is an import alias for the interface
        // SCApplicationSynchronisationRepository. Its implementation is
        // SCApplicationSynchronisationRepositoryImpl, which is bound beside the matching proxy
        // pair above.
        bind(ApplicationSynchronisationRepository::class.java)
          .to(SCApplicationSynchronisationRepositoryImpl::class.java)
        bind(UnreadCountProvider::class.java)
          .to(SCRemoveAttachmentsRepositoryImpl::class.java)
        bind(TrackingIdRepository::class.java)
          .to(SCUserEventRepositoryImpl::class.java)
        bind(LoginFlowNavigator::class.java).to(RegisterLoginSourceRepositoryImpl::class.java)
    }

    /**
     * Override this to supply a different SCListingParameterProvider. The base binding maps it to
     * SCBaseListingParameterProvider.
     */
    protected open fun bindListingParameterProvider() {
        bind(SCListingParameterProvider::class.java)
          .to(SCBaseListingParameterProvider::class.java)
    }

    /**
     * Both bindings delegate to ScopedInjector at injection time instead of naming an
     * implementation class. The lookup therefore happens when TrackerManager or AuthSessionStore
     * is first requested, not when this module is built.
     */
    protected open fun bindServiceProviders() {
        // No providesSingleton is set, so each TrackerManager injection runs the lambda again and
        // asks ScopedInjector for SCTrackerManager anew. Whether the same instance comes back
        // depends on how SCTrackerManager is scoped there.
        bind(TrackerManager::class.java)
          .toProviderInstance { ScopedInjector.getInstance(SCTrackerManager::class.java) }
        // With providesSingleton, the SCSessionUtil obtained on the first AuthSessionStore request
        // is cached. Later injections reuse it even if ScopedInjector would now return a different
        // instance.
        bind(AuthSessionStore::class.java)
          .toProviderInstance { ScopedInjector.getInstance(SCSessionUtil::class.java) }
          .providesSingleton()
    }

    /**
     * Background work is bound to SCTaskExecutor and result delivery to SCUIThread. Override this
     * hook to change threading, for example to run both on one thread.
     */
    protected open fun bindThreading() {
        bind(ThreadExecutor::class.java).to(SCTaskExecutor::class.java)
        bind(PostExecutionThread::class.java).to(SCUIThread::class.java)
    }
}
