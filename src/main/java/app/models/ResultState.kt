/*
 * Serializable singleton states (idle, loading and done) that describe an operation's progress.
 */
package app.models

import java.io.Serializable

sealed class ResultState: Serializable {
    object IdleState : ResultState()
    object LoadingState : ResultState()
    object DoneState : ResultState()
}
