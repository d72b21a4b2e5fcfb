package statemachine

import com.stepstone.base.common.activity.SCActivity

/** What owns a state machine; its states reach the screen through [getActivity]. */
interface StateHolder {

    fun getActivity(): SCActivity?
}
