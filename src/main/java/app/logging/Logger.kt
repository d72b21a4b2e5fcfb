/*
 * Forwards each call straight to Timber, with several names for the same priority. log(message),
 * debug and d write at debug level, info writes at info, and e, error and logError write at error
 * level. log(level, message) writes at the level's own priority.
 */
package app.logging

import timber.log.Timber

/** The app's log, written through Timber (whatever trees the app plants). */
object Logger {

    @JvmStatic
    val instance: Logger get() = this

    @JvmStatic
    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun log(level: LogLevel, message: String) = Timber.log(level.priority, message)

    @JvmStatic
    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun d(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun d(throwable: Throwable) = Timber.d(throwable)

    @JvmStatic
    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun e(throwable: Throwable, message: String, vararg args: Any?) = Timber.e(throwable, message, *args)

    @JvmStatic
    fun error(message: String, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun error(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic
    fun logError(throwable: Throwable, message: String, vararg args: Any?) = Timber.e(throwable, message, *args)
}
