/*
 * Saves a recent search to the database once this state attaches to the search fragment, then
 * moves the fragment on. On attach it injects its dependencies from the activity, stamps the
 * search with the current time and runs a database task that creates or updates the row. The task
 * reports back through this state as its TaskCallback. On success the state is cleared, the search
 * source is recorded and the screen closes; on error the exception is only logged and the state
 * cleared.
 */
package com.stepstone.base.screen.search.fragment.state

import com.stepstone.base.core.common.os.SCDateProvider
import com.stepstone.base.db.model.RecentSearch
import com.stepstone.base.domain.searchtracking.SetSearchSourceUseCase
import com.stepstone.base.screen.search.fragment.SCSearchFragment
import com.stepstone.base.util.task.background.SCDatabaseTask
import com.stepstone.base.util.task.background.TaskCallback
import navigation.HomeIntentFactory
import java.sql.SQLException
import javax.inject.Inject
import app.logging.Logger
import injection.ScopedInjector

class SaveSearchInDatabaseState(private val search: RecentSearch,
                                private val source: String) : BaseSearchFragmentState(), TaskCallback<Unit> {

    @Inject
    lateinit var dateProvider: SCDateProvider
    @Inject
    lateinit var homeIntentFactory: HomeIntentFactory
    @Inject
    lateinit var setSearchSourceUseCase: SetSearchSourceUseCase

    override fun onSuccess(result: Unit) {
        fragment.setState(ClearSearchState())
        persistSearchSource()
    }

    private fun persistSearchSource() {
        setSearchSourceUseCase.execute(source)
        fragment.closeScreen()
    }

    override fun onError(exception: Throwable) {
        Logger.error(exception)
        fragment.setState(ClearSearchState())
    }

    override fun onAttach(searchFragment: SCSearchFragment) {
        super.onAttach(searchFragment)

        val activity = fragment.scActivity

        // If the activity cannot inject, no task is started, so the search is never saved and
        // neither callback fires.
        if (!ScopedInjector.canInject(activity)) {
            return
        }

        ScopedInjector.inject(this, activity)

        val saveSearchTask = object : SCDatabaseTask<Unit>(this) {
            @Throws(SQLException::class)
            override fun loadFromDatabase() {
                saveSearch()
            }

            @Throws(SQLException::class)
            private fun saveSearch() {
                val dao = databaseHelper.recentSearchDao
                val now = dateProvider.currentTimeMillis()
                // The timestamp is written onto the RecentSearch passed to the constructor, right
                // before createOrUpdate stores it.
                search.timestamp = now
                dao.createOrUpdate(search)
            }
        }

        saveSearchTask.execute()
    }
}
