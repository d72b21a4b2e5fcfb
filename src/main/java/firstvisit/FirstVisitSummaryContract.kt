package firstvisit

/** A first visit step that the host's skip button can skip. */
interface FirstVisitSummaryContract {
    fun onSkip()
}
