/*
 * Declares two logging calls, each taking a String key and a String value.
 */
package app.repository

interface PropertyLogger {
    fun logProperty(key: String, value: String)

    fun logError(key: String, value: String)
}
