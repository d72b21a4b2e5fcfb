/*
 * Wraps an IllegalAccessException as the cause of a plain Exception.
 */
package app.reflection

class ReflectiveAccessException(cause: IllegalAccessException) : Exception(cause)
