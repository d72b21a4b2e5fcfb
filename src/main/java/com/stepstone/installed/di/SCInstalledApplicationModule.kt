/*
 * Adds the installed app's bindings to the application scope on top of SCBaseApplicationModule,
 * whose constructor runs before this init block. Each binding maps one interface to one
 * implementation class. The interfaces cover navigation, the home screen's tab providers,
 * WorkManager's factory, analytics, storage, the salary planner and web view authorisation. Only
 * ZenteToDataSource is bound with singleton(); the others are plain class bindings.
 * InstalledScopeConfiguration lists this module first among the modules it builds.
 */
package com.stepstone.installed.di

import android.app.Application
import app.storage.AttachmentDao
import app.storage.SkillDao
import app.storage.SkillRepository
import app.storage.AttachmentRepository
import com.stepstone.installed.harmonizedappadapters.LegacyTrackingRepository
import tracking.PageViewTrackingRepository
import tracking.TrackingRepository
import androidx.work.WorkerFactory
import applyflow.ApplyFlowTrackingRepository
import com.stepstone.base.SCBaseApplicationModule
import com.stepstone.base.util.analytics.AdjustEventValuesProvider
import com.stepstone.base.util.analytics.IjAdjustEventValuesProvider
import com.stepstone.installed.harmonizedappadapters.LegacyApplyFlowTrackingRepository
import com.stepstone.base.common.intentfactory.SCAlertLimitDialogFactory
import com.stepstone.base.common.intentfactory.SCCompanyHubIntentFactory
import com.stepstone.base.common.fragment.SCAutoCompleteFragmentFactory
import com.stepstone.base.core.autocomplete.presentation.view.factory.SCAutoCompleteFragmentFactoryImpl
import com.stepstone.base.core.bottomnavigation.tabs.AlertsFragmentProvider
import com.stepstone.base.core.bottomnavigation.tabs.DiscoverFragmentProvider
import com.stepstone.base.core.bottomnavigation.tabs.JobSearchResultListFragmentProvider
import com.stepstone.base.core.bottomnavigation.tabs.MyJobsFragmentProvider
import com.stepstone.base.core.bottomnavigation.tabs.ProfileFragmentProvider
import com.stepstone.base.core.bottomnavigation.tabs.ResultListFragmentProvider
import com.stepstone.base.core.bottomnavigation.tabs.SearchFragmentProvider
import com.stepstone.base.core.bottomnavigation.tabs.SettingsFragmentProvider
import com.stepstone.base.util.scheduler.SCWorkerFactory
import com.stepstone.installed.common.component.bottomnavigation.JobSearchResultListFragmentProviderImpl
import com.stepstone.installed.common.component.bottomnavigation.SCAlertsFragmentProviderImpl
import com.stepstone.installed.common.component.bottomnavigation.SCDiscoverFragmentProviderImpl
import com.stepstone.installed.common.component.bottomnavigation.SCMyJobsFragmentProviderImpl
import com.stepstone.installed.common.component.bottomnavigation.SCProfileFragmentProviderImpl
import com.stepstone.installed.common.component.bottomnavigation.SCSearchFragmentProviderImpl
import com.stepstone.installed.common.component.bottomnavigation.SCSettingsFragmentProviderImpl
import com.stepstone.installed.common.component.bottomnavigation.SearchResultListFragmentProviderImpl
import com.stepstone.installed.presentation.AlertResultsIntentFactoryImpl
import com.stepstone.installed.presentation.FirstVisitIntentFactoryImpl
import com.stepstone.installed.presentation.QuestionnaireIntentFactoryImpl
import com.stepstone.installed.presentation.SCAlertIntentFactoryImpl
import com.stepstone.installed.presentation.SCAlertLimitDialogFactoryImpl
import com.stepstone.installed.presentation.SCApplyNowIntentFactoryImpl
import com.stepstone.installed.presentation.SCAutoCompleteIntentFactoryImpl
import com.stepstone.installed.presentation.SCCompanyHubIntentFactoryImpl
import com.stepstone.installed.presentation.SCEducationIntentFactoryImpl
import com.stepstone.installed.presentation.SCFileManagerIntentFactoryImpl
import com.stepstone.installed.presentation.SCFiltersIntentFactoryImpl
import com.stepstone.installed.presentation.SCForgotPasswordIntentFactoryImpl
import com.stepstone.installed.presentation.SCSettingsIntentFactoryImpl
import com.stepstone.installed.presentation.SCHomeIntentFactoryImpl
import com.stepstone.installed.presentation.SCLanguagesIntentFactoryImpl
import com.stepstone.installed.presentation.SCListingScreenIntentFactoryImpl
import com.stepstone.installed.presentation.SCLoginScreenIntentFactoryImpl
import com.stepstone.installed.presentation.SCProfileUpdateIntentFactoryImpl
import com.stepstone.installed.presentation.SCSkillsIntentFactoryImpl
import com.stepstone.installed.presentation.SCSalaryPlannerIntentFactoryImpl
import com.stepstone.installed.presentation.SCSearchIntentFactoryImpl
import navigation.AlertIntentFactory
import navigation.AlertResultsIntentFactory
import navigation.ApplyNowIntentFactory
import navigation.ProfileUpdateIntentFactory
import navigation.SkillsIntentFactory
import navigation.SalaryPlannerIntentFactory
import app.salary.data.ZenteToDataSource
import com.stepstone.feature.salaryplanner.data.SCZenteToDataSourceImpl
import com.stepstone.feature.salaryplanner.data.SCZenteToLogOutCleanUp
import com.stepstone.base.domain.interactor.logout.LogOutCleanUp
import navigation.AutoCompleteIntentFactory
import navigation.DiscoverNavigationFlow
import navigation.DiscoverNavigationHandler
import navigation.EducationIntentFactory
import navigation.FileManagerIntentFactory
import navigation.FiltersIntentFactory
import navigation.FirstVisitIntentFactory
import navigation.ForgotPasswordIntentFactory
import navigation.SettingsIntentFactory
import navigation.HomeIntentFactory
import navigation.LanguagesIntentFactory
import navigation.QuestionnaireIntentFactory
import navigation.SearchIntentFactory
import navigation.WorkExperienceIntentFactory
import com.stepstone.feature.workexperience.navigation.SCWorkExperienceIntentFactoryImpl
import authorization.LegacyAuthorizationService
import com.stepstone.app.util.CookieManagerServiceImpl
import com.stepstone.basewebview.authenticatedwebview.CookieManagerService
import com.stepstone.basewebview.usecase.ShouldRefreshCookiesUseCase
import com.stepstone.installed.harmonizedappadapters.LegacyAuthorizationServiceImpl
import com.stepstone.installed.harmonizedappadapters.ShouldRefreshCookiesUseCaseImpl
import toothpick.ktp.binding.bind

/**
 * The application module of the installed app: SCBaseApplicationModule's bindings, plus the
 * installed app's screens: its intent factories, the home screen's tab fragments and WorkManager's
 * worker factory.
 */
class SCInstalledApplicationModule(application: Application) : SCBaseApplicationModule(application) {
    init {
        // Navigation interfaces each resolve to a factory class. The factories in this document
        // for listing, login, profile update, salary planner, search, settings and skills hold
        // only the Application or nothing, so building a new one per injection shares no state.
        bind<HomeIntentFactory>().toClass<SCHomeIntentFactoryImpl>()
        bind<FirstVisitIntentFactory>().toClass<FirstVisitIntentFactoryImpl>()
        bind<SearchIntentFactory>().toClass<SCSearchIntentFactoryImpl>()
        bind<ApplyNowIntentFactory>().toClass<SCApplyNowIntentFactoryImpl>()
        bind<AutoCompleteIntentFactory>().toClass<SCAutoCompleteIntentFactoryImpl>()
        bind<QuestionnaireIntentFactory>().toClass<QuestionnaireIntentFactoryImpl>()
        bind<LanguagesIntentFactory>().toClass<SCLanguagesIntentFactoryImpl>()
        bind<EducationIntentFactory>().toClass<SCEducationIntentFactoryImpl>()
        bind<WorkExperienceIntentFactory>().toClass<SCWorkExperienceIntentFactoryImpl>()
        bind<ForgotPasswordIntentFactory>().toClass<SCForgotPasswordIntentFactoryImpl>()
        bind<SettingsIntentFactory>().toClass<SCSettingsIntentFactoryImpl>()
        bind<FiltersIntentFactory>().toClass<SCFiltersIntentFactoryImpl>()
        bind<FileManagerIntentFactory>().toClass<SCFileManagerIntentFactoryImpl>()
        bind<ProfileUpdateIntentFactory>().toClass<SCProfileUpdateIntentFactoryImpl>()
        bind<SkillsIntentFactory>().toClass<SCSkillsIntentFactoryImpl>()
        // Opens SCZenteToActivity; the data source and logout clean-up of the same feature are
        // bound further down.
        bind<SalaryPlannerIntentFactory>().toClass<SCSalaryPlannerIntentFactoryImpl>()
        bind<AlertIntentFactory>().toClass<SCAlertIntentFactoryImpl>()
        // Injecting DiscoverNavigationHandler yields the listing screen factory, whose four
        // createListingIntent overloads all open ListingActivity.
        bind<DiscoverNavigationHandler>().toClass<SCListingScreenIntentFactoryImpl>()
        bind<AlertResultsIntentFactory>().toClass<AlertResultsIntentFactoryImpl>()
        bind<SCAlertLimitDialogFactory>().toClass<SCAlertLimitDialogFactoryImpl>()
        bind<SCCompanyHubIntentFactory>().toClass<SCCompanyHubIntentFactoryImpl>()
        bind<SCAutoCompleteFragmentFactory>().toClass<SCAutoCompleteFragmentFactoryImpl>()
        // Injecting DiscoverNavigationFlow yields the login factory, which opens
        // AuthenticationActivity with initialAuthentication set to false.
        bind<DiscoverNavigationFlow>().toClass<SCLoginScreenIntentFactoryImpl>()

        // Home screen tab providers. ResultListFragmentProvider and
        // JobSearchResultListFragmentProvider are separate keys with separate implementations, so
        // rebinding one leaves the other unchanged.
        bind<ResultListFragmentProvider>().toClass<SearchResultListFragmentProviderImpl>()
        bind<DiscoverFragmentProvider>().toClass<SCDiscoverFragmentProviderImpl>()
        bind<MyJobsFragmentProvider>().toClass<SCMyJobsFragmentProviderImpl>()
        bind<AlertsFragmentProvider>().toClass<SCAlertsFragmentProviderImpl>()
        bind<SettingsFragmentProvider>().toClass<SCSettingsFragmentProviderImpl>()
        bind<ProfileFragmentProvider>().toClass<SCProfileFragmentProviderImpl>()
        bind<SearchFragmentProvider>().toClass<SCSearchFragmentProviderImpl>()
        bind<JobSearchResultListFragmentProvider>().toClass<JobSearchResultListFragmentProviderImpl>()

        // Code that injects androidx WorkerFactory from this scope gets SCWorkerFactory; the
        // binding has no singleton(), so each lookup builds a new one.
        bind<WorkerFactory>().toClass<SCWorkerFactory>()

        // The web apply flow's analytics (ApplyFlowUseCase looks it up in this scope)
        bind<ApplyFlowTrackingRepository>().toClass<LegacyApplyFlowTrackingRepository>()
        // ApplyJobAdOpenTrackingCommand and ApplyJobAdTrackingCommand take this provider as a
        // constructor argument to pick the Adjust events they send.
        bind<AdjustEventValuesProvider>().toClass<IjAdjustEventValuesProvider>()

        // The DAO class itself is handed out as the repository; SkillRepository below is bound the
        // same way to SkillDao.
        bind<AttachmentRepository>().toClass<AttachmentDao>()
        // The salary planner's listings cache and answers live as long as the app
        bind<ZenteToDataSource>().toClass<SCZenteToDataSourceImpl>().singleton()
        // Registered under the nested type LogOutCleanUp.ZenteToModuleLogOutCleanUp, so anything
        // that injects that type gets SCZenteToLogOutCleanUp.
        bind<LogOutCleanUp.ZenteToModuleLogOutCleanUp>().toClass<SCZenteToLogOutCleanUp>()
        bind<SkillRepository>().toClass<SkillDao>()
        // Both tracking interfaces resolve to LegacyTrackingRepository, which implements the event
        // calls and the page view calls in one class; a change to either interface has to be made
        // there.
        bind<TrackingRepository>().toClass<LegacyTrackingRepository>()
        bind<PageViewTrackingRepository>().toClass<LegacyTrackingRepository>()

        // The web views' session cookies, kept in step with the app's tokens
        bind<CookieManagerService>().toClass<CookieManagerServiceImpl>()
        bind<ShouldRefreshCookiesUseCase>().toClass<ShouldRefreshCookiesUseCaseImpl>()
        // LegacyAuthorizationServiceImpl refreshes tokens by awaiting
        // RefreshOAuthTokensIfExpiredUseCase and reports every failure as
        // LegacyAuthorizationException.RefreshFailed.
        bind<LegacyAuthorizationService>().toClass<LegacyAuthorizationServiceImpl>()
    }
}
