/*
 * Datadog event mapper that passes every event through unchanged; all instances compare equal.
 */
package app.events2

import com.datadog.android.event.EventMapper

internal class IdentityEventFilter<T : Any> : EventMapper<T> {

    override fun map(event: T) =
        event

    override fun equals(other: Any?) =
        other is IdentityEventFilter<*>

    override fun hashCode() =
        0
}
