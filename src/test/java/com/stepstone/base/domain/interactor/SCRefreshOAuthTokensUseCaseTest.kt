package com.stepstone.base.domain.interactor

import app.contracts.AuthEvent
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.waitFor
import injection.ScopedInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J42: a signed-in user's expired access token is refreshed at the backend, which then accepts the new one. */
@RunWith(RobolectricTestRunner::class)
class SCRefreshOAuthTokensUseCaseTest {

    @get:Rule
    val online = OnlineBackendRule()

    @Test
    fun expiredAccessTokenIsRefreshed() {
        online.logIn()
        val session = ScopedInjector.getInstance(SCSessionUtil::class.java)
        val expired = session.accessToken
        online.backend.expireAccessTokens()
        assertNull(online.request("GET", "users/profile", token = expired))

        val events = mutableListOf<AuthEvent>()
        ScopedInjector.get(SCRefreshOAuthTokensUseCase::class.java).execute("profile", onNext = { events.add(it) })
        waitFor { events.isNotEmpty() }

        assertTrue(events.single() is AuthEvent.RefreshTokenSuccessEvent)
        assertNotEquals(expired, session.accessToken)
        assertEquals("ben@example.com", online.request("GET", "users/profile", token = session.accessToken)?.getJSONObject("data")?.getString("email"))
    }
}
