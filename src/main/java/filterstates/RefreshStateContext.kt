package filterstates

import com.stepstone.feature.filters.service.filters.state.refresh.SCBaseState
import com.stepstone.feature.filters.service.filters.state.refresh.SCRequestFiltersState

/** Refreshes the filters: downloads, converts and stores them, then tells subscribers how it went. */
class RefreshStateContext(val stateManager: StateManager) : StateHost {

    var state: SCBaseState? = null
        private set

    fun changeState(newState: SCBaseState) {
        state = newState
        newState.onEnter(this)
    }

    override fun start() = changeState(SCRequestFiltersState())
}
