package com.stepstone.base.domain.interactor

import app.contracts.AuthEvent
import app.repository.DebugSettingsStore
import app.repository.PreferencesStore
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.installed.OnlineBackendRule
import com.stepstone.installed.waitFor
import injection.ScopedInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /** The check before a web view's cookies: a token stored longer ago than its lifetime is refreshed. */
    @Test
    fun tokenPastItsLifetimeIsRefreshedBeforeUse() {
        online.logIn()
        val session = ScopedInjector.getInstance(SCSessionUtil::class.java)
        val old = session.accessToken
        val store = ScopedInjector.getInstance(DebugSettingsStore::class.java)
        ScopedInjector.getInstance(PreferencesStore::class.java).createdAt(System.currentTimeMillis() - store.getTokenExpiresIn() * 1000 - 60_000)

        val events = mutableListOf<AuthEvent>()
        ScopedInjector.get(RefreshOAuthTokensIfExpiredUseCase::class.java).execute("web view", onNext = { events.add(it) })
        waitFor { events.isNotEmpty() }

        assertNotEquals(old, session.accessToken)
    }

    /** A refresh is due once the stored token's lifetime, less the refresh offset, has passed, and not for a token far from its end. */
    @Test
    fun refreshIsDueOnlyNearTheEndOfTheTokensLifetime() {
        online.logIn()
        val store = ScopedInjector.getInstance(DebugSettingsStore::class.java)
        val end = store.getTokenSaveTime() + store.getTokenExpiresIn() * 1000
        val refresh = ScopedInjector.getInstance(IsRefreshTokenReadyForUpdateUseCase::class.java)

        assertFalse(refresh.isTokenRefreshDue(end - 2 * 3_600_000))
        assertTrue(refresh.isTokenRefreshDue(end + 1))
    }
}
