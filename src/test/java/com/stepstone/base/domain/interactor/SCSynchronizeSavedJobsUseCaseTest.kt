/*
 * Creates the user's data through direct backend requests, hands the new access token to the app's
 * session, and runs the post-login and applied-jobs syncs. It then waits until both local stores
 * hold ids. It checks that each store holds exactly the one id set up at the backend.
 */
package com.stepstone.base.domain.interactor

import app.repository.AuthSessionStore
import app.repository.SavedIdsProvider
import app.repository.SearchResultsProvider
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.waitFor
import injection.ScopedInjector
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J25: the syncs that follow a login (saved jobs as the post-login sync, then applied jobs) store
 * on the device the jobs the user saved and applied to at the backend, as from another device.
 */
@RunWith(RobolectricTestRunner::class)
class SCSynchronizeSavedJobsUseCaseTest {

    @get:Rule
    val online = OnlineBackendRule()

    @Test
    fun syncStoresTheJobsTheUserSavedAndAppliedToAtTheBackend() {
        // The data object of the register response carries the access token used for every later
        // request.
        val token = online.request("POST", "users/register", """{"email":"ida@example.com","password":"secret1"}""")!!.getJSONObject("data").getString("access_token")
        online.request("POST", "favourites", """{"listingId":"1003"}""", token)!!
        online.request("POST", "listings/1001/apply", "{}", token)!!
        val session = ScopedInjector.getInstance(SCSessionUtil::class.java)
        session.accessToken = token
        session.setLoginMethod(AuthSessionStore.LoginMethod.DEFAULT)

        ScopedInjector.getInstance(PostLoginSyncUseCase::class.java).execute()
        ScopedInjector.getInstance(SCSynchronizeAppliedJobsUseCase::class.java).execute()
        val savedJobs = ScopedInjector.getInstance(SavedIdsProvider::class.java)
        val appliedJobs = ScopedInjector.getInstance(SearchResultsProvider::class.java)
        // The condition needs both stores non-empty, since one sync may finish before the other.
        waitFor { savedJobs.getSavedIds().isNotEmpty() && appliedJobs.getSearchIds().isNotEmpty() }

        // Favourite 1003 ends up in the saved ids and applied listing 1001 in the search ids.
        assertEquals(listOf("1003"), savedJobs.getSavedIds())
        assertEquals(listOf("1001"), appliedJobs.getSearchIds())
    }
}
