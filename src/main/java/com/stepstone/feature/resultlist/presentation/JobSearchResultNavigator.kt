package com.stepstone.feature.resultlist.presentation

import android.app.Activity
import androidx.fragment.app.Fragment
import app.analytics.CallToActionSource
import app.features.FeatureFlag
import app.models.AutoSuggestModel
import app.repository.AppConfig
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint
import com.stepstone.base.common.intentfactory.SCAlertLimitDialogFactory
import com.stepstone.base.db.SearchType
import com.stepstone.base.domain.model.SCAutoCompleteType
import navigation.AlertIntentFactory
import navigation.AutoCompleteIntentFactory
import navigation.DiscoverNavigationFlow
import navigation.HomeIntentFactory
import navigation.SearchIntentFactory
import resources.R

/**
 * Where the job search result list leads: login, the search form and its auto-complete screens,
 * the alert creation and home. Results come back to the fragment's onActivityResult: 59 for a
 * login, 58 for an auto-complete pick.
 */
class JobSearchResultNavigator(
    private val activity: SCActivity,
    private val loginIntentFactory: DiscoverNavigationFlow,
    private val homeIntentFactory: HomeIntentFactory,
    private val alertIntentFactory: AlertIntentFactory,
    private val alertLimitDialogFactory: SCAlertLimitDialogFactory,
    private val searchIntentFactory: SearchIntentFactory,
    private val autoCompleteIntentFactory: AutoCompleteIntentFactory,
    private val appConfig: AppConfig,
) {

    fun navigateToLogin(fragment: Fragment, entryPoint: SCLoginFlowEntryPoint) {
        fragment.startActivityForResult(loginIntentFactory.createIntent(entryPoint), 59)
    }

    fun navigateToLoginForSaving(fragment: Fragment) =
        navigateToLogin(fragment, SCLoginFlowEntryPoint.LoginWithSocialButtons.SaveJobFromResultList)

    /** A bait offer of the attractor block is only shown after logging in. */
    @Suppress("UNUSED_PARAMETER")
    fun navigateToListing(fragment: Fragment, listingId: String) =
        navigateToLogin(fragment, SCLoginFlowEntryPoint.LoginWithSocialButtons.ResultsListAttractorRecommendation)

    /** Leaving the search goes back home; the result list is closed. */
    fun navigateOnSearchCancel(fragment: Fragment) {
        fragment.startActivity(homeIntentFactory.createHomeIntent(activity))
        activity.finish()
    }

    /** Opens the alert creation for the recent search [criteriaId]. */
    fun navigateToCriteria(fragment: Fragment, criteriaId: Int) {
        fragment.startActivity(alertIntentFactory.createAlertIntent(SearchType.SEARCH, criteriaId, CallToActionSource.FROM_RESULT_LIST))
    }

    fun showAlertLimitDialog() {
        if (!activity.isFinishing) {
            alertLimitDialogFactory.createAlertLimitDialog(activity).show()
        }
    }

    fun navigateToSearch(fragment: Fragment) {
        fragment.startActivity(searchIntentFactory.create(activity))
    }

    fun navigateToWhatSearch(fragment: Fragment, activity: Activity, what: AutoSuggestModel) =
        navigateToAutoComplete(fragment, activity, SCAutoCompleteType.SearchBarWhat, what, FeatureFlag.AUTO_SUGGEST_WHAT, R.string.result_list_search_what_hint)

    fun navigateToWhereSearch(fragment: Fragment, activity: Activity, where: AutoSuggestModel) =
        navigateToAutoComplete(fragment, activity, SCAutoCompleteType.SearchBarWhere, where, FeatureFlag.AUTO_SUGGEST_WHERE, R.string.result_list_search_where_hint)

    /** Without auto-suggestions for the field, the full search form opens instead. */
    private fun navigateToAutoComplete(
        fragment: Fragment,
        activity: Activity,
        type: SCAutoCompleteType,
        model: AutoSuggestModel,
        autoSuggestFlag: FeatureFlag,
        hintRes: Int
    ) {
        if (appConfig.isFeatureEnabled(autoSuggestFlag)) {
            fragment.startActivityForResult(autoCompleteIntentFactory.createAutoCompleteIntent(activity, type, model, hintRes, true), 58)
        } else {
            navigateToSearch(fragment)
        }
    }
}
