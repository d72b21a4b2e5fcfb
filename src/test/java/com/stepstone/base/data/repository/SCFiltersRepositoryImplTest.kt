/*
 * Each test subscribes a TestObserver to the injected filters repository's refresh. It pumps the
 * main looper until the Completable ends, then checks the outcome against the rule's backend,
 * first running and then stopped.
 */
package com.stepstone.base.data.repository

import com.stepstone.installed.OnlineBackendRule
import injection.ScopedInjector
import io.reactivex.observers.TestObserver
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import repository.FiltersRepository

/** J14: a filters refresh runs the filters service's states: download, convert, store; a failed download fails it. */
@RunWith(RobolectricTestRunner::class)
class SCFiltersRepositoryImplTest {

    @get:Rule
    val online = OnlineBackendRule()

    private fun refresh(): TestObserver<Void> {
        val observer = ScopedInjector.get(FiltersRepository::class.java).refreshFilters().test()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls in 20 ms rounds for up to 10 seconds. On timeout the observer is returned
        // unfinished, so assertComplete or the error count check fails.
        while (observer.completions() + observer.errorCount() == 0L && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return observer
    }

    @Test
    fun refreshCompletesOnceFiltersAreStored() {
        refresh().assertComplete()
    }

    @Test
    fun refreshFailsWhenTheDownloadFails() {
        online.backend.stop()
        assertEquals(1, refresh().errorCount())
    }
}
