/*
 * Subclasses compute a ViewState; refreshState publishes it through state with LiveData.setValue,
 * so refreshState must run on the main thread.
 */
package app.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

abstract class StateViewModel {
    abstract fun getSources(): List<LiveData<out Any>>

    abstract fun computeState(): ViewState

    val state = MutableLiveData<ViewState>()

    fun refreshState() {
        state.setValue(computeState())
    }
}
