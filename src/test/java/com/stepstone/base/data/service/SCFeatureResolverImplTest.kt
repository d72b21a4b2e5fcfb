/*
 * Builds the resolver from three flag stores, each a proxy that answers isFeatureEnabled from its
 * own mutable set. Tests flip flags by adding to those sets between calls. One test turns a flag
 * on in the first two sources in turn; the other changes a flag through the third source only.
 */
package com.stepstone.base.data.service

import android.app.Application
import app.features.FeatureFlag
import app.repository.AppConfig
import app.repository.ExperimentConfigStore
import app.repository.PreferencesStore
import com.stepstone.base.util.SCDebugPreferencesUtil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

class SCFeatureResolverImplTest {

    private val configOn = mutableSetOf<FeatureFlag>()
    private val remoteOn = mutableSetOf<FeatureFlag>()
    private val preferencesOn = mutableSetOf<FeatureFlag>()

    /**
     * The argument order fixes which set feeds which source: config, then remote, then
     * preferences. Each proxy's type comes from the parameter it fills.
     */
    private val resolver = SCFeatureResolverImpl(
        flagStore(configOn),
        flagStore(remoteOn),
        flagStore(preferencesOn),
        SCDebugPreferencesUtil(Application())
    )

    @Test
    fun flagIsOnOnlyWhenEverySourceItHasIsOn() {
        configOn += FeatureFlag.GOOGLE_LOGIN
        assertFalse(resolver.isEnabled(FeatureFlag.GOOGLE_LOGIN))

        remoteOn += FeatureFlag.GOOGLE_LOGIN
        assertTrue(resolver.isEnabled(FeatureFlag.GOOGLE_LOGIN))
        assertTrue(resolver.isSocialLoginEnabled())
    }

    @Test
    fun runtimeFlagIsDecidedByThePreferenceAlone() {
        assertFalse(resolver.isEnabled(FeatureFlag.SHOW_ONBOARDING))

        preferencesOn += FeatureFlag.SHOW_ONBOARDING
        assertTrue(resolver.isEnabled(FeatureFlag.SHOW_ONBOARDING))
    }

    /** A store whose isFeatureEnabled answers from [on]; any other call is a test failure. */
    private inline fun <reified T> flagStore(on: Set<FeatureFlag>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            check(method.name == "isFeatureEnabled") { "unexpected call ${method.name}" }
            // Reads the set at call time, so flags added after construction are seen.
            args[0] in on
        } as T
}
