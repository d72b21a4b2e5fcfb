package com.stepstone.base.data.repository

import android.content.ComponentName
import android.content.Intent
import com.stepstone.base.service.SCFiltersService
import com.stepstone.installed.OnlineBackendRule
import injection.ScopedInjector
import io.reactivex.observers.TestObserver
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import repository.FiltersRepository

/** J14: a filters refresh runs the filters service's states: download, convert, store; a failed download fails it. */
@RunWith(RobolectricTestRunner::class)
class SCFiltersRepositoryImplTest {

    @get:Rule
    val online = OnlineBackendRule()

    /** Robolectric hands bound clients the binder only when told which service answers. */
    @Before
    fun bindFiltersService() {
        val service = Robolectric.setupService(SCFiltersService::class.java)
        val component = ComponentName(online.app, SCFiltersService::class.java)
        shadowOf(online.app).setComponentNameAndServiceForBindService(component, service.onBind(Intent()))
    }

    private fun refresh(): TestObserver<Void> {
        val observer = ScopedInjector.get(FiltersRepository::class.java).refreshFilters().test()
        val deadline = System.currentTimeMillis() + 10_000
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
