/*
 * Builds the view model by hand. The recent-search repository runs on a real database, and the
 * preferences and the notification service are reflection proxies that each allow a single method.
 * The update use case runs on trampoline schedulers, so its work happens on the calling thread.
 * The test saves two searches, passes the older one's id to resolveSearch, and then checks the
 * order of the saved searches, the number of notification refreshes and the view model's final
 * action.
 */
package com.stepstone.base.core.bottomnavigation.presentation.view.viewmodel

import android.app.Application
import android.os.Looper
import app.contracts.BackgroundNotificationService
import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import app.repository.PreferencesStore
import com.stepstone.base.core.bottomnavigation.interactor.SCUpdateRecentSearchInDatabaseUseCase
import com.stepstone.base.core.common.os.SCDateProvider
import com.stepstone.base.data.mapper.SCAutoSuggestMapper
import com.stepstone.base.data.mapper.SCRecentSearchMapper
import com.stepstone.base.data.mapper.SCSearchCriteriaMapper
import com.stepstone.base.data.repository.SCRecentSearchRepositoryImpl
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.SCDatabaseLocationProviderImpl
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import io.reactivex.Completable
import java.lang.reflect.Proxy
import repository.FiltersRepository

/** Opening the app from a recent-search notification moves that search to the top and refreshes the notifications. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SCBottomNavigationNotificationResolverViewModelTest {

    private val application = RuntimeEnvironment.getApplication()
    private val databaseHelper = SCDatabaseHelper(application, SCDatabaseLocationProviderImpl())

    /**
     * Only getCountry is allowed: it answers "de", and check throws on any other call, which fails
     * the test.
     */
    private val preferences = Proxy.newProxyInstance(
        PreferencesStore::class.java.classLoader, arrayOf(PreferencesStore::class.java)
    ) { _, method, _ ->
        check(method.name == "getCountry") { "unexpected call ${method.name}" }
        "de"
    } as PreferencesStore
    /**
     * The filters dependency completes at once, so it adds no work to the repository's calls.
     */
    private val repository = SCRecentSearchRepositoryImpl(
        preferences, databaseHelper, SCSearchCriteriaMapper(SCAutoSuggestMapper()), SCRecentSearchMapper(), SCDateProvider(),
        object : FiltersRepository { override fun refreshFilters() = Completable.complete() }
    )

    /**
     * Incremented by each refresh call on the notification proxy below.
     */
    private var refreshes = 0
    private val notifications = Proxy.newProxyInstance(
        BackgroundNotificationService::class.java.classLoader, arrayOf(BackgroundNotificationService::class.java)
    ) { _, method, _ ->
        check(method.name == "refresh") { "unexpected call ${method.name}" }
        refreshes++
        Unit
    } as BackgroundNotificationService

    @After
    fun close() = databaseHelper.close()

    @Test
    fun notificationSearchComesFirstAndNotificationsAreRefreshed() {
        repository.saveSearch(SearchCriteriaModel(AutoSuggestModel("driver"), "Berlin", 25)).blockingGet()
        // The pauses keep the times of the two saves and the later update apart, so the ordering
        // by recency is decided.
        Thread.sleep(5)
        repository.saveSearch(SearchCriteriaModel(AutoSuggestModel("nurse"), "Hamburg", 25)).blockingGet()
        // Newest first: nurse in Hamburg, saved last, leads before the notification is resolved.
        assertEquals("Hamburg", repository.getSavedSearches().blockingFirst().first().where)
        val driverId = repository.getSavedSearches().blockingFirst().first { it.where == "Berlin" }.id
        Thread.sleep(5)

        // Trampoline schedulers run the use case's subscription and its result delivery on the
        // test thread inside resolveSearch.
        val executor = object : ThreadExecutor {
            override val scheduler = Schedulers.trampoline()
            override fun execute(command: Runnable) = command.run()
        }
        val postThread = object : PostExecutionThread {
            override val scheduler = Schedulers.trampoline()
        }
        val viewModel = SCBottomNavigationNotificationResolverViewModel(
            SCUpdateRecentSearchInDatabaseUseCase(executor, postThread, SCRxFactory(), repository),
            notifications
        )

        viewModel.resolveSearch(driverId)
        // Runs whatever the view model posted to the main looper before the checks read its state.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Berlin", repository.getSavedSearches().blockingFirst().first().where)
        // Exactly one refresh for one resolved search; a second call would make this 2.
        assertEquals(1, refreshes)
        assertEquals(SCBottomNavigationNotificationResolverViewModel.RecentSearchAction.Finished, viewModel.actions.value)
    }
}
