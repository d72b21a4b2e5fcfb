package com.stepstone.base.network

import android.app.Application
import com.stepstone.base.network.generic.BaseRequest.RequestMethod
import com.stepstone.base.network.generic.GenericResponse
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.manager.SCNetworkRequestManager
import com.stepstone.base.util.UriBuilder
import components.AnyRequestComponents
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
import stubbackend.StubBackend

/**
 * A search sent through the app's request layer (SCResponseJsonRequest over Volley, run by
 * SCNetworkRequestManager) to the stub backend comes back with the listings that match it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StubBackendSearchTest {

    private val backend = StubBackend.start(0, StubBackend.defaultSeed())

    class SearchResults : GenericResponse<Map<String, Any?>>()

    /** The listing search as the search request classes send it: what, where, radius, a filter. */
    class SearchRequest(
        holder: AnyRequestComponents,
        private val what: String,
        private val where: String,
        private val radius: Int,
        private val workType: String
    ) : SCResponseJsonRequest<SearchResults>("search", RequestMethod.GET, holder) {
        override fun addQueryParameters(uriBuilder: UriBuilder) {
            uriBuilder.setParam("what", what)
            uriBuilder.setParam("where", where)
            uriBuilder.addParam("radius", radius)
            uriBuilder.addParam("workType", workType)
        }

        override fun responseClass() = SearchResults::class.java
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun searchReturnsTheMatchingListings() {
        val host = object : HostRequestComponent {
            override fun getHost() = backend.baseUrl()
        }
        val holder = RequestComponentsHolder(CountryLanguageModel("de", "de"), host)

        val page = SCNetworkRequestManager { throw AssertionError("a search needs no session") }.execute(SearchRequest(holder, "android", "Berlin", 50, "full-time")).data

        // Berlin and Potsdam (about 27 km) hold full-time Android jobs; Munich's is out of range.
        @Suppress("UNCHECKED_CAST")
        val offers = page["items"] as List<Map<String, Any?>>
        assertEquals(2, page["totalOffers"])
        assertEquals(listOf("1001", "1002"), offers.map { it["id"] })
        assertTrue(offers.all { (it["title"] as String).contains("Android") })
    }
}
