/*
 * Builds the descriptors for the bottom navigation bar's tabs. Each descriptor pairs a label,
 * icon, menu item id, navigation graph and visibility flag with a factory method that hands
 * fragment creation to the injected provider for that tab. Every create...Tab call returns a new
 * anonymous BottomNavigationItem. Visibility is read from FeatureResolver when the call runs, so a
 * flag change shows up only in items built afterwards. The profile and more tabs read the same
 * flag with opposite results, so items built under one flag value show exactly one of them.
 */
package com.stepstone.base.core.bottomnavigation.presentation.view

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.annotation.StringRes
import com.stepstone.base.common.fragment.SCFragment
import app.contracts.FeatureResolver
import app.features.FeatureFlag
import app.drawable2.ResourceIds
import app.res2.DrawableResources
import res.IdResources
import res.NavigationResources
import res.StringResources
import com.stepstone.base.core.bottomnavigation.tabs.AlertsFragmentProvider
import com.stepstone.base.core.bottomnavigation.tabs.DiscoverFragmentProvider
import com.stepstone.base.core.bottomnavigation.tabs.MyJobsFragmentProvider
import com.stepstone.base.core.bottomnavigation.tabs.ProfileFragmentProvider
import com.stepstone.base.core.bottomnavigation.tabs.ResultListFragmentProvider
import com.stepstone.base.core.bottomnavigation.tabs.SettingsFragmentProvider
import toothpick.InjectConstructor

/**
 * Provider of Bottom Navigation Bar Items.
 */
@InjectConstructor
class SCBottomNavigationItemsProvider(
    private val featureResolver: FeatureResolver,
    private val settingsFragmentProvider: SettingsFragmentProvider,
    private val alertsFragmentProvider: AlertsFragmentProvider,
    private val profileFragmentProvider: ProfileFragmentProvider,
    private val discoverFragmentProvider: DiscoverFragmentProvider,
    private val myJobsFragmentProvider: MyJobsFragmentProvider,
    private val resultListFragmentProvider: ResultListFragmentProvider,
) {

    /**
     * The search result list tab has no feature flag; isShown is fixed to true, as it is for the
     * alerts and my jobs tabs.
     */
    fun createResultListTab() = object : BottomNavigationItem(
        nameResId = StringResources.bottom_navigation_tab_search,
        iconResId = DrawableResources.bottom_navigation_tab_search_animation_selector,
        layoutId = IdResources.navigation_result_list,
        isShown = true,
        navGraphId = NavigationResources.bottom_navigation_result_list,
    ) {

        // Passes appEntrySource straight through, so the provider decides what the entry source
        // does to the fragment.
        override fun createFragment(appEntrySource: String): SCFragment {
            return resultListFragmentProvider.createFragment(appEntrySource)
        }
    }

    fun createAlertsTab() = object : BottomNavigationItem(
        nameResId = StringResources.bottom_navigation_tab_alerts,
        iconResId = DrawableResources.bottom_navigation_tab_alerts_animation_selector,
        layoutId = IdResources.navigation_alerts,
        isShown = true,
        navGraphId = NavigationResources.bottom_navigation_alerts,
    ) {

        override fun createFragment(appEntrySource: String): SCFragment {
            return alertsFragmentProvider.createFragment(appEntrySource)
        }
    }

    /**
     * Shown only while SHOW_USER_RECOMMENDATIONS is enabled at the moment this method runs; the
     * check is not repeated later.
     */
    fun createDiscoverTab() = object : BottomNavigationItem(
        nameResId = ResourceIds.tab_suggested_label,
        iconResId = DrawableResources.bottom_navigation_tab_suggested_animation_selector,
        layoutId = IdResources.navigation_discover,
        isShown = featureResolver.isEnabled(FeatureFlag.SHOW_USER_RECOMMENDATIONS),
        navGraphId = NavigationResources.bottom_navigation_discover,
    ) {

        override fun createFragment(appEntrySource: String): SCFragment {
            return discoverFragmentProvider.createFragment(appEntrySource)
        }
    }

    fun createMyJobsTab() = object : BottomNavigationItem(
        nameResId = StringResources.bottom_navigation_tab_my_jobs,
        iconResId = DrawableResources.bottom_navigation_tab_myjobs_animation_selector,
        layoutId = IdResources.navigation_myjobs,
        isShown = true,
        navGraphId = NavigationResources.bottom_navigation_myjobs,
    ) {

        override fun createFragment(appEntrySource: String): SCFragment {
            return myJobsFragmentProvider.createFragment(appEntrySource)
        }
    }

    /**
     * Paired with createMoreTab: the profile tab is shown when SHOW_PROFILE_SECTION is enabled,
     * and the more tab when it is disabled.
     */
    fun createProfileTab() = object : BottomNavigationItem(
        nameResId = StringResources.profile_title,
        iconResId = DrawableResources.bottom_navigation_tab_profile_animation_selector,
        layoutId = IdResources.navigation_profile,
        isShown = featureResolver.isEnabled(FeatureFlag.SHOW_PROFILE_SECTION),
        navGraphId = NavigationResources.bottom_navigation_profile,
    ) {

        override fun createFragment(appEntrySource: String): SCFragment {
            return profileFragmentProvider.createFragment(appEntrySource)
        }
    }

    /**
     * Uses the navigation_settings item id but the bottom_navigation_more graph; menu and graph
     * lookups must use these two values respectively.
     */
    fun createMoreTab() = object : BottomNavigationItem(
        nameResId = StringResources.bottom_navigation_tab_more,
        iconResId = DrawableResources.bottom_navigation_tab_other_animation_selector,
        layoutId = IdResources.navigation_settings,
        isShown = !featureResolver.isEnabled(FeatureFlag.SHOW_PROFILE_SECTION),
        navGraphId = NavigationResources.bottom_navigation_more,
    ) {

        // Unlike the other tabs, this ignores appEntrySource and calls createOptionsFragment on
        // the settings provider.
        override fun createFragment(appEntrySource: String): SCFragment {
            return settingsFragmentProvider.createOptionsFragment()
        }
    }

    /**
     * Shared shape of a tab; the annotated Int fields are Android resource ids, and all values are
     * fixed at construction, so a tab has to be built again to reflect new flag values.
     */
    abstract class BottomNavigationItem(
        @StringRes val nameResId: Int,
        @DrawableRes val iconResId: Int,
        @IdRes val layoutId: Int,
        val isShown: Boolean,
        @NavigationRes val navGraphId: Int,
    ) {
        /**
         * Each tab supplies its own implementation; appEntrySource is passed to every override,
         * though an override may ignore it.
         */
        abstract fun createFragment(appEntrySource: String): SCFragment
    }
}
