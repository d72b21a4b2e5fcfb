package requestcodes

/** Request codes of the screens a job ad starts for a result. */
object RequestCodes {

    /** The apply flow started from the job ad's apply-now button. */
    const val APPLY_NOW = 1020

    fun applyRequestCodes(): Set<Int> = setOf(APPLY_NOW)
}
