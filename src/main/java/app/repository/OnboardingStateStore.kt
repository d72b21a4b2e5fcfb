/*
 * Declares synchronous onboarding flags. Most have both a setter and a getter, but isSkipped has
 * no setter, setPrompted has no getter, and reset takes nothing.
 */
package app.repository

interface OnboardingStateStore {

    fun setEnabled(enabled: Boolean)
    fun setShown(shown: Boolean)

    fun isEnabled(): Boolean

    fun isShown(): Boolean

    fun setPrompted(shown: Boolean)
    fun setDismissed(dismissed: Boolean)

    fun isDismissed(): Boolean

    fun isSkipped(): Boolean

    fun isCompleted(): Boolean

    fun setCompleted(completed: Boolean)

    fun reset()
}
