package com.stepstone.base.domain.interactor

import app.repository.AuthSessionStore
import app.repository.SavedIdsProvider
import app.repository.SearchResultsProvider
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.waitFor
import injection.ScopedInjector
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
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

    /** Posts [body] to the backend's [path] with the user's [token]; gives the answer. */
    private fun post(path: String, body: String, token: String = ""): JSONObject {
        val connection = URL(online.backend.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Authorization", "Bearer $token")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return JSONObject(connection.inputStream.bufferedReader().readText())
    }

    @Test
    fun syncStoresTheJobsTheUserSavedAndAppliedToAtTheBackend() {
        val token = post("users/register", """{"email":"ida@example.com","password":"secret1"}""").getJSONObject("data").getString("access_token")
        post("favourites", """{"listingId":"1003"}""", token)
        post("listings/1001/apply", "{}", token)
        val session = ScopedInjector.getInstance(SCSessionUtil::class.java)
        session.accessToken = token
        session.setLoginMethod(AuthSessionStore.LoginMethod.DEFAULT)
        online.favouritesService()

        ScopedInjector.getInstance(PostLoginSyncUseCase::class.java).execute()
        ScopedInjector.getInstance(SCSynchronizeAppliedJobsUseCase::class.java).execute()
        val savedJobs = ScopedInjector.getInstance(SavedIdsProvider::class.java)
        val appliedJobs = ScopedInjector.getInstance(SearchResultsProvider::class.java)
        waitFor { savedJobs.getSavedIds().isNotEmpty() && appliedJobs.getSearchIds().isNotEmpty() }

        assertEquals(listOf("1003"), savedJobs.getSavedIds())
        assertEquals(listOf("1001"), appliedJobs.getSearchIds())
    }
}
