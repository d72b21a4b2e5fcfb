package filterstates

/** One running filters flow (load or refresh), kept by a [StateManager] until its last state ends it. */
interface StateHost {

    /** Enters the flow's first state. */
    fun start()
}
