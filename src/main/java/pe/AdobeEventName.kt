package pe

/**
 * An event as Adobe names it. Event types of the features implement it; the apply-flow results
 * reported on their own are here.
 */
interface AdobeEventName {

    fun eventName(): String

    companion object {
        val APPLY_FLOW_ENDED: AdobeEventName = named("ApplyFlowEnded")
        val APPLY_FLOW_APPLICATIONS: AdobeEventName = named("ApplyFlowApplications")

        private fun named(name: String) = object : AdobeEventName {
            override fun eventName() = name
        }
    }
}
