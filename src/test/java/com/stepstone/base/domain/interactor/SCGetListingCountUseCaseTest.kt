/*
 * Runs the injected listing-count use case against the rule's backend for android jobs in Berlin
 * within radius 50 and expects two matches, so the count depends on the listings that backend
 * serves.
 */
package com.stepstone.base.domain.interactor

import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import com.stepstone.installed.OnlineBackendRule
import injection.ScopedInjector
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J19: the result count for a search comes from the backend through the app's own repository. */
@RunWith(RobolectricTestRunner::class)
class SCGetListingCountUseCaseTest {

    @get:Rule
    val online = OnlineBackendRule()

    @Test
    fun countsTheListingsThatMatch() {
        val useCase = ScopedInjector.get(SCGetListingCountUseCase::class.java)
        val criteria = SearchCriteriaModel(what = AutoSuggestModel("android"), where = "Berlin", radius = 50)

        // blockingGet waits on the test thread for the Single's value.
        assertEquals(2, useCase.buildUseCaseSingle(criteria).blockingGet())
    }
}
