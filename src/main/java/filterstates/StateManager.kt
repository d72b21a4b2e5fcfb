package filterstates

/** Keeps the filters flows that run; a flow's last state removes it. */
class StateManager {

    private val running = mutableListOf<StateHost>()

    val isIdle: Boolean
        get() = running.isEmpty()

    fun addState(host: StateHost) {
        running.add(host)
        host.start()
    }

    fun removeState(host: StateHost) {
        running.remove(host)
    }
}
