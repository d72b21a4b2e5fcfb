package com.stepstone.base.screen.search.fragment.state

import app.repository.PreferencesStore
import com.stepstone.base.data.mapper.SCSearchCriteriaMapper
import com.stepstone.base.screen.search.fragment.SCSearchFragment
import injection.ScopedInjector
import javax.inject.Inject

/**
 * Turns the form's criteria into a recent search of the current country and hands it to
 * [SaveSearchInDatabaseState], with the entrance source the fragment stored for this search.
 */
class SCPrepareSearchState : BaseSearchFragmentState() {

    @Inject
    lateinit var searchCriteriaMapper: SCSearchCriteriaMapper
    @Inject
    lateinit var preferencesRepository: PreferencesStore

    override fun isEnabled(): Boolean = false

    override fun onAttach(searchFragment: SCSearchFragment) {
        super.onAttach(searchFragment)

        val activity = fragment.scActivity
        if (!ScopedInjector.canInject(activity)) {
            return
        }
        ScopedInjector.inject(this, activity)

        val search = searchCriteriaMapper.toDbSearch(fragment.searchCriteria, preferencesRepository.getCountry())
        fragment.setState(SaveSearchInDatabaseState(search, fragment.searchQuery))
    }
}
