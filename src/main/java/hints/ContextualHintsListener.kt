package hints

/** What happens around a contextual hint: it shows, it is tapped, it is dismissed. */
interface ContextualHintsListener {

    fun onHintShown()

    fun onHintClicked()

    fun onHintDismissed()
}
