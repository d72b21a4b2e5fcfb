/*
 * Builds the repository on a real database with a preferences proxy whose country can change
 * between calls, then saves three searches, two of them identical. It checks the repeat count, the
 * number of distinct searches and the latest search. It reads the distinct locations back through
 * the autocomplete use case on trampoline schedulers. Last, it switches the country to show that
 * stored searches are not listed under another one.
 */
package com.stepstone.base.data.repository

import android.app.Application
import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import app.repository.PreferencesStore
import com.stepstone.base.core.autocomplete.domain.interactor.SCGetUniqueRecentSearchUseCase
import com.stepstone.base.core.common.os.SCDateProvider
import com.stepstone.base.data.mapper.SCAutoSuggestMapper
import com.stepstone.base.data.mapper.SCRecentSearchMapper
import com.stepstone.base.data.mapper.SCSearchCriteriaMapper
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.SCDatabaseLocationProviderImpl
import com.stepstone.base.domain.model.SCAutoCompleteType
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import io.reactivex.Completable
import java.lang.reflect.Proxy
import repository.FiltersRepository

/** Recent searches of the search form: saved per country, counted when repeated, offered back to autocomplete. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SCRecentSearchRepositoryImplTest {

    private val application = RuntimeEnvironment.getApplication()
    private val databaseHelper = SCDatabaseHelper(application, SCDatabaseLocationProviderImpl())
    /**
     * Read on every getCountry call, so reassigning it changes the country the repository lists
     * searches for.
     */
    private var country = "de"

    /** Only the stored country is read by the repository. */
    private val preferences = Proxy.newProxyInstance(
        PreferencesStore::class.java.classLoader, arrayOf(PreferencesStore::class.java)
    ) { _, method, _ ->
        check(method.name == "getCountry") { "unexpected call ${method.name}" }
        // Returns the current value of country at call time, not the value it had when the proxy
        // was built.
        country
    } as PreferencesStore
    /**
     * One mapper instance serves both the repository's criteria mapper and the autocomplete use
     * case.
     */
    private val autoSuggestMapper = SCAutoSuggestMapper()
    private val repository = SCRecentSearchRepositoryImpl(
        preferences, databaseHelper, SCSearchCriteriaMapper(autoSuggestMapper), SCRecentSearchMapper(), SCDateProvider(),
        object : FiltersRepository { override fun refreshFilters() = Completable.complete() }
    )

    @After
    fun close() = databaseHelper.close()

    private fun search(what: String, where: String) = SearchCriteriaModel(AutoSuggestModel(what), where, 25)

    @Test
    fun savedSearchesAreCountedPerCountryAndOfferedToAutocomplete() {
        repository.saveSearch(search("driver", "Berlin")).blockingGet()
        // Same keyword and location as the first save, so it is counted rather than added. The
        // result is a count of 2, and two distinct searches remain after the third save.
        val repeated = repository.saveSearch(search("driver", "Berlin")).blockingGet()
        repository.saveSearch(search("nurse", "Hamburg")).blockingGet()

        assertEquals(2, repeated.count)
        assertEquals(2, repository.getSavedSearches().blockingFirst().size)
        // Nurse in Hamburg, saved last, is the latest search.
        assertEquals("Hamburg", repository.observeSearchData().blockingGet().get().where)

        val executor = object : ThreadExecutor {
            override val scheduler = Schedulers.trampoline()
            override fun execute(command: Runnable) = command.run()
        }
        val postThread = object : PostExecutionThread {
            override val scheduler = Schedulers.trampoline()
        }
        val recentWhere = SCGetUniqueRecentSearchUseCase(executor, postThread, SCRxFactory(), repository, autoSuggestMapper)
            .buildUseCaseSingle(SCAutoCompleteType.Where).blockingGet()
        assertEquals(setOf("Berlin", "Hamburg"), recentWhere.map { it.description }.toSet())

        country = "at"
        // No searches were saved under "at", so the list is empty.
        assertEquals(0, repository.getSavedSearches().blockingFirst().size)
    }
}
