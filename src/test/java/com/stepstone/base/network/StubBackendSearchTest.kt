/*
 * Runs one search end to end against a local stub backend, with no Android screens involved. A
 * host component points the request holder at the stub's base URL. A search criteria model,
 * carrying one selected full-time work type filter, becomes an OffersSearchRequest. That request
 * is executed synchronously and the returned page is checked for count, ids and titles.
 */
package com.stepstone.base.network

import android.app.Application
import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import com.stepstone.base.api.SearchApi
import com.stepstone.base.db.model.CriteriaTags
import com.stepstone.base.db.model.FilterValue
import com.stepstone.base.network.manager.SCNetworkRequestManager
import com.stepstone.base.network.request.parameterprovider.SCFiltersUrlParamsProvider
import com.stepstone.base.network.request.parameterprovider.SCSearchCriteriaParameterProvider
import components.RequestComponentsHolder
import hostcomponent.HostRequestComponent
import locale.CountryLanguageModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import request.OffersSearchRequest
import stubbackend.StubBackend

/**
 * A search sent through the app's own search request (OffersSearchRequest, as SCRequestFactory builds it,
 * with the criteria parameter provider) over SCNetworkRequestManager to the stub backend comes back with
 * the listings that match it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StubBackendSearchTest {

    private val backend = StubBackend.start(0, StubBackend.defaultSeed())

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun searchReturnsTheMatchingListings() {
        // Every request built from the holder resolves its host through this object, so the
        // request reaches the stub and no real server.
        val host = object : HostRequestComponent {
            override fun getHost() = backend.baseUrl()
        }
        val holder = RequestComponentsHolder(CountryLanguageModel("de", "de"), host)
        val fullTime = FilterValue(isSelected = true).apply {
            criteriaTags = CriteriaTags("workType")
            filterValue = "full-time"
        }
        val criteria = SearchCriteriaModel(
            what = AutoSuggestModel("android"),
            where = "Berlin",
            radius = 50,
            filterItems = listOf(fullTime)
        )
        val request = OffersSearchRequest(
            holder,
            SCSearchCriteriaParameterProvider(SCFiltersUrlParamsProvider()),
            SearchApi(criteria),
            0L,
            "relevance",
            "desc",
            false
        )

        // The lambda throws, so any call the manager makes to it during this search fails the
        // test; `data!!` also fails if the response carries no data.
        val page = SCNetworkRequestManager { throw AssertionError("a search needs no session") }.execute(request).data!!

        // Berlin and Potsdam (about 27 km) hold full-time Android jobs; Munich's is out of range.
        assertEquals(2, page.totalOffers)
        // The order matters: 1001 must come before 1002 for the lists to be equal.
        assertEquals(listOf("1001", "1002"), page.items.map { it.id })
        assertTrue(page.items.all { it.title.contains("Android") })
    }
}
