package app.logging

import logger.InternalLogger
import sinks.EventSink

/**
 * An [EventSink] implementation holding the given [InternalLogger].
 */
internal class LoggerEventSink(
    private val logger: InternalLogger
) : EventSink {

    /**
     * This empty companion lets members be added as companion extensions.
     */
    companion object
}
