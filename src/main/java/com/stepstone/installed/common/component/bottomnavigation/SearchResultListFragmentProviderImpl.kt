/*
 * Turns a raw app entry source string into a search-results entry point and opens the result list
 * container with it. Known source strings get dedicated entry points; any other non-blank string
 * is kept as a custom source, and null or blank means a plain search. The chosen entry point
 * reaches the fragment only through the bundle built by SearchResultArgsBuilder.
 */
package com.stepstone.installed.common.component.bottomnavigation

import com.stepstone.base.common.entrypoint.SCSearchResultsScreenEntryPoint
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.screen.searchresult.SearchResultArgsBuilder
import com.stepstone.base.screen.searchresult.fragment.container.SearchResultParentFragment as SCSearchResultParentFragment
import com.stepstone.base.core.bottomnavigation.tabs.ResultListFragmentProvider
import toothpick.InjectConstructor

@InjectConstructor
class SearchResultListFragmentProviderImpl : ResultListFragmentProvider {
    /**
     * Fallback mapping: null, "" or "  " give PlainSearch; "widget" gives
     * SearchWithCustomEntrySource("widget"), keeping the raw string.
     */
    private fun getEntryPoint(appEntrySource: String?): SCSearchResultsScreenEntryPoint {
        return when {
            appEntrySource.isNullOrBlank() -> SCSearchResultsScreenEntryPoint.PlainSearch
            else -> SCSearchResultsScreenEntryPoint.SearchWithCustomEntrySource(appEntrySource)
        }
    }

    override fun createFragment(appEntrySource: String?): SCFragment {
        // Matching is exact and case-sensitive, so "3dtouch_menu" gives RecentSearchAppShortcut
        // but "3DTouch_menu" falls to getEntryPoint and becomes a custom source. A null source
        // skips let and the elvis branch yields PlainSearch.
        val entryPoint: SCSearchResultsScreenEntryPoint = appEntrySource?.let {
            when (appEntrySource) {
                "google_now_search" -> SCSearchResultsScreenEntryPoint.GoogleNowVoiceSearch
                "oca_deeplink_apply" -> SCSearchResultsScreenEntryPoint.SearchAfterErrorFromOCA
                "ijm_deeplink_applyform" -> SCSearchResultsScreenEntryPoint.SearchAfterErrorFormIJM
                "google_app_indexing" -> SCSearchResultsScreenEntryPoint.AppIndexing
                "3dtouch_menu" -> SCSearchResultsScreenEntryPoint.RecentSearchAppShortcut
                "mobile_notifications_retention-recentsearch" -> SCSearchResultsScreenEntryPoint.RecentSearchNotification
                "smartbanner_homepage" -> SCSearchResultsScreenEntryPoint.SmartBanner
                else -> getEntryPoint(appEntrySource)
            }

        } ?: getEntryPoint(appEntrySource)

        // The entry point is serialized into the argument bundle; the fragment receives nothing
        // else from this provider.
        return SCSearchResultParentFragment.newInstance(
                SearchResultArgsBuilder
                        .build()
                        .setEntryPoint(entryPoint)
                        .toBundle())
    }

}
