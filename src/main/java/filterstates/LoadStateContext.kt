package filterstates

import com.stepstone.feature.filters.service.filters.state.load.SCBaseState
import com.stepstone.feature.filters.service.filters.state.load.SCFetchFiltersFromDatabaseState

/** Loads the stored filters: reads them from the database, then tells subscribers how it went. */
class LoadStateContext(val stateManager: StateManager) : StateHost {

    var state: SCBaseState? = null
        private set

    fun changeState(newState: SCBaseState) {
        state = newState
        newState.onEnter(this)
    }

    override fun start() = changeState(SCFetchFiltersFromDatabaseState())
}
