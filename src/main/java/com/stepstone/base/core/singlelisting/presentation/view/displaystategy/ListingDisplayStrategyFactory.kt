package com.stepstone.base.core.singlelisting.presentation.view.displaystategy

import app.contracts.FeatureResolver
import app.features.FeatureFlag
import app.models.Listing
import app.repository.AppConfig
import com.stepstone.base.app.ApplicationApkRelatedNamingProvider
import com.stepstone.base.core.singlelisting.presentation.view.ImprovedSalaryInfoExperiment
import webview.WebViewDisplayStrategy

/**
 * Builds the display strategy of one job ad: salaries show only when the feature is on, the
 * improved salary info only in its experiment, and the location is tappable (AppConfig.isSectorShown
 * is the listing header's sector row setting, so it does not decide this). Without a listing yet, the strategy starts in its loading state.
 */
class ListingDisplayStrategyFactory(
    private val viewFactory: ListingViewFactory,
    private val hostView: ListingHostView,
    private val configRepository: AppConfig,
    private val featureResolver: FeatureResolver,
    private val listing: Listing?,
    private val webViewDisplayStrategy: WebViewDisplayStrategy,
    private val applicationApkRelatedNamingProvider: ApplicationApkRelatedNamingProvider,
    private val improvedSalaryInfoExperiment: ImprovedSalaryInfoExperiment
) {

    fun create(): ListingDisplayStrategy =
        ListingDisplayStrategy(
            viewFactory,
            hostView,
            webViewDisplayStrategy,
            showSalary = featureResolver.isEnabled(FeatureFlag.SHOW_SALARY_ON_RESULT_LIST),
            improvedSalaryInfo = improvedSalaryInfoExperiment.isEnabled(),
            locationClickable = true,
            applicationName = applicationApkRelatedNamingProvider.getApplicationName()
        ).also { strategy ->
            if (listing == null) strategy.showLoading() else strategy.bind(listing)
        }
}
