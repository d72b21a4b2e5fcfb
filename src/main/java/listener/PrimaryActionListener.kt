package listener

/** Told when the primary action (call to action) of a job ad is tapped. */
interface PrimaryActionListener {
    fun onPrimaryActionClick()
}
