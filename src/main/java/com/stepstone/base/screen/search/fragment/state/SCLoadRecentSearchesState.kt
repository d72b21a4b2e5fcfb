/*
 * A fragment state whose onAttach gets its dependencies injected, may refill the form, and starts
 * a database task. The task reports back to this state through onSuccess or onError, and both of
 * these move the fragment on to ClearSearchState.
 */
package com.stepstone.base.screen.search.fragment.state

import android.os.Bundle
import app.logging.Logger
import app.models.SearchCriteriaModel
import app.repository.PreferencesStore
import com.stepstone.base.db.model.RecentSearch
import com.stepstone.base.screen.search.fragment.SCSearchFragment
import com.stepstone.base.util.task.background.SCDatabaseTask
import com.stepstone.base.util.task.background.TaskCallback
import injection.ScopedInjector
import java.sql.SQLException
import javax.inject.Inject

/**
 * Loads the recent searches of the current country off the main thread and shows them. On the
 * first load ([isRefresh] false) the search saved with the screen's state ([savedState]) is put
 * back into the form.
 */
class SCLoadRecentSearchesState(private val savedState: Bundle?,
                                private val isRefresh: Boolean) : BaseSearchFragmentState(), TaskCallback<List<RecentSearch>> {

    @Inject
    lateinit var preferencesRepository: PreferencesStore

    override fun onSuccess(result: List<RecentSearch>) {
        fragment.showRecentSearches(result)
        fragment.setState(ClearSearchState())
    }

    override fun onError(exception: Throwable) {
        Logger.error(exception)
        // A failed load still ends in the idle state, so the screen does not stay in loading; the
        // shown list is left untouched.
        fragment.setState(ClearSearchState())
    }

    override fun onAttach(searchFragment: SCSearchFragment) {
        super.onAttach(searchFragment)

        val activity = fragment.scActivity
        // Without an injectable scope the method returns early. Nothing is loaded, the state is
        // never left, and preferencesRepository stays unset.
        if (!ScopedInjector.canInject(activity)) {
            return
        }
        ScopedInjector.inject(this, activity)

        // Only the first load restores the form; a refresh leaves the form as it is.
        if (!isRefresh) {
            (savedState?.getSerializable(CURRENT_SEARCH) as? SearchCriteriaModel)?.let { fragment.showSearchCriteria(it) }
        }

        // The country is read once, before the task starts, and captured, so the query uses the
        // country current at attach time.
        val countryCode = preferencesRepository.getCountry()
        // Passing this as the TaskCallback routes the result of findRecent to onSuccess and any
        // failure to onError.
        object : SCDatabaseTask<List<RecentSearch>>(this) {
            @Throws(SQLException::class)
            override fun loadFromDatabase(): List<RecentSearch> = databaseHelper.recentSearchDao.findRecent(countryCode)
        }.execute()
    }

    private companion object {
        const val CURRENT_SEARCH = "currentSearch"
    }
}
