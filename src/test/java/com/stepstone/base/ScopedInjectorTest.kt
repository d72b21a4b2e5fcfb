/*
 * Checks that ScopedInjector opens an activity's scope as a child of DependencyLocator.scope,
 * fills inject() delegates from it, and closes it on release. The application scope gets its
 * bindings before the activity scope is created. Toothpick.reset after each test drops every
 * scope, so the next test starts empty.
 */
package com.stepstone.base

import android.app.Activity
import android.app.Application
import appconfig.AdditionalActivityModulesProvider
import injection.ScopedInjector
import locator.DependencyLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import toothpick.Toothpick
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.delegate.inject

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScopedInjectorTest {

    interface Greeting {
        val text: String
    }

    /**
     * Both delegates must be read only after ScopedInjector.inject has filled them from a scope.
     */
    class Consumer {
        val greeting: Greeting by inject()
        val activity: Activity by inject()
    }

    @After
    fun tearDown() = Toothpick.reset()

    @Test
    fun activityScopeIsOpenedUnderTheApplicationScopeAndClosedOnRelease() {
        DependencyLocator.scope.installModules(object : Module() {
            init {
                // A provider instance: each injection gets a Greeting made by the lambda.
                bind<Greeting>().toProviderInstance { object : Greeting { override val text = "hello" } }
                bind<AdditionalActivityModulesProvider>().toInstance(object : AdditionalActivityModulesProvider {
                    override val additionalModules = emptyArray<Module>()
                })
            }
        })
        // The activity is built but not created; the test needs only the instance, which the scope
        // then serves as Activity.
        val activity = Robolectric.buildActivity(Activity::class.java).get()

        val scope = ScopedInjector.createScope(activity, emptyList())
        assertSame(DependencyLocator.scope, scope.parentScope)
        assertTrue(ScopedInjector.canInject(activity))

        // Delegates are filled from the activity scope: its own binding and the application's.
        val consumer = Consumer()
        ScopedInjector.inject(consumer, activity)
        assertEquals("hello", consumer.greeting.text)
        assertSame(activity, consumer.activity)

        // After release the activity has no scope, so canInject turns false.
        ScopedInjector.release(activity)
        assertFalse(ScopedInjector.canInject(activity))
    }
}
