package service

/**
 * Reports a caught exception to crash reporting, as a non-fatal.
 */
interface TrackingService {
    fun reportException(e: Throwable)
}
