package strategy

import com.stepstone.base.screen.search.component.criteria.state.HiddenCriteriaState
import statemachine.State

/** A criteria field waiting for the user to ask for its criteria: nothing is open. */
class SCRequestCriteriaStrategy {

    val nextState: State<*>
        get() = HiddenCriteriaState()
}
