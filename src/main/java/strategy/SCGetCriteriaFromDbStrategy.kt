package strategy

import com.stepstone.base.screen.search.component.criteria.state.LoadCriteriaFromDbState
import statemachine.State

/** The user asked for a field's criteria: they are read from the database and offered. */
class SCGetCriteriaFromDbStrategy {

    val nextState: State<*>
        get() = LoadCriteriaFromDbState()
}
